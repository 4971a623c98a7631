/*
 * Handles a click for one of three targets, chosen by kind, using the stored position.
 */
package ui;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import io.legado.app.ui.book.info.audio.AudioBookInfoActivity;
import io.legado.app.ui.main.bookshelf.style2.BooksAdapterList;
import io.legado.app.utils.UmengHelper;

public final class PositionClickListener implements View.OnClickListener {
    public final int kind;
    public final int position;
    public final Object target;

    public PositionClickListener(Object target, int position, int kind) {
        this.kind = kind;
        this.target = target;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // kind 0 treats target as a ViewPager2 and moves it to the position.
        switch (this.kind) {
            case 0:
                ((ViewPager2) this.target).setCurrentItem(this.position);
                return;
            // kind 1 treats target as an AudioBookInfoActivity, switches its pager and logs the
            // click.
            case 1:
                AudioBookInfoActivity activity = (AudioBookInfoActivity) this.target;
                activity.getBinding().viewPager.setCurrentItem(this.position);
                // For a tab titled "Chapters", the attribute sent is "tab-Chapters-click". The
                // position must be a valid index into tabs.
                UmengHelper.sendEventWithAttr("AudioBookInfo", "action", "tab-" + ((AudioBookInfoActivity.TabItem) activity.tabs.get(this.position)).title + "-click");
                return;
            // Any other kind treats target as a BooksAdapterList and opens the group at the
            // position.
            default:
                int viewType = BooksAdapterList.GroupViewHolder.viewType;
                ((BooksAdapterList) this.target).callBack.openGroup(this.position);
                return;
        }
    }
}
