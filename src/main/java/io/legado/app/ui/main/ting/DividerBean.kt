package io.legado.app.ui.main.ting

/** A divider row between sections of the audio page. */
class DividerBean
