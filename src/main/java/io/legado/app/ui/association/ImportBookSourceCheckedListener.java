/*
 * Checkbox listener for one row of the book source import list. A user tap stores the new checked
 * state in the view model's selectStatus at the row's position, then refreshes the selection text.
 */
package io.legado.app.ui.association;

import android.widget.CompoundButton;

import io.legado.app.base.adapter.ItemViewHolder;

public final class ImportBookSourceCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final ItemViewHolder holder;
    public final ImportBookSourceDialog bookSourceDialog;

    public ImportBookSourceCheckedListener(ImportBookSourceDialog bookSourceDialog, ItemViewHolder holder) {
        this.bookSourceDialog = bookSourceDialog;
        this.holder = holder;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // isPressed is false for changes made in code, such as rebinding a recycled row, so only
        // real taps write to selectStatus.
        if (buttonView.isPressed()) {
            ImportBookSourceDialog dialog = this.bookSourceDialog;
            dialog.getViewModel().selectStatus.set(this.holder.getLayoutPosition(), isChecked);
            dialog.upSelectText();
        }
    }
}
