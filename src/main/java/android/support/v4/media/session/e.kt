/*
 * Provides stateless static helpers, all reached through the companion object and exposed as JVM
 * statics. The largest one binds an already-created fragment view to DialogRecyclerViewBinding by
 * looking up seven required children in turn and failing on the first one it cannot find. The rest
 * are small one-expression utilities: a boolean-aware hash step, a regex replace, string builders
 * that append their arguments in order, a two-entry map write and a snapshot of the current call
 * stack.
 */
package android.support.v4.media.session

import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings
import io.legado.app.R
import io.legado.app.databinding.DialogRecyclerViewBinding
import io.legado.app.ui.widget.anima.RotateLoading
import io.legado.app.ui.widget.recycler.scroller.FastScrollRecyclerView
import io.legado.app.ui.widget.text.AccentTextView
import java.util.HashMap

class e {

    companion object {
        /**
         * The Boolean hash on the JVM is 1231 for true and 1237 for false, so hash 0, multiplier
         * 31 and true give 1231 * 31 = 38161. Int overflow wraps silently.
         */
        @JvmStatic
        fun combineHash(
            hash: Int,
            multiplier: Int,
            nullsFirst: Boolean,
        ): Int = (nullsFirst.hashCode() + hash) * multiplier

        /**
         * A null fragment throws NullPointerException carrying paramName as its message.
         * requireView throws if the fragment has no view yet, so call this only after the view
         * exists.
         */
        @JvmStatic
        fun bindDialogRecyclerView(fragment: Fragment?, paramName: String): DialogRecyclerViewBinding {
            if (fragment == null) {
                throw NullPointerException(paramName)
            }
            val view = fragment.requireView()
            // id is reassigned just before each lookup, so when a lookup fails, id still names the
            // view that was missing and the error message below reports it.
            var id = R.id.recycler_view
            val recyclerView = ViewBindings.findChildViewById<FastScrollRecyclerView>(view, id)
            if (recyclerView != null) {
                id = R.id.rotate_loading
                val loading = ViewBindings.findChildViewById<RotateLoading>(view, id)
                if (loading != null) {
                    id = R.id.tool_bar
                    val toolbar = ViewBindings.findChildViewById<Toolbar>(view, id)
                    if (toolbar != null) {
                        id = R.id.tv_cancel
                        val cancelView = ViewBindings.findChildViewById<TextView>(view, id)
                        if (cancelView != null) {
                            id = R.id.tv_footer_left
                            val footerLeftView = ViewBindings.findChildViewById<AccentTextView>(view, id)
                            if (footerLeftView != null) {
                                id = R.id.tv_msg
                                val messageView = ViewBindings.findChildViewById<TextView>(view, id)
                                if (messageView != null) {
                                    id = R.id.tv_ok
                                    val okView = ViewBindings.findChildViewById<AccentTextView>(view, id)
                                    if (okView != null) {
                                        // The root view is cast to LinearLayout, so a layout with
                                        // a different root type throws ClassCastException even
                                        // when all seven children are present.
                                        return DialogRecyclerViewBinding(
                                            view as LinearLayout,
                                            recyclerView,
                                            loading,
                                            toolbar,
                                            cancelView,
                                            footerLeftView,
                                            messageView,
                                            okView,
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // This is reached only when one lookup returned null, and the check order means only
            // the first missing view is named.
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }

        /**
         * The pattern is compiled on every call, and "$" and "\" in the replacement are treated
         * specially. For example, pattern "a+" on "caaat" with replacement "o" gives "cot".
         */
        @JvmStatic
        fun regexReplace(pattern: String, input: String, replacement: String): String =
            Regex(pattern).replace(input, replacement)

        /**
         * A null argument is appended as the text "null", so concat("a", null, "b", "c") returns
         * "anullbc".
         */
        @JvmStatic
        fun concat(first: String, second: String?, third: String?, fourth: String?): String =
            StringBuilder(first).append(second).append(third).append(fourth).toString()

        /**
         * The caller's builder is modified in place, and the returned string holds everything the
         * builder contained, not just value and suffix.
         */
        @JvmStatic
        fun appendLong(builder: StringBuilder, value: Long, suffix: String?): String {
            builder.append(value)
            builder.append(suffix)
            return builder.toString()
        }

        /**
         * The puts run in order, so if firstKey equals secondKey, the map keeps secondValue.
         */
        @JvmStatic
        fun putTwo(firstValue: Int, map: HashMap<Any?, Any?>, firstKey: String?, secondValue: Int, secondKey: String?) {
            map[firstKey] = firstValue
            map[secondKey] = secondValue
        }

        @JvmStatic
        fun checkConcatenated(first: String, second: String?, paramName: String) {
            val value: String? = StringBuilder(first).append(second).toString()
            if (value == null) {
                throw NullPointerException(paramName)
            }
        }

        /**
         * The Throwable is created here, so the first element of the returned array is this
         * helper's own frame, with its callers after it.
         */
        @JvmStatic
        fun currentStackTrace(): Array<StackTraceElement> = Throwable().stackTrace
    }
}
