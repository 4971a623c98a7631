// Lines dropped from src/main/java/app/backup2/BackupImporter.kt (mostly third-party library branches), in
// their first-commit order; kept here, out of the build. "@ N" is the first-commit line.

// @ 3
import android.content.Context

// @ 5
import android.os.Build
import android.os.Bundle

// @ 8
import androidx.constraintlayout.core.state.Interpolator
import androidx.constraintlayout.core.state.Transition

// @ 11
import androidx.media3.common.Bundleable
import androidx.media3.common.Player

// @ 15
import androidx.media3.datasource.cache.CacheKeyFactory

// @ 32
import modules.StartupModule
import modules.StartupTask
import org.apache.commons.lang3.function.FailableObjIntConsumer
import platform.DeviceTypeExtractor
import safety.ClassSafetyGuard
import sdkcore.FeatureGate
import sdkcore.SdkUtils
import tasks.FailureListener
import typecache.CacheHolder

// @ 42
import java.lang.reflect.Type
import java.net.InetAddress

// @ 222

    override fun accept(o: InetAddress): Boolean {
        return NetUtil.c(o)
    }
