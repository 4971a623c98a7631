/*
 * A seek bar that only starts a drag when the first touch lands near its thumb. On a press, the
 * thumb's drawable bounds are copied into a reused Rect, widened sideways, and tested against the
 * touch point; only a hit goes on to normal SeekBar handling. Later events, and presses when
 * touchAreaEnabled is false, go straight to the superclass.
 */
package io.legado.app.ui.book.read;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatSeekBar;

public class ReaderSeekBar extends AppCompatSeekBar {
    public final boolean touchAreaEnabled;
    public final Rect thumbTouchRect;

    public ReaderSeekBar(Context context) {
        super(context);
        this.touchAreaEnabled = true;
        this.thumbTouchRect = new Rect();
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        // Action 0 is ACTION_DOWN. Returning false for it means the view gets none of the
        // gesture's later events, so a missed press cannot become a drag. For example, a thumb
        // from 100 to 140 is tested as 50 to 190: x 45 is rejected, while x 180 is handled. The
        // height stays the thumb's own.
        if (event.getAction() == 0) {
            Rect bounds = getThumb().getBounds();
            if (this.touchAreaEnabled) {
                if (bounds != null) {
                    // A press only counts when it lands on the thumb, widened by 50px on each side
                    int i = bounds.left - 50;
                    int top = bounds.top;
                    int right = bounds.right + 50;
                    int bottom = bounds.bottom;
                    Rect rect = this.thumbTouchRect;
                    rect.set(i, top, right, bottom);
                    return rect.contains((int) x, (int) y) && super.onTouchEvent(event);
                }
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    public ReaderSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.touchAreaEnabled = true;
        this.thumbTouchRect = new Rect();
    }

    public ReaderSeekBar(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        this.touchAreaEnabled = true;
        this.thumbTouchRect = new Rect();
    }
}
