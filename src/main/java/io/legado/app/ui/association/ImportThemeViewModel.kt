/*
 * Parses theme JSON on a background task, marks each theme as new or changed against the installed
 * themes, and adds the chosen ones. allSources, checkSources and selectStatus are appended in
 * step, one entry per parsed theme. The dialog reads selectStatus by row position, and
 * importSelect uses it to filter.
 */
package io.legado.app.ui.association

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.google.gson.reflect.TypeToken
import io.legado.app.R
import io.legado.app.base.BaseViewModel
import io.legado.app.help.config.ThemeConfig
import io.legado.app.utils.GsonUtils

class ImportThemeViewModel(application: Application) : BaseViewModel(application) {

    val errorLiveData = MutableLiveData<String>()
    val countLiveData = MutableLiveData<Int>()

    val allSources = arrayListOf<ThemeConfig.Config>()
    val checkSources = arrayListOf<ThemeConfig.Config?>()
    val selectStatus = arrayListOf<Boolean>()

    /**
     * The selected themes go to ThemeConfig.addConfig one at a time, in list order.
     */
    fun importSelect() {
        val selected = allSources.filterIndexed { index, _ -> selectStatus[index] }
        selected.forEach { ThemeConfig.addConfig(it) }
    }

    fun importSource(text: String) {
        execute {
            val json = text.trim()
            when {
                // '[' parses a list and '{' parses one Config. Any other first character throws
                // the wrong-format error, which onError posts.
                json.startsWith("[") -> allSources.addAll(
                    GsonUtils.gson.fromJson<List<ThemeConfig.Config>>(
                        json, object : TypeToken<List<ThemeConfig.Config>>() {}.type
                    )
                )
                json.startsWith("{") -> allSources.add(
                    GsonUtils.gson.fromJson<ThemeConfig.Config>(json, ThemeConfig.Config::class.java)
                )
                else -> throw IllegalArgumentException(context.getString(R.string.wrong_format))
            }
            allSources.forEach {
                // Themes match installed ones by themeName alone. A theme starts checked when that
                // name is new or when the installed config is not equal to it.
                val local = ThemeConfig.configList.firstOrNull { c -> c.themeName == it.themeName }
                checkSources.add(local)
                selectStatus.add(local == null || local != it)
            }
            countLiveData.postValue(allSources.size)
        }.onError {
            errorLiveData.postValue(it.localizedMessage ?: it.toString())
        }
    }

}
