/*
 * Renders HeaderBean rows. Each holder wraps the inflated item_ting_header view, which is itself
 * the TextView, and binding sets its text to the bean's title.
 */
package io.legado.app.ui.main.ting.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.kevin.delegationadapter.AdapterDelegate
import io.legado.app.R
import io.legado.app.ui.main.ting.HeaderBean

/** The audio page's title row. */
class HeaderDelegate : AdapterDelegate<HeaderBean, RecyclerView.ViewHolder>() {

    class ViewHolder(val titleView: TextView) : RecyclerView.ViewHolder(titleView)

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_ting_header, parent, false)
        /**
         * The layout's root must be a TextView, or this cast throws ClassCastException.
         */
        return ViewHolder(view as TextView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, item: HeaderBean) {
        (holder as ViewHolder).titleView.text = item.title
    }
}
