// Lines dropped from src/main/java/io/legado/app/ui/main/ting/XMLYViewModel.kt (mostly third-party library branches), in
// their first-commit order; kept here, out of the build. "@ N" is the first-commit line.

// @ 14
import item.CategoryCellItem
