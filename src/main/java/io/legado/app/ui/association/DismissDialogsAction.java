/*
 * Closes a loading dialog and then the HTTP TTS import dialog, returning Kotlin's Unit so it can
 * stand in for a Kotlin lambda.
 */
package io.legado.app.ui.association;

import io.legado.app.ui.widget.dialog.LoadingDialog;

public final class DismissDialogsAction implements kotlin.jvm.functions.Function0<Object> {
    public final LoadingDialog dialog;
    public final ImportHttpTtsDialog httpTtsDialog;

    public DismissDialogsAction(LoadingDialog dialog, ImportHttpTtsDialog httpTtsDialog) {
        this.dialog = dialog;
        this.httpTtsDialog = httpTtsDialog;
    }

    @Override
    public final Object invoke() {
        this.dialog.dismiss();
        // dismissAllowingStateLoss lets the fragment close even after its host has saved state,
        // where plain dismiss would throw.
        this.httpTtsDialog.dismissAllowingStateLoss();
        return kotlin.Unit.INSTANCE;
    }
}
