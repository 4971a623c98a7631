// Lines dropped from src/main/java/com/google/android/material/textfield/TextFieldActionClickListener.kt (mostly third-party library branches), in
// their first-commit order; kept here, out of the build. "@ N" is the first-commit line.

// @ 39
      0 -> {
        val delegate = target as f
        val editText = delegate.i
        // With no edit text, neither the clear nor q() runs.
        if (editText != null) {
          val text = editText.text
          text?.clear()
          delegate.q()
        }
      }
