// Lines dropped from src/main/java/io/legado/app/ui/font/FontComparatorAdapter.java (mostly third-party library branches), in
// their first-commit order; kept here, out of the build. "@ N" is the first-commit line.

// @ 3
import gi.l_2;


// @ 19
        l_2<Object>[] properties = FontSelectDialog.delegatedProperties;
