// Lines dropped from src/main/java/io/legado/app/ui/book/qimaosearch/QiMaoSearchClickListener.java (mostly third-party library branches), in
// their first-commit order; kept here, out of the build. "@ N" is the first-commit line.

// @ 37
                int stableFlag = QMHotKeyAdapter.stableFlag;
