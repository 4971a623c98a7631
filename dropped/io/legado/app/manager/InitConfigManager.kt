// Lines dropped from src/main/java/io/legado/app/manager/InitConfigManager.kt (mostly third-party library branches), in
// their first-commit order; kept here, out of the build. "@ N" is the first-commit line.

// @ 7
import io.legado.app.pay.paypal.InitConfigSuspend
