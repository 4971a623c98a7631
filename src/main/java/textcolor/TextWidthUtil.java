/*
 * Chooses a drawing width for text by checking spans attached to it, and goes straight to the
 * canvas width when the text is not Spanned.
 */
package textcolor;

import android.graphics.Canvas;
import android.text.Layout;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import spans.LayoutSpan;
import spans.TextViewSpan;

public abstract class TextWidthUtil {
    /**
     * 获取Span的宽度
     * @param canvas 画布
     * @param text spans
     * @return 布局宽度、TextView内容宽度或画布宽度
     */
    public static int getTextWidth(@NonNull Canvas canvas, @NonNull CharSequence text) {
        Layout measuredLayout = null;
        View view = null;
        if (text instanceof Spanned) {
            LayoutSpan[] viewSpans = ((Spanned)text).getSpans(0, text.length(), LayoutSpan.class);
            if (viewSpans != null && viewSpans.length > 0) {
                // Only the first LayoutSpan is consulted; if its reference yields null, the search
                // moves on to TextViewSpan instead of the canvas.
                measuredLayout = viewSpans[0].layoutReference.get();
            }
            if (measuredLayout != null) {
                return measuredLayout.getWidth();
            } else {
                TextViewSpan[] textViewSpans = ((Spanned)text).getSpans(0, text.length(), TextViewSpan.class);

                if(textViewSpans != null && textViewSpans.length > 0){
                    view = (TextView) textViewSpans[0].textViewReference.get();
                }
                if(view != null){
                    // Subtracts horizontal padding to get the content width, e.g. a 500 px view
                    // with 16 px padding on each side gives 468.
                    return (view.getWidth() - view.getPaddingLeft() - view.getPaddingRight());
                }
            }
        }
        // fallback, use canvas
        return canvas.getWidth();
    }
}
