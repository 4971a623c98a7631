// Lines dropped from src/main/java/app/ui/click/ClickDispatcher.kt (mostly third-party library branches), in
// their first-commit order; kept here, out of the build. "@ N" is the first-commit line.

// @ 9
import dialog.ListDialogUtils

// @ 51
            0 -> {
                val dialog = target as WebDav
                if (dialog.isCancelable && dialog.isShowing && dialog.cancelable) dialog.cancel()
            }
