/*
 * One selectable filter entry. is_checked is kept as text rather than a Boolean, and filter_value
 * may be absent.
 */
package io.legado.app.data.entities

data class FilterItem(val id: String, val title: String, val is_checked: String, val filter_value: String? = null)
