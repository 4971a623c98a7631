// Stand-in for AndroidPicker's NumberWheelView (library not served by a reachable registry): a wheel of whole numbers.
package com.github.gzuliyujiang.wheelview.widget;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;

public class NumberWheelView extends WheelView {
    public NumberWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRange(int min, int max, int step) {
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(Math.max((max - min) / step, 0));
        String[] values = new String[getMaxValue() + 1];
        for (int i = 0; i < values.length; i++) {
            values[i] = String.valueOf(min + i * step);
        }
        setDisplayedValues(values);
    }

    public void setMaxWidthText(String text) {
        setMinimumWidth((int) new Paint().measureText(text) + getPaddingLeft() + getPaddingRight());
    }

    public void setSelectedTextBold(boolean bold) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof EditText) {
                ((EditText) child).setTypeface(bold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            }
        }
    }
}
