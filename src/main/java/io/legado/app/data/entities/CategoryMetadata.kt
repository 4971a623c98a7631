/*
 * Models a tree of audio filter rows, in which each value may open further rows beneath it, and
 * tracks which entry of each row is chosen. defaultData walks the whole tree to flag each row that
 * has no chosen value and to link every value to its row. initOriginChoseState applies a saved
 * selection string by searching the whole tree for each named row.
 */
package io.legado.app.data.entities

/**
 * One audio filter row: isChosed marks its own "all" entry; parentMetadata is set by defaultData.
 */
data class CategoryMetadata(
    val id: Int,
    val displayName: String,
    val metadataValues: List<CategoryMetadataValue>,
) {
    /**
     * Starts false until defaultData or choose writes it.
     */
    var isChosed: Boolean = false

    companion object {
        fun defaultData(metadatas: List<CategoryMetadata>?) {
            metadatas?.forEach { metadata ->
                metadata.isChosed = metadata.metadataValues.none { it.isChosed }
                metadata.metadataValues.forEach { value ->
                    value.parentMetadata = metadata
                    // The recursion reaches nested rows at any depth, so one call sets up the
                    // whole tree.
                    defaultData(value.metadatas)
                }
            }
        }

        /**
         * query is "metadataId:valueId,...": each named value is chosen and its row's own entry
         * cleared.
         */
        fun initOriginChoseState(metadatas: List<CategoryMetadata>?, query: String?) {
            // "3:12,5:7" chooses value 12 in row 3 and value 7 in row 5; a null query does
            // nothing.
            query?.split(",")?.forEach { pair ->
                val ids = pair.split(":")
                // Pairs without exactly one colon, such as "3" or "3:1:2", are skipped. A
                // non-numeric id becomes null, and a null row id matches no row.
                if (ids.size == 2) choose(metadatas, ids[0].toIntOrNull(), ids[1].toIntOrNull())
            }
        }

        /**
         * Searches every depth, so each row whose id matches is changed, wherever it sits in the
         * tree.
         */
        private fun choose(metadatas: List<CategoryMetadata>?, metadataId: Int?, valueId: Int?) {
            metadatas?.forEach { metadata ->
                metadata.metadataValues.forEach { value ->
                    if (metadata.id == metadataId) {
                        // Every value of the matched row is rewritten, so a later pair for the
                        // same row clears the earlier choice. With a null or unknown valueId, all
                        // of the row's values end up unchosen.
                        value.isChosed = value.id == valueId
                        // The row flag is only cleared here, never set back, so an unknown valueId
                        // leaves the flag as it was.
                        if (value.isChosed) metadata.isChosed = false
                    }
                    choose(value.metadatas, metadataId, valueId)
                }
            }
        }
    }
}

data class CategoryMetadataValue(
    val id: Int,
    val displayName: String,
    val metadatas: List<CategoryMetadata>? = null,
) {
    var isChosed: Boolean = false
    /**
     * Set only by defaultData; reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var parentMetadata: CategoryMetadata
}
