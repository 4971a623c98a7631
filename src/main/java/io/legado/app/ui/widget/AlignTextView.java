package io.legado.app.ui.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.text.Layout;
import android.text.TextUtils;
import android.util.AttributeSet;

import io.legado.app.R;
import io.legado.app.ui.widget.text.LanguageTextView;

/**
 * Text view that justifies plain String text by drawing it itself: each line except the last is
 * drawn one character at a time with equal extra gaps, so it fills the width between the paddings.
 * onDraw walks the layout's lines, measureTextWidth sums the characters' widths, and
 * drawAlignedLine spreads the leftover width over the gaps. The text color is copied to the paint,
 * because this custom drawing uses the paint directly.
 */
public class AlignTextView extends LanguageTextView {
    /**
     * When true and the text fits on one line, that line is justified too; otherwise a single line
     * counts as the last line and is drawn as it is.
     */
    public final boolean alignOnlyOneLine;

    public AlignTextView(Context context) {
        this(context, (AttributeSet) null);
    }

    public AlignTextView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public AlignTextView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.AlignTextView);
        this.alignOnlyOneLine = obtainStyledAttributes.getBoolean(R.styleable.AlignTextView_alignOnlyOneLine, false);
        obtainStyledAttributes.getBoolean(R.styleable.AlignTextView_enableScale, false);
        // The styled attributes are recycled once the flags have been read, as TypedArray
        // requires.
        obtainStyledAttributes.recycle();
        float textSize = getTextSize();
        Resources resources = context.getResources();
        // getTextSize returns pixels while setTextSize(float) takes sp, so dividing by
        // scaledDensity keeps the same size; for example 42px at scaledDensity 3 becomes 14sp.
        setTextSize(textSize / resources.getDisplayMetrics().scaledDensity);
        int currentTextColor = getCurrentTextColor();
        // Setting the current color again runs the override below, which copies it into the paint.
        setTextColor(currentTextColor);
    }

    /** Draws the line with its characters spread out to fill the view's width. */
    public final void drawAlignedLine(Canvas canvas, String line, float y, float textWidth) {
        // An empty line draws nothing.
        if (line.length() >= 1) {
            float paddingLeft = (float) getPaddingLeft();
            // 10 is the newline character; a line that ends in a newline, or a single character
            // with no gaps, is drawn unstretched from the left padding.
            boolean endsWithNewline = line.charAt(line.length() - 1) == 10;
            int gapCount = line.length() - 1;
            if (endsWithNewline || gapCount == 0) {
                canvas.drawText(line, paddingLeft, y, getPaint());
                return;
            }
            // Gap = (measured width − text width − left and right padding) / gap count; for
            // example, width 300, paddings of 10 each and text width 200 over 5 characters gives
            // (300 − 200 − 20) / 4 = 20px per gap.
            float measuredWidth = (((((float) getMeasuredWidth()) - textWidth) - ((float) getPaddingLeft())) - ((float) getPaddingRight())) / ((float) gapCount);
            for (int i = 0; i < line.length(); i++) {
                String valueOf = String.valueOf(line.charAt(i));
                float desiredWidth = Layout.getDesiredWidth(valueOf, getPaint());
                canvas.drawText(valueOf, paddingLeft, y, getPaint());
                // Each character moves x on by its own width plus the gap, so the last character
                // ends at the right padding.
                paddingLeft += desiredWidth + measuredWidth;
            }
        }
    }

    /**
     * Sums each character's desired width separately, so the total matches how drawAlignedLine
     * places the characters; null or empty text gives 0.
     */
    public final float measureTextWidth(String text) {
        float width = 0.0f;
        if (!TextUtils.isEmpty(text)) {
            for (int i = 0; i < text.length(); i++) {
                width += Layout.getDesiredWidth(String.valueOf(text.charAt(i)), getPaint());
            }
        }
        return width;
    }

    /**
     * Only a plain String is drawn here; other text, such as a Spanned, falls back to TextView's
     * own drawing. Without a layout, nothing is drawn.
     */
    @Override
    public final void onDraw(Canvas canvas) {
        CharSequence text = getText();
        if (!(text instanceof String)) {
            super.onDraw(canvas);
            return;
        }
        String str = (String) text;
        Layout layout = getLayout();
        if (layout != null) {
            for (int i = 0; i < layout.getLineCount(); i++) {
                // Layout baselines don't include padding, so the top padding is added.
                int lineBaseline = layout.getLineBaseline(i) + getPaddingTop();
                int lineStart = layout.getLineStart(i);
                int lineEnd = layout.getLineEnd(i);
                if (!this.alignOnlyOneLine || layout.getLineCount() != 1) {
                    // The last line is drawn as is, the others are justified
                    if (i == layout.getLineCount() - 1) {
                        if (!TextUtils.isEmpty(str)) {
                            // The last line runs from its start to the end of the string, and
                            // drawing stops there.
                            canvas.drawText(str.substring(lineStart), (float) getPaddingLeft(), (float) lineBaseline, getPaint());
                            return;
                        }
                        return;
                    } else if (!TextUtils.isEmpty(str)) {
                        String substring = str.substring(lineStart, lineEnd);
                        // Empty line substrings are skipped.
                        if (!TextUtils.isEmpty(substring)) {
                            drawAlignedLine(canvas, substring, (float) lineBaseline, measureTextWidth(substring));
                        }
                    }
                } else {
                    String singleLine = str.substring(lineStart, lineEnd);
                    if (!TextUtils.isEmpty(singleLine)) {
                        drawAlignedLine(canvas, singleLine, (float) lineBaseline, measureTextWidth(singleLine));
                    }
                }
            }
        }
    }

    /**
     * The paint must carry the color, because onDraw draws with getPaint directly.
     */
    @Override
    public void setTextColor(int color) {
        super.setTextColor(color);
        getPaint().setColor(color);
    }

    @Override
    public void setTextSize(float size) {
        super.setTextSize(size);
    }
}
