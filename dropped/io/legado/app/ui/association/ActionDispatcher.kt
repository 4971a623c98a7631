// Lines dropped from src/main/java/io/legado/app/ui/association/ActionDispatcher.kt (mostly third-party library branches), in
// their first-commit order; kept here, out of the build. "@ N" is the first-commit line.

// @ 278 (kind 19: a field of the load-more adapter, library internals; its addItems resets the footer itself)
                adapter.i = false
