/*
 * Compares BookSource entries for DiffUtil in the explore list, treating an entry's contents as
 * unchanged whenever bookSourceName matches.
 */
package io.legado.app.ui.main.explore

import androidx.recyclerview.widget.DiffUtil
import io.legado.app.data.entities.BookSource

class ExploreDiffItemCallBack : DiffUtil.ItemCallback<BookSource>() {
    override fun areItemsTheSame(oldItem: BookSource, newItem: BookSource): Boolean {
        return true
    }

    override fun areContentsTheSame(oldItem: BookSource, newItem: BookSource): Boolean {
        return oldItem.bookSourceName == newItem.bookSourceName
    }
}
