package io.legado.app.utils

/** A play count as the app shows it: as is under ten thousand, else "1.2万" or "3.4亿". */
fun String.formatPlayCount(): String {
    val plays = toLongOrNull() ?: return this
    return when {
        plays < 10000 -> plays.toString()
        plays < 100000000 -> String.format("%.1f万", plays / 10000.0)
        else -> String.format("%.1f亿", plays / 100000000.0)
    }
}
