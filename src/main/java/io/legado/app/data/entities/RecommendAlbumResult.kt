/*
 * Holds a nullable list of TingTagBook albums.
 */
package io.legado.app.data.entities

data class RecommendAlbumResult(val albums: List<TingTagBook>?)
