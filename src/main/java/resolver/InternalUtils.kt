/*
 * Static helpers exposed to Java through @JvmStatic on the companion: argument checks, dp-to-pixel
 * conversion from system display metrics, namespace-aware Jsoup tag filtering, hex formatting and
 * error-message text.
 */
package resolver

import android.content.res.Resources
import android.util.TypedValue

import org.jsoup.nodes.Element
import org.jsoup.select.Elements

@Suppress("unused")
open class InternalUtils(val selector: Int) {

    companion object {
        @JvmStatic
        fun requireNonNegative(value: Long, name: String) {
            // Zero passes; a negative value throws IllegalArgumentException whose message names
            // the argument and its value.
            require(value >= 0) {
                "$name ($value) must be >= 0"
            }
        }

        @JvmStatic
        fun dpToPixels(dp: Float): Float {
            // Uses the system display metrics, not those of any app context; for example, 8dp at a
            // density of 2.0 gives 16.0 pixels.
            return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dp,
                Resources.getSystem().displayMetrics
            )
        }

        @JvmStatic
        fun filterByTags(element: Element, tagName: String, filterList: HashSet<String>): Elements {
            // "*|tag" matches the tag in any namespace. Only elements whose tagName().substringBefore(":") is
            // in filterList are kept.
            return element.select("*|$tagName").filter { ele ->
                ele.tagName().substringBefore(":") in filterList
            }.let { Elements(it) }
        }

        @JvmStatic
        fun hexString(hash: Int): String {
            // Formats as unsigned hex, so a negative hash such as -1 yields ffffffff.
            return Integer.toHexString(hash)
        }

        @JvmStatic
        fun errorMessage(e: Throwable): String {
            // Holds the full stack trace text, which starts with the exception class and its
            // message.
            val className: String = e.stackTraceToString()
            val msg: String = e.localizedMessage ?: "noErrorMsg"
            // The localized message, or "noErrorMsg", is used only when stackTraceToString() returns empty
            // text.
            return if (className.isNotEmpty()) className else msg
        }
    }
}
