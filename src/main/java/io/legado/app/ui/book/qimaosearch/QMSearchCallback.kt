/*
 * Top-level function objects used as callbacks, for dialogs, number input and file filtering. Each
 * one reads or writes shared state (app preferences, ReadBookConfig or WebDav settings) instead of
 * returning a value.
 */
package io.legado.app.ui.book.qimaosearch

import android.content.DialogInterface
import appcontext.AppContextHolder
import com.jeremyliao.liveeventbus.LiveEventBus
import io.legado.app.help.config.ReadBookConfig
import io.legado.app.help.storage.WebDav
import io.legado.app.utils.FileHelper
import io.legado.app.utils.GsonUtils
import io.legado.app.utils.putPrefBoolean
import java.io.File

val QMSearchCallback = object : Function1<DialogInterface, Unit> {
    override fun invoke(dialog: DialogInterface) {
        // Turns the precision-search preference off when the dialog invokes this.
        AppContextHolder.context.putPrefBoolean("precisionSearch", false)
    }
}
val HeaderPaddingRight = object : Function1<Int, Unit> {
    override fun invoke(i: Int) {
        ReadBookConfig.headerPaddingRight = i
        // Posting to the "upConfig" bus is what makes listeners apply the new right padding, so it
        // must follow the assignment.
        LiveEventBus.get<Boolean>("upConfig").post(true)
    }
}
val BackupPath = object : Function1<DialogInterface, Unit> {
    override fun invoke(dialog: DialogInterface) {
        val url = WebDav.url
        val webDavConfig = WebDav.getConfig()
        val json = GsonUtils.gson.toJson(webDavConfig)
        val file = FileHelper.getFile(WebDav.url)
        // Overwrites the file with the WebDav config serialized as JSON.
        file.writeText(json)
    }
}
val BackupPathFilter =object : Function1<File, Boolean> {
    override fun invoke(it: File): Boolean {
        // Accepts regular files only, so directories are filtered out.
        return it.isFile
    }
}
