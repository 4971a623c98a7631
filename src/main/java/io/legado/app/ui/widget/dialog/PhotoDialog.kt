/*
 * Dialog fragment whose url travels in its arguments. It fills the screen once started and loads
 * the picture into its image view with Glide.
 */
package io.legado.app.ui.widget.dialog

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide
import io.legado.app.R
import io.legado.app.base.BaseDialogFragment

/**
 * Shows one picture, loaded from its url.
 */
class PhotoDialog() : BaseDialogFragment(R.layout.dialog_photo_view) {

    /**
     * The values go into arguments so they survive when the fragment is recreated through the
     * no-argument constructor.
     */
    constructor(src: String, sourceOrigin: String?) : this() {
        arguments = Bundle().apply {
            putString("src", src)
            putString("sourceOrigin", sourceOrigin)
        }
    }

    override fun onStart() {
        super.onStart()
        // The window exists by onStart, so this is where it is stretched to fill the screen.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        // Without a src nothing is loaded and the image view stays empty.
        val src = arguments?.getString("src") ?: return
        Glide.with(this).load(src).into(view.findViewById<ImageView>(R.id.photo_view))
    }

}
