/*
 * Binds the activity_rss_source layout, whose LinearLayout root holds a RecyclerView, a TitleBar
 * and two TextViews for group and save, exposed as final fields. Both inflate overloads route the
 * inflated root through bind. bind looks up the four children, stops at the first missing one, and
 * throws an exception naming it by resource name. The binding is constructed only after every
 * lookup succeeds.
 */
package io.legado.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;

import io.legado.app.ui.widget.TitleBar;
import android.widget.TextView;
import io.legado.app.R;

public final class ActivityRssSourceBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvSave;

    @NonNull
    public final TextView tvGroup;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * The parameters run list, title bar, group, save, which is the reverse of the field
     * declaration order. The two TextView parameters share a type, so exchanging the group and
     * save arguments would compile and silently swap the fields.
     */
    private ActivityRssSourceBinding(
            @NonNull LinearLayout rootView,
            @NonNull RecyclerView recyclerView,
            @NonNull TitleBar titleBar,
            @NonNull TextView tvGroup,
            @NonNull TextView tvSave
    ) {
        this.rootView = rootView;
        this.tvSave = tvSave;
        this.tvGroup = tvGroup;
        this.titleBar = titleBar;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRssSourceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRssSourceBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The parent lends only its layout parameters to the inflated root. A true attachToParent
        // requires a non-null parent, because addView is called on it directly.
        View root = inflater.inflate(R.layout.activity_rss_source, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRssSourceBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup first stores its ID in id. A break therefore leaves the ID of the absent
        // view ready for the error message.
        missingId:
        {
            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.title_bar;
            TitleBar titleBarView = ViewBindings.findChildViewById(rootView, id);
            if (titleBarView == null) {
                break missingId;
            }
            id = R.id.tv_group;
            TextView tvGroupView = ViewBindings.findChildViewById(rootView, id);
            if (tvGroupView == null) {
                break missingId;
            }
            id = R.id.tv_save;
            TextView tvSaveView = ViewBindings.findChildViewById(rootView, id);
            if (tvSaveView == null) {
                break missingId;
            }
            // The argument order here must mirror the constructor's parameter order, not the field
            // order.
            return new ActivityRssSourceBinding((LinearLayout) rootView, recyclerView, titleBarView, tvGroupView, tvSaveView);
        }
        // getResourceName expands the int ID into its package-qualified name. For example, a
        // missing save view produces a message ending in id/tv_save.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
