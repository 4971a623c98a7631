// Lines dropped from src/main/java/com/google/android/material/search/SearchActionClickListener.kt (mostly third-party library branches), in
// their first-commit order; kept here, out of the build. "@ N" is the first-commit line.

// @ 6
import com.google.android.material.textfield.n

// @ 51
      1 -> (target as n).u()
