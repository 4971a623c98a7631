// Lines dropped from src/main/java/io/legado/app/ui/widget/CommonTitleBar.java (mostly third-party library branches), in
// their first-commit order; kept here, out of the build. "@ N" is the first-commit line.

// @ 203
        AppConfig.INSTANCE.applyStatusBarState(getContext());
