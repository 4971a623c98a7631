/*
 * Builds the view binding for the selection dialog by looking up each required child of the
 * fragment's root view and passing them to the DialogMineCommonSelectBinding constructor. An
 * instance serves as the factory function for the viewBinding delegate in MineSelectDialog, so it
 * must run only once the fragment has a view, since requireView throws before that. Any absent
 * view aborts the build with a NullPointerException naming its resource.
 */
package io.legado.app.ui.main.my

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings
import io.legado.app.R
import io.legado.app.databinding.DialogMineCommonSelectBinding
import io.legado.app.ui.widget.text.LanguageTextView

class MineSelectDialogBinder : (Fragment) -> DialogMineCommonSelectBinding {
    override fun invoke(fragment: Fragment): DialogMineCommonSelectBinding {
        val rootView = fragment.requireView()
        val closeId = R.id.close
        val close = ViewBindings.findChildViewById<LanguageTextView>(rootView, closeId)
            ?: throw missingRequiredView(rootView, closeId)
        val iv1Id = R.id.iv1
        val iv1 = ViewBindings.findChildViewById<ImageView>(rootView, iv1Id)
            ?: throw missingRequiredView(rootView, iv1Id)
        val iv2Id = R.id.iv2
        val iv2 = ViewBindings.findChildViewById<ImageView>(rootView, iv2Id)
            ?: throw missingRequiredView(rootView, iv2Id)
        val iv3Id = R.id.iv3
        val iv3 = ViewBindings.findChildViewById<ImageView>(rootView, iv3Id)
            ?: throw missingRequiredView(rootView, iv3Id)
        val f1Id = R.id.l1
        val f1 = ViewBindings.findChildViewById<LinearLayout>(rootView, f1Id)
            ?: throw missingRequiredView(rootView, f1Id)
        val l2Id = R.id.l2
        val l2 = ViewBindings.findChildViewById<LinearLayout>(rootView, l2Id)
            ?: throw missingRequiredView(rootView, l2Id)
        val l3Id = R.id.l3
        val l3 = ViewBindings.findChildViewById<LinearLayout>(rootView, l3Id)
            ?: throw missingRequiredView(rootView, l3Id)
        val option1Id = R.id.option1
        val option1 = ViewBindings.findChildViewById<TextView>(rootView, option1Id)
            ?: throw missingRequiredView(rootView, option1Id)
        val option2Id = R.id.option2
        val option2 = ViewBindings.findChildViewById<TextView>(rootView, option2Id)
            ?: throw missingRequiredView(rootView, option2Id)
        val option3Id = R.id.option3
        val option3 = ViewBindings.findChildViewById<TextView>(rootView, option3Id)
            ?: throw missingRequiredView(rootView, option3Id)
        val titleId = R.id.title
        // title is looked up last: when it is found, the binding is built and returned, and
        // otherwise control falls through to the throw below. The root must be a LinearLayout or
        // the cast fails.
        ViewBindings.findChildViewById<LanguageTextView>(rootView, titleId)?.let { title ->
            return DialogMineCommonSelectBinding(rootView as LinearLayout, close, iv1, iv2, iv3, f1, l2, l3, option1, option2, option3, title)
        }
        throw missingRequiredView(rootView, titleId)
    }
}

/**
 * 缺少布局中必需的控件时的异常
 */
private fun missingRequiredView(rootView: View, id: Int): NullPointerException {
    // getResourceName turns the numeric id into a package:type/name string for the message. The
    // function is private to this file, so the copy in SettingActivity does not clash with it.
    val resourceName = rootView.resources.getResourceName(id)
    return NullPointerException("Missing required view with ID: $resourceName")
}
