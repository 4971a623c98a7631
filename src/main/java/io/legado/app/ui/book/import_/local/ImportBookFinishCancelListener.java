/*
 * Closes the stored ImportBookActivity when the dialog this listener is set on is cancelled,
 * instead of leaving the activity open without it.
 */
package io.legado.app.ui.book.import_.local;

import android.content.DialogInterface;

public final class ImportBookFinishCancelListener implements DialogInterface.OnCancelListener {
    public final ImportBookActivity activity;

    public ImportBookFinishCancelListener(ImportBookActivity importBookActivity) {
        this.activity = importBookActivity;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        // The activity is captured at construction, so the listener must be built with the
        // activity that shows the dialog.
        ImportBookActivity this_finishAction = this.activity;
        this_finishAction.finish();
    }
}
