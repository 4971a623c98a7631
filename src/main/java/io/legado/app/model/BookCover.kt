package io.legado.app.model

import android.content.Context
import android.graphics.drawable.Drawable
import appcontext.AppContextHolder
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import io.legado.app.data.entities.Book
import io.legado.app.help.http.okHttpClient
import io.legado.app.utils.GsonUtils
import io.legado.app.utils.getPrefString
import io.legado.app.utils.putPrefString
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Request
import java.net.URLEncoder

/** Book covers: loading, and the cover rule that finds a cover for a book without one. */
object BookCover {

    private const val coverRuleConfigKey = "legadoCoverRuleConfig"

    /** [searchUrl] takes {{key}} (the book name) and {{author}}; [coverRule] is a regex whose first group is the cover url. */
    data class CoverRule(
        var enable: Boolean = true,
        var searchUrl: String = "",
        var coverRule: String = ""
    )

    fun load(context: Context, path: String?, sourceOrigin: String? = null): RequestBuilder<Drawable> {
        return Glide.with(context).load(path)
    }

    fun getCoverRule(): CoverRule? {
        val json = AppContextHolder.context.getPrefString(coverRuleConfigKey) ?: return null
        return runCatching { GsonUtils.gson.fromJson(json, CoverRule::class.java) }.getOrNull()
    }

    fun saveCoverRule(rule: CoverRule) {
        AppContextHolder.context.putPrefString(coverRuleConfigKey, GsonUtils.gson.toJson(rule))
    }

    fun delCoverRule() {
        AppContextHolder.context.putPrefString(coverRuleConfigKey, null)
    }

    /** The cover url the rule finds for [book], or null (no rule, nothing found, or no answer). */
    suspend fun searchCover(book: Book): String? = withContext(Dispatchers.IO) {
        val rule = getCoverRule() ?: return@withContext null
        if (!rule.enable || rule.searchUrl.isBlank() || rule.coverRule.isBlank()) return@withContext null
        runCatching {
            val url = rule.searchUrl
                .replace("{{key}}", URLEncoder.encode(book.name, "UTF-8"))
                .replace("{{author}}", URLEncoder.encode(book.author, "UTF-8"))
            val body = okHttpClient.newCall(Request.Builder().url(url).build()).execute()
                .use { it.body?.string() } ?: return@runCatching null
            val match = Regex(rule.coverRule).find(body) ?: return@runCatching null
            match.groupValues.getOrNull(1) ?: match.value
        }.getOrNull()
    }
}
