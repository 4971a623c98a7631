// Lines dropped from src/main/java/io/legado/app/ui/book/info/audio/AuthorOtherItemClickAction.kt (mostly third-party library branches), in
// their first-commit order; kept here, out of the build. "@ N" is the first-commit line.

// @ 18
        val viewType = SimilarFragment.AuthorOtherBookAdapter.AuthorOtherBookViewHolder.viewType

// @ 21
        val defaultIndex = AudioBookInfoActivity.defaultIndex
