// Lines dropped from src/main/java/io/legado/app/ui/main/ranking/RankingFragment.kt (mostly third-party library branches), in
// their first-commit order; kept here, out of the build. "@ N" is the first-commit line.

// @ 57
            val footer = RankingBookAdapter.LoadMoreFooter()
            bookAdapter.footers.add(footer)
            bookAdapter.footer = footer
