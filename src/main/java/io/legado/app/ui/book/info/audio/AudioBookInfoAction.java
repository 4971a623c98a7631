/*
 * Runs one of two deferred actions, chosen by $type, behind Function0.invoke. With $type 0, the
 * context must be an AudioBookInfoActivity and data a Book; invoke plays that book and returns
 * Unit. With any other $type, data must be a ReadMenu, and invoke returns a PopupMenu built for
 * it.
 */
package io.legado.app.ui.book.info.audio;

import android.content.Context;

import androidx.appcompat.widget.PopupMenu;

import androidx.media3.exoplayer.analytics.b_2;

import io.legado.app.R;
import io.legado.app.data.entities.Book;
import io.legado.app.ui.book.read.ReadMenu;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class AudioBookInfoAction implements Function0 {
    public final int $type;
    public final Context context;
    public final Object data;

    public AudioBookInfoAction(int $type, Context context, Object data) {
        this.$type = $type;
        this.context = context;
        this.data = data;
    }

    @Override
    public final Object invoke() {
        switch ($type) {
            case 0:
                Context this_run = this.context;
                // A context or data of another type throws ClassCastException here.
                Book book = (Book) this.data;
                int defaultIndex = AudioBookInfoActivity.defaultIndex;
                ((AudioBookInfoActivity) this_run).playBook(book);
                return Unit.INSTANCE;
            default:
                Context context = this.context;
                ReadMenu readMenu = (ReadMenu) this.data;
                // The menu is anchored at the ReadMenu's sourceAnchor view, filled from
                // book_read_source, and returned without being shown.
                PopupMenu popupMenu = new PopupMenu(context, readMenu.binding.sourceAnchor);
                popupMenu.inflate(R.menu.book_read_source);
                popupMenu.setOnMenuItemClickListener(new b_2(readMenu, 8));
                return popupMenu;
        }
    }
}
