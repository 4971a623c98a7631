/*
 * Bundles single-argument callbacks for many screens into one class. The constructor stores a
 * target object and an integer kind, and each invoke call casts target and arg to the types that
 * kind expects, then acts on them. The kinds cover setting an OkHttp request URL, loading an audio
 * cover, refreshing adapters and views, toggling preferences and busy states, and filtering or
 * checking values. Kinds 16 and 17 return a Boolean and every other kind returns Unit. A kind not
 * listed falls to the last branch, which treats arg as an RssSource.
 */
package io.legado.app.ui.about

import android.content.Intent
import android.view.View

import androidx.core.graphics.ColorUtils
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope

import io.legado.app.R
import io.legado.app.data.entities.Book
import io.legado.app.data.entities.BookSource
import io.legado.app.data.entities.RssSource
import io.legado.app.data.entities.SearchBook
import io.legado.app.data.entities.TagResultModel
import io.legado.app.help.config.AppConfig
import io.legado.app.model.AppModelHolder
import io.legado.app.model.BookCover
import io.legado.app.ui.association.AddToBookshelfDialog
import io.legado.app.ui.association.ImportThemeDialog
import io.legado.app.ui.book.audio.CoverLoadedLambda
import io.legado.app.ui.book.audio.NewAudioPlayActivity
import io.legado.app.ui.book.changesource.ChangeBookSourceDialog
import io.legado.app.ui.book.import_.local.ImportBookActivity
import io.legado.app.ui.book.info.CoverColorLoader
import io.legado.app.ui.book.info.audio.SimilarFragment
import io.legado.app.ui.book.manage.BookshelfManageActivity
import io.legado.app.ui.book.qimaosearch.QMSearchActivity
import io.legado.app.ui.book.read.ReadBookActivity
import io.legado.app.ui.book.search.SearchActivity
import io.legado.app.ui.book.tag.TagResultFragment
import io.legado.app.ui.config.ConfigActivity
import io.legado.app.ui.config.ThemeConfigFragment
import io.legado.app.ui.file.HandleFileContract
import io.legado.app.ui.font.FontSelectDialog
import io.legado.app.ui.main.my.MineFragment
import io.legado.app.ui.main.my.SettingActivity
import io.legado.app.ui.pay.VipShopActivity
import io.legado.app.ui.rss.source.edit.RssSourceEditActivity
import io.legado.app.utils.FontItem
import io.legado.app.utils.putPrefBoolean
import io.legado.app.utils.toastOnUi
import io.legado.app.utils.visible

import java.io.File

import kotlinx.coroutines.launch

import language.LanguageConfig

import okhttp3.Request

import appcontext.AppContextHolder

/**
 * Several single-argument callbacks in one class; [kind] selects which one runs.
 */
