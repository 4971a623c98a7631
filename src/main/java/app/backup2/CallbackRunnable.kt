/*
 * Runnable that selects a ranking category, scrolls the list to it and redraws the category
 * adapter.
 */
package app.backup2

import io.legado.app.ui.main.ranking.RankingFragment

class CallbackRunnable (
    @JvmField val type: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : Runnable {
    override fun run() {
        // Only the else branch exists, so every type expects a RankingFragment and an Int index.
        when (type) {
            else -> {
                val thiz = first as RankingFragment
                val index = second as Int
                thiz.categoryAdapter.selectedPosition = index
                thiz.binding.recyclerView.scrollToPosition(index)
                thiz.categoryAdapter.notifyDataSetChanged()
            }
        }
    }
}
