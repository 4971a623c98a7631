package io.legado.app.ui.main.ting

/** The title row of the audio page. */
data class HeaderBean(val title: String)
