// Lines dropped from src/main/java/io/legado/app/ui/association/MultiActionClickListener2.kt (mostly third-party library branches), in
// their first-commit order; kept here, out of the build. "@ N" is the first-commit line.

// @ 33
import oh.u_2
