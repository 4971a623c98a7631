/*
 * Matches each imported TTS entry to a stored one by id, appending the stored entry (or null) and
 * whether to preselect it at the same index, then posts the imported count.
 */
package io.legado.app.ui.association

import io.legado.app.data.appDb

class HttpTtsComparisonLambda(private val model: ImportHttpTtsViewModel) {

    operator fun invoke() {
        for (source in model.allSources) {
            val dbHttpTTS = appDb.httpTTSDao.get(source.id)
            model.checkSources.add(dbHttpTTS)
            model.selectStatus.add(dbHttpTTS == null || dbHttpTTS.lastUpdateTime < source.lastUpdateTime)
        }
        model.countLiveData.postValue(model.allSources.size)
    }
}
