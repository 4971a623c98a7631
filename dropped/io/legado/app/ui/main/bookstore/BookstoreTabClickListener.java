// Lines dropped from src/main/java/io/legado/app/ui/main/bookstore/BookstoreTabClickListener.java (mostly third-party library branches), in
// their first-commit order; kept here, out of the build. "@ N" is the first-commit line.

// @ 7
import gi.l_2;


// @ 23
        l_2<Object>[] properties = BookstoreTabFragment.delegatedProperties;
