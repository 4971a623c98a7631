/*
 * Pairs two nullable values, anchorOtherAlbums and recommendAlbumResult, either of which may be
 * absent.
 */
package io.legado.app.data.entities

data class Data(
    val anchorOtherAlbums: AnchorOtherAlbums?,
    val recommendAlbumResult: RecommendAlbumResult?
)
