// Lines dropped from src/main/java/app/network/ApiService.kt (mostly third-party library branches), in
// their first-commit order; kept here, out of the build. "@ N" is the first-commit line.

// @ 3
import app.network.ApiResult

// @ 5
import dm.a_2
import dm.f
import dm.k
import dm.o
