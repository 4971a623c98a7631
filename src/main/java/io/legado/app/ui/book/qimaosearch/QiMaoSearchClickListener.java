/*
 * Opens a search result when a row of a SearchContentAdapter is clicked. The adapter and holder
 * are captured when the row is set up. On click, the holder's current layout position picks the
 * row's SearchResult. A result with a non-blank query is passed, together with that position, to
 * the adapter's callBack.openSearchResult.
 */
package io.legado.app.ui.book.qimaosearch;

import android.view.View;

import io.legado.app.base.adapter.ItemViewHolder;
import io.legado.app.base.adapter.RecyclerAdapter;
import io.legado.app.data.entities.rule.ExploreKind;
import io.legado.app.ui.book.searchContent.SearchContentAdapter;
import io.legado.app.ui.book.searchContent.SearchResult;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

/**
 * Click handler of the SearchContentAdapter's rows, whatever the $type (QMHotKeyAdapter handles
 * its own clicks), or the cast fails.
 */
public final class QiMaoSearchClickListener implements View.OnClickListener {
    public final int $type;
    public final RecyclerAdapter adapter;
    public final ItemViewHolder holder;

    public QiMaoSearchClickListener(RecyclerAdapter adapter, ItemViewHolder holder, int $type) {
        this.$type = $type;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        int i = this.$type;
        RecyclerAdapter this_run = this.adapter;
        ItemViewHolder this_run0 = this.holder;
        switch (i) {
            default:
                // getOrNull gives null for a position outside the list, such as -1 for a holder
                // that is no longer laid out, so a stale click stops here instead of failing the
                // lookup.
                SearchResult searchResult = CollectionsKt.getOrNull(((SearchContentAdapter) this_run).getItems(), this_run0.getLayoutPosition());
                // A result whose query is empty or only whitespace is ignored.
                if (searchResult != null && !StringsKt.isBlank(searchResult.query)) {
                    ((SearchContentAdapter) this_run).callBack.openSearchResult(searchResult, this_run0.getLayoutPosition());
                    return;
                }
                return;
        }
    }
}
