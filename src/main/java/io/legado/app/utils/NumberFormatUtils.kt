package io.legado.app.utils

object NumberFormatUtils {

    fun isNumber(str: String?): Boolean = !str.isNullOrEmpty() && str.all { it.isDigit() }

    /** A word count as the app shows it: "8千字" under ten thousand, else "12.3万字". */
    fun formatWordCount(count: String): String {
        val words = count.toLongOrNull() ?: return count
        return if (words < 10000) {
            if (words < 1000) "${words}字" else "${words / 1000}千字"
        } else {
            String.format("%.1f万字", words / 10000.0)
        }
    }

}
