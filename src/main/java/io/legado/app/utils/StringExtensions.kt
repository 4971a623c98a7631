package io.legado.app.utils

/** A play count as the lists show it: "12.3万" from ten thousand up, else the number as it is. */
fun String.formatPlayCount(): String {
    val count = toLongOrNull() ?: return this
    return if (count < 10000) count.toString() else String.format("%.1f万", count / 10000.0)
}
