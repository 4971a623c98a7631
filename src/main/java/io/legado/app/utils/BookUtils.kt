package io.legado.app.utils

import java.text.Collator
import java.util.Locale

object BookUtils {

    private val collator = Collator.getInstance(Locale.CHINA)

    /** Orders names as Chinese readers expect: by pinyin, then other scripts. */
    @JvmStatic
    fun compareNames(first: String, second: String): Int = collator.compare(first, second)
}
