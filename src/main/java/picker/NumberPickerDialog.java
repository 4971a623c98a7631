/*
 * Wraps an AlertDialog.Builder around one NumberPicker: the setters forward to the picker and
 * return this for chaining, and show adds OK and cancel buttons before showing.
 */
package picker;

import android.content.Context;
import android.widget.NumberPicker;

import androidx.appcompat.app.AlertDialog;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * A dialog that picks a whole number between a minimum and a maximum.
 */
public final class NumberPickerDialog {
    private final AlertDialog.Builder builder;
    public NumberPicker numberPicker;

    public NumberPickerDialog(Context context) {
        builder = new AlertDialog.Builder(context);
        numberPicker = new NumberPicker(context);
        builder.setView(numberPicker);
    }

    public NumberPickerDialog setTitle(String title) {
        builder.setTitle(title);
        return this;
    }

    public NumberPickerDialog setMaxValue(int value) {
        numberPicker.setMaxValue(value);
        return this;
    }

    public NumberPickerDialog setMinValue(int value) {
        numberPicker.setMinValue(value);
        return this;
    }

    /**
     * NumberPicker clamps the value to its range, so set the minimum and maximum first; 5 with a
     * range of 1 to 3 becomes 3.
     */
    public NumberPickerDialog setValue(int value) {
        numberPicker.setValue(value);
        return this;
    }

    public NumberPickerDialog setCustomButton(int textId, Function0 listener) {
        builder.setNeutralButton(textId, new ViewFocusClearListener(this, listener));
        return this;
    }

    /**
     * OK passes this dialog and callBack to NumberPickerConfirmListener; cancel has no listener,
     * so it only closes the dialog.
     */
    public void show(Function1 callBack) {
        builder.setPositiveButton(android.R.string.ok, new NumberPickerConfirmListener(this, callBack));
        builder.setNegativeButton(android.R.string.cancel, null);
        builder.show();
    }
}
