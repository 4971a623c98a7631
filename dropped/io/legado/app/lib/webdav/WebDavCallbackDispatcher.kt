// Lines dropped from src/main/java/io/legado/app/lib/webdav/WebDavCallbackDispatcher.kt (mostly third-party library branches), in
// their first-commit order; kept here, out of the build. "@ N" is the first-commit line.

// @ 44
import refresh.RefreshStatus
