// Lines dropped from src/main/java/app/ui/callbacks2/LambdaAdapter.kt (mostly third-party library branches), in
// their first-commit order; kept here, out of the build. "@ N" is the first-commit line.

// @ 31
import io.legado.app.ui.main.bookstore.BookstoreFragment

// @ 34
import io.legado.app.ui.main.ting.XMLYFragment

// @ 214
            15 -> {
                val adapter = (target as BookstoreFragment).loadAdapter
                // Kind 18 runs the same steps for XMLYFragment.
                adapter.i = false
                adapter.j()
                Unit
            }

// @ 243
            18 -> {
                val adapter = (target as XMLYFragment).loadAdapter
                adapter.i = false
                adapter.j()
                Unit
            }
