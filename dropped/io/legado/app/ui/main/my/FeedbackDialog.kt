// Lines dropped from src/main/java/io/legado/app/ui/main/my/FeedbackDialog.kt (mostly third-party library branches), in
// their first-commit order; kept here, out of the build. "@ N" is the first-commit line.

// @ 12
import com.github.liuyueyi.quick.transfer.constants.a_2
import delegate.viewBinding

// @ 19
import transfer.ChineseConverter
