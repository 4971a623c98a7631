// Lines dropped from src/main/java/io/legado/app/manager/RemoteConfigUpdateListener.kt (mostly third-party library branches), in
// their first-commit order; kept here, out of the build. "@ N" is the first-commit line.

// @ 9
import i8.k
