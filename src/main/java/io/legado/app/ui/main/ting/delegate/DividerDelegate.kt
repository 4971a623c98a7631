/*
 * Supplies divider rows to the delegation adapter: each holder wraps an inflated item_ting_divider
 * view, and binding leaves it as inflated.
 */
package io.legado.app.ui.main.ting.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.kevin.delegationadapter.AdapterDelegate
import io.legado.app.R
import io.legado.app.ui.main.ting.DividerBean

/** A divider row between sections of the audio page. */
class DividerDelegate : AdapterDelegate<DividerBean, RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_ting_divider, parent, false)
        return object : RecyclerView.ViewHolder(view) {}
    }

    /**
     * DividerBean carries no data, so every divider looks the same and nothing is bound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, item: DividerBean) {
    }
}
