/*
 * Holds the suspended state of ImportRssSourceViewModel.importSourceUrl, with a saved value in
 * L$0, the resume point in label and the latest result, and resumes that call through
 * invokeSuspend.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package io.legado.app.ui.association

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.DebugMetadata

@DebugMetadata(
    c = "io.legado.app.ui.association.ImportRssSourceViewModel",
    f = "ImportRssSourceViewModel.kt",
    l = [149],
    m = "importSourceUrl"
)
class ImportRssSourceUrlContinuation(
    val `this$0`: ImportRssSourceViewModel,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var `L$0`: Any? = null
    var label = 0
    var result: Result<Any?> = Result.success(null)

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // OR with Int.MIN_VALUE sets the sign bit and leaves the low bits of label unchanged.
        label = label or Int.MIN_VALUE
        return ImportRssSourceViewModel.importSourceUrl(`this$0`, null, this)
    }
}
