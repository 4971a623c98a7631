/*
 * Holds the suspended state of ImportTxtTocRuleViewModel.importSourceUrl, with a saved value in
 * L$0, the resume point in label and the latest result. invokeSuspend resumes that call on the
 * owning view model.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package io.legado.app.ui.association

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.DebugMetadata

@DebugMetadata(
    c = "io.legado.app.ui.association.ImportTxtTocRuleViewModel",
    f = "ImportTxtTocRuleViewModel.kt",
    l = [91, 99],
    m = "importSourceUrl"
)
class TxtTocRuleImportContinuation(
    val `this$0`: ImportTxtTocRuleViewModel,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var `L$0`: Any? = null
    var label = 0
    var result: Result<Any?> = Result.success(null)

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Setting the sign bit keeps label's low bits, so the resume point survives.
        label = label or Int.MIN_VALUE
        return `this$0`.importSourceUrl(null, this)
    }
}
