/*
 * Binds the chapter list layout, a LinearLayout root with a title bar, a tab row and a fragment
 * container, to typed fields. inflate inflates the layout and calls bind, which fills the fields
 * straight from findViewById.
 */
package io.legado.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;

import io.legado.app.R;
import io.legado.app.ui.widget.TitleBar;

public final class ActivityChapterListBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final FrameLayout fragmentContainer;

    private ActivityChapterListBinding(@NonNull LinearLayout rootView, @NonNull TitleBar titleBar,
            @NonNull TabLayout tabLayout, @NonNull FrameLayout fragmentContainer) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.tabLayout = tabLayout;
        this.fragmentContainer = fragmentContainer;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityChapterListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityChapterListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // A true attachToParent requires a non-null parent, because the view is attached by hand
        // here after inflating without attaching.
        View root = inflater.inflate(R.layout.activity_chapter_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityChapterListBinding bind(@NonNull View rootView) {
        // Unlike the other bindings, these results are not null-checked. An id absent from the
        // layout leaves its field null and raises no exception here, and the root must still be a
        // LinearLayout for the cast.
        return new ActivityChapterListBinding((LinearLayout) rootView, rootView.findViewById(R.id.title_bar),
                rootView.findViewById(R.id.tab_layout), rootView.findViewById(R.id.fragment_container));
    }
}
