/*
 * Title bar for a book detail screen: a vertical LinearLayout that inflates one content layout,
 * fills its icons and texts from optional XML attributes, and exposes each child view through
 * getters. onMeasure fixes its height to the status bar height plus 44dp unless the parent gives
 * an exact height. setTintColor and setTitleText change the children after construction.
 */
package io.legado.app.ui.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import io.legado.app.R;
import io.legado.app.utils.DensityUtils;

public class BookDetailTitleBarB extends LinearLayout {
    /**
     * Root of the inflated layout; every other view field is found inside it.
     */
    public final View contentView;
    public final ImageView leftIcon;
    public final TextView rightText;
    public final ImageView shareButton;
    public final TextView titleText;
    public final ImageView vipButton;
    public final ImageView moreButton;
    public final View foregroundView;
    public final SimpleDraweeView backgroundView;

    public BookDetailTitleBarB(Context context) {
        this(context, (AttributeSet) null);
    }

    public BookDetailTitleBarB(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public BookDetailTitleBarB(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        // 1 is LinearLayout.VERTICAL.
        setOrientation(1);
        // defStyleAttr lets a theme style supply these attributes; all values are read before
        // inflating, and the array is recycled only after the last of them is used.
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.BookDetailTitleBarB, defStyleAttr, 0);
        Drawable leftDrawable = obtainStyledAttributes.getDrawable(R.styleable.BookDetailTitleBarB_btb_leftIcon);
        Drawable shareDrawable = obtainStyledAttributes.getDrawable(R.styleable.BookDetailTitleBarB_btb_shareIcon);
        Drawable moreDrawable = obtainStyledAttributes.getDrawable(R.styleable.BookDetailTitleBarB_btb_moreIcon);
        String title = obtainStyledAttributes.getString(R.styleable.BookDetailTitleBarB_btb_titleText);
        String rightTextValue = obtainStyledAttributes.getString(R.styleable.BookDetailTitleBarB_btb_rightText);
        // attachToRoot is false; the view is added at the end with match-parent size.
        this.contentView = LayoutInflater.from(context).inflate(R.layout.layout_book_detail_title_bar_b, this, false);
        this.leftIcon = (ImageView) this.contentView.findViewById(R.id.iv_title_left_icon);
        this.titleText = (TextView) this.contentView.findViewById(R.id.tv_title_text);
        this.rightText = (TextView) this.contentView.findViewById(R.id.tv_title_right_text);
        this.shareButton = (ImageView) this.contentView.findViewById(R.id.iv_share);
        this.moreButton = (ImageView) this.contentView.findViewById(R.id.iv_more);
        this.vipButton = (ImageView) this.contentView.findViewById(R.id.iv_vip);
        this.foregroundView = this.contentView.findViewById(R.id.view_foreground);
        this.backgroundView = (SimpleDraweeView) this.contentView.findViewById(R.id.view_background);
        // Each child keeps its layout's visibility unless its attribute is set; a set attribute
        // makes it visible and fills it.
        if (leftDrawable != null) {
            this.leftIcon.setVisibility(View.VISIBLE);
            this.leftIcon.setImageDrawable(leftDrawable);
        }
        if (shareDrawable != null) {
            this.shareButton.setVisibility(View.VISIBLE);
            this.shareButton.setImageDrawable(shareDrawable);
        }
        if (moreDrawable != null) {
            this.moreButton.setVisibility(View.VISIBLE);
            this.moreButton.setImageDrawable(moreDrawable);
        }
        if (title != null) {
            this.titleText.setVisibility(View.VISIBLE);
            this.titleText.setText(title);
        }
        if (rightTextValue != null) {
            this.rightText.setVisibility(View.VISIBLE);
            this.rightText.setText(rightTextValue);
        }
        obtainStyledAttributes.recycle();
        setGravity(Gravity.BOTTOM);
        // -1 and -1 are MATCH_PARENT for width and height, so the content fills the measured bar.
        addView(this.contentView, new LinearLayout.LayoutParams(-1, -1));
    }

    /**
     * The getters hand out the child views so callers can set listeners, images or text on them
     * directly.
     */
    public ImageView getLeftIcon() {
        return this.leftIcon;
    }

    public ImageView getMoreButton() {
        return this.moreButton;
    }

    public TextView getRightText() {
        return this.rightText;
    }

    public ImageView getShareButton() {
        return this.shareButton;
    }

    public TextView getTitleText() {
        return this.titleText;
    }

    public SimpleDraweeView getViewBackground() {
        return this.backgroundView;
    }

    public View getViewForeground() {
        return this.foregroundView;
    }

    public ImageView getVipButton() {
        return this.vipButton;
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 44dp converted to pixels for the current screen density.
        int dpToPx = DensityUtils.dp2px(getContext(), 44.0f);
        int mode = MeasureSpec.getMode(heightMeasureSpec);
        int size = MeasureSpec.getSize(heightMeasureSpec);
        Context context = getContext();
        Resources resources = context.getResources();
        // Looks up the platform's status_bar_height dimension; an identifier of 0 means it wasn't
        // found, and the status bar then adds no height.
        int identifier = resources.getIdentifier("status_bar_height", "dimen", "android");
        int dimensionPixelSize = identifier > 0 ? context.getResources().getDimensionPixelSize(identifier) : 0;
        // Unless the height is exact, use the status bar height plus a 44dp bar
        if (mode != 1073741824) {
            // For example, a 72px status bar plus 44dp at density 3 (132px) gives 204px.
            size = dimensionPixelSize + dpToPx;
        }
        // 1073741824 is MeasureSpec.EXACTLY, so the children are measured against this fixed
        // height.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(size, 1073741824));
    }

    /**
     * Tints the title, the right text, the left icon and the share icon; the more and VIP icons
     * keep their colors.
     */
    public void setTintColor(int color) {
        this.titleText.setTextColor(color);
        this.rightText.setTextColor(color);
        this.leftIcon.setColorFilter(color);
        this.shareButton.setColorFilter(color);
    }

    /**
     * A null title is ignored and the current text kept; a non-null one is set without changing
     * the view's visibility.
     */
    public void setTitleText(String str) {
        TextView textView = this.titleText;
        if (textView != null && str != null) {
            textView.setText(str);
        }
    }
}
