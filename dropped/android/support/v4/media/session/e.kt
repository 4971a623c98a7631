// Lines dropped from src/main/java/android/support/v4/media/session/e.kt (mostly third-party library branches), in
// their first-commit order; kept here, out of the build. "@ N" is the first-commit line.

// @ 3
import android.os.Bundle
import android.view.View

// @ 9
import androidx.media3.common.Bundleable
import androidx.media3.common.MediaMetadata
import androidx.recyclerview.widget.RecyclerView

// @ 13
import app.backup2.LogCategory
import app.backup2.RequestMethod
import app.components.ComponentLookup
import app.components.ComponentRegistry
import app.diagnostics.ExceptionFormatter
import app.functions.ValueCallback
import app.platform.FeatureGate
import app.platform.SdkLogger
import cn.hutool.core.lang.Filter
import cn.hutool.core.util.EscapeUtil
import com.facebook.GraphRequest
import com.google.firebase.datatransport.TransportRegistrar

// @ 31
import org.apache.commons.lang3.function.FailableIntFunction
import org.json.JSONException

// @ 139
        @JvmStatic
        fun appendExceptionLabel(view: RecyclerView, builder: StringBuilder): String {
            // The label is appended to the caller's builder, which stays modified, so the returned
            // string is whatever the builder already held followed by the view's exception label.
            builder.append(view.exceptionLabel())
            return builder.toString()
        }


// @ 160
        @JvmStatic
        fun invokeWithSum(first: Int, second: Int, callback: ValueCallback) {
            // The callback receives the sum, not the two operands; Int addition wraps on overflow,
            // so Int.MAX_VALUE plus 1 arrives as Int.MIN_VALUE.
            callback.invoke(first + second)
        }

