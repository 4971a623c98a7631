/*
 * Wraps a single albums value of type TingResultSubModel, which may be null.
 */
package io.legado.app.data.entities

data class AnchorOtherAlbums(val albums: TingResultSubModel?)
