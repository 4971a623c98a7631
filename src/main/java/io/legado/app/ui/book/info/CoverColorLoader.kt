package io.legado.app.ui.book.info

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.palette.graphics.Palette
import appcontext.AppContextHolder
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/** Loads a cover and hands the colours taken from it to [onLoaded]; a cover that fails to load gives none. */
object CoverColorLoader {

    fun load(path: String?, onLoaded: (Palette) -> Unit) {
        Glide.with(AppContextHolder.context).asBitmap().load(path)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    Palette.from(resource).generate { palette ->
                        if (palette != null) onLoaded(palette)
                    }
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })
    }
}
