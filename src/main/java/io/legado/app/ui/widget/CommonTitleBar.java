/*
 * Builds a title bar from a fixed layout with left, title and right slots, configured once from
 * XML attributes in the constructor. The constructor reads every attribute first and then inflates
 * the layout. It then sets each slot's visibility, text, colour and tint, applies custom
 * horizontal spacing, and re-anchors the title according to the gravity attribute. Last it calls
 * setIsOverStatusBar, which changes the hosting Activity's window so content draws behind the
 * status bar, and grows this bar by the status bar height on the next layout pass. The
 * statusBarPadded flag records whether that extra height is currently applied, so it is added or
 * removed at most once per switch.
 */
package io.legado.app.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import appcontext.AppContextHolder;
import io.legado.app.R;
import io.legado.app.utils.DensityUtils;

public class CommonTitleBar extends ConstraintLayout {

    /**
     * Default horizontal spacing of 20dp in pixels, computed once when the class loads from the
     * application context; a padding attribute equal to this value is treated as unset.
     */
    public static final int defaultPadding = DensityUtils.dp2px(AppContextHolder.getContext(), 20);
    /**
     * Fallback for resource-id attributes; the code tests ids with > 0, so -1 means the attribute
     * was not given.
     */
    public static final int unsetResource = -1;
    public final ImageView leftIcon;
    public final TextView leftText;
    public final TextView titleText;
    public final ImageView rightIcon;
    public final TextView rightText;
    public final TextView rightActionText;
    public final View padView;

    /**
     * True while the status bar height has been added to this view's top padding and height;
     * guards against adding or subtracting it twice.
     */
    public boolean statusBarPadded = false;
    public boolean overStatusBar = false;

    public CommonTitleBar(Context context) {
        this(context, null);
    }

    public CommonTitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // All attributes are copied into locals before inflation because the TypedArray is
        // recycled right after, and no value may be read from it once recycle() has run.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CommonTitleBar, defStyleAttr, 0);
        overStatusBar = typedArray.getBoolean(R.styleable.CommonTitleBar_titlebar_isOverStatusBar, overStatusBar);
        int mHorizontalPadding = typedArray.getDimensionPixelSize(R.styleable.CommonTitleBar_titlebar_padding_horizontal, defaultPadding);
        int mLeftIconRes = typedArray.getResourceId(R.styleable.CommonTitleBar_titlebar_leftIcon, unsetResource);
        int mLeftIconTintRes = typedArray.getResourceId(R.styleable.CommonTitleBar_titlebar_leftIconTint, unsetResource);
        String mLeftString = typedArray.getString(R.styleable.CommonTitleBar_titlebar_leftText);
        String mTitleString = typedArray.getString(R.styleable.CommonTitleBar_titlebar_title);
        int mTitleColor = typedArray.getResourceId(R.styleable.CommonTitleBar_titlebar_title_color, unsetResource);
        String mRightString = typedArray.getString(R.styleable.CommonTitleBar_titlebar_rightText);
        String mRightActionString = typedArray.getString(R.styleable.CommonTitleBar_titlebar_rightActionText);
        int mRightIconRes = typedArray.getResourceId(R.styleable.CommonTitleBar_titlebar_rightIcon, unsetResource);
        int mRightIconTintRes = typedArray.getResourceId(R.styleable.CommonTitleBar_titlebar_rightIconTint, unsetResource);
        // Title gravity: 0 keeps the layout's own constraints, 1 pins the title after the left
        // slot, 2 pins it before the right slot; any other value behaves like 0.
        int gravity = typedArray.getInt(R.styleable.CommonTitleBar_titlebar_title_gravity, 0);
        typedArray.recycle();

        // Inflating with attachToRoot true adds the layout's children directly under this
        // ConstraintLayout, so findViewById on root finds them and their LayoutParams are
        // ConstraintLayout.LayoutParams.
        View root = LayoutInflater.from(context).inflate(R.layout.widget_common_title_bar, this, true);
        leftIcon = root.findViewById(R.id.iv_title_left_icon);
        leftText = root.findViewById(R.id.tv_title_left_text);
        titleText = root.findViewById(R.id.tv_title_text);
        rightIcon = root.findViewById(R.id.iv_title_right_icon);
        rightText = root.findViewById(R.id.tv_title_right_text);
        rightActionText = root.findViewById(R.id.tv_action_right_text);
        padView = root.findViewById(R.id.pad_view);

