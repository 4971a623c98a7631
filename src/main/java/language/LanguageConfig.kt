package language

import android.icu.text.Transliterator
import android.os.Build
import appcontext.AppContextHolder
import io.legado.app.utils.getPrefBoolean
import io.legado.app.utils.putPrefBoolean

/**
 * The script the app shows its texts in: simplified or traditional Chinese.
 */
object LanguageConfig {

    private const val KEY_TRADITIONAL = "traditionalChinese"

    var canUpdateTheme = false
        private set

    @JvmStatic
    fun setCanUpdateTheme(value: Boolean) {
        canUpdateTheme = value
    }

    @JvmStatic
    fun isTraditionalChinese(): Boolean =
        AppContextHolder.context.getPrefBoolean(KEY_TRADITIONAL, false)

    @JvmStatic
    fun setTraditionalChinese(value: Boolean) {
        AppContextHolder.context.putPrefBoolean(KEY_TRADITIONAL, value)
    }

    /** The text in the script chosen: traditional when that is set, else as given. */
    @JvmStatic
    fun convert(text: String): String = if (isTraditionalChinese()) toTraditional(text) else text

    @JvmStatic
    fun toTraditional(text: String): String =
        if (Build.VERSION.SDK_INT < 29) text else simplifiedToTraditional.transliterate(text)

    @JvmStatic
    fun toSimplified(text: String): String =
        if (Build.VERSION.SDK_INT < 29) text else traditionalToSimplified.transliterate(text)

    // The platform's ICU transliterators hold the character tables (API 29 on); older systems keep the text.
    private val simplifiedToTraditional by lazy { Transliterator.getInstance("Hans-Hant") }
    private val traditionalToSimplified by lazy { Transliterator.getInstance("Hant-Hans") }

}
