/*
 * Holds two optional YellowTag lists, one for categories and one for tags.
 */
package io.legado.app.data.entities

data class YellowClassifyModel(val categoryList: List<YellowTag>?, val tagList: List<YellowTag>?)
