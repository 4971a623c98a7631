/*
 * Holds three LinearLayout references that the caller passes in, with no inflate or bind. The
 * first of them also serves as the root that getRoot returns.
 */
package io.legado.app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ChapterAdInsertBinding implements ViewBinding {
    @NonNull
    public final LinearLayout firstLayout;
    @NonNull
    public final LinearLayout secondLayout;
    @NonNull
    public final LinearLayout thirdLayout;

    public ChapterAdInsertBinding(
        @NonNull LinearLayout firstLayout,
        @NonNull LinearLayout secondLayout,
        @NonNull LinearLayout thirdLayout
    ) { 
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
    }

    @NonNull
    @Override
    public View getRoot() {
        // Returns the first layout, so whatever is passed as firstLayout is the view that gets
        // attached.
        return firstLayout;
    }

}
