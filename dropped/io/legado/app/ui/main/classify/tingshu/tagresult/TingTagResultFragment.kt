// Lines dropped from src/main/java/io/legado/app/ui/main/classify/tingshu/tagresult/TingTagResultFragment.kt (mostly third-party library branches), in
// their first-commit order; kept here, out of the build. "@ N" is the first-commit line.

// @ 55
        val footer = TingTagResultAdapter.TagFooter(2, 2)
        adapter.footers.add(footer)
        adapter.tagFooter = footer

// @ 89
        viewModel.metadatas = metadatas
