/*
 * Text view that scrolls its text vertically by touch and shows a vertical scrollbar.
 */
package io.legado.app.ui.widget.text;

import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text view that scrolls its own text.
 */
public class ScrollTextView extends AppCompatTextView {

    /**
     * Only the layout-inflation constructor exists.
     */
    public ScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMovementMethod(ScrollingMovementMethod.getInstance());
        setVerticalScrollBarEnabled(true);
    }
}
