package io.legado.app.help.config

import appcontext.AppContextHolder
import io.legado.app.utils.getPrefBoolean
import io.legado.app.utils.getPrefInt
import io.legado.app.utils.getPrefString
import io.legado.app.utils.putPrefBoolean
import io.legado.app.utils.putPrefInt
import io.legado.app.utils.putPrefString

object AppConfig {

    /** Reading preference: 1 male novels, 2 female novels, 3 both. */
    var genderPreference: Int
        get() = AppContextHolder.context.getPrefInt("user_gender_preference", 1)
        set(value) = AppContextHolder.context.putPrefInt("user_gender_preference", value)

    /** Script of the reading text: 1 simplified, 2 traditional. */
    var chineseConverterType: Int
        get() = AppContextHolder.context.getPrefInt("chineseConverterType", 1)
        set(value) = AppContextHolder.context.putPrefInt("chineseConverterType", value)

    /** 1: a sideways swipe goes back, chosen in the guide. */
    var androidSlideBack: Int
        get() = AppContextHolder.context.getPrefInt("androidSlideBack", 0)
        set(value) = AppContextHolder.context.putPrefInt("androidSlideBack", value)

    /** Toasts are always shown with the app's own view, not the system one. */
    val isCustomToast: Boolean
        get() = AppContextHolder.context.getPrefBoolean("customToast")

    /** Covers are loaded only on Wi-Fi. */
    val loadCoverOnlyWifi: Boolean
        get() = AppContextHolder.context.getPrefBoolean("loadCoverOnlyWifi")

    val themeMode: Int
        get() = AppContextHolder.context.getPrefInt("themeMode", 0)

    val isImageDisabled: Boolean
        get() = AppContextHolder.context.getPrefBoolean("isImageDisabled")

    /** The app is shown in its night colours. */
    var isNightTheme: Boolean
        get() = AppContextHolder.context.getPrefBoolean("isNightTheme")
        set(value) = AppContextHolder.context.putPrefBoolean("isNightTheme", value)

    /** The folder books are imported from. */
    var importBookPath: String?
        get() = AppContextHolder.context.getPrefString("importBookPath")
        set(value) = AppContextHolder.context.putPrefString("importBookPath", value)
    /** The folder or file the user last picked. */
    fun saveSelectedUri(uri: String) = AppContextHolder.context.putPrefString("selectedUri", uri)

    var searchScope: String
        get() = AppContextHolder.context.getPrefString("searchScope") ?: ""
        set(value) = AppContextHolder.context.putPrefString("searchScope", value)

    var searchGroup: String
        get() = AppContextHolder.context.getPrefString("searchGroup") ?: ""
        set(value) = AppContextHolder.context.putPrefString("searchGroup", value)

    var exportCharset: String
        get() = AppContextHolder.context.getPrefString("exportCharset") ?: "UTF-8"
        set(value) = AppContextHolder.context.putPrefString("exportCharset", value)

}
