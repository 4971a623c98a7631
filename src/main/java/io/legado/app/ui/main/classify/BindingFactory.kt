/*
 * Builds the view binding for the classify tab screen from a fragment's already-inflated view.
 * Each required child is looked up by id in a fixed order, and the first one missing raises a
 * NullPointerException naming that id's resource. Three of the views (status bar, tips host, title
 * bar) are only checked for presence. The binding itself receives the root, the right title icon,
 * the magic indicator, the shadow view and the pager.
 */
package io.legado.app.ui.main.classify

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings
import androidx.viewpager.widget.ViewPager
import io.legado.app.R
import io.legado.app.databinding.FragmentHomeTabClassifyBinding
import io.legado.app.ui.widget.FakeStatusBarView
import net.lucode.hackware.magicindicator.MagicIndicator

class BindingFactory : Function1<Fragment, FragmentHomeTabClassifyBinding> {
    override fun invoke(fragment: Fragment): FragmentHomeTabClassifyBinding {
        // requireView throws if the fragment has no view yet, so this may only run after
        // onCreateView has returned a view.
        val root = fragment.requireView()
        // The checks nest in this order: status bar, title icon, tips host, indicator, shadow,
        // title bar, pager. When several ids are missing, only the first one in this order is
        // reported.
        val view_status_bar = ViewBindings.findChildViewById<FakeStatusBarView>(root, R.id.head_status_bar)
        if (view_status_bar != null) {
            val callAdd = ViewBindings.findChildViewById<AppCompatImageView>(root, R.id.iv_title_right_icon)
            if (callAdd != null) {
                val mTipsHost = ViewBindings.findChildViewById<ConstraintLayout>(root, R.id.mTipsHost)
                if (mTipsHost != null) {
                    val sortTabLayout = ViewBindings.findChildViewById<MagicIndicator>(root, R.id.magic_indicator)
                    if (sortTabLayout != null) {
                        val view = ViewBindings.findChildViewById<View>(root, R.id.main_v_category_tab_expand_shadow)
                        if (view != null) {
                            val titleBar = ViewBindings.findChildViewById<LinearLayout>(root, R.id.titleBar)
                            if (titleBar != null) {
                                val viewPager = ViewBindings.findChildViewById<ViewPager>(root, R.id.view_pager)
                                if (viewPager != null) {
                                    // The root is cast to FrameLayout, so a layout whose top view
                                    // is any other type fails here with a ClassCastException
                                    // rather than a NullPointerException.
                                    return FragmentHomeTabClassifyBinding(root as FrameLayout, callAdd, sortTabLayout, view, viewPager)
                                } else {
                                    throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(R.id.view_pager)))
                                }
                            } else {
                                throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(R.id.titleBar)))
                            }
                        } else {
                            throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(R.id.main_v_category_tab_expand_shadow)))
                        }
                    } else {
                        throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(R.id.magic_indicator)))
                    }
                } else {
                    throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(R.id.mTipsHost)))
                }
            } else {
                throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(R.id.iv_title_right_icon)))
            }
        } else {
            throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(R.id.head_status_bar)))
        }
    }
}
