// Lines dropped from src/main/java/io/legado/app/ui/book/import_/local/ImportBookFinishClickListener.java (mostly third-party library branches), in
// their first-commit order; kept here, out of the build. "@ N" is the first-commit line.

// @ 18
        int i2 = ImportBookActivity.stableFlag;
