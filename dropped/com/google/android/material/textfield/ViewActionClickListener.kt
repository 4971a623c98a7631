// Lines dropped from src/main/java/com/google/android/material/textfield/ViewActionClickListener.kt (mostly third-party library branches), in
// their first-commit order; kept here, out of the build. "@ N" is the first-commit line.

// @ 4
import android.text.method.PasswordTransformationMethod

// @ 8
import dialog.ListDialogUtils

// @ 32
import io.legado.app.utils.ColorUtils2

// @ 46
      0 -> {
        val delegate = target as w_2
        val editText = delegate.f
        if (editText != null) {
          // The cursor end is saved first because changing the transformation method can move the
          // cursor. It is restored only when it is at least 0.
          val selectionEnd = editText.selectionEnd
          // Each click switches between masked and plain text.
          if (delegate.f != null && delegate.f.transformationMethod is PasswordTransformationMethod) {
            delegate.f.transformationMethod = null
          } else {
            delegate.f.transformationMethod = PasswordTransformationMethod.getInstance()
          }
          if (selectionEnd >= 0) {
            delegate.f.setSelection(selectionEnd)
          }
          delegate.q()
        }
      }
