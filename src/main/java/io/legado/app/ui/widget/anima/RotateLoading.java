/*
 * Spinner whose loading flag decides whether onDraw paints and schedules the next frame.
 * startLoading and refreshState set the flag from the requested state or from the current
 * visibility, and hide clears it. Each frame draws two opposite 100-degree arcs and turns them by
 * 10 degrees.
 */
package io.legado.app.ui.widget.anima;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import io.legado.app.R;

/**
 * Loading spinner: two arcs turning around the centre while it is shown.
 */
public class RotateLoading extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private float angle = 0f;
    private boolean loading = false;

    public RotateLoading(Context context) {
        this(context, null);
    }

    public RotateLoading(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(ContextCompat.getColor(context, R.color.accent));
        // The stroke is 3 dp, scaled to pixels by the display density.
        paint.setStrokeWidth(3 * context.getResources().getDisplayMetrics().density);
    }

    public void startLoading() {
        loading = true;
        setVisibility(VISIBLE);
        invalidate();
    }

    public void hide() {
        // There is no invalidate here, because a GONE view is not drawn. Clearing loading ends the
        // frame loop the next time it would draw.
        loading = false;
        setVisibility(GONE);
    }

    /** Spins while visible and stops while not. */
    public void refreshState() {
        // Use this after visibility was changed directly. Visible restarts the spin, and any other
        // state stops it.
        loading = getVisibility() == VISIBLE;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!loading) {
            return;
        }
        float inset = paint.getStrokeWidth();
        // The stroke is centred on the arc's path, so insetting by a full stroke width keeps the
        // round caps inside the view instead of clipped at its edges.
        bounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
        canvas.drawArc(bounds, angle, 100f, false, paint);
        canvas.drawArc(bounds, angle + 180f, 100f, false, paint);
        // At 10 degrees per frame, a full turn takes 36 frames.
        angle = (angle + 10f) % 360f;
        // Asks for another frame only while loading, since onDraw returns before this when loading
        // is false.
        postInvalidateOnAnimation();
    }
}
