/*
 * Builds the reader's menu bar in code: chapter title, 设置, 自动翻页, 朗读, 换源, a chapter seek bar and
 * 关闭. Property initializers and init blocks run in source order, which fixes the left-to-right
 * order of these views. The host context must be an AppCompatActivity that implements CallBack,
 * because callBack, autoPage and handleMenuItem cast it. refresh copies the shared ReadBook state
 * into the title and the seek bar, and runMenuIn refreshes before showing, so the bar shows the
 * current chapter each time it opens. Closing hides the bar, optionally after a fade.
 */
package io.legado.app.ui.book.read

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.os.Bundle
import android.view.Gravity
import android.view.MenuItem
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.PopupMenu
import com.google.android.material.textfield.TextFieldActionClickListener
import com.google.android.material.textfield.ViewActionClickListener
import io.legado.app.R
import io.legado.app.help.book.BookHelp
import io.legado.app.model.ReadBook
import io.legado.app.ui.about.MultiCaseDialogLambda
import io.legado.app.ui.association.MenuClickListener
import io.legado.app.ui.association.MenuClickListener2
import io.legado.app.ui.book.changesource.ChangeBookSourceDialog
import io.legado.app.ui.book.info.audio.AudioBookInfoAction
import io.legado.app.ui.book.read.config.AutoReadDialog
import io.legado.app.utils.gone
import io.legado.app.utils.showDialogFragment
import io.legado.app.utils.visible

/** The reader's menu bar: the chapter in reading, its entries, the chapter seek bar and 关闭. */
class ReadMenu(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    /**
     * The reader sets this to open its style dialog.
     */
    var onStyleClick: (() -> Unit)? = null
    var confirmSkipToChapter = false
    /**
     * The context is cast on every read, so a host that does not implement CallBack throws on
     * first use.
     */
    val callBack: CallBack get() = context as CallBack
    private val tvChapter = TextView(context)
    private val tvStyle = TextView(context)
    private val tvAutoPage = TextView(context)

    init {
        gravity = Gravity.CENTER_VERTICAL
        // This is 16 dp in pixels: at density 2.0 the padding is 32 px.
        val padding = (16 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding)
        // Width 0 with weight 1: the title shares the leftover width with the seek bar, which is
        // added the same way, half each.
        addView(tvChapter, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(tvStyle)
        addView(tvAutoPage)
        // An alpha of 0xCC over black is about 80% opaque; toInt keeps the Long literal's bits as
        // an ARGB int.
        setBackgroundColor(0xCC000000.toInt())
        tvChapter.setTextColor(Color.WHITE)
        tvStyle.setTextColor(Color.WHITE)
        tvStyle.text = "设置"
        tvStyle.setOnClickListener(MenuClickListener(this, 7))
        tvAutoPage.setTextColor(Color.WHITE)
        tvAutoPage.setPadding(padding, 0, 0, 0)
        tvAutoPage.text = "自动翻页"
        tvAutoPage.setOnClickListener(ViewActionClickListener(this, 10))
    }

    fun refresh() {
        tvChapter.text = ReadBook.curChapter?.title
        // With max set to the last index, progress equals the chapter index: with 10 chapters max
        // is 9, and chapter 4 sits at progress 4.
        seekReadPage.max = ReadBook.chapterList.lastIndex
        seekReadPage.progress = ReadBook.durChapterIndex
    }

    fun runMenuIn() {
        refresh()
        visible()
    }

    /** Opens the auto-read panel over the page. */
    fun autoPage() {
        hideMenu()
        (context as AppCompatActivity).showDialogFragment(AutoReadDialog())
    }

    /** A dialog opened from the menu closed: the menu shows again. */
    fun onDialogDismiss() {
        runMenuIn()
    }

    fun hideMenu() {
        gone()
    }

    /** Hides the menu, then runs [onClosed]; with [anim] 1 the menu fades out first. */
    fun closeMenu(onClosed: () -> Unit, anim: Int) {
        // Any value other than 1 hides the bar at once and calls onClosed before returning.
        if (anim != 1) {
            hideMenu()
            onClosed()
            return
        }
        // onClosed runs only after the 200 ms fade; alpha goes back to 1 so the next runMenuIn
        // shows an opaque bar.
        animate().alpha(0f).setDuration(200).withEndAction {
            hideMenu()
            alpha = 1f
            onClosed()
        }.start()
    }

    /**
     * Created before the next init block runs, so this entry is added after the first three.
     */
    private val tvReadAloud = TextView(context).apply {
        setTextColor(Color.WHITE)
        setPadding((16 * resources.displayMetrics.density).toInt(), 0, 0, 0)
        text = "朗读"
        setOnClickListener(MenuClickListener2(this@ReadMenu, 4))
    }

    init {
        addView(tvReadAloud)
    }

    /** The views the menu's popups anchor to. */
    class Binding(context: Context) {
        @JvmField
        val sourceAnchor = TextView(context)
    }

    @JvmField
    val binding = Binding(context)

    /**
     * Lazy, so the popup is built on the first 换源 tap; the result is cast and must be a PopupMenu.
     */
    val sourceMenu by lazy { AudioBookInfoAction(1, context, this).invoke() as PopupMenu }

    init {
        binding.sourceAnchor.apply {
            setTextColor(Color.WHITE)
            setPadding((16 * resources.displayMetrics.density).toInt(), 0, 0, 0)
            text = "换源"
            setOnClickListener { sourceMenu.show() }
        }
        // Added after 朗读 and before the seek bar, following the order of the init blocks.
        addView(binding.sourceAnchor)
    }

    /** The chapter in reading; the end of a drag opens the chapter it stops at (MultiCaseDialogLambda 2). */
    val seekReadPage = SeekBar(context).apply {
        setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // Progress changes are ignored, including those refresh makes from code, so only the
            // release below acts.
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) = Unit
            override fun onStartTrackingTouch(seekBar: SeekBar) = Unit
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                MultiCaseDialogLambda(2, this@ReadMenu, seekBar).invoke(null)
            }
        })
    }

    val tvClose = TextView(context).apply {
        setTextColor(Color.WHITE)
        setPadding((16 * resources.displayMetrics.density).toInt(), 0, 0, 0)
        text = "关闭"
        setOnClickListener(TextFieldActionClickListener(this@ReadMenu, 7))
    }

    init {
        // Weight 1 shares the leftover width equally with the chapter title.
        addView(seekReadPage, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(tvClose)
    }

    interface CallBack {
        fun skipToChapter(index: Int)
    }

    companion object {

        /** The source menu: 换源 lists the sources holding the book, 刷新 fetches the chapter again. */
        @JvmStatic
        fun handleMenuItem(readMenu: ReadMenu, item: MenuItem?) {
            // Without an open book neither entry does anything.
            val book = ReadBook.book ?: return
            // A null item or any other id matches no branch and does nothing.
            when (item?.itemId) {
                R.id.menu_change_source -> {
                    val dialog = ChangeBookSourceDialog()
                    // The change-source dialog receives the book's name, author and url as
                    // arguments.
                    dialog.arguments = Bundle().apply {
                        putString("name", book.name)
                        putString("author", book.author)
                        putString("bookUrl", book.bookUrl)
                    }
                    (readMenu.context as AppCompatActivity).showDialogFragment(dialog)
                }
                R.id.menu_refresh -> {
                    // Deleting the stored text first makes the reload fetch the chapter again;
                    // without a current chapter only the reload runs.
                    ReadBook.curChapter?.let { BookHelp.delContent(book, it) }
                    // Passing false keeps the page offset.
                    ReadBook.loadContent(false, null)
                }
            }
        }
    }
}
