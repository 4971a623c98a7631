package app.media

import android.content.ContentResolver
import android.content.Context
import android.graphics.Paint
import com.facebook.imagepipeline.producers.LocalExifThumbnailProducer
import com.facebook.imagepipeline.producers.f0_2
import com.facebook.imagepipeline.producers.f1_2
import com.facebook.imagepipeline.producers.g0_2
import io.legado.app.R
import io.legado.app.databinding.DialogEditTextBinding
import io.legado.app.model.ReadBook
import io.legado.app.ui.association.ImportRssSourceDialog
import io.legado.app.ui.book.changesource.ChangeBookSourceDialog
import io.legado.app.ui.book.group.GroupSelectDialog
import io.legado.app.ui.book.import_.remote.RemoteBookActivity
import io.legado.app.ui.book.qimaosearch.HotTagAdapter
import io.legado.app.ui.book.qimaosearch.QMSearchActivity
import io.legado.app.ui.book.read.ReadBookActivity
import io.legado.app.ui.book.read.config.AutoReadDialog
import io.legado.app.ui.book.read.page.entities.TextChapter
import io.legado.app.ui.book.search.HistoryKeyAdapter
import io.legado.app.ui.book.search.SearchActivity
import io.legado.app.ui.config.ThemeConfigFragment
import io.legado.app.ui.rss.article.RssSortActivity
import io.legado.app.ui.widget.dialog.LoadingDialog
import io.legado.app.utils.ColorUtils2
import java.util.concurrent.ExecutorService

/**
 * Same kind-based dispatch as the other invokers. Every kind not listed falls through to
 * TextChapter.lazyInit.
 */
class UiCallbackInvoker(
    val target: Any,
    val kind: Int,
) : Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        0 -> run {
            val fetcher = target as ProducerKeyFetcher
            fetcher.cacheFactory.create(fetcher.cacheConfig)
        }
        1 -> run {
            val factory = target as ProducerFactory
            val context = factory.config
            val ioExecutor: ExecutorService = context.executorSupplier.forLocalStorageRead()
            val resolver: ContentResolver = context.contentResolver
            val byteBufferFactory = context.bufferFactory
            val executors = context.executorSupplier
            // The fetch producer and both thumbnail producers share one byte buffer factory and
            // one content resolver.
            factory.createLocalSequence(
                f0_2(ioExecutor, byteBufferFactory, resolver),
                arrayOf<f1_2>(
                    g0_2(executors.forLocalStorageRead(), byteBufferFactory),
                    LocalExifThumbnailProducer(executors.forThumbnail(), byteBufferFactory, context.contentResolver)
                )
            )
        }
        2 -> (target as ImportRssSourceDialog).SourcesAdapter(
            target.requireContext(),
        )

        3 -> LoadingDialog((target as ChangeBookSourceDialog).requireContext())
        4 -> (target as GroupSelectDialog).GroupAdapter(target.requireContext())
        5 -> (target as RemoteBookActivity).binding.refreshProgressBar.setAutoLoading(false)
        // setHasStableIds throws if the adapter already has observers, so it is set here before
        // any RecyclerView can attach it.
        6 -> (target as QMSearchActivity).let { HotTagAdapter(it, it) }.apply { setHasStableIds(true) }
        7 -> run {
            // A dialog whose activity is null, or is not a ReadBookActivity, fails this cast and
            // throws.
            val activity = (target as AutoReadDialog).activity
            (activity as ReadBookActivity).stopAutoRead()
            // The content refresh runs only after auto-read has been stopped.
            ReadBook.refreshContent(false, null)
            Unit
        }
        8 -> (target as SearchActivity).let { HistoryKeyAdapter(it, it) }.apply { setHasStableIds(true) }
        9 -> (target as ThemeConfigFragment).callBackCurrentTheme(false)
        10 -> (target as RssSortActivity).reloadSorts()
        // Returns the existing root view of the binding. Nothing is inflated here.
        11 -> (target as DialogEditTextBinding).root
        // FILL style makes shapes drawn with this paint solid in the pressed colour, not just
        // outlined.
        12 -> Paint().apply {
            color = ColorUtils2.getColor(R.color.btn_bg_press_2, target as Context)
            style = Paint.Style.FILL
        }
        else -> TextChapter.lazyInit(target as TextChapter)
    }
}
