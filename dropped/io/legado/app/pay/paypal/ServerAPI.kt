// Lines dropped from src/main/java/io/legado/app/pay/paypal/ServerAPI.kt (mostly third-party library branches), in
// their first-commit order; kept here, out of the build. "@ N" is the first-commit line.

// @ 12
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
