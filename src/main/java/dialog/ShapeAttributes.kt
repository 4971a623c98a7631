/*
 * Static helpers gathered in a companion object: a small index mapping, a share-sheet launcher,
 * three ways to build and show an AlertDialogBuilder dialog, and byte-pattern matching plus ASCII
 * encoding. The dialog helpers follow one order. They create the builder, preset the title or
 * message, run the caller's block for further setup, and then call showDialog so styling is
 * applied.
 */
package dialog

import android.content.Context
import android.content.Intent
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import io.legado.app.R
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset

class ShapeAttributes(
    val kind: Int
) {

    companion object {

        /**
         * Returns value + 1 when that falls in 1..6, and 1 otherwise. For example, value 2 gives
         * target 3, which matches the third filter, so 3 is returned. Value 9 or -3 matches
         * nothing and returns 1.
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
        @JvmStatic
        fun shareApp(context: Context) {
            // The shared text is the app's share message followed by a fixed store link on a new
            // line. The same text also serves as the chooser title.
            val content = ContextCompat.getString(context, R.string.share_app_content) + "\nhttps://play.google.com/store/apps/details?id=com.example.app"
            try {
                val intent = Intent()
                intent.action = Intent.ACTION_SEND // 设置意图的动作为发送
                intent.putExtra(Intent.EXTRA_TEXT, content) // 添加文本内容
                intent.type = "text/plain" // 设置MIME类型 text/plain 表示纯文本
                // FLAG_ACTIVITY_NEW_TASK lets this start from a non-Activity context such as the
                // application context.
                context.startActivity(Intent.createChooser(intent, content).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)) // 启动Activity
            } catch (e: Exception) {
                // Any failure is printed and swallowed, so the caller gets no signal.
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
            // A null titleRes throws NullPointerException here, while a null messageRes just skips
            // the message.
            builder.setTitle(titleRes!!)
            if (messageRes != null) {
                builder.setMessage(messageRes)
            }
            // The block runs after the presets, so setters it calls replace the title or message
            // set above.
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
            val builder = AlertDialogBuilder(context)
            // Unlike the two helpers above, this one does not return the shown dialog.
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
            // The bounds check runs before any read. For example, array size 3 with a 2-byte
            // pattern at index 2 gives 4 > 3, so the result is false. An empty pattern matches at
            // any index up to the array size.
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
                val forName: Charset = Charset.forName("ASCII")
                // Characters outside ASCII cannot be mapped and become the charset's replacement
                // byte, so text such as "é" does not survive a round trip.
                return string.toByteArray(forName)
            } catch (e: UnsupportedEncodingException) {
                throw RuntimeException("ASCII not found!", e)
            }
        }

    }

}
