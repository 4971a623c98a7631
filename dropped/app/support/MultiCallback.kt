// Lines dropped from src/main/java/app/support/MultiCallback.kt (mostly third-party library branches), in
// their first-commit order; kept here, out of the build. "@ N" is the first-commit line.

// @ 3
import android.util.Log

// @ 6
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityManagerCompat

// @ 10
import androidx.media3.common.Player
import androidx.media3.common.SimpleBasePlayer
import androidx.media3.common.util.ListenerSet
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector
import cn.hutool.core.bean.copier.CopyOptions
import cn.hutool.core.lang.Editor
import cn.hutool.core.lang.Filter
import cn.hutool.core.util.ReflectUtil
import com.google.android.material.textfield.n
import com.google.android.material.textfield.o

// @ 26
import io.legado.app.utils.DialogUtils

// @ 28
import io.legado.app.utils.ToastHelper
