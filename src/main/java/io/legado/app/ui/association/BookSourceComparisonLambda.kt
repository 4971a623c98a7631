/*
 * For each imported book source, looks up the stored source with the same URL and appends that
 * result (or null) and three flags to the model's parallel lists at the same index, then posts the
 * imported count.
 */
package io.legado.app.ui.association

import io.legado.app.data.appDb

class BookSourceComparisonLambda(private val model: ImportBookSourceViewModel) {

    fun invoke() {
        for (source in model.allSources) {
            val bookSource = appDb.bookSourceDao.getBookSource(source.bookSourceUrl)
            model.checkSources.add(bookSource)
            // Preselected when the source is new or the stored copy is older; equal timestamps
            // leave it unselected.
            model.selectStatus.add(bookSource == null || bookSource.lastUpdateTime < source.lastUpdateTime)
            model.newSourceStatus.add(bookSource == null)
            model.updateSourceStatus.add(bookSource != null && bookSource.lastUpdateTime < source.lastUpdateTime)
        }
        model.countLiveData.postValue(model.allSources.size)
    }
}
