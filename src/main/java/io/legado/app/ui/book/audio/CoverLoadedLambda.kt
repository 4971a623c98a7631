package io.legado.app.ui.book.audio

import androidx.palette.graphics.Palette

/** Tints the player's background with the dark muted colour of the loaded cover. */
class CoverLoadedLambda(val activity: NewAudioPlayActivity) : (Palette) -> Unit {

    override fun invoke(palette: Palette) {
        activity.binding.root.setBackgroundColor(palette.getDarkMutedColor(palette.getMutedColor(0xFF333333.toInt())))
    }
}
