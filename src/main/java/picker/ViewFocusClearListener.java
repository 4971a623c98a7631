/*
 * Acts as a button handler for a number picker dialog that clears the picker's focus, hides the
 * keyboard and then runs a callback with no arguments.
 */
package picker;

import android.content.DialogInterface;
import android.view.View;

import kotlin.jvm.functions.Function0;

import io.legado.app.utils.ViewExtensionsKt;

public final class ViewFocusClearListener implements DialogInterface.OnClickListener {
    public final Function0 callback;
    public final NumberPickerDialog owner;

    public ViewFocusClearListener(NumberPickerDialog owner, Function0 callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        View view = this.owner.numberPicker;
        // The callback runs only when the owner's picker is not null.
        if (view != null) {
            view.clearFocus();
            ViewExtensionsKt.hideSoftInput(view);
            this.callback.invoke();
        }
    }
}
