/*
 * When the dialog this listener is set on is cancelled, cancels the job held by the bookshelf view
 * model, so backing out of the dialog stops that work.
 */
package io.legado.app.ui.book.manage;

import android.content.DialogInterface;

import io.legado.app.help.coroutine.Coroutine;

import kotlin.Unit;

public final class BookshelfManageCancelListener implements DialogInterface.OnCancelListener {
    public final BookshelfManageActivity activity;

    public BookshelfManageCancelListener(BookshelfManageActivity bookshelfManageActivity) {
        this.activity = bookshelfManageActivity;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        BookshelfManageActivity this$0 = this.activity;
        Coroutine<Unit> job = this$0.getViewModel().job;
        // A null job is skipped, so cancelling when no job is set does nothing.
        if (job != null) {
            job.cancel(null);
        }
    }
}