        // Left slot: an icon hides the text, but if a left text is also given the next block runs
        // afterwards and the text wins, hiding the icon again.
        if (mLeftIconRes > 0) {
            leftIcon.setVisibility(VISIBLE);
            leftText.setVisibility(GONE);
            leftIcon.setImageResource(mLeftIconRes);
            if (mLeftIconTintRes > 0) {
                leftIcon.setColorFilter(ContextCompat.getColor(context, mLeftIconTintRes));
            }
        }

        // The text colour is always forced to primaryText here; no attribute sets it.
        if (mLeftString != null) {
            leftIcon.setVisibility(GONE);
            leftText.setVisibility(VISIBLE);
            leftText.setText(mLeftString);
            leftText.setTextColor(ContextCompat.getColor(context, R.color.primaryText));
        }

        // The title colour falls back to primaryText when no colour resource was given.
        if (mTitleString != null) {
            titleText.setVisibility(VISIBLE);
            titleText.setText(mTitleString);
            if (mTitleColor > 0) {
                titleText.setTextColor(ContextCompat.getColor(context, mTitleColor));
            } else {
                titleText.setTextColor(ContextCompat.getColor(context, R.color.primaryText));
            }
        }

        if (mRightActionString != null) {
            rightActionText.setVisibility(VISIBLE);
            rightActionText.setText(mRightActionString);
            rightActionText.setTextColor(ContextCompat.getColor(context, R.color.primaryText));
        }

        // The right slot is ordered the other way round from the left: the icon block comes
        // second, so when both a right text and a right icon are set the icon is shown and the
        // text hidden.
        if (mRightString != null) {
            rightText.setVisibility(VISIBLE);
            rightIcon.setVisibility(GONE);
            rightText.setText(mRightString);
            rightText.setTextColor(ContextCompat.getColor(context, R.color.primaryText));
        }
        if (mRightIconRes > 0) {
            rightIcon.setVisibility(VISIBLE);
            rightText.setVisibility(GONE);
            rightIcon.setImageResource(mRightIconRes);
            if (mRightIconTintRes > 0) {
                rightIcon.setColorFilter(ContextCompat.getColor(context, mRightIconTintRes));
            }
        }

        // Custom spacing replaces both start and end margins of the icons and the horizontal
        // padding of the texts; with the default value the layout's own spacing is left untouched.
        if (mHorizontalPadding != defaultPadding) {
            if (leftIcon.getLayoutParams() instanceof MarginLayoutParams) {
                MarginLayoutParams marginLayoutParams = (MarginLayoutParams) leftIcon.getLayoutParams();
                marginLayoutParams.setMarginStart(mHorizontalPadding);
                marginLayoutParams.setMarginEnd(mHorizontalPadding);
                leftIcon.setLayoutParams(marginLayoutParams);
            }
            if (rightIcon.getLayoutParams() instanceof MarginLayoutParams) {
                MarginLayoutParams marginLayoutParams = (MarginLayoutParams) rightIcon.getLayoutParams();
                marginLayoutParams.setMarginStart(mHorizontalPadding);
                marginLayoutParams.setMarginEnd(mHorizontalPadding);
                rightIcon.setLayoutParams(marginLayoutParams);
            }
            leftText.setPadding(mHorizontalPadding, leftText.getPaddingTop(), mHorizontalPadding, leftText.getPaddingBottom());
            rightText.setPadding(mHorizontalPadding, rightText.getPaddingTop(), mHorizontalPadding, rightText.getPaddingBottom());
        }
        // The cast relies on titleText being a direct child of this ConstraintLayout, which the
        // attached inflation above provides.
        LayoutParams layoutParams = (LayoutParams) titleText.getLayoutParams();
        switch (gravity) {
            case 0:
                break;
            // Dropping the right constraint lets the title sit right after whichever left view is
            // visible, checking the icon first to match the visibility chosen above; if neither is
            // visible the left constraint from the layout is kept.
            case 1:
                layoutParams.rightToRight = LayoutParams.UNSET;
                if (getLeftIcon().getVisibility() == VISIBLE) {
                    layoutParams.leftToRight = getLeftIcon().getId();
                } else if (getmLeftText().getVisibility() == VISIBLE) {
                    layoutParams.leftToRight = getmLeftText().getId();
                }
                titleText.setLayoutParams(layoutParams);
                break;
            // Mirror of case 1: the left constraint is dropped and the title ends at the visible
            // right icon, else at the right text.
            case 2:
                layoutParams.leftToLeft = LayoutParams.UNSET;
                if (getRightIcon().getVisibility() == VISIBLE) {
                    layoutParams.rightToLeft = getRightIcon().getId();
                }else if(getmRightText().getVisibility() == VISIBLE){
                    layoutParams.rightToLeft = getmRightText().getId();
                }
                titleText.setLayoutParams(layoutParams);
                break;
        }

