package io.legado.app.utils

/** Set when the shown chapter text is out of date and the reader page must be redrawn. */
object ContentState {
    @JvmField
    var needRefresh = false
}
