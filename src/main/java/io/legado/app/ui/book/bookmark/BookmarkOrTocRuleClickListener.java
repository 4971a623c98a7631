/*
 * Click listener with two behaviours selected by type. Type 0 copies the book text and content
 * fields from a bookmark dialog's binding into the Bookmark and saves it through the dialog. Any
 * other type opens an edit dialog for the TXT table-of-contents rule at the clicked row, passing a
 * null id when no row matches. The three Object fields change meaning with type, so each branch
 * casts them.
 */
package io.legado.app.ui.book.bookmark;

import android.text.Editable;
import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.collections.CollectionsKt;

import io.legado.app.base.adapter.ItemViewHolder;
import io.legado.app.data.entities.Bookmark;
import io.legado.app.data.entities.TxtTocRule;
import io.legado.app.databinding.DialogBookmarkBinding;
import io.legado.app.ui.book.toc.rule.TxtTocRuleDialog;
import io.legado.app.ui.book.toc.rule.TxtTocRuleEditDialog;
import io.legado.app.utils.UiExtensionsKt;

public final class BookmarkOrTocRuleClickListener implements View.OnClickListener {
    public final int type;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * The argument order is first, type, second, third, unlike the field order.
     */
    public BookmarkOrTocRuleClickListener(Object first, int type, Object second, Object third) {
        this.type = type;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void onClick(View view) {
        Object first = this.first;
        Object second = this.second;
        Object third = this.third;
        switch (this.type) {
            case 0:
                DialogBookmarkBinding dialogBookmarkBinding = (DialogBookmarkBinding) second;
                Editable text = dialogBookmarkBinding.editBookText.getText();
                String str = "";
                // A null Editable or a null toString leaves an empty string, so setBookText is not
                // given null.
                if (text == null || (str = text.toString()) == null) {
                    str = "";
                }
                Bookmark bookmark = (Bookmark) first;
                bookmark.setBookText(str);
                Editable text2 = dialogBookmarkBinding.editContent.getText();
                String content = "";
                if (text2 != null) {
                    String contentText = text2.toString();
                    if (contentText != null) {
                        content = contentText;
                    }
                }
                bookmark.setContent(content);
                BookmarkDialog bookmarkDialog = (BookmarkDialog) third;
                // The Bookmark is changed in place before saving, so the same object held
                // elsewhere carries the edited text.
                bookmarkDialog.saveBookmark(bookmark);
                return;
            default:
                Long noRuleId = null;
                // getOrNull yields null for a position outside the items, for example -1 for a
                // detached holder.
                TxtTocRule txtTocRule = CollectionsKt.getOrNull(((TxtTocRuleDialog.TocRegexAdapter) second).getItems(), ((ItemViewHolder) third).getLayoutPosition());
                // The rule id is boxed only when a rule was found; otherwise noRuleId passes null
                // to the edit dialog.
                TxtTocRuleEditDialog addTxtTocRuleEditDialog = new TxtTocRuleEditDialog(txtTocRule != null ? Long.valueOf(txtTocRule.getId()) : noRuleId);
                UiExtensionsKt.showDialogFragment((TxtTocRuleDialog) first, addTxtTocRuleEditDialog);
                return;
        }
    }
}
