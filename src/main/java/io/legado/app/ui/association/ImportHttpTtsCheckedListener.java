/*
 * Checkbox listener for one row of the HTTP TTS import list. On a user tap it records the checked
 * state at the holder's layout position and refreshes the dialog's selection text.
 */
package io.legado.app.ui.association;

import android.widget.CompoundButton;

import io.legado.app.base.adapter.ItemViewHolder;

public final class ImportHttpTtsCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final ImportHttpTtsDialog httpTtsDialog;
    public final ItemViewHolder holder;

    public ImportHttpTtsCheckedListener(ImportHttpTtsDialog httpTtsDialog, ItemViewHolder holder) {
        this.httpTtsDialog = httpTtsDialog;
        this.holder = holder;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (buttonView.isPressed()) {
            ImportHttpTtsDialog dialog = this.httpTtsDialog;
            // The index is read at click time, so the row's current position is used rather than
            // its position at bind time.
            dialog.getViewModel().selectStatus.set(this.holder.getLayoutPosition(), isChecked);
            dialog.upSelectText();
        }
    }
}
