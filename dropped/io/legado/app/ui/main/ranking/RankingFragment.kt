// Lines dropped from src/main/java/io/legado/app/ui/main/ranking/RankingFragment.kt (mostly third-party library branches, GUIDE rule 3), in
// their first-commit order; kept here, out of the build. "@ N" is the first-commit line.

// @ 57
            val footer = RankingBookAdapter.LoadMoreFooter()
            bookAdapter.footers.add(footer)
            bookAdapter.footer = footer
