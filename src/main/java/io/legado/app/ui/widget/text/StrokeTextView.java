/*
 * Text view with a rounded outline in the accent colour and text in the same colour; disabling it
 * halves its alpha.
 */
package io.legado.app.ui.widget.text;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import theme.ThemeColorHelper;

/**
 * Text button in a rounded accent-coloured outline; disabled it is drawn faded.
 */
public class StrokeTextView extends AppCompatTextView {

    public StrokeTextView(Context context) {
        this(context, null);
    }

    public StrokeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        int accent = ThemeColorHelper.accentColor(context);
        GradientDrawable outline = new GradientDrawable();
        outline.setCornerRadius(3 * density);
        // Stroke width is one dp truncated to whole pixels: density 2.75 gives 2 px, while the
        // corner radius stays a float of 3 dp.
        outline.setStroke((int) density, accent);
        setBackground(outline);
        setTextColor(accent);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Alpha covers the whole view, outline and text alike.
        setAlpha(enabled ? 1f : 0.5f);
    }
}
