/*
 * Parses book source JSON into allSources and then runs the comparison step over them. Later it
 * saves the entries whose selectStatus flag is true, and failures reported to onError are posted
 * to errorLiveData for the dialog.
 */
package io.legado.app.ui.association

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.google.gson.reflect.TypeToken
import io.legado.app.R
import io.legado.app.base.BaseViewModel
import io.legado.app.data.appDb
import io.legado.app.data.entities.BookSource
import io.legado.app.utils.GsonUtils

class ImportBookSourceViewModel(application: Application) : BaseViewModel(application) {

    val errorLiveData = MutableLiveData<String>()
    val countLiveData = MutableLiveData<Int>()

    val allSources = arrayListOf<BookSource>()
    val checkSources = arrayListOf<BookSource?>()
    @JvmField
    val selectStatus = arrayListOf<Boolean>()
    val newSourceStatus = arrayListOf<Boolean>()
    val updateSourceStatus = arrayListOf<Boolean>()

    fun importSelect() {
        // Keeps the source at each index whose flag is true, so selectStatus must be at least as
        // long as allSources. With nothing selected, insert gets an empty array.
        val selected = allSources.filterIndexed { index, _ -> selectStatus[index] }
        appDb.bookSourceDao.insert(*selected.toTypedArray())
    }

    fun importSource(text: String) {
        execute {
            // Only the first non-blank character decides the shape: '[' parses a list, '{' parses
            // one source, and anything else throws with the wrong-format message.
            val json = text.trim()
            when {
                json.startsWith("[") -> allSources.addAll(
                    GsonUtils.gson.fromJson<List<BookSource>>(
                        json, object : TypeToken<List<BookSource>>() {}.type
                    )
                )
                json.startsWith("{") -> allSources.add(
                    GsonUtils.gson.fromJson(json, BookSource::class.java)
                )
                else -> throw IllegalArgumentException(context.getString(R.string.wrong_format))
            }
            BookSourceComparisonLambda(this@ImportBookSourceViewModel).invoke()
        }.onError {
            // postValue is used because LiveData accepts it from any thread. The localized message
            // is preferred, and toString covers a null one.
            errorLiveData.postValue(it.localizedMessage ?: it.toString())
        }
    }

}
