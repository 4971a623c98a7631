/*
 * Titled group that holds a list of YellowTag entries.
 */
package io.legado.app.data.entities

data class YellowBlock(val title: String, val list: List<YellowTag>)
