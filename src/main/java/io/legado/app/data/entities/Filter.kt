/*
 * A filter group: an optional key and its list of selectable items.
 */
package io.legado.app.data.entities

data class Filter(val filter_key: String?, val items: List<FilterItem>)
