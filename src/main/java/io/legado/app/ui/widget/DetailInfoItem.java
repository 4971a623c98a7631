/*
 * Shows a number with a unit and a description beneath it, styled from XML attributes and
 * adjustable at runtime. The constructor inflates the layout into this FrameLayout, reads sizes,
 * colours and the description's trailing drawable, and applies them to the three text views. Sizes
 * arrive from the attributes in pixels and are converted to sp because the
 * TextView.setTextSize(float) calls used here take sp. The drawable and its padding read here are
 * reapplied on every setDescriptionText call.
 */
package io.legado.app.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import io.legado.app.R;
import io.legado.app.utils.DensityUtils;

public class DetailInfoItem extends FrameLayout {
    public final View rootView;
    public final TextView tvNum;
    public final TextView tvUnit;
    public final TextView tvDescription;
    public final float numTextSize;
    public final int numTextColor;
    public final String unitText;
    public final float unitTextSize;
    public final int unitTextColor;
    public final String descriptionText;
    public final float descriptionTextSize;
    public final int descriptionTextColor;
    public final Drawable descriptionDrawableEnd;
    public final int descriptionDrawablePadding;

    public DetailInfoItem(Context context) {
        this(context, null);
    }

    public DetailInfoItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DetailInfoItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_detail_info_item, this, true);

        TypedArray mTypedArray = context.obtainStyledAttributes(attrs, R.styleable.DetailInfoItem);
        int numTextSizeId = R.styleable.DetailInfoItem_numTextSize;
        int unitTextSizeId = R.styleable.DetailInfoItem_unitTextSize;
        int descriptionTextSizeId = R.styleable.DetailInfoItem_descriptionTextSize;
        int numTextColorId = R.styleable.DetailInfoItem_numTextColor;
        int unitTextColorId = R.styleable.DetailInfoItem_unitTextColor;
        int descriptionTextColorId = R.styleable.DetailInfoItem_descriptionTextColor;
        // text sizes are read in pixels and stored in sp
        numTextSize = mTypedArray.getDimensionPixelSize(numTextSizeId, (int) (context.getResources().getDisplayMetrics().scaledDensity * 18)) / context.getResources().getDisplayMetrics().scaledDensity;
        // Colours are given as resource ids and resolved here, defaulting to skin_color_FF000000
        // for the number and unit and skin_color_66000000 for the description.
        numTextColor = ContextCompat.getColor(context, mTypedArray.getResourceId(numTextColorId, R.color.skin_color_FF000000));
        unitText = mTypedArray.getString(R.styleable.DetailInfoItem_unitText);
        unitTextSize = mTypedArray.getDimensionPixelSize(unitTextSizeId, (int) (context.getResources().getDisplayMetrics().scaledDensity * 12)) / context.getResources().getDisplayMetrics().scaledDensity;
        unitTextColor = ContextCompat.getColor(context, mTypedArray.getResourceId(unitTextColorId, R.color.skin_color_FF000000));
        descriptionText = mTypedArray.getString(R.styleable.DetailInfoItem_descriptionText);
        descriptionTextSize = mTypedArray.getDimensionPixelSize(descriptionTextSizeId, (int) (context.getResources().getDisplayMetrics().scaledDensity * 12)) / context.getResources().getDisplayMetrics().scaledDensity;
        descriptionTextColor = ContextCompat.getColor(context, mTypedArray.getResourceId(descriptionTextColorId, R.color.skin_color_66000000));
        descriptionDrawableEnd = mTypedArray.getDrawable(R.styleable.DetailInfoItem_descriptionDrawableEnd);
        // The drawable padding defaults to 4dp in pixels; it is stored rather than applied so
        // setDescriptionDrawableEnd can reuse it.
        descriptionDrawablePadding = mTypedArray.getDimensionPixelSize(R.styleable.DetailInfoItem_descriptionDrawablePadding, DensityUtils.dp2px(context, 4));

        mTypedArray.getBoolean(R.styleable.DetailInfoItem_enableScale, false);

        mTypedArray.recycle();
        tvNum = rootView.findViewById(R.id.tv_num);
        tvUnit = rootView.findViewById(R.id.tv_unit);
        tvDescription = rootView.findViewById(R.id.tv_description);

        tvNum.setTextSize(numTextSize);
        tvNum.setTextColor(numTextColor);

        tvUnit.setTextSize(unitTextSize);
        tvUnit.setTextColor(unitTextColor);
        tvUnit.setText(unitText);

        tvDescription.setTextColor(descriptionTextColor);
        tvDescription.setTextSize(descriptionTextSize);
        // Goes through setDescriptionText so the end drawable and its padding are applied together
        // with the text.
        setDescriptionText(descriptionText);
    }

    public TextView getTvUnit() {
        return tvUnit;
    }

    public TextView getTvNum() {
        return tvNum;
    }

    public TextView getTvDescription() {
        return tvDescription;
    }

    /**
     * Returns an empty string when the view holds no text, so callers need no null check.
     */
    public String getDescriptionText() {
        return tvDescription.getText() != null ? tvDescription.getText().toString() : "";
    }

    /**
     * Sets only the text, leaving the compound drawable as it is.
     */
    public void setSimpleDescriptionText(String text) {
        tvDescription.setText(text);
    }

    public void setUnitText(String text) {
        tvUnit.setText(text);
    }

    /**
     * Each call resets the end drawable to the one from XML, replacing any drawable set in between
     * through setDescriptionDrawableEnd.
     */
    public void setDescriptionText(String text) {
        tvDescription.setText(text);
        setDescriptionDrawableEnd(descriptionDrawableEnd);
    }

    public void setNumText(String text) {
        tvNum.setText(text);
    }

    public void setEnableScale(boolean enableScale) {
    }

    /**
     * Sizes passed to these setters are in sp, the default unit of TextView.setTextSize.
     */
    public void setNumTextSize(int size) {
        tvNum.setTextSize(size);
    }

    public void setNumTextColor(int color) {
        tvNum.setTextColor(color);
    }

    public void setUnitTextSize(int size) {
        tvUnit.setTextSize(size);
    }

    public void setUnitTextColor(int color) {
        tvUnit.setTextColor(color);
    }

    public void setDescriptionTextSize(int size) {
        tvDescription.setTextSize(size);
    }

    public void setDescriptionTextColor(int color) {
        tvDescription.setTextColor(color);
    }

    public void setDescriptionDrawablePadding(int padding) {
        tvDescription.setCompoundDrawablePadding(padding);
    }

    /**
     * Always restores the padding read from XML, so a value from setDescriptionDrawablePadding
     * lasts only until the next call here or to setDescriptionText.
     */
    public void setDescriptionDrawableEnd(Drawable dumpDrawable) {
        tvDescription.setCompoundDrawablesWithIntrinsicBounds(null, null, dumpDrawable, null);
        tvDescription.setCompoundDrawablePadding(descriptionDrawablePadding);
    }

    /**
     * The margin is given in dp and converted to pixels; the cast expects tvDescription to be a
     * child of a ConstraintLayout in the inflated layout. The other three margins are kept.
     */
    public void setDescriptionMarginTop(float marginTop) {
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) tvDescription.getLayoutParams();
        layoutParams.setMargins(layoutParams.leftMargin, DensityUtils.dp2px(this.getContext(), marginTop),
                layoutParams.rightMargin, layoutParams.bottomMargin);
        tvDescription.setLayoutParams(layoutParams);
    }
}
