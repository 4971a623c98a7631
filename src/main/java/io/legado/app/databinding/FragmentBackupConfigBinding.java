/*
 * Inflates or binds fragment_backup_config, a LinearLayout root with a single restore text view.
 * bind performs the one lookup and either returns a binding holding both views or throws a
 * NullPointerException carrying the text view's resource name.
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
import android.widget.TextView;

import io.legado.app.R;

public final class FragmentBackupConfigBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvRestore;

    private FragmentBackupConfigBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView tvRestore
    ) {
        this.rootView = rootView;
        this.tvRestore = tvRestore;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBackupConfigBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBackupConfigBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflating with attachToRoot false takes layout params from the parent without attaching.
        // The manual addView that follows needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_backup_config, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBackupConfigBinding bind(@NonNull View rootView) {
        int id;
        // Falling out of this block by break is the only way to reach the exception below; a found
        // view returns from inside it.
        missingId:
        {
            id = R.id.tv_restore;
            TextView tvRestore = ViewBindings.findChildViewById(rootView, id);
            if (tvRestore == null) {
                break missingId;
            }
            return new FragmentBackupConfigBinding((LinearLayout) rootView, tvRestore);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
