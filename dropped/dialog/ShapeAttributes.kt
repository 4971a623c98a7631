// Lines dropped from src/main/java/dialog/ShapeAttributes.kt (mostly third-party library branches), in
// their first-commit order; kept here, out of the build. "@ N" is the first-commit line.

// @ 8
import com.facebook.soloader.SoLoaderCorruptedLibFileError
import com.facebook.soloader.SoLoaderCorruptedLibNameError
import com.facebook.soloader.SoLoaderULError
import com.google.android.gms.internal.measurement.hc_2
import com.google.android.gms.internal.measurement.ic_2
import com.google.android.gms.internal.measurement.sa_2
import com.google.android.gms.internal.measurement.u9_2
import com.google.android.gms.internal.measurement.va_2
import com.google.android.gms.internal.measurement.x9_2
import com.google.android.gms.measurement.internal.g0_2
import com.google.android.gms.measurement.internal.t2_2
import com.hjq.shape.R.styleable
import encoder.Encoder
import encoder.EncoderContext

// @ 25
import java.util.regex.Pattern
import shape.ShapeStyleable
import time.Clock
import util.inline.InlineClassBridge

// @ 30

// @ 386
        var sharedService: t2_2? = null


// @ 523
        /**
         * 将链接错误包装为对应的 SoLoader 异常
         */
        fun createSoLoaderError(libName: String, error: UnsatisfiedLinkError): SoLoaderULError {
            // Exactly one of three SoLoader error types is chosen, checked in this order: a
            // message mentioning ELF, then a non-ASCII library name, then the generic error.
            val result: SoLoaderULError
            val errorMessage = error.message
            // A null message skips this branch and falls through to the name check, so a link
            // failure without a message is still classified. For example, a message containing
            // "not a valid ELF header" yields the corrupted-file error.
            if (errorMessage != null && errorMessage.contains("ELF")) {
                com.facebook.soloader.m.a(3, "SoLoader")
                result = SoLoaderCorruptedLibFileError(libName, error.toString())
            } else {
                // 库名中含有非 ASCII 字符时视为库名损坏
                val matcher = Pattern.compile("\\P{ASCII}+").matcher(libName)
                // find succeeds on the first run of non-ASCII characters anywhere in the name. For
                // example, "libé.so" matches on "é", while "libfoo.so" does not.
                if (matcher.find()) {
                    matcher.group()
                    com.facebook.soloader.m.a(3, "SoLoader")
                    result = SoLoaderCorruptedLibNameError(libName, "corrupted lib name: " + error.toString())
                } else {
                    result = SoLoaderULError(libName, error.toString())
                }
            }
            // The original UnsatisfiedLinkError is attached as the cause, so its stack trace stays
            // reachable from whichever error is returned.
            result.initCause(error)
            return result
        }

