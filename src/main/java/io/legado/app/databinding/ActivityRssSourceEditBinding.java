/*
 * Binds the activity_rss_source_edit layout, whose LinearLayout root holds a TitleBar, three
 * EditText fields for source name, URL and group, and two Buttons for saving and inserting a file.
 * The inflate overloads produce the root view and pass it to bind. bind resolves all six children
 * before calling the private constructor. The first missing child ends binding with an exception
 * that names its resource ID.
 */
package io.legado.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import io.legado.app.ui.widget.TitleBar;
import io.legado.app.R;

public final class ActivityRssSourceEditBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final EditText etSourceName;

    @NonNull
    public final EditText etSourceUrl;

    @NonNull
    public final EditText etSourceGroup;

    @NonNull
    public final Button btnSave;

    @NonNull
    public final Button btnInsertFile;

    /**
     * The title bar is the final parameter even though its field is declared first. Both the three
     * EditText parameters and the two Button parameters share types, so a reordered argument would
     * compile but bind the wrong view.
     */
    private ActivityRssSourceEditBinding(
            @NonNull LinearLayout rootView,
            @NonNull EditText etSourceName,
            @NonNull EditText etSourceUrl,
            @NonNull EditText etSourceGroup,
            @NonNull Button btnSave,
            @NonNull Button btnInsertFile,
            @NonNull TitleBar titleBar
    ) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.etSourceName = etSourceName;
        this.etSourceUrl = etSourceUrl;
        this.etSourceGroup = etSourceGroup;
        this.btnSave = btnSave;
        this.btnInsertFile = btnInsertFile;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRssSourceEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRssSourceEditBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The inflater is never asked to attach the view. When attachToParent is true, the root is
        // added to parent by hand, so parent must not be null in that case.
        View root = inflater.inflate(R.layout.activity_rss_source_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRssSourceEditBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block gives every failed lookup a single exit to the shared error code. A
        // run where all lookups succeed returns from inside the block.
        missingId:
        {
            // id always holds the ID currently being looked up, which is the value the error path
            // reports after a break.
            id = R.id.et_source_name;
            EditText etSourceName = ViewBindings.findChildViewById(rootView, id);
            if (etSourceName == null) {
                break missingId;
            }
            id = R.id.et_source_url;
            EditText etSourceUrl = ViewBindings.findChildViewById(rootView, id);
            if (etSourceUrl == null) {
                break missingId;
            }
            id = R.id.et_source_group;
            EditText etSourceGroup = ViewBindings.findChildViewById(rootView, id);
            if (etSourceGroup == null) {
                break missingId;
            }
            id = R.id.btn_save;
            Button btnSave = ViewBindings.findChildViewById(rootView, id);
            if (btnSave == null) {
                break missingId;
            }
            id = R.id.btn_insert_file;
            Button btnInsertFile = ViewBindings.findChildViewById(rootView, id);
            if (btnInsertFile == null) {
                break missingId;
            }
            id = R.id.title_bar;
            TitleBar titleBarView = ViewBindings.findChildViewById(rootView, id);
            if (titleBarView == null) {
                break missingId;
            }
            // The root is cast to LinearLayout; a layout with a different root type would fail
            // with ClassCastException.
            return new ActivityRssSourceEditBinding((LinearLayout) rootView, etSourceName, etSourceUrl, etSourceGroup, btnSave, btnInsertFile, titleBarView);
        }
        // For example, a missing insert-file button turns id into its resource name, giving a
        // message ending in id/btn_insert_file.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
