/*
 * Draws one accent-coloured segment a third of the view wide and moves it a little on each frame.
 * The animation keeps going while autoLoading is set and stops once it is cleared.
 */
package io.legado.app.ui.widget.anima;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import io.legado.app.R;

/**
 * Thin bar that runs a segment across its width while auto loading is on, and is blank otherwise.
 */
public class RefreshProgressBar extends View {
    private final Paint paint = new Paint();
    private boolean autoLoading = false;
    private float offset = 0f;

    public RefreshProgressBar(Context context) {
        this(context, null);
    }

    public RefreshProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(ContextCompat.getColor(context, R.color.accent));
    }

    public boolean isAutoLoading() {
        return autoLoading;
    }

    public void setAutoLoading(boolean loading) {
        autoLoading = loading;
        // Resetting offset makes every run start with the segment entering from the left edge.
        offset = 0f;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A zero width would give a modulo by zero below, so nothing is drawn until the view has a
        // size.
        if (!autoLoading || getWidth() == 0) {
            return;
        }
        float segment = getWidth() / 3f;
        canvas.drawRect(offset - segment, 0, offset, getHeight(), paint);
        // Example: at width 300 the segment is 100 wide and moves 5 px per frame. offset wraps at
        // 400, so the segment fully leaves the right edge before it comes back in at the left.
        offset = (offset + getWidth() / 60f) % (getWidth() + segment);
        // Asks for the next frame only while loading. After setAutoLoading(false), onDraw returns
        // early, posts nothing, and the loop ends.
        postInvalidateOnAnimation();
    }
}
