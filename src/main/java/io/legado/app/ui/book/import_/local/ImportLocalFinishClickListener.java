/*
 * Closes the stored ImportLocalActivity when any button of the dialog it is set on is clicked.
 */
package io.legado.app.ui.book.import_.local;

import android.content.DialogInterface;

public final class ImportLocalFinishClickListener implements DialogInterface.OnClickListener {
    public final ImportLocalActivity activity;

    public ImportLocalFinishClickListener(ImportLocalActivity importLocalActivity) {
        this.activity = importLocalActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        ImportLocalActivity this_finishAction = this.activity;
        int i2 = ImportLocalActivity.DEFAULT_TAB;
        // Which button was pressed does not matter: the index is ignored and every click ends the
        // activity.
        this_finishAction.finish();
    }
}
