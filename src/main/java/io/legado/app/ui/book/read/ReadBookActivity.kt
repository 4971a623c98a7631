package io.legado.app.ui.book.read

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import android.os.Bundle
import android.os.SystemClock
import android.view.Gravity
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import com.jaredrummler.android.colorpicker.ColorPickerDialogListener
import com.jeremyliao.liveeventbus.LiveEventBus
import io.legado.app.R
import io.legado.app.data.appDb
import io.legado.app.databinding.ActivityBookReadBinding
import io.legado.app.help.config.ReadBookConfig
import io.legado.app.help.coroutine.Coroutine
import io.legado.app.model.ReadBook
import io.legado.app.model.TtsHelper
import io.legado.app.ui.book.read.config.BgTextConfigDialog
import io.legado.app.ui.book.searchContent.SearchContentActivity
import io.legado.app.ui.book.read.config.ReadAloudDialog
import io.legado.app.ui.association.MultiCaseConsumer
import io.legado.app.ui.book.read.config.AutoReadDialog
import io.legado.app.ui.book.read.config.ReadTomatoStyleDialog
import io.legado.app.utils.observeEvent
import io.legado.app.utils.showDialogFragment
import io.legado.app.utils.toastOnUi

/**
 * The reader: shows the chapter text of the book named by the `bookUrl` extra.
 */
class ReadBookActivity : BaseReadBookActivity(), ReadBook.CallBack, ReadMenu.CallBack, AutoReadDialog.CallBack,
    ReadAloudDialog.CallBack, TextActionMenu.CallBack, ColorPickerDialogListener {

    override val binding by lazy { ActivityBookReadBinding.inflate(layoutInflater) }

    /** Bottom dialogs open over the page: the menu hides, and the page takes their changes when the last closes. */
    var bottomDialog = 0
        set(value) {
            field = value
            if (value > 0) binding.readMenu.hideMenu() else binding.readView.upStyle()
        }
    /** Set once the user confirmed taking over a synced reading position. */
    var syncProgressConfirmed = false

    /** Auto paging turns the page on every few seconds until it is stopped. */
    var isAutoPage = false
        private set
    private val autoPageTask = object : Runnable {
        override fun run() {
            binding.readView.turnPage(1)
            binding.readView.postDelayed(this, AUTO_PAGE_DELAY)
        }
    }

    private val batteryReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            MultiCaseConsumer(binding, 6).invoke(intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0))
        }
    }

    /** The download progress dialog while one is shown; ActionLambda 6 refreshes it as chapters arrive. */
    var downloadDialog: AlertDialog? = null

    /** The chapters the cache service stored while the reader is open; WebDavCallbackDispatcher 6 records each by url. */
    val cacheState = CacheState()

    class CacheState {
        val cachedChapterUrls: MutableSet<String> = hashSetOf()
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.readView.onCenterClick = {
            if (binding.readMenu.isShown) binding.readMenu.hideMenu() else binding.readMenu.runMenuIn()
        }
        binding.readView.onSelected = { x, y ->
            val location = IntArray(2).also { binding.readView.getLocationInWindow(it) }
            textActionMenu.contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
            textActionMenu.showAtLocation(
                binding.readView, Gravity.TOP or Gravity.START, location[0] + x.toInt(),
                location[1] + y.toInt() - binding.readView.tvContent.lineHeight - textActionMenu.contentView.measuredHeight
            )
        }
        binding.readView.onCancelSelect = { textActionMenu.dismiss() }
        binding.readMenu.onStyleClick = {
            showDialogFragment(ReadTomatoStyleDialog())
        }
    }

    override fun observeEvents() {
        observeEvent<Boolean>("upConfig") {
            binding.readView.upStyle()
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        val bookUrl = intent.getStringExtra("bookUrl").orEmpty()
        ReadBook.callBack = this
        Coroutine.async {
            appDb.bookDao.getBook(bookUrl)
        }.onSuccess { book ->
            if (book == null) {
                toastOnUi("书籍不存在")
                finish()
            } else {
                viewModel.loadBook(book)
            }
        }
    }

    fun upPageAnim() {
        binding.readView.upPageAnim()
    }

    override fun upContent(resetPageOffset: Boolean) {
        binding.readView.upContent(ReadBook.curChapter?.title, ReadBook.curContent, resetPageOffset)
        binding.readMenu.refresh()
        ReadBook.saveRead()
    }

    override fun skipToChapter(index: Int) {
        ReadBook.durChapterIndex = index
        ReadBook.loadContent(true, null)
    }

    override fun switchAutoRead() {
        if (isAutoPage) {
            stopAutoRead()
        } else {
            isAutoPage = true
            binding.readView.postDelayed(autoPageTask, AUTO_PAGE_DELAY)
        }
    }

    override fun stopAutoRead() {
        isAutoPage = false
        binding.readView.removeCallbacks(autoPageTask)
    }

    override fun loadFail(msg: String) {
        toastOnUi(msg)
    }

    override fun onResume() {
        super.onResume()
        registerReceiver(batteryReceiver, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
        ReadBook.readStartTime = SystemClock.elapsedRealtime()
    }

    override fun onPause() {
        super.onPause()
        ReadBook.upReadTime()
        unregisterReceiver(batteryReceiver)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (ReadBook.callBack === this) ReadBook.callBack = null
    }

    /** True while a dialog is shown over the page. */
    var dialogShowing = false

    fun showReadAloudDialog() {
        showDialogFragment(ReadAloudDialog())
    }

    /** The menu of the selected text, shown over the selection. */
    val textActionMenu by lazy { TextActionMenu(this, this) }

    /** The in-book search answers the chapter "index" of the result picked; the reader opens it. */
    private val searchContentResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        it.data?.let { data -> skipToChapter(data.getIntExtra("index", 0)) }
    }

    override val selectedText: String
        get() = binding.readView.tvContent.selectedText

    override fun onMenuItemSelected(itemId: Int) {
        if (itemId == R.id.menu_search_content) {
            searchContentResult.launch(Intent(this, SearchContentActivity::class.java)
                .putExtra("bookUrl", ReadBook.book?.bookUrl).putExtra("searchWord", selectedText))
        }
    }

    override fun onMenuClick() {
        binding.readMenu.runMenuIn()
    }

    override fun stopReadAloud() {
        TtsHelper.stop(this)
    }

    /** The background and text of the style in use. */
    fun showReadStyleConfig() {
        showDialogFragment(BgTextConfigDialog())
    }

    /** The background/text dialog's colour pickers: 121 the text colour, 122 the background colour of the style in use. */
    override fun onColorSelected(dialogId: Int, color: Int) {
        val hex = "#%06X".format(0xFFFFFF and color)
        when (dialogId) {
            121 -> ReadBookConfig.durConfig.setCurTextColor(hex)
            122 -> ReadBookConfig.durConfig.setCurBg(0, hex)
        }
        LiveEventBus.get<Boolean>("upConfig").post(true)
    }

    override fun onDialogDismissed(dialogId: Int) {
    }

    companion object {
        const val AUTO_PAGE_DELAY = 10_000L
    }
}
