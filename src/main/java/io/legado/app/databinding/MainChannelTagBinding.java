/*
 * Inflates the channel tag layout, requires its main_tag_tv child, and returns a binding whose two
 * FrameLayout fields both refer to the inflated root.
 */
package io.legado.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.legado.app.R;
import io.legado.app.ui.widget.text.LanguageTextView;

public final class MainChannelTagBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootLayout;

    /**
     * When built through inflate, this is the same object as rootLayout.
     */
    @NonNull
    public final FrameLayout root2;

    @NonNull
    public final LanguageTextView tagText;

    public MainChannelTagBinding(
            @NonNull FrameLayout rootLayout,
            @NonNull FrameLayout root2,
            @NonNull LanguageTextView tagText
    ) {
        this.rootLayout = rootLayout;
        this.root2 = root2;
        this.tagText = tagText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static MainChannelTagBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent
    ) {
        View root = inflater.inflate(R.layout.main_channel_tag, parent, false);
        // The cast runs before the child check, so a root that is not a FrameLayout throws
        // ClassCastException before any missing-id error can occur.
        FrameLayout root2 = (FrameLayout) root;
        int viewId = R.id.main_tag_tv;
        // Field tagText is filled from id main_tag_tv; if that view is missing, the method throws
        // with its resource name.
        LanguageTextView tagText = ViewBindings.findChildViewById(root, viewId);
        if (tagText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                root.getResources().getResourceName(viewId)
            ));
        }
        return new MainChannelTagBinding(root2, root2, tagText);
    }
}
