// Lines dropped from src/main/java/io/legado/app/ui/book/read/config/ReadTomatoStyleDialog.kt (mostly third-party library branches), in
// their first-commit order; kept here, out of the build. "@ N" is the first-commit line.

// @ 31
import resolver.InternalUtils
