/*
 * Banner that offers to resume the most recently read book. On its first attach in the process it
 * loads the last read book from the database on an IO thread and passes it to setRecord. setRecord
 * fills the cover, title and chapter line, shows the banner and hides it again after ten seconds.
 * Tapping the banner hides it and opens ReadBookActivity with the book's URL, while the close icon
 * only hides it. The loading job is cancelled on detach, so a slow query does not update a
 * detached view.
 */
package io.legado.app.ui.widget

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.facebook.drawee.view.SimpleDraweeView
import io.legado.app.R
import io.legado.app.data.appDb
import io.legado.app.data.entities.Book
import io.legado.app.help.book.BookHelp
import io.legado.app.ui.book.read.ReadBookActivity
import io.legado.app.utils.UmengHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LastReadView : LinearLayout {

    // 上次阅读的书籍
    var book: Book? = null
    // 书籍封面
    var draweeView: SimpleDraweeView? = null
    // 关闭按钮
    var ivClose: ImageView? = null
    // 书籍名
    var bookNameTV: TextView? = null

    // 章节名
    var chapterTV: TextView? = null

    // 阅读按钮
    var readTV: TextView? = null

    private var job: Job? = null

    constructor(context: Context) : super(context) {
        initView(context)
    }

    /**
     * Delegates to the three-argument constructor, so initView runs once per instance.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView(context)
    }

    fun initView(
        context: Context,
    ) {
        // Inflates directly into this layout, so the views found below are its own children.
        LayoutInflater.from(context).inflate(R.layout.last_read_view_layout, this)
        draweeView = findViewById<View>(R.id.book_img) as SimpleDraweeView
        ivClose = findViewById<View>(R.id.iv_close) as ImageView
        bookNameTV = findViewById<View>(R.id.book_name) as TextView
        chapterTV = findViewById<View>(R.id.chapter_tv) as TextView
        readTV = findViewById<View>(R.id.read_tv) as TextView

        // 关闭弹窗
        ivClose?.setOnClickListener {
            visibility = View.GONE
        }

        // 点击弹窗，跳转阅读相应书籍
        setOnClickListener {
            visibility = View.GONE
            book?.let { record ->
                startReadBook(record, context)
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // firstAttach lives in the companion object, so only the first LastReadView attached in
        // the process runs the query; later instances and reattachments skip it.
        if (firstAttach) {
            firstAttach = false
            //预加载最后阅读记录
            job?.cancel()
            // Launched on Main so that setRecord touches views on the UI thread; only the database
            // read switches to IO.
            job = GlobalScope.launch(Dispatchers.Main) {
                val lastBook = withContext(Dispatchers.IO) {
                    appDb.bookDao.lastReadBook
                }
                setRecord(lastBook)
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        job?.cancel()
    }

    fun setRecord(book: Book?) {
        this.book = book
        // A null book only clears the stored field and leaves the banner's visibility and contents
        // as they were.
        book?.let {
            val str: String
            // 有声书
            if (BookHelp.isAudio(book)) {
                readTV?.setText(R.string.listen_continue)
                str = "上次听到："
            } else {
                readTV?.setText(R.string.book_final_chapter_read_continue)
                str = "上次看到："
            }
            setVisibility(View.VISIBLE)
            draweeView?.setImageURI(book.coverUrl)
            bookNameTV?.text = book.name
            chapterTV?.setText(str + book.durChapterTitle)
            // 记录阅读弹窗展现
            UmengHelper.ExposureTracker.trackExposure("last_read")
            // 10 秒后自动隐藏
            postDelayed({ visibility = View.GONE }, 10000)
        }
    }

    private fun startReadBook(book: Book, context: Context) {
        // Only the bookUrl extra is passed to the reader.
        context.startActivity(Intent(context, ReadBookActivity::class.java).putExtra("bookUrl", book.bookUrl))
    }

    companion object {
        // 避免重复通知
        var firstAttach = true
    }


}
