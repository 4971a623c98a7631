/*
 * Parses HTTP TTS JSON into allSources, runs the comparison step over them, and later saves the
 * entries whose selectStatus flag is true. A wrong format is posted to errorLiveData instead.
 */
package io.legado.app.ui.association

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.google.gson.reflect.TypeToken
import io.legado.app.R
import io.legado.app.base.BaseViewModel
import io.legado.app.data.appDb
import io.legado.app.data.entities.HttpTTS
import io.legado.app.utils.GsonUtils

class ImportHttpTtsViewModel(application: Application) : BaseViewModel(application) {

    val errorLiveData = MutableLiveData<String>()
    val countLiveData = MutableLiveData<Int>()

    val allSources = arrayListOf<HttpTTS>()
    val checkSources = arrayListOf<HttpTTS?>()
    @JvmField
    val selectStatus = arrayListOf<Boolean>()

    fun importSelect() {
        // An entry is kept only if its index has a true flag. With nothing checked, insert
        // receives an empty array.
        val selected = allSources.filterIndexed { index, _ -> selectStatus[index] }
        appDb.httpTTSDao.insert(*selected.toTypedArray())
    }

    fun importSource(text: String) {
        execute {
            // Trimming lets leading whitespace through, so only the first real character picks
            // list, single object or the wrong-format error.
            val json = text.trim()
            when {
                json.startsWith("[") -> allSources.addAll(
                    GsonUtils.gson.fromJson<List<HttpTTS>>(
                        json, object : TypeToken<List<HttpTTS>>() {}.type
                    )
                )
                json.startsWith("{") -> allSources.add(
                    GsonUtils.gson.fromJson<HttpTTS>(json, HttpTTS::class.java)
                )
                else -> throw IllegalArgumentException(context.getString(R.string.wrong_format))
            }
            // The comparison step runs only after a successful parse, since a wrong format throws
            // before reaching it.
            HttpTtsComparisonLambda(this@ImportHttpTtsViewModel)()
        }.onError {
            errorLiveData.postValue(it.localizedMessage ?: it.toString())
        }
    }

}
