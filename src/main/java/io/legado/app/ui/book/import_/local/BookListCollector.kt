/*
 * Replaces the activity adapter's rows with each list of FontItem the flow emits.
 */
package io.legado.app.ui.book.import_.local

import io.legado.app.utils.FontItem
import kotlinx.coroutines.flow.FlowCollector

/**
 * 收集书籍列表
 */
class BookListCollector(
    private val activity: ImportBookActivity
) : FlowCollector<List<FontItem>> {

    override suspend fun emit(value: List<FontItem>) {
        activity.adapter.setItems(value)
    }
}
