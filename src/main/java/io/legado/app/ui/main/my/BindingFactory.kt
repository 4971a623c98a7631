/*
 * Builds the FragmentMineBinding for the profile screen from a fragment's already-inflated view,
 * without inflating a layout. A single invoke walks a fixed list of child ids in order. Each
 * lookup sits inside the success branch of the one before it, so the first id that does not
 * resolve ends the walk. The mutable id variable is shared between the walk and the final throw:
 * it always holds the id being looked up, so the error can name the missing view. When every
 * lookup succeeds, the found views and the root, cast to NestedScrollView, are handed positionally
 * to the binding constructor.
 */
package io.legado.app.ui.main.my

import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import io.legado.app.databinding.FragmentMineBinding
import io.legado.app.ui.widget.FakeStatusBarView
import io.legado.app.ui.widget.text.LanguageTextView

/**
 * Binds [FragmentMineBinding] to the fragment's view, failing on the first missing child view.
 */
class BindingFactory : (Fragment) -> FragmentMineBinding {
    /**
     * Builds a new binding on every call, since nothing is cached here; callers that need one
     * binding per view lifecycle must keep the result themselves. MineFragment passes an instance
     * of this class to its viewBinding delegate and reads every view it touches through the
     * result.
     */
    override fun invoke(fragment: Fragment): FragmentMineBinding {
        // requireView throws IllegalStateException when the fragment has no view, so this must run
        // between onCreateView and onDestroyView. v is both the search root for every lookup and
        // the root handed to the binding.
        val v = fragment.requireView()
        // Set just before each lookup and never reset afterwards. When a lookup returns null,
        // every nested if falls through to the throw at the end, and id still names that lookup.
        // Example: avatar and bookmark are found but booksource is missing, so id equals
        // R.id.booksource when the throw runs.
        var id = io.legado.app.R.id.avatar
        // findChildViewById searches the views below v and returns null for an id that is not
        // there. MineFragment later sets the selected state of this avatar ImageView from the
        // theme mode.
        val view = androidx.viewbinding.ViewBindings.findChildViewById<ImageView>(v, id)
        // Each if guards exactly one lookup and has no else branch, so a miss is never handled
        // locally; control leaves all enclosing blocks and reaches the single throw.
        if (view != null) {
            id = io.legado.app.R.id.bookmark
            // The rows looked up as MineItem are bookmark, booksource, download_task, feed_back,
            // mine_share, order, read_history and review. These are the rows MineFragment attaches
            // click listeners to.
            val view2 = androidx.viewbinding.ViewBindings.findChildViewById<MineItem>(v, id)
            if (view2 != null) {
                id = io.legado.app.R.id.booksource
                // booksource must be present for the binding to be built, even though MineFragment
                // hides it with GONE on every resume.
                val view3 = androidx.viewbinding.ViewBindings.findChildViewById<MineItem>(v, id)
                if (view3 != null) {
                    id = io.legado.app.R.id.collect_num
                    // collect_num, its container and its label are looked up in turn. If any of
                    // them is removed from the layout, no later lookup runs and the error names
                    // the first one that is missing.
                    val view4 = androidx.viewbinding.ViewBindings.findChildViewById<TextView>(v, id)
                    if (view4 != null) {
                        id = io.legado.app.R.id.collect_num_container
                        val view5 = androidx.viewbinding.ViewBindings.findChildViewById<RelativeLayout>(v, id)
                        if (view5 != null) {
                            id = io.legado.app.R.id.collect_num_label
                            val view6 = androidx.viewbinding.ViewBindings.findChildViewById<LanguageTextView>(v, id)
                            if (view6 != null) {
                                id = io.legado.app.R.id.download_task
                                val view7 = androidx.viewbinding.ViewBindings.findChildViewById<MineItem>(v, id)
                                if (view7 != null) {
                                    id = io.legado.app.R.id.fake_status_Bar_view
                                    // The id constant must match the resource name's mixed case
                                    // exactly, because R.id names are generated from resource
                                    // names; a mismatch fails at compile time.
                                    val view8 = androidx.viewbinding.ViewBindings.findChildViewById<FakeStatusBarView>(v, id)
                                    if (view8 != null) {
                                        id = io.legado.app.R.id.feed_back
                                        val view9 = androidx.viewbinding.ViewBindings.findChildViewById<MineItem>(v, id)
                                        if (view9 != null) {
                                            id = io.legado.app.R.id.iv_user_vip
                                            val view10 = androidx.viewbinding.ViewBindings.findChildViewById<ImageView>(v, id)
                                            if (view10 != null) {
                                                id = io.legado.app.R.id.iv_vip
                                                // Variable numbers do not follow lookup order:
                                                // view14 is found between view10 and view11. When
                                                // editing the constructor call, go by the id each
                                                // variable was looked up with, not by its number.
                                                val view14 = androidx.viewbinding.ViewBindings.findChildViewById<AppCompatImageView>(v, id)
                                                if (view14 != null) {
                                                    id = io.legado.app.R.id.mine_bg
                                                    // upView later shows or hides mine_bg according to
                                                    // AppConfig.isImageDisabled.
                                                    val view11 = androidx.viewbinding.ViewBindings.findChildViewById<ImageView>(v, id)
                                                    if (view11 != null) {
                                                        id = io.legado.app.R.id.mine_share
                                                        val view12 = androidx.viewbinding.ViewBindings.findChildViewById<MineItem>(v, id)
                                                        if (view12 != null) {
                                                            id = io.legado.app.R.id.name_layout
                                                            // name_layout is the clickable container that opens
                                                            // LoginActivity. It is a ConstraintLayout, not a
                                                            // text view, so tv_name and tv_des are looked up
                                                            // separately below.
                                                            val view13 = androidx.viewbinding.ViewBindings.findChildViewById<ConstraintLayout>(v, id)
                                                            if (view13 != null) {
                                                                id = io.legado.app.R.id.order
                                                                val view15 = androidx.viewbinding.ViewBindings.findChildViewById<MineItem>(v, id)
                                                                if (view15 != null) {
                                                                    id = io.legado.app.R.id.read_history
                                                                    val view16 = androidx.viewbinding.ViewBindings.findChildViewById<MineItem>(v, id)
                                                                    if (view16 != null) {
                                                                        id = io.legado.app.R.id.review
                                                                        val view17 = androidx.viewbinding.ViewBindings.findChildViewById<MineItem>(v, id)
                                                                        if (view17 != null) {
                                                                            id = io.legado.app.R.id.setting
                                                                            // setting is an AppCompatImageView rather than a
                                                                            // MineItem row; a click on it opens SettingActivity.
                                                                            val view18 = androidx.viewbinding.ViewBindings.findChildViewById<AppCompatImageView>(v, id)
                                                                            if (view18 != null) {
                                                                                id = io.legado.app.R.id.today_listen_time_container
                                                                                val view19 = androidx.viewbinding.ViewBindings.findChildViewById<RelativeLayout>(v, id)
                                                                                if (view19 != null) {
                                                                                    id = io.legado.app.R.id.today_listen_time_label
                                                                                    val view20 = androidx.viewbinding.ViewBindings.findChildViewById<LanguageTextView>(v, id)
                                                                                    if (view20 != null) {
                                                                                        id = io.legado.app.R.id.today_time
                                                                                        // onResume writes the two halves of formatDuration's
                                                                                        // pair for today's read time into today_time and
                                                                                        // today_time_unit.
                                                                                        val view21 = androidx.viewbinding.ViewBindings.findChildViewById<LanguageTextView>(v, id)
                                                                                        if (view21 != null) {
                                                                                            id = io.legado.app.R.id.today_time_unit
                                                                                            val view22 = androidx.viewbinding.ViewBindings.findChildViewById<TextView>(v, id)
                                                                                            if (view22 != null) {
                                                                                                id = io.legado.app.R.id.total_container
                                                                                                val view23 = androidx.viewbinding.ViewBindings.findChildViewById<RelativeLayout>(v, id)
                                                                                                if (view23 != null) {
                                                                                                    id = io.legado.app.R.id.total_time
                                                                                                    // total_time and total_time_unit receive the pair
                                                                                                    // for the total read time. MineFragment fills them
                                                                                                    // after a query run on the IO dispatcher.
                                                                                                    val view24 = androidx.viewbinding.ViewBindings.findChildViewById<LanguageTextView>(v, id)
                                                                                                    if (view24 != null) {
                                                                                                        id = io.legado.app.R.id.total_time_label
                                                                                                        val view28 = androidx.viewbinding.ViewBindings.findChildViewById<LanguageTextView>(v, id)
                                                                                                        if (view28 != null) {
                                                                                                            id = io.legado.app.R.id.total_time_unit
                                                                                                            val view29 = androidx.viewbinding.ViewBindings.findChildViewById<LanguageTextView>(v, id)
                                                                                                            if (view29 != null) {
                                                                                                                id = io.legado.app.R.id.tv_buy_vip
                                                                                                                val view30 = androidx.viewbinding.ViewBindings.findChildViewById<TextView>(v, id)
                                                                                                                if (view30 != null) {
                                                                                                                    id = io.legado.app.R.id.tv_des
                                                                                                                    val view31 = androidx.viewbinding.ViewBindings.findChildViewById<TextView>(v, id)
                                                                                                                    if (view31 != null) {
                                                                                                                        id = io.legado.app.R.id.tv_name
                                                                                                                        // tv_name and tv_des show either the signed-in
                                                                                                                        // account or a device-based fallback name. tv_des is
                                                                                                                        // hidden in the fallback case.
                                                                                                                        val view32 = androidx.viewbinding.ViewBindings.findChildViewById<TextView>(v, id)
                                                                                                                        if (view32 != null) {
                                                                                                                            id = io.legado.app.R.id.tv_vip_msg
                                                                                                                            // updateVipState rewrites tv_vip_msg and toggles
                                                                                                                            // iv_user_vip. It runs from upView and whenever a
                                                                                                                            // vip_change event arrives.
                                                                                                                            val view33 = androidx.viewbinding.ViewBindings.findChildViewById<TextView>(v, id)
                                                                                                                            if (view33 != null) {
                                                                                                                                id = io.legado.app.R.id.vip_layout
                                                                                                                                // vip_layout is found before tv_preference but is
                                                                                                                                // passed last to the constructor, after
                                                                                                                                // tv_preference's view.
                                                                                                                                val view34 = androidx.viewbinding.ViewBindings.findChildViewById<ConstraintLayout>(v, id)
                                                                                                                                if (view34 != null) {
                                                                                                                                // tv_preference is the last id checked. A layout
                                                                                                                                // that lacks it fails only after every earlier id
                                                                                                                                // has resolved, and the error names tv_preference.
                                                                                                                                id = io.legado.app.R.id.tv_preference
                                                                                                                                val view35 = androidx.viewbinding.ViewBindings.findChildViewById<TextView>(v, id)
                                                                                                                                if (view35 != null) {
                                                                                                                                    // Arguments are positional, so their order must
                                                                                                                                    // match FragmentMineBinding's constructor. Swapping
                                                                                                                                    // two views of the same type would still compile and
                                                                                                                                    // would wire the wrong view. The root cast throws
                                                                                                                                    // ClassCastException if the fragment's root view is
                                                                                                                                    // not a NestedScrollView.
                                                                                                                                    return io.legado.app.databinding.FragmentMineBinding(
                                                                                                                                        v as androidx.core.widget.NestedScrollView,
                                                                                                                                        view,
                                                                                                                                        view2,
                                                                                                                                        view3,
                                                                                                                                        view4,
                                                                                                                                        view7,
                                                                                                                                        view9,
                                                                                                                                        view10,
                                                                                                                                        view11,
                                                                                                                                        view12,
                                                                                                                                        view13,
                                                                                                                                        view15,
                                                                                                                                        view16,
                                                                                                                                        view17,
                                                                                                                                        view18,
                                                                                                                                        view21,
                                                                                                                                        view22,
                                                                                                                                        view24,
                                                                                                                                        view29,
                                                                                                                                        view31,
                                                                                                                                        view32,
                                                                                                                                        view33,
                                                                                                                                        view35,
                                                                                                                                        view34
                                                                                                                                    )
                                                                                                                                }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName turns the numeric id into
        // its package:type/entry form, so in the earlier example the message ends in
        // id/booksource. The NullPointerException propagates to whatever asked for the binding.
        throw NullPointerException("Missing required view with ID: ".plus(v.getResources().getResourceName(id)))
    }
}
