/*
 * Cancels the given Coroutine when a dialog is cancelled, for example by the back key or a touch
 * outside, so the work stops along with the dialog.
 */
package io.legado.app.ui.book.changesource;

import android.content.DialogInterface;

import io.legado.app.help.coroutine.Coroutine;

public final class CoroutineCancelListener implements DialogInterface.OnCancelListener {
    public final Coroutine coroutine;

    public CoroutineCancelListener(Coroutine coroutine) {
        this.coroutine = coroutine;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        this.coroutine.cancel(null);
    }
}
