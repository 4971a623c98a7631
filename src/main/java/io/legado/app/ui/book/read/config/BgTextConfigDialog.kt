package io.legado.app.ui.book.read.config

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.view.inputmethod.a_2
import app.ui.click.ClickDispatcher
import app.ui.listener.MultiClickListener
import com.google.android.material.search.SearchActionClickListener
import com.jeremyliao.liveeventbus.LiveEventBus
import io.legado.app.R
import io.legado.app.base.BaseDialogFragment
import io.legado.app.help.config.ReadBookConfig
import io.legado.app.ui.association.MultiActionClickListener
import io.legado.app.ui.file.HandleFileContract
import io.legado.app.utils.GsonUtils
import io.legado.app.utils.UriUtils
import java.io.File

/**
 * Background and text of the reading style in use: background image, import and export of the style.
 */
class BgTextConfigDialog : BaseDialogFragment(R.layout.dialog_read_bg_text) {

    /** The file picker hands this back as the uri when the user chooses to type an address. */
    val inputUrlOption = "inputUrl"

    val selectBgImage = registerForActivityResult(HandleFileContract()) { result ->
        result.uri?.let { uri ->
            ReadBookConfig.durConfig.setCurBg(1, uri.toString())
            LiveEventBus.get<Boolean>("upConfig").post(true)
        }
    }

    val importFile = registerForActivityResult(HandleFileContract()) { a_2(this, 6).onActivityResult(it) }

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<View>(R.id.tv_preset).setOnClickListener(ClickDispatcher(this, 7))
        view.findViewById<View>(R.id.tv_text_color)
            .setOnClickListener(MultiClickListener(4, ReadBookConfig.durConfig, this))
        view.findViewById<View>(R.id.tv_bg_color)
            .setOnClickListener(MultiActionClickListener(2, ReadBookConfig.durConfig, this))
        view.findViewById<View>(R.id.tv_bg_image).setOnClickListener(SearchActionClickListener(this, 6))
        view.findViewById<View>(R.id.tv_import).setOnClickListener {
            importFile.launch {
                it.mode = HandleFileContract.FILE
                it.allowExtensions = arrayOf("json")
            }
        }
    }

    /** The style in the file takes the place of the style in use. */
    fun importConfig(uri: Uri) {
        val json = UriUtils.readText(requireContext(), uri)
        val config = GsonUtils.gson.fromJson(json, ReadBookConfig.Config::class.java) ?: return
        ReadBookConfig.configList[ReadBookConfig.styleSelect] = config
    }

    fun onConfigImported() {
        LiveEventBus.get<Boolean>("upConfig").post(true)
    }

    /** Writes the style in use as JSON to the file at path. */
    fun exportConfig(path: String) {
        execute {
            File(path).writeText(GsonUtils.gson.toJson(ReadBookConfig.durConfig))
        }
    }
}
