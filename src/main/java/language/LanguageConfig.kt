package language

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

}
