// Lines dropped from src/main/java/io/legado/app/ui/book/audio/NewAudioPlayActivity.kt (mostly third-party library branches), in
// their first-commit order; kept here, out of the build. "@ N" is the first-commit line.

// @ 206
            model.currentContext = null

// @ 280
        player.currentContext = this
