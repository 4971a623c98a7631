package io.legado.app.ui.widget.text;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Material text input layout with the hint in the accent colour.
 */
public class TextInputLayout extends com.google.android.material.textfield.TextInputLayout {

    public TextInputLayout(Context context) {
        this(context, null);
    }

    public TextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHintTextColor(android.content.res.ColorStateList.valueOf(theme.ThemeColorHelper.accentColor(context)));
    }
}
