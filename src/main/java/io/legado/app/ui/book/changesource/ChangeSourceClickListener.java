/*
 * Click listener shared by three list adapters and picked by type. Type 0 toggles the mark on a
 * change-source row: it retints the score icon, flips the mark's visibility and reports score 1 or
 * 0 for the row's SearchBook to the adapter callback. Type 1 selects the clicked HTTP TTS engine
 * and opens the login screen when the engine has a login URL but no stored login info. Other types
 * show the item menu for an RSS source. The two constructors take their arguments in different
 * orders but fill the same fields.
 */
package io.legado.app.ui.book.changesource;

import java.util.AbstractCollection;
import android.content.Intent;
import android.view.View;
import android.widget.PopupMenu;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.RecyclerView;

import appcontext.AppContextHolder;
import io.legado.app.R;
import io.legado.app.base.adapter.ItemViewHolder;
import io.legado.app.base.adapter.RecyclerAdapter;
import io.legado.app.data.entities.HttpTTS;
import io.legado.app.data.entities.ReplaceRule;
import io.legado.app.data.entities.RssSource;
import io.legado.app.data.entities.SearchBook;
import io.legado.app.databinding.ItemChangeSourceBinding;
import io.legado.app.databinding.ItemReplaceRuleBinding;
import io.legado.app.databinding.ItemRssSourceBinding;
import io.legado.app.ui.book.read.config.SpeakEngineDialog;
import io.legado.app.ui.file.MenuItemClickListener;
import io.legado.app.ui.login.SourceLoginActivity;
import io.legado.app.ui.replace.ReplaceRuleAdapter;
import io.legado.app.ui.rss.source.manage.RssSourceAdapter;
import io.legado.app.utils.ViewExtensionsKt;


public final class ChangeSourceClickListener implements View.OnClickListener {
    public final int type;
    public final Object first;
    public final ItemViewHolder holder;
    public final Object second;

    public ChangeSourceClickListener(int type, ItemViewHolder itemViewHolder, Object first, Object second) {
        this.type = type;
        this.first = first;
        this.holder = itemViewHolder;
        this.second = second;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Object first = this.first;
        RecyclerView.ViewHolder viewHolder = this.holder;
        Object second = this.second;
        // Type 0: binding is ItemChangeSourceBinding, adapter is ChangeBookSourceAdapter. Type 1:
        // SpeakEngineDialog.Adapter with its dialog. Any other type: RssSourceAdapter with
        // ItemRssSourceBinding.
        switch (this.type) {
            case 0:
                ItemChangeSourceBinding itemChangeSourceBinding = (ItemChangeSourceBinding) first;
                // 0 is View.VISIBLE. When the mark shows, the click tints the icon md_red_A200,
                // hides the mark and sends score 1; otherwise it tints md_red_100, shows the mark
                // and sends score 0.
                if (itemChangeSourceBinding.ivMark.getVisibility() == 0) {
                    DrawableCompat.setTint(itemChangeSourceBinding.ivScore.getDrawable(), ContextCompat.getColor(AppContextHolder.getContext(), R.color.md_red_A200));
                    ViewExtensionsKt.gone(itemChangeSourceBinding.ivMark);
                    ChangeBookSourceAdapter changeBookSourceAdapter = (ChangeBookSourceAdapter) second;
                    // The tint and visibility have already changed before this lookup, so if
                    // getItem returns null only the callback is skipped.
                    SearchBook searchBook = (SearchBook) changeBookSourceAdapter.getItem(viewHolder.getLayoutPosition());
                    if (searchBook != null) {
                        changeBookSourceAdapter.callBack.setBookScore(1, searchBook);
                        break;
                    }
                } else {
                    DrawableCompat.setTint(itemChangeSourceBinding.ivScore.getDrawable(), ContextCompat.getColor(AppContextHolder.getContext(), R.color.md_red_100));
                    ViewExtensionsKt.visible(itemChangeSourceBinding.ivMark);
                    ChangeBookSourceAdapter changeBookSourceAdapter2 = (ChangeBookSourceAdapter) second;
                    SearchBook searchBook2 = (SearchBook) changeBookSourceAdapter2.getItem(viewHolder.getLayoutPosition());
                    if (searchBook2 != null) {
                        changeBookSourceAdapter2.callBack.setBookScore(0, searchBook2);
                        break;
                    }
                }
                break;
            case 1:
                HttpTTS httpTTS = ((SpeakEngineDialog.Adapter) first).getItem(viewHolder.getLayoutPosition());
                if (httpTTS != null) {
                    // The engine id is passed as a string both to selectEngine and as the login
                    // screen's key extra.
                    String engineId = String.valueOf(httpTTS.getId());
                    SpeakEngineDialog speakEngineDialog = (SpeakEngineDialog) second;
                    // The engine is selected before the login check, so it is chosen even when the
                    // login screen then opens.
                    speakEngineDialog.selectEngine(engineId);
                    String loginUrl = httpTTS.getLoginUrl();
                    // Login opens only if loginUrl is non-blank and loginInfo is null or blank; an
                    // engine with a login URL and stored info is just selected.
                    if (!(loginUrl == null || kotlin.text.StringsKt.isBlank(loginUrl))) {
                        String loginInfo = httpTTS.getLoginInfo();
                        if (loginInfo == null || kotlin.text.StringsKt.isBlank(loginInfo)) {
                            // requireContext throws if the dialog is not attached to a context.
                            Intent intent = new Intent(speakEngineDialog.requireContext(), SourceLoginActivity.class);
                            // The extras carry the source kind and the engine id to
                            // SourceLoginActivity.
                            intent.putExtra("type", "httpTts");
                            intent.putExtra("key", engineId);
                            speakEngineDialog.startActivity(intent);
                            break;
                        }
                    }
                }
                break;
            default:
                ItemRssSourceBinding itemRssSourceBinding = (ItemRssSourceBinding) second;
                RssSourceAdapter rssSourceAdapter = (RssSourceAdapter) first;
                RssSource rssSource = rssSourceAdapter.getItem(viewHolder.getLayoutPosition());
                if (rssSource != null) {
                    // The popup is anchored to the row's more-options icon and built with the
                    // adapter's context.
                    PopupMenu popupMenu = new PopupMenu(rssSourceAdapter.context, itemRssSourceBinding.ivMenuMore);
                    popupMenu.inflate(R.menu.rss_source_item);
                    // The menu listener is created with code 1, the adapter and this RssSource, so
                    // the chosen item acts on the clicked row.
                    popupMenu.setOnMenuItemClickListener(new MenuItemClickListener(1, rssSourceAdapter, rssSource));
                    popupMenu.show();
                    break;
                }
                break;
        }
    }

    /**
     * Constructor for callers holding an adapter; the adapter becomes first, and the type argument
     * comes last.
     */
    public ChangeSourceClickListener(RecyclerAdapter recyclerAdapter, ItemViewHolder itemViewHolder, Object second, int type) {
        this.type = type;
        this.first = recyclerAdapter;
        this.holder = itemViewHolder;
        this.second = second;
    }
}
