/*
 * Builds a horizontal bar in code: a centred text button and a more icon, both padded 12 dp on
 * every side. The two clicks go to MenuClickListener and MultiActionClickListener2, each given
 * this bar and its own number. callBack and popupMenu are public fields that start as null.
 */
package io.legado.app.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.TextView
import io.legado.app.R
import io.legado.app.ui.association.MenuClickListener
import io.legado.app.ui.association.MultiActionClickListener2
import io.legado.app.utils.DensityUtils

/**
 * Bottom bar of a selection list: a main action and a menu button.
 */
class SelectActionBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val btnMainAction = TextView(context)
    private val ivMenuMore = ImageView(context)

    var callBack: CallBack? = null
    var popupMenu: PopupMenu? = null

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        // The padding is 12 dp converted to pixels, so it keeps its physical size across screen
        // densities.
        val padding = DensityUtils.dp2px(context, 12f)
        btnMainAction.gravity = Gravity.CENTER
        btnMainAction.setPadding(padding, padding, padding, padding)
        ivMenuMore.setImageResource(R.drawable.ic_more_vert)
        ivMenuMore.setPadding(padding, padding, padding, padding)
        // A width of 0 with weight 1 lets the main action take all the width the icon does not
        // use.
        addView(btnMainAction, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(ivMenuMore, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        btnMainAction.setOnClickListener(MenuClickListener(this, 14))
        ivMenuMore.setOnClickListener(MultiActionClickListener2(this, 13))
    }

    interface CallBack {
        fun onClickMainAction()
    }
}
