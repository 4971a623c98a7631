/*
 * Downloads an RSS feed with the shared OkHttp client and turns its item elements into RssArticle
 * objects with an XmlPullParser. The work runs inside execute. Success posts the list to
 * articlesLiveData, and an error posts its message to loadErrorLiveData. isLoading is true from
 * the call until onFinally, and the fragment checks it before starting another load.
 */
package io.legado.app.ui.rss.article

import android.app.Application
import android.util.Xml
import androidx.lifecycle.MutableLiveData
import io.legado.app.base.BaseViewModel
import io.legado.app.data.entities.RssArticle
import io.legado.app.help.http.okHttpClient
import io.legado.app.utils.errorMessage
import okhttp3.Request
import org.xmlpull.v1.XmlPullParser

class RssArticlesViewModel(application: Application) : BaseViewModel(application) {

    var isLoading = false
    val articlesLiveData = MutableLiveData<List<RssArticle>>()
    val loadErrorLiveData = MutableLiveData<String>()

    /** Reads the feed at [sortUrl]: its items' title, link, date and description. */
    fun loadArticles(sortName: String, sortUrl: String) {
        // Set before execute, on the caller's thread, so a tap right after the first one already
        // sees a load running.
        isLoading = true
        execute {
            val xml = okHttpClient.newCall(Request.Builder().url(sortUrl).build()).execute()
                .use { it.body?.string().orEmpty() }
            val parser = Xml.newPullParser()
            parser.setInput(xml.reader())
            val articles = ArrayList<RssArticle>()
            var article: RssArticle? = null
            while (parser.next() != XmlPullParser.END_DOCUMENT) {
                // END_TAG is checked before the START_TAG filter below; otherwise the continue
                // would skip each closing item and no article would be added.
                if (parser.eventType == XmlPullParser.END_TAG && parser.name == "item") {
                    article?.let { articles.add(it) }
                    // Reset here so that title and link tags outside any item, such as the
                    // channel's own title, find no article and are ignored.
                    article = null
                }
                if (parser.eventType != XmlPullParser.START_TAG) continue
                // nextText reads an element's text and moves to its end tag. Example: for
                // <item><title>A</title></item>, the item tag creates an article, the title tag
                // sets its title to "A", and the closing item tag adds it to the list.
                when (parser.name) {
                    "item" -> article = RssArticle(origin = sortUrl, sort = sortName)
                    "title" -> article?.title = parser.nextText()
                    "link" -> article?.link = parser.nextText()
                    "pubDate" -> article?.pubDate = parser.nextText()
                    "description" -> article?.description = parser.nextText()
                }
            }
            articles
        }.onSuccess {
            articlesLiveData.postValue(it)
        }.onError {
            loadErrorLiveData.postValue(it.errorMessage())
        }.onFinally {
            // Cleared in onFinally, so a failed load also frees the flag for the next tap.
            isLoading = false
        }
    }
}
