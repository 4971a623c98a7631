/*
 * A list delegate that renders a fixed title row above book lists. The Title marker carries no
 * data, so the text and style are set once when the row is created, and binding does nothing.
 */
package delegate

import android.util.TypedValue
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.kevin.delegationadapter.AdapterDelegate
import io.legado.app.R

/** The title row shown above a list of books. */
class BookListTitleDelegate : AdapterDelegate<BookListTitleDelegate.Title, RecyclerView.ViewHolder>() {

    class Title

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = TextView(parent.context).apply {
            setText(R.string.book_list_title)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
            // These padding values are raw pixels, not dp.
            setPadding(32, 24, 32, 8)
        }
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, item: Title) {
    }
}
