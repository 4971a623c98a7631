/*
 * Shows a list preference as a dialog fragment of rows, each with a label, a check state and an
 * icon, in place of the stock list dialog. onClick packs the entries, values, icon names and
 * current value into the fragment's arguments. It adds the fragment with the preference key as its
 * tag, and onAttached finds it again by that tag. The dialog lists entryValues and matches each
 * row to its label and icon by position.
 */
package io.legado.app.lib.prefs

import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.preference.ListPreference
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.callbacks2.ActionLambda
import app.ui.callbacks2.ItemClickListener
import app.ui.callbacks2.LambdaAdapter
import app.ui.callbacks2.MenuClickListener
import io.legado.app.R
import io.legado.app.base.BaseDialogFragment
import io.legado.app.base.adapter.ItemViewHolder
import io.legado.app.base.adapter.RecyclerAdapter
import io.legado.app.databinding.ItemIconPreferenceBinding

/** A list preference whose entries show an icon (attribute icons: drawable names, one an entry). */
class IconListPreference(context: Context, attrs: AttributeSet) : ListPreference(context, attrs) {

    private val iconNames: Array<CharSequence>

    init {
        // The styled attributes must be recycled after reading. Without an icons attribute there
        // are no icon names, so every row is drawn without an icon.
        val a = context.obtainStyledAttributes(attrs, R.styleable.IconListPreference)
        iconNames = a.getTextArray(R.styleable.IconListPreference_icons) ?: emptyArray()
        a.recycle()
    }

    /**
     * Walks down the ContextWrapper chain, since the preference's context may wrap the activity.
     * It returns null when no context in the chain is a FragmentActivity, and onClick then shows
     * nothing.
     */
    private val activity: FragmentActivity?
        get() {
            var ctx = context
            while (ctx is ContextWrapper) {
                if (ctx is FragmentActivity) return ctx
                ctx = ctx.baseContext
            }
            return null
        }

    override fun onClick() {
        val fragmentManager = activity?.supportFragmentManager ?: return
        val dialog = IconDialog().apply {
            arguments = Bundle().apply {
                putCharSequenceArray("entries", entries)
                putCharSequenceArray("entryValues", entryValues)
                putCharSequenceArray("iconNames", iconNames)
                putString("value", value)
            }
        }
        dialog.onChanged = ActionLambda(this, 0)
        // commitAllowingStateLoss lets the add go through even after the activity's state has been
        // saved.
        fragmentManager.beginTransaction().add(dialog, key).commitAllowingStateLoss()
    }

    override fun onAttached() {
        super.onAttached()
        // a dialog shown before the screen was recreated writes to this preference again
        (activity?.supportFragmentManager?.findFragmentByTag(key) as? IconDialog)?.onChanged =
            LambdaAdapter(this, 0)
    }

    class IconDialog : BaseDialogFragment(R.layout.dialog_icon_list) {

        /**
         * Not kept in the arguments, so a dialog rebuilt by the system has null here until the
         * preference sets it again.
         */
        var onChanged: ((String) -> Any?)? = null
        private var entries: Array<CharSequence> = emptyArray()
        private var iconNames: Array<CharSequence> = emptyArray()
        private var value: String? = null

        override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
            val args = requireArguments()
            entries = args.getCharSequenceArray("entries") ?: emptyArray()
            iconNames = args.getCharSequenceArray("iconNames") ?: emptyArray()
            value = args.getString("value")
            val adapter = Adapter(requireContext())
            (view as RecyclerView).layoutManager = LinearLayoutManager(requireContext())
            view.adapter = adapter
            adapter.setItems(args.getCharSequenceArray("entryValues")?.toList())
        }

        inner class Adapter(context: Context) : RecyclerAdapter<CharSequence, ItemIconPreferenceBinding>(context) {

            override fun getViewBinding(parent: ViewGroup): ItemIconPreferenceBinding {
                return ItemIconPreferenceBinding.inflate(inflater, parent, false)
            }

            override fun convert(
                holder: ItemViewHolder,
                binding: ItemIconPreferenceBinding,
                item: CharSequence,
                payloads: MutableList<Any?>
            ) {
                // Labels and icon names are matched by row position, so a shorter entries or icons
                // array leaves the later rows with no label or with no icon. For example, values
                // [a, b] with value "b" check only the second row.
                val index = holder.layoutPosition
                binding.label.text = entries.getOrNull(index)
                binding.label.isChecked = item.toString() == value
                val iconId = iconNames.getOrNull(index)?.let {
                    // getIdentifier returns 0 for a name with no drawable, and that case falls
                    // through to the cleared icon below.
                    context.resources.getIdentifier(it.toString(), "drawable", context.packageName)
                } ?: 0
                // The icon is cleared explicitly because a recycled row may still show another
                // item's icon.
                if (iconId != 0) binding.ivIcon.setImageResource(iconId) else binding.ivIcon.setImageDrawable(null)
                binding.label.setOnClickListener(MenuClickListener(0, this@IconDialog, item))
            }

            override fun registerListener(holder: ItemViewHolder, binding: ItemIconPreferenceBinding) {
                binding.root.setOnClickListener(ItemClickListener(this, 0, holder, this@IconDialog))
            }
        }
    }
}
