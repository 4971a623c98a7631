/*
 * Draws the image through a circular clip and then strokes a border ring inside that circle.
 * Touches are checked against the same circle on each press.
 */
package io.legado.app.ui.widget.image;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image clipped to a circle, with a border ring of the set width and colour. isInView tells whether
 * the last press went down inside the circle.
 */
public class CircleImageView extends AppCompatImageView {
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path clipPath = new Path();
    /**
     * borderWidth is kept beside the paint's stroke width so that onDraw can skip a zero border
     * and inset the ring by half its width.
     */
    private int borderWidth = 0;
    public boolean isInView = false;

    public CircleImageView(Context context) {
        this(context, null);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        borderPaint.setStyle(Paint.Style.STROKE);
    }

    public void setBorderColor(int color) {
        borderPaint.setColor(color);
        invalidate();
    }

    public void setBorderWidth(int width) {
        borderWidth = width;
        borderPaint.setStrokeWidth(width);
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only ACTION_DOWN updates isInView, so the value holds for the rest of that gesture.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            float dx = event.getX() - getWidth() / 2f;
            float dy = event.getY() - getHeight() / 2f;
            float radius = Math.min(getWidth(), getHeight()) / 2f;
            // Squared distances are compared to avoid a square root. Example: at 100 by 100 the
            // radius is 50, and a press at (90, 90) gives 40² + 40² = 3200 > 2500, which falls
            // outside the circle in the corner.
            isInView = dx * dx + dy * dy <= radius * radius;
        }
        // The event is still passed on, so clicks work the same whether or not the press was
        // inside.
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        clipPath.reset();
        clipPath.addCircle(getWidth() / 2f, getHeight() / 2f, radius, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        // Restoring before the border keeps the clip from affecting the ring.
        canvas.restore();
        if (borderWidth > 0) {
            // The stroke is centred on its path, so a radius shorter by half the width keeps the
            // ring inside the circle. For example, a width of 4 on a 50 px radius strokes from 46
            // to 50.
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius - borderWidth / 2f, borderPaint);
        }
    }
}
