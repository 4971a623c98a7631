/*
 * Pairs a display title with the string value kept for it.
 */
package io.legado.app.ui.main.ranking

class GenderItem(val title: String, val value: String)
