/*
 * Holds a list of CategoryMetadata entries as one immutable data value.
 */
package io.legado.app.data.entities

data class CategoryMetadataModel(
    val metadatas: List<CategoryMetadata>,
)
