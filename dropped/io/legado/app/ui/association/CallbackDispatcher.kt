// Lines dropped from src/main/java/io/legado/app/ui/association/CallbackDispatcher.kt (mostly third-party library branches), in
// their first-commit order; kept here, out of the build. "@ N" is the first-commit line.

// @ 197
                config.hasBlurBg = false
                config.autoOpenSoftInput = false
                config.hasStatusBar = true
