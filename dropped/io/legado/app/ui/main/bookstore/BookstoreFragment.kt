// Lines dropped from src/main/java/io/legado/app/ui/main/bookstore/BookstoreFragment.kt (mostly third-party library branches), in
// their first-commit order; kept here, out of the build. "@ N" is the first-commit line.

// @ 10
import delegates.BookDelegate

// @ 62
        loadAdapter.addDelegate(BookDelegate())
