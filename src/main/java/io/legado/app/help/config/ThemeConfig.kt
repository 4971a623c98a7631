package io.legado.app.help.config

import android.content.res.Configuration
import appcontext.AppContextHolder

object ThemeConfig {

    fun isDarkTheme(): Boolean =
        AppContextHolder.context.resources.configuration.uiMode and
                Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES

}
