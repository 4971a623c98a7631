/*
 * Acts as the confirm-button handler for a number picker dialog: it reads the owner's picker and
 * passes its current value to the callback.
 */
package picker;

import android.content.DialogInterface;
import android.widget.NumberPicker;

import kotlin.jvm.functions.Function1;

import io.legado.app.utils.ViewExtensionsKt;

public final class NumberPickerConfirmListener implements DialogInterface.OnClickListener {
    public final Function1 callback;
    public final NumberPickerDialog owner;

    public NumberPickerConfirmListener(NumberPickerDialog owner, Function1 callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        NumberPicker numberPicker = this.owner.numberPicker;
        // If the picker is null, nothing happens and the callback is not invoked.
        if (numberPicker != null) {
            // Focus is cleared and the keyboard hidden before the value is read and passed on,
            // boxed as an Integer.
            numberPicker.clearFocus();
            ViewExtensionsKt.hideSoftInput(numberPicker);
            this.callback.invoke(Integer.valueOf(numberPicker.getValue()));
        }
    }
}
