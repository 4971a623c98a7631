package lambdas

import android.view.View
import androidx.viewbinding.ViewBinding

/** A dialog's custom view provider: the root view of the captured binding. */
class MultiCaseViewLambda(val target: Any?, val kind: Int) : () -> View {
    override fun invoke(): View = (target as ViewBinding).root
}