        // Applied after the children are set up because it may schedule a layout listener that
        // resizes this whole view.
        setIsOverStatusBar(overStatusBar);
    }

    public ImageView getLeftIcon() {
        return leftIcon;
    }

    public boolean getIsOverStatusBar() {
        return overStatusBar;
    }

    /**
     * Requires getContext() to be an Activity, since it is cast directly. Turning the mode on adds
     * the status bar height unless it is already added; turning it off does work only if the
     * height was added earlier.
     */
    public void setIsOverStatusBar(boolean isOverStatusBar) {
        Activity activity = (Activity) getContext();
        overStatusBar = isOverStatusBar;
        if (isOverStatusBar) {
            // Without an Activity window there is nothing to draw behind, so the mode is recorded
            // as off instead.
            if (activity != null && activity.getWindow() != null) {
                Window window = activity.getWindow();
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                //SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN会占用status_bar
                window.getDecorView().setSystemUiVisibility(window.getDecorView().getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                window.setStatusBarColor(Color.TRANSPARENT);

                // The measured height is only known after layout, so the resize runs in a global
                // layout listener that removes itself on its first call.
                this.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        CommonTitleBar.this.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        if (statusBarPadded) {
                            return;
                        }
                        statusBarPadded = true;
                        int statusBarHeight = 0;
                        // Looks up the platform's status_bar_height dimension by name; if it is
                        // not found the height stays 0 and padding and size are unchanged.
                        int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
                        if (resourceId > 0) {
                            statusBarHeight = activity.getResources().getDimensionPixelSize(resourceId);
                        }
                        // Example: a measured height of 144px and a 72px status bar give 72px more
                        // top padding and a fixed height of 216px, keeping the original content
                        // below the status bar area.
                        CommonTitleBar.this.setPadding(CommonTitleBar.this.getPaddingLeft(), CommonTitleBar.this.getPaddingTop() + statusBarHeight, CommonTitleBar.this.getPaddingRight(), CommonTitleBar.this.getPaddingBottom());
                        ViewGroup.LayoutParams layoutParams = CommonTitleBar.this.getLayoutParams();
                        layoutParams.height = CommonTitleBar.this.getMeasuredHeight() + statusBarHeight;
                        CommonTitleBar.this.setLayoutParams(layoutParams);
                    }
                });
            } else {
                overStatusBar = false;
            }
        } else if (statusBarPadded) {
            Window window = activity.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            //SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN会占用status_bar
            window.getDecorView().setSystemUiVisibility(window.getDecorView().getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.setStatusBarColor(Color.TRANSPARENT);
            this.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (!statusBarPadded) {
                        return;
                    }
                    // The flag is cleared before the resize, so a later layout pass cannot
                    // subtract the height a second time.
                    statusBarPadded = false;
                    CommonTitleBar.this.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    int statusBarHeight = 0;
                    int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
                    if (resourceId > 0) {
                        statusBarHeight = activity.getResources().getDimensionPixelSize(resourceId);
                    }
                    // Example: with a height of 216px and a 72px status bar the bar returns to
                    // 144px and its top padding drops by 72px.
                    CommonTitleBar.this.setPadding(CommonTitleBar.this.getPaddingLeft(), CommonTitleBar.this.getPaddingTop() - statusBarHeight, CommonTitleBar.this.getPaddingRight(), CommonTitleBar.this.getPaddingBottom());
                    ViewGroup.LayoutParams layoutParams = CommonTitleBar.this.getLayoutParams();
                    layoutParams.height = CommonTitleBar.this.getMeasuredHeight() - statusBarHeight;
                    CommonTitleBar.this.setLayoutParams(layoutParams);
                }
            });
        }
    }

    public TextView getRightActionText() {
        return rightActionText;
    }

    public ImageView getRightIcon() {
        return rightIcon;
    }

    public TextView getmLeftText() {
        return leftText;
    }

    public View getmPadView() {
        return padView;
    }

    public TextView getmRightText() {
        return rightText;
    }

    public TextView getmTitleText() {
        return titleText;
    }


    /**
     * A null string is ignored, leaving the current title in place.
     */
    public void setTitleText(String str) {
        if (titleText != null && str != null) {
            titleText.setText(str);
        }
    }

    /**
     * Takes a colour value, not a colour resource id.
     */
    public void setTitleTextColor(int col) {
        if (titleText != null) {
            titleText.setTextColor(col);
        }
    }
}
