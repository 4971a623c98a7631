/*
 * Wraps a response made of data, msg and ret, and turns its album lists into SearchBook results
 * for a given BookSource.
 */
package io.legado.app.data.entities

data class XmlySimilarModel(
    val data: Data?,
    val msg: String?,
    val ret: Int?
) {
    /**
     * 获取主播更多作品
     */
    fun getAuthorOtherBook(bookSource: BookSource): ArrayList<SearchBook> {
        val list = arrayListOf<SearchBook>()
        // A null anywhere in this chain yields an empty list, and albums whose toSearchBook
        // returns null are left out.
        data?.anchorOtherAlbums?.albums?.list?.map {
            val book = it.toSearchBook(bookSource)
            if (book != null)
                list.add(book)
        }
        return list
    }

    /**
     * 获取推荐作品
     */
    fun getRecoBook(bookSource: BookSource): ArrayList<SearchBook> {
        val list = arrayListOf<SearchBook>()
        // Uses the same filtering as above but reads the albums straight from
        // recommendAlbumResult, with no list wrapper.
        data?.recommendAlbumResult?.albums?.map {
            val book = it.toSearchBook(bookSource)
            if (book != null)
                list.add(book)
        }
        return list
    }
}
