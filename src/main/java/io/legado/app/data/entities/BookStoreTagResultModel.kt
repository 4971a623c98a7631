/*
 * Wraps one TagResultModel under the name data.
 */
package io.legado.app.data.entities

data class BookStoreTagResultModel(val data: TagResultModel)