class MultiCaseActionLambda(val target: Any?, val kind: Int) : (Any?) -> Any? {
  @Suppress("UNCHECKED_CAST")
  override fun invoke(arg: Any?): Any? {
    // A cast that does not fit the chosen kind throws ClassCastException, and nothing here catches
    // it.
    when (kind) {
      3 -> {
        val builder = arg as Request.Builder
        val url = target as String
        // the marker asks for a request without the default User-Agent
        if (url.endsWith("#requestWithoutUA")) {
          builder.url(url.substringBefore("#requestWithoutUA"))
          builder.header("User-Agent", "null")
        } else {
          builder.url(url)
        }
      }
      4 -> {
        val coverPath = arg as String
        val activity = target as NewAudioPlayActivity
        // The URL of the current book source is passed as sourceOrigin, or null when there is no
        // current source.
        BookCover.load(activity, coverPath, sourceOrigin = AppModelHolder.bookSource?.bookSourceUrl)
          .into(activity.binding.ivCover)
        // Color extraction is a separate load of the same path, and its result goes to a
        // CoverLoadedLambda bound to this activity.
        CoverColorLoader.load(coverPath, CoverLoadedLambda(activity))
      }
      5 -> {
        val dialog = target as ChangeBookSourceDialog
        val adapter = dialog.adapter
        val itemCount = dialog.adapter.itemCount
        // Every row from 0 to itemCount is notified with a payload holding the current source URL
        // under the key upCurSource. An empty list notifies nothing.
        adapter.notifyItemRangeChanged(0, itemCount, bundleOf("upCurSource" to dialog.curSourceUrl))
      }
      6 -> {
        val activity = target as ImportBookActivity
        // goBackDir reports whether it could move up a directory. Only when it could not does this
        // callback close the activity.
        if (!activity.goBackDir()) {
          activity.finish()
        }
      }
      7 -> {
        val books = arg as List<SearchBook>
        val fragment = target as SimilarFragment
        // the author's other books, without the book shown now
        fragment.authorBooks = books.filterTo(ArrayList()) {
          // When getBook(true) returns null, each book's name is compared with null.
          it.name != fragment.viewModel.getBook(true)?.name
        }
        val binding = fragment.binding
        // An empty filtered list hides the whole block rather than showing an empty row.
        binding.layoutNewDetailBooklist.contentLayout.visibility =
          if (fragment.authorBooks.isEmpty()) View.GONE else View.VISIBLE
        val booklist = binding.layoutNewDetailBooklist
        // The safe cast skips the adapter update when the list has no adapter of this type. The
        // fragment field is set either way.
        val adapter = booklist.recyclerView.adapter as? SimilarFragment.AuthorOtherBookAdapter
        if (adapter != null) {
          adapter.books = fragment.authorBooks
          adapter.notifyDataSetChanged()
        }
        // The title is set on every call, even when the block is hidden.
        booklist.titleText.text = "\u4e3b\u64ad\u5176\u4ed6\u4f5c\u54c1"
      }
      8 -> {
        val text = arg as String
        (target as BookshelfManageActivity).waitDialog.setText(text)
      }
      9 -> {
        (target as QMSearchActivity).viewModel.search("")
      }
      10 -> {
        (target as ReadBookActivity).binding.readView.upContent()
      }
      11 -> {
        (arg as Intent).putExtra("sourceUrl", (target as BookSource).bookSourceUrl)
      }
      12 -> {
        // Precise search is turned off both in stored preferences and on the menu item. The stored
        // key is then cleared before searching again with the text now in the search view.
        AppContextHolder.context.putPrefBoolean("precisionSearch", false)
        val activity = target as SearchActivity
        activity.precisionSearchMenuItem?.isChecked = false
        val viewModel = activity.viewModel
        viewModel.searchKey = ""
        activity.viewModel.search(activity.searchView.query.toString())
      }
      13 -> {
        val param = arg as HandleFileContract.HandleFileParam
        param.mode = 3
        param.fileData = HandleFileContract.FileData("bookSource.json", target as File)
      }
      14 -> {
        // A null model is ignored. A null title keeps the current title, but the adapter still
        // receives the model.
        val model = arg as TagResultModel?
        if (model != null) {
          val title = model.title
          val fragment = target as TagResultFragment
          if (title != null) {
            fragment.binding.titleBar.setTitleText(title)
          }
          fragment.adapter.tagResult = model
        }
      }
      15 -> {
        (target as ConfigActivity).recreate()
      }
      16 -> {
        // true when the chosen day background is too dark
        if (ColorUtils.calculateLuminance(arg as Int) >= 0.5) {
          return false
        } else {
          (target as ThemeConfigFragment).run { toastOnUi(getString(R.string.day_background_too_dark)) }
        }
        return true
      }
      17 -> {
        // Regex.matches needs the whole font name to match, not just part of it.
        return (target as FontSelectDialog).fontRegex.matches((arg as FontItem).name)
      }
      18 -> {
        val mode = arg as String
        val fragment = target as MineFragment
        // MineSelectDialog posts the codes "1" to "3"; any other value leaves the selection as it was.
        if (mode == "1") {
          fragment.binding.tvPreference.isSelected = true
        } else if (mode == "2") {
          fragment.binding.tvPreference.isSelected = false
        } else if (mode == "3") {
          fragment.binding.tvPreference.isSelected = true
        }
      }
      19 -> {
        val mode = arg as String
        // The expected labels differ between traditional and simplified Chinese, so the language
        // setting picks which set to compare.
        val traditional = LanguageConfig.isTraditionalChinese()
        // The three known values map to genderPreference 1, 2 and 3; any other value leaves
        // genderPreference unchanged, yet the label below still shows it.
        if (mode == (if (traditional) "\u7537\u751f\u5c0f\u8aaa" else "\u7537\u751f\u5c0f\u8bf4")) {
          AppConfig.genderPreference = 1
        } else if (mode == (if (traditional) "\u5973\u751f\u5c0f\u8aaa" else "\u5973\u751f\u5c0f\u8bf4")) {
          AppConfig.genderPreference = 2
        } else if (mode == (if (traditional) "\u90fd\u559c\u6b61" else "\u90fd\u559c\u6b22")) {
          AppConfig.genderPreference = 3
        }
        (target as SettingActivity).binding.gender.text = mode
      }
      20 -> {
        val loading = arg as Boolean
        val activity = target as VipShopActivity
        // While loading, the button is disabled before the indicator shows. When done, the
        // indicator hides before the button is re-enabled, so the button is never enabled while
        // the indicator is up.
        if (loading) {
          activity.binding.btnPay.isEnabled = false
          activity.binding.circularProgressIndicator.show()
        } else {
          activity.binding.circularProgressIndicator.hide()
          activity.binding.btnPay.isEnabled = true
        }
      }
      else -> {
        val source = arg as RssSource
        val activity = target as RssSourceEditActivity
        // upSourceView runs in the activity's lifecycle scope, so it is cancelled if the activity
        // is destroyed first.
        activity.lifecycleScope.launch {
          activity.upSourceView(source)
        }
      }
    }
    // Kinds that do not return early give Unit, which fits the Any? result of the function type.
    return Unit
  }
}
