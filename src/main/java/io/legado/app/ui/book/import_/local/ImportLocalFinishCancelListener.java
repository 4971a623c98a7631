/*
 * Closes the stored ImportLocalActivity when the dialog this listener is set on is cancelled, such
 * as by a back press.
 */
package io.legado.app.ui.book.import_.local;

import android.content.DialogInterface;

public final class ImportLocalFinishCancelListener implements DialogInterface.OnCancelListener {
    public final ImportLocalActivity activity;

    public ImportLocalFinishCancelListener(ImportLocalActivity importLocalActivity) {
        this.activity = importLocalActivity;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        ImportLocalActivity this_finishAction = this.activity;
        int i = ImportLocalActivity.DEFAULT_TAB;
        // The cancelled dialog itself is not used; only the activity captured at construction is
        // acted on.
        this_finishAction.finish();
    }
}
