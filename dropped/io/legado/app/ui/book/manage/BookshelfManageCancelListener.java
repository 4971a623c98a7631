// Lines dropped from src/main/java/io/legado/app/ui/book/manage/BookshelfManageCancelListener.java (mostly third-party library branches), in
// their first-commit order; kept here, out of the build. "@ N" is the first-commit line.

// @ 21
        int stableFlag = BookshelfManageActivity.stableFlag;
