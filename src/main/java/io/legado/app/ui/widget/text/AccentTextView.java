/*
 * Text view that sets its text colour to the theme accent colour from ThemeColorHelper once, when
 * constructed.
 */
package io.legado.app.ui.widget.text;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import theme.ThemeColorHelper;

/**
 * Text in the accent colour.
 */
public class AccentTextView extends AppCompatTextView {

    public AccentTextView(Context context) {
        this(context, null);
    }

    public AccentTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Set after super, so it replaces any textColor given in the layout.
        setTextColor(ThemeColorHelper.accentColor(context));
    }
}
