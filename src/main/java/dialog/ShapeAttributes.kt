package dialog

import android.content.Context
import android.content.Intent
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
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
import io.legado.app.R
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import java.util.regex.Pattern
import shape.ShapeStyleable
import time.Clock
import util.inline.InlineClassBridge

/**
 * kind only affects zza. The styleable getters and encode behave the same for every kind.
 */
class ShapeAttributes(
    val kind: Int
) : g0_2, ShapeStyleable, Encoder, Clock {

    /**
     * kinds 3, 4 and 5 narrow the fetched value to Int. Kind 2 and any other value return it as
     * is. A cast fails if the stored object has another type.
     */
    override fun zza(): Any? {
        return  when (kind) {
            2 -> (ic_2.b.get() as hc_2).zza()
            3 -> (u9_2.b.get() as x9_2).a().toInt()
            4 -> (u9_2.b.get() as x9_2).L().toInt()
            5 -> (u9_2.b.get() as x9_2).e().toInt()
            else -> (sa_2.b.get() as va_2).j()
        }
    }

    /**
     * Each styleable getter returns an index into the ShapeFrameLayout attribute array, not an
     * attribute value.
     */
    override fun getStrokeGradientEndColorStyleable(): Int {
        return styleable.ShapeFrameLayout_shape_strokeGradientEndColor
    }

    override fun getSolidGradientCenterXStyleable(): Int {
        return styleable.ShapeFrameLayout_shape_solidGradientCenterX
    }

    override fun getStrokeSelectedColorStyleable(): Int {
        return styleable.ShapeFrameLayout_shape_strokeSelectedColor
    }

    override fun getSolidGradientStartColorStyleable(): Int {
        return styleable.ShapeFrameLayout_shape_solidGradientStartColor
    }

    override fun getSolidGradientOrientationStyleable(): Int {
        return styleable.ShapeFrameLayout_shape_solidGradientOrientation
    }

    /**
     * Wall-clock milliseconds; the value can jump when the device clock is changed.
     */
    override fun getTime(): Long {
        return System.currentTimeMillis()
    }

    override fun getSolidGradientCenterColorStyleable(): Int {
        return styleable.ShapeFrameLayout_shape_solidGradientCenterColor
    }

    override fun getStrokeDashGapStyleable(): Int {
        return styleable.ShapeFrameLayout_shape_strokeDashGap
    }

    override fun getRadiusInBottomStartStyleable(): Int {
        return styleable.ShapeFrameLayout_shape_radiusInBottomStart
    }

    override fun getShadowSizeStyleable(): Int {
        return styleable.ShapeFrameLayout_shape_shadowSize
    }

    override fun getShapeTypeStyleable(): Int {
        return styleable.ShapeFrameLayout_shape_type
    }

    override fun getRingInnerRadiusSizeStyleable(): Int {
        return styleable.ShapeFrameLayout_shape_ringInnerRadiusSize
    }

    override fun getSolidFocusedColorStyleable(): Int {
        return styleable.ShapeFrameLayout_shape_solidFocusedColor
    }

    override fun getRadiusInTopRightStyleable(): Int {
        return styleable.ShapeFrameLayout_shape_radiusInTopRight
    }

    override fun getShapeWidthStyleable(): Int {
        return styleable.ShapeFrameLayout_shape_width
    }

    override fun getRingThicknessSizeStyleable(): Int {
        return styleable.ShapeFrameLayout_shape_ringThicknessSize
    }

    override fun getRadiusInTopLeftStyleable(): Int {
        return styleable.ShapeFrameLayout_shape_radiusInTopLeft
    }

    override fun getLineGravityStyleable(): Int {
        return styleable.ShapeFrameLayout_shape_lineGravity
    }

    override fun getSolidDisabledColorStyleable(): Int {
        return styleable.ShapeFrameLayout_shape_solidDisabledColor
    }

    override fun getStrokeGradientStartColorStyleable(): Int {
        return styleable.ShapeFrameLayout_shape_strokeGradientStartColor
    }

    override fun getRadiusInBottomLeftStyleable(): Int {
        return styleable.ShapeFrameLayout_shape_radiusInBottomLeft
    }

    override fun getRadiusInBottomEndStyleable(): Int {
        return styleable.ShapeFrameLayout_shape_radiusInBottomEnd
    }

    override fun getRingThicknessRatioStyleable(): Int {
        return styleable.ShapeFrameLayout_shape_ringThicknessRatio
    }

    override fun getStrokeColorStyleable(): Int {
        return styleable.ShapeFrameLayout_shape_strokeColor
    }

    override fun getShadowOffsetXStyleable(): Int {
        return styleable.ShapeFrameLayout_shape_shadowOffsetX
    }

    override fun getStrokeDashSizeStyleable(): Int {
        return styleable.ShapeFrameLayout_shape_strokeDashSize
    }

    override fun getRadiusInTopEndStyleable(): Int {
        return styleable.ShapeFrameLayout_shape_radiusInTopEnd
    }

    override fun getRadiusInBottomRightStyleable(): Int {
        return styleable.ShapeFrameLayout_shape_radiusInBottomRight
    }

    override fun getStrokeFocusedColorStyleable(): Int {
        return styleable.ShapeFrameLayout_shape_strokeFocusedColor
    }

    override fun getSolidGradientTypeStyleable(): Int {
        return styleable.ShapeFrameLayout_shape_solidGradientType
    }

    override fun getStrokePressedColorStyleable(): Int {
        return styleable.ShapeFrameLayout_shape_strokePressedColor
    }

    override fun getStrokeDisabledColorStyleable(): Int {
        return styleable.ShapeFrameLayout_shape_strokeDisabledColor
    }

    override fun getSolidGradientCenterYStyleable(): Int {
        return styleable.ShapeFrameLayout_shape_solidGradientCenterY
    }

    override fun getShadowOffsetYStyleable(): Int {
        return styleable.ShapeFrameLayout_shape_shadowOffsetY
    }

    override fun getStrokeGradientCenterColorStyleable(): Int {
        return styleable.ShapeFrameLayout_shape_strokeGradientCenterColor
    }

    override fun getSolidGradientRadiusStyleable(): Int {
        return styleable.ShapeFrameLayout_shape_solidGradientRadius
    }

    override fun getSolidSelectedColorStyleable(): Int {
        return styleable.ShapeFrameLayout_shape_solidSelectedColor
    }

    override fun getSolidGradientEndColorStyleable(): Int {
        return styleable.ShapeFrameLayout_shape_solidGradientEndColor
    }

    override fun getShapeHeightStyleable(): Int {
        return styleable.ShapeFrameLayout_shape_height
    }

    override fun getSolidPressedColorStyleable(): Int {
        return styleable.ShapeFrameLayout_shape_solidPressedColor
    }

    override fun getRadiusStyleable(): Int {
        return styleable.ShapeFrameLayout_shape_radius
    }

    override fun getStrokeSizeStyleable(): Int {
        return styleable.ShapeFrameLayout_shape_strokeSize
    }

    override fun getRadiusInTopStartStyleable(): Int {
        return styleable.ShapeFrameLayout_shape_radiusInTopStart
    }

    override fun getRingInnerRadiusRatioStyleable(): Int {
        return styleable.ShapeFrameLayout_shape_ringInnerRadiusRatio
    }

    override fun getShadowColorStyleable(): Int {
        return styleable.ShapeFrameLayout_shape_shadowColor
    }

    override fun getStrokeGradientOrientationStyleable(): Int {
        return styleable.ShapeFrameLayout_shape_strokeGradientOrientation
    }

    override fun getSolidColorStyleable(): Int {
        return styleable.ShapeFrameLayout_shape_solidColor
    }

    /**
     * Turns each input char into a 6-bit value and writes every four values as three codeword
     * bytes. It stops when input ends or when the look-ahead at pos no longer returns 4.
     * newEncoding is reset to 0 on every exit path.
     */
    override fun encode(context: EncoderContext) {
        val sb = StringBuilder()
        val message = context.message
        val codewords = context.codewords
        while (true) {
            val hasNext = context.hasMoreCharacters()
            if (!hasNext) {
                break
            }
            var c = context.currentChar()
            // 32..63 keep their value and 64..94 drop to 0..30, so both fit in 6 bits; for example
            // 'A' (65) becomes 1. Any other char throws.
            if (c in 32..63) {
                sb.append(c.toChar())
            } else if (c in 64..94) {
                c -= 64
                sb.append(c.toChar())
            } else {
                InlineClassBridge.throwIllegalCharacter(c.toChar())
            }
            // pos advances only after a char has been accepted.
            context.pos++
            if (sb.length < 4) {
                continue
            }
            // 每凑满 4 个字符就打包写入
            codewords.append(decodeChunk(sb))
            sb.delete(0, 4)
            // This is checked only right after a chunk is flushed, so on a switch sb holds no
            // pending data values.
            if (InlineClassBridge.computeCompactionMode(message, context.pos, 4) != 4) {
                context.newEncoding = 0
                break
            }
        }
        // 31 marks the end. No input maps to it, since data values are 0..30 and 32..63. sb now
        // holds 1 to 4 values.
        sb.append(31.toChar())
        try {
            val length = sb.length
            if (length == 0) {
                return
            }
            // Only the end marker is pending. It is left out when the remaining message fits and
            // at most two codewords of capacity are left.
            if (length == 1) {
                context.updateSymbolInfo(codewords.length)
                var bufLength = context.symbolInfo.dataCapacity - codewords.length
                val packetDataRemaining = message.length - context.skipAtEnd - context.pos
                if (packetDataRemaining > bufLength) {
                    context.updateSymbolInfo(codewords.length + 1)
                    bufLength = context.symbolInfo.dataCapacity - codewords.length
                }
                if (packetDataRemaining <= bufLength && bufLength <= 2) {
                    return
                }
            }
            if (length > 4) {
                throw IllegalStateException("Count must not exceed 4")
            }
            // Number of pending data values, 0 to 3. For example, two pending chars give sb length
            // 3 and count 2.
            val count = length - 1
            val builderText = decodeChunk(sb)
            // At input end with at most two values left, the chunk is written only if the symbol
            // keeps at least three free codewords; otherwise the fallback applies.
            var fallBack = !context.hasMoreCharacters() && count <= 2
            if (count <= 2) {
                context.updateSymbolInfo(codewords.length + count)
                if (context.symbolInfo.dataCapacity - codewords.length >= 3) {
                    context.updateSymbolInfo(codewords.length + builderText.length)
                    fallBack = false
                }
            }
            // Fallback: drop the chosen symbol and step pos back, so the pending chars are encoded
            // again by the next encoding.
            if (fallBack) {
                context.symbolInfo = null
                context.pos -= count
            } else {
                codewords.append(builderText)
            }
        } finally {
            context.newEncoding = 0
        }
    }

    /**
     * Packs up to four 6-bit values from sb into bytes, high bits first, with missing values
     * counted as 0. Length 1 gives one char, 2 gives two, and 3 or more gives three. Only the
     * first four values are read, and each must be below 64 or the bits overlap. Example: [1, 2,
     * 3, 4] gives bits24 270532 and chars 4, 32, 196.
     */
    fun decodeChunk(sb: StringBuilder): String {
        val bufLen = sb.length
        if (bufLen == 0) {
            throw IllegalStateException("StringBuilder must not be empty")
        }

        val b1 = if (bufLen >= 2) {
            sb[1].code
        } else {
            0
        }
        val b2 = if (bufLen >= 3) {
            sb[2].code
        } else {
            0
        }
        val b3 = if (bufLen >= 4) {
            sb[3].code
        } else {
            0
        }

        val bits24 = (sb[0].code shl 18) + (b1 shl 12) + (b2 shl 6) + b3

        val c1 = bits24 shr 16 and 0xFF
        val c2 = bits24 shr 8 and 0xFF
        val c3 = bits24 and 0xFF

        val builder = StringBuilder(3)
        builder.append(c1.toChar())

        if (bufLen >= 2) {
            builder.append(c2.toChar())
        }
        if (bufLen >= 3) {
            builder.append(c3.toChar())
        }
        return builder.toString()
    }

    companion object {

        /**
         * Starts null and is shared by every instance, so readers must handle null.
         */
        var sharedService: t2_2? = null

        /**
         * Returns value + 1 when value is 0..5, else 1. For example, 2 gives 3, 7 gives 1 and -1
         * gives 1.
         */
        fun findSequenceIndex(value: Int): Int {
            val filters = floatArrayOf(1f, 2f, 3f, 4f, 5f, 6f)
            var i = 0
            while (i < 6) {
                val filter = filters[i]
                val digitValue = filter.toInt()
                val targetValue = value + 1
                var digitNumber: Int? = digitValue
                val targetNumber: Int? = targetValue
                if (digitNumber != null && targetNumber != null) {
                    digitNumber = digitNumber.toInt()
                    if (digitNumber == targetNumber) {
                        return filter.toInt()
                    }
                    i++
                } else {
                    throw NullPointerException()
                }
            }
            return 1
        }

        /**
         * 显示分享弹窗
         */
        fun shareApp(context: Context) {
            // The same text also serves as the chooser title. A failure to start the share sheet
            // is only printed.
            val content = ContextCompat.getString(context, R.string.share_app_content) + "\nhttps://play.google.com/store/apps/details?id=com.example.app"
            try {
                val intent = Intent()
                intent.action = Intent.ACTION_SEND // 设置意图的动作为发送
                intent.putExtra(Intent.EXTRA_TEXT, content) // 添加文本内容
                intent.type = "text/plain" // 设置MIME类型 text/plain 表示纯文本
                context.startActivity(Intent.createChooser(intent, content)) // 启动Activity
            } catch (e: Exception) {
                e.printStackTrace() // 打印异常信息
            }
        }

        /**
         * 显示自定义标题弹窗
         */
        fun Context.showTitledDialog(
            @StringRes titleRes: Int?,
            @StringRes messageRes: Int?,
            block: AlertDialogBuilder.() -> Unit,
        ): AlertDialog {
            val builder = AlertDialogBuilder(this)
            // titleRes must not be null despite its type; a null throws here. block runs after
            // title and message are set, so it can replace them.
            builder.setTitle(titleRes!!)
            if (messageRes != null) {
                builder.setMessage(messageRes)
            }
            block(builder)
            return builder.showDialog()
        }

        /**
         * 显示自定义消息弹窗
         */
        fun Context.showMessageDialog(
            title: String?,
            message: String?,
            block: AlertDialogBuilder.() -> Unit,
        ): AlertDialog {
            // A null title or message is simply left unset. block runs afterwards and can override
            // both.
            val builder = AlertDialogBuilder(this)
            if (title != null) {
                builder.setTitleText(title)
            }
            if (message != null) {
                builder.setMessage(message)
            }
            block(builder)
            return builder.showDialog()
        }

        /**
         * 显示弹窗
         */
        fun showDialogBlock(
            context: Context,
            block: AlertDialogBuilder.() -> Unit
        ) {
            // The shown dialog is not returned, so callers cannot dismiss it directly.
            val builder = AlertDialogBuilder(context)
            block(builder)
            builder.showDialog()
        }

        /**
         * 是否是开头
         */
        fun startsWith(byteArray: ByteArray, pattern: ByteArray): Boolean {
            return matchesAt(0, byteArray, pattern)
        }

        /**
         * 判断从指定索引位置开始的字节是否与模式完全一致
         */
        fun matchesAt(index: Int, byteArray: ByteArray, pattern: ByteArray): Boolean {
            // The bounds check comes first, so the loop never reads past byteArray. An empty
            // pattern matches at any index up to size. For example, [3, 4] matches [1, 2, 3, 4] at
            // index 2, while index 3 returns false.
            if (index + pattern.size > byteArray.size) return false
            var i = 0
            while (i < pattern.size) {
                if (byteArray[index + i] != pattern[i]) {
                    return false
                }
                i++
            }
            return true
        }

        fun toAsciiBytes(string: String): ByteArray {
            try {
                // Chars outside ASCII become '?' bytes rather than raising an error.
                val forName: Charset = Charset.forName("ASCII")
                return string.toByteArray(forName)
            } catch (e: UnsupportedEncodingException) {
                throw RuntimeException("ASCII not found!", e)
            }
        }

        /**
         * 将链接错误包装为对应的 SoLoader 异常
         */
        fun createSoLoaderError(libName: String, error: UnsatisfiedLinkError): SoLoaderULError {
            val result: SoLoaderULError
            val errorMessage = error.message
            // The ELF check comes first, so an ELF message wins even when the name is not ASCII.
            if (errorMessage != null && errorMessage.contains("ELF")) {
                com.facebook.soloader.m.a(3, "SoLoader")
                result = SoLoaderCorruptedLibFileError(libName, error.toString())
            } else {
                // 库名中含有非 ASCII 字符时视为库名损坏
                val matcher = Pattern.compile("\\P{ASCII}+").matcher(libName)
                if (matcher.find()) {
                    matcher.group()
                    com.facebook.soloader.m.a(3, "SoLoader")
                    result = SoLoaderCorruptedLibNameError(libName, "corrupted lib name: " + error.toString())
                } else {
                    result = SoLoaderULError(libName, error.toString())
                }
            }
            // The original UnsatisfiedLinkError stays reachable as the cause.
            result.initCause(error)
            return result
        }

    }

}
