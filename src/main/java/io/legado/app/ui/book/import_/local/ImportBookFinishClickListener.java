/*
 * Closes the stored ImportBookActivity when any button of the dialog it is set on is clicked.
 */
package io.legado.app.ui.book.import_.local;

import android.content.DialogInterface;

public final class ImportBookFinishClickListener implements DialogInterface.OnClickListener {
    public final ImportBookActivity activity;

    public ImportBookFinishClickListener(ImportBookActivity importBookActivity) {
        this.activity = importBookActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The button index and the dialog are not used, so each button ends the activity the same
        // way.
        ImportBookActivity this_finishAction = this.activity;
        this_finishAction.finish();
    }
}
