/*
 * Horizontal scroll view that forwards each change of its scroll offset to one optional listener,
 * and keeps a view group handed to it through a setter. The three constructors only pass their
 * arguments on to HorizontalScrollView.
 */
package io.legado.app.ui.main.classify.tingshu.meta;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.HorizontalScrollView;

public class HorizontalScrollViewInSlideView extends HorizontalScrollView {
    public ViewGroup disallowInterceptView;
    public ViewTreeObserver.OnScrollChangedListener scrollChangedListener;

    public HorizontalScrollViewInSlideView(Context context) {
        super(context);
    }

    public HorizontalScrollViewInSlideView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public HorizontalScrollViewInSlideView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    @Override
    public final void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        ViewTreeObserver.OnScrollChangedListener onScrollChangedListener = this.scrollChangedListener;
        if (onScrollChangedListener != null) {
            onScrollChangedListener.onScrollChanged();
        }
    }

    public void setDisallowInterceptTouchEventView(ViewGroup viewGroup) {
        this.disallowInterceptView = viewGroup;
    }

    /**
     * Only one listener is held, so a later call replaces an earlier one, and passing null stops
     * the forwarding.
     */
    public void setOnScrollListener(ViewTreeObserver.OnScrollChangedListener onScrollChangedListener) {
        this.scrollChangedListener = onScrollChangedListener;
    }
}
