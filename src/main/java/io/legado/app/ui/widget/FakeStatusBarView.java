package io.legado.app.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Blank view as high as the status bar, standing in for it where content is drawn beneath.
 */
public class FakeStatusBarView extends View {

    public FakeStatusBarView(Context context) {
        this(context, null);
    }

    public FakeStatusBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
        int height = id > 0 ? getResources().getDimensionPixelSize(id) : 0;
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height);
    }
}
