/*
 * Binds the book source editor layout, a LinearLayout root with a title bar, name and url inputs
 * and four buttons, to typed fields. inflate inflates the layout and hands the root to bind, which
 * looks up each child in turn inside a labeled block. On the first miss it throws a
 * NullPointerException naming that id. The constructor is private, so instances exist only through
 * bind.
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

public final class ActivityBookSourceEditBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final EditText etSourceName;

    @NonNull
    public final EditText etSourceUrl;

    @NonNull
    public final Button btnSave;

    @NonNull
    public final Button btnLogin;

    @NonNull
    public final Button btnDebug;

    @NonNull
    public final Button btnInsertFile;

    /**
     * The four Button parameters share a type, so a call that swaps, say, btnLogin and btnDebug
     * compiles yet wires each to the other button. titleBar comes last here though it is the first
     * field.
     */
    private ActivityBookSourceEditBinding(
            @NonNull LinearLayout rootView,
            @NonNull EditText etSourceName,
            @NonNull EditText etSourceUrl,
            @NonNull Button btnSave,
            @NonNull Button btnLogin,
            @NonNull Button btnDebug,
            @NonNull Button btnInsertFile,
            @NonNull TitleBar titleBar
    ) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.etSourceName = etSourceName;
        this.etSourceUrl = etSourceUrl;
        this.btnSave = btnSave;
        this.btnLogin = btnLogin;
        this.btnDebug = btnDebug;
        this.btnInsertFile = btnInsertFile;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBookSourceEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBookSourceEditBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // With attach false the inflater uses parent only for layout params. The addView below
        // then attaches the view, and it fails when attachToParent is true but parent is null.
        View root = inflater.inflate(R.layout.activity_book_source_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBookSourceEditBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so the error path after the block knows which
        // lookup broke out.
        int id;
        missingId:
        {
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
            id = R.id.btn_save;
            Button btnSave = ViewBindings.findChildViewById(rootView, id);
            if (btnSave == null) {
                break missingId;
            }
            id = R.id.btn_login;
            Button btnLogin = ViewBindings.findChildViewById(rootView, id);
            if (btnLogin == null) {
                break missingId;
            }
            id = R.id.btn_debug;
            Button btnDebug = ViewBindings.findChildViewById(rootView, id);
            if (btnDebug == null) {
                break missingId;
            }
            id = R.id.btn_insert_file;
            Button btnInsertFile = ViewBindings.findChildViewById(rootView, id);
            if (btnInsertFile == null) {
                break missingId;
            }
            // title_bar is checked after all six editor views, so it is named only when they are
            // all present.
            id = R.id.title_bar;
            TitleBar titleBarView = ViewBindings.findChildViewById(rootView, id);
            if (titleBarView == null) {
                break missingId;
            }
            return new ActivityBookSourceEditBinding((LinearLayout) rootView, etSourceName, etSourceUrl, btnSave, btnLogin, btnDebug, btnInsertFile, titleBarView);
        }
        // getResourceName gives package:id/name, for example package:id/btn_insert_file if that
        // button is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
