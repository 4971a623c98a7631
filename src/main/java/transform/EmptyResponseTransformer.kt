/*
 * Used through compose(), each metadata answer passes on unchanged unless its metadatas list is
 * null or empty, which becomes a NoSuchElementException error.
 */
package transform

import io.legado.app.data.entities.CategoryMetadataModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.ObservableTransformer

/**
 * Turns a metadata answer that holds no metadata into an error.
 */
object EmptyResponseTransformer : ObservableTransformer<CategoryMetadataModel, CategoryMetadataModel> {
    override fun apply(upstream: Observable<CategoryMetadataModel>): ObservableSource<CategoryMetadataModel> {
        return upstream.flatMap {
            // The null check stays though the type rules null out; the suppression silences that
            // warning.
            @Suppress("SENSELESS_COMPARISON")
            if (it.metadatas == null || it.metadatas.isEmpty()) {
                Observable.error(NoSuchElementException("empty response"))
            } else {
                Observable.just(it)
            }
        }
    }
}
