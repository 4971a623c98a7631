/*
 * Wraps a list of ChannelBook entries together with its pageNum, pageSize, total and pages values.
 */
package io.legado.app.data.entities

data class ChannelBookList(
    val pageNum: Int,
    val pageSize: Int,
    val total: Int,
    val pages: Int,
    val list: List<ChannelBook>
)
