// Lines dropped from src/main/java/io/legado/app/ui/book/yellow/YellowResultFragment.kt (mostly third-party library branches), in
// their first-commit order; kept here, out of the build. "@ N" is the first-commit line.

// @ 45
            val footer = YellowResultAdapter.FooterItem(2)
            adapter.footerItems.add(footer)
            adapter.footerItem = footer
