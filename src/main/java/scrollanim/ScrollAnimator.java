/*
 * Moves a scrollable view and the views around it. translateViews shifts the root, header and
 * footer views by an offset, and an optional sticky header or footer takes the shift instead of
 * the root. tryScroll decides whether scrollView can move in the requested direction and primes
 * lastOffset. The instance it returns is then used as an animator listener, turning each integer
 * frame into an incremental scroll. findScrollableChild walks the view tree to choose which
 * descendant under a point should scroll.
 */
package scrollanim;

import android.animation.ValueAnimator;
import android.graphics.PointF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import scrollconfig.ScrollConfig;
import scrollutil.ScrollUtil;

public final class ScrollAnimator implements ValueAnimator.AnimatorUpdateListener {
    // 配置
    public final ScrollConfig config;
    // 滚动视图
    public View scrollView;
    // 根视图
    public final View rootView;
    // 内容视图
    public View contentView;
    // 头部视图
    public View headerView;
    // 尾部视图
    public View footerView;
    /**
     * Animated value seen at the previous frame; each update scrolls by the difference from it, so
     * it must equal the animator's starting value.
     */
    public int lastOffset = 0;
    /**
     * Checked before ScrollUtil in canScrollDown and canScrollUp, so callers can switch off either
     * direction.
     */
    public boolean downEnabled = true;
    public boolean upEnabled = true;

    /**
     * scrollView, rootView and contentView all start as the same view, and the config starts
     * enabled.
     */
    public ScrollAnimator(@NonNull View view) {
        ScrollConfig config = new ScrollConfig();
        config.enabled = true;
        this.config = config;
        this.scrollView = view;
        this.rootView = view;
        this.contentView = view;
    }

    // 从后往前查找包含该点的子View
    public static View findScrollableChild(View parent, PointF point, View defaule) {
        // A view that is not a ViewGroup has no children to search, so the fallback is returned.
        if (!(parent instanceof ViewGroup)) {
            return defaule;
        }

        ViewGroup viewGroup = (ViewGroup) parent;
        int count = viewGroup.getChildCount();
        PointF relative = new PointF(); // 坐标系转换需要借助一个中间变量
        // Scans children from last to first, so the topmost child under the point wins; the first
        // hit ends the search even when nothing scrollable is found inside it.
        while (count > 0) {
            View child = viewGroup.getChildAt(count - 1);
            if (ScrollUtil.isPointInChild(viewGroup, child, point.x, point.y, relative)) {
                // 非ViewPager且可滚动的子View直接返回
                if (!(child instanceof ViewPager) && !(child instanceof ViewPager2) && ScrollUtil.isScrollable(child)) {
                    return child;
                }
                // 否则在该子View中递归查找
                point.offset(relative.x, relative.y);
                View found = findScrollableChild(child, point, defaule);
                point.offset(-relative.x, -relative.y);
                return found;
            }
            count--;
        }
        return defaule;
    }

    public final boolean canScrollUp() {
        return upEnabled && ScrollUtil.canScrollUp(contentView, config.point, config.enabled);
    }

    public final boolean canScrollDown() {
        return downEnabled && ScrollUtil.canScrollDown(contentView, config.point);
    }

    // 平移headView、footerView和内容视图
    public final void translateViews(int dy, int stickHeaderId, int stickFooterId) {
        boolean stuckHere = false;
        if (stickHeaderId != -1) {
            View stickyHeader = rootView.findViewById(stickHeaderId);
            if (stickyHeader != null) {
                if (dy > 0) {
                    stuckHere = true;
                    stickyHeader.setTranslationY(dy);
                } else if (stickyHeader.getTranslationY() > 0) {
                    stickyHeader.setTranslationY(0);
                }
            }
        }
        if (stickFooterId != -1) {
            View stickyFooter = rootView.findViewById(stickFooterId);
            if (stickyFooter != null) {
                if (dy < 0) {
                    stuckHere = true;
                    stickyFooter.setTranslationY(dy);
                } else if (stickyFooter.getTranslationY() < 0) {
                    stickyFooter.setTranslationY(0);
                }
            }
        }
        // 没有平移置顶的view时，平移整个根视图
        if (!stuckHere) {
            rootView.setTranslationY(dy);
        } else {
            rootView.setTranslationY(0);
        }
        // headerView follows only positive shifts and footerView only negative ones; e.g. dy -20
        // with no sticky views moves the root -20, headerView 0 and footerView -20.
        if (headerView != null) {
            headerView.setTranslationY(Math.max(0, dy));
        }
        if (footerView != null) {
            footerView.setTranslationY(Math.min(0, dy));
        }
    }

    public final ScrollAnimator tryScroll(int offset) {
        if (scrollView == null || offset == 0) {
            return null;
        }
        // A negative offset needs room toward the end (direction 1) and a positive one toward the
        // start (direction -1); a null return tells the caller there is nothing to scroll.
        if (offset < 0 && scrollView.canScrollVertically(1) || offset > 0 && scrollView.canScrollVertically(-1)) {
            this.lastOffset = offset;
            return this;
        }
        return null;
    }

    @Override
    public final void onAnimationUpdate(@NonNull ValueAnimator animation) {
        // The animator must produce Integer values; this cast sits outside the try, so a float
        // animator throws here.
        int value = (int) animation.getAnimatedValue();
        try {
            // E.g. lastOffset 100, value 130 and scaleY 1 scroll 30 pixels; the product is
            // truncated to int.
            float y = (value - lastOffset) * scrollView.getScaleY();
            if (scrollView instanceof AbsListView) {
                AbsListView list = (AbsListView) scrollView;
                float density = ScrollUtil.density;
                list.scrollListBy((int) y);
            } else {
                scrollView.scrollBy(0, (int) y);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // Updated even when the scroll threw, so a failed frame is not retried on the next update.
        lastOffset = value;
    }
}
