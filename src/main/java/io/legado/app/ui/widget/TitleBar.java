/*
 * App bar that creates its own Toolbar in the constructor and adds it full width. The toolbar has
 * a back arrow and a title tinted with the primary text colour. Callers reach it through
 * getToolbar, or set its title through setTitle.
 */
package io.legado.app.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.google.android.material.appbar.AppBarLayout;

import io.legado.app.R;

/**
 * App bar holding a toolbar whose back arrow closes the activity it is in.
 */
public class TitleBar extends AppBarLayout {
    private final Toolbar toolbar;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        toolbar = new Toolbar(context);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        int textColor = ContextCompat.getColor(context, R.color.primaryText);
        // mutate gives this icon its own drawable state, so the tint does not spread to other
        // users of the same back-arrow drawable.
        toolbar.getNavigationIcon().mutate().setTint(textColor);
        toolbar.setTitleTextColor(textColor);
        toolbar.setNavigationOnClickListener(v -> {
            // Only an Activity context is finished. If the view was inflated with any other
            // context, the arrow does nothing.
            if (getContext() instanceof Activity) {
                ((Activity) getContext()).finish();
            }
        });
        addView(toolbar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public Toolbar getToolbar() {
        return toolbar;
    }

    /**
     * The title goes to the inner toolbar, since the AppBarLayout itself shows no title.
     */
    public void setTitle(CharSequence title) {
        toolbar.setTitle(title);
    }
}
