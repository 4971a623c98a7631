// Lines dropped from src/main/java/com/raldabex/rhino/ScriptConfigAction.kt (mostly third-party library branches), in
// their first-commit order; kept here, out of the build. "@ N" is the first-commit line.

// @ 4
import com.raldabex.SimpleBindings

// @ 6
import io.legado.app.pay.paypal.serialization.PaypalError

// @ 40
            0 -> RhinoScriptEngine.createScriptClass(value as SimpleBindings)
            else -> {
                PaypalError.Companion.parsePayPalError(value as JsonBuilder)
            }
