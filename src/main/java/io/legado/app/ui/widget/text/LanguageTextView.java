/*
 * A TextView that converts its text to simplified or traditional Chinese, following
 * LanguageConfig.isTraditionalChinese, each time text is set. cachedLanguage remembers the setting
 * seen at the last check. When onDraw or onMeasure finds that the setting has changed, it calls
 * setText(getText()) so the current text goes through conversion again. setText replaces plain
 * Strings with a converted copy. For SpannableString, SpannedString and SpannableStringBuilder it
 * rewrites the private mText field by reflection, so the spans stay on the same object. Errors
 * during conversion are ignored, and super.setText always runs.
 */
package io.legado.app.ui.widget.text;

import android.content.Context;
import android.graphics.Canvas;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.SpannedString;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import java.lang.reflect.Field;
import java.util.Objects;

import kotlin.text.StringsKt;

import language.LanguageConfig;

public class LanguageTextView extends AppCompatTextView {
    /**
     * Setting as of the last check, read when the view is created, so later draws only re-set the
     * text after a real change.
     */
    public boolean cachedLanguage = LanguageConfig.isTraditionalChinese();

    public LanguageTextView(@NonNull Context context) {
        super(context);
    }

    public LanguageTextView(@NonNull Context context, @Nullable AttributeSet set) {
        super(context, set);
    }

    public LanguageTextView(@NonNull Context context, @Nullable AttributeSet set, int attr) {
        super(context, set, attr);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Updating the flag before re-setting the text keeps later draws from repeating the re-set
        // until the setting changes again.
        if (this.cachedLanguage != LanguageConfig.isTraditionalChinese()) {
            this.cachedLanguage = LanguageConfig.isTraditionalChinese();
            setText(getText());
        }
        super.onDraw(canvas);
    }

    @Override
    public final void onMeasure(int sizeA, int sizeB) {
        super.onMeasure(sizeA, sizeB);
        // This is the same check as in onDraw, so whichever of measure or draw runs first picks up
        // the change, and the other then sees a matching flag.
        if (this.cachedLanguage != LanguageConfig.isTraditionalChinese()) {
            this.cachedLanguage = LanguageConfig.isTraditionalChinese();
            setText(getText());
        }
    }

    @Override
    public final void setText(CharSequence charSequence, BufferType bufferType) {
        // Holds the converted String in the span branches, for either direction.
        String simplifiedToTraditional;
        try {
            // Empty and blank text pass through unchanged.
            if (!TextUtils.isEmpty(charSequence) && !StringsKt.isBlank(charSequence)) {
                // A non-traditional setting converts toward simplified; the else-if chain after
                // this block handles the traditional direction with the same three cases.
                if (!LanguageConfig.isTraditionalChinese()) {
                    // Strings are immutable, so the local is replaced by the converted copy, and
                    // that copy is what reaches super.setText.
                    if (charSequence instanceof String) {
                        charSequence = LanguageConfig.toSimplified((String) charSequence);
                    } else if (charSequence instanceof SpannableString || (charSequence instanceof SpannedString)) {
                        // Replace the backing text in place so the spans are kept
                        Class<?> superclass = charSequence.getClass().getSuperclass();
                        // The field is looked up on the direct superclass; a missing superclass or
                        // field throws, the catch absorbs it, and the text is passed on
                        // unconverted.
                        Objects.requireNonNull(superclass);
                        Field declaredField = superclass.getDeclaredField("mText");
                        declaredField.setAccessible(true);
                        String str = (String) declaredField.get(charSequence);
                        // The converted string replaces mText only if it is at least as long as
                        // the original, which keeps existing span offsets in range; a 5-char
                        // original takes a 5-char result but keeps its text if the result has 4
                        // chars.
                        if (str != null && str.length() <= (simplifiedToTraditional = LanguageConfig.toSimplified(str)).length()) {
                            declaredField.set(charSequence, simplifiedToTraditional);
                        }
                    } else if (charSequence instanceof SpannableStringBuilder) {
                        // Here mText is read from the runtime class itself as a char[], and the
                        // converted text is written back with no length check.
                        Field declaredField4 = charSequence.getClass().getDeclaredField("mText");
                        declaredField4.setAccessible(true);
                        char[] chars4 = (char[]) declaredField4.get(charSequence);
                        if (chars4 != null) {
                            declaredField4.set(charSequence, LanguageConfig.toSimplified(new String(chars4)).toCharArray());
                        }
                    }
                } else if (charSequence instanceof String) {
                    // The traditional setting uses the same three cases as the block above,
                    // converting with toTraditional instead.
                    charSequence = LanguageConfig.toTraditional((String) charSequence);
                } else if (charSequence instanceof SpannableString || (charSequence instanceof SpannedString)) {
                    // Replace the backing text in place so the spans are kept
                    Class<?> superclass2 = charSequence.getClass().getSuperclass();
                    Objects.requireNonNull(superclass2);
                    Field declaredField2 = superclass2.getDeclaredField("mText");
                    declaredField2.setAccessible(true);
                    String str2 = (String) declaredField2.get(charSequence);
                    // Same length rule as the simplified branch: a shorter result is discarded.
                    if (str2 != null && str2.length() <= (simplifiedToTraditional = LanguageConfig.toTraditional(str2)).length()) {
                        declaredField2.set(charSequence, simplifiedToTraditional);
                    }
                } else if (charSequence instanceof SpannableStringBuilder) {
                    Field declaredField3 = charSequence.getClass().getDeclaredField("mText");
                    declaredField3.setAccessible(true);
                    char[] chars = (char[]) declaredField3.get(charSequence);
                    if (chars != null) {
                        declaredField3.set(charSequence, LanguageConfig.toTraditional(new String(chars)).toCharArray());
                    }
                }
            }
        } catch (Exception unused) {
        }
        // Runs for every input, whether converted, passed through as blank, or left as it was
        // after an exception stopped conversion.
        super.setText(charSequence, bufferType);
    }
}
