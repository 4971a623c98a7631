/*
 * Binds the activity_replace_edit layout, whose LinearLayout root holds a TitleBar, three EditText
 * fields for name, pattern and replacement, a regex CheckBox and a save Button. The inflate
 * overloads build the view tree and pass its root to bind. bind resolves each child by ID and
 * calls the private constructor only after all six are found. A binding object is therefore never
 * created with a missing view.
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
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import io.legado.app.ui.widget.TitleBar;
import io.legado.app.R;

public final class ActivityReplaceEditBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final EditText etName;

    @NonNull
    public final EditText etPattern;

    @NonNull
    public final EditText etReplacement;

    @NonNull
    public final CheckBox cbUseRegex;

    @NonNull
    public final Button btnSave;

    /**
     * The parameter order differs from the field order, with the title bar last, so bind must pass
     * it as the final argument. The three EditText parameters share one type, so swapping two of
     * them would still compile but would wire fields to the wrong views.
     */
    private ActivityReplaceEditBinding(
            @NonNull LinearLayout rootView,
            @NonNull EditText etName,
            @NonNull EditText etPattern,
            @NonNull EditText etReplacement,
            @NonNull CheckBox cbUseRegex,
            @NonNull Button btnSave,
            @NonNull TitleBar titleBar
    ) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.etName = etName;
        this.etPattern = etPattern;
        this.etReplacement = etReplacement;
        this.cbUseRegex = cbUseRegex;
        this.btnSave = btnSave;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityReplaceEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityReplaceEditBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The inflater is given the parent only for layout parameters and never attaches the view
        // itself. A true attachToParent requires a non-null parent, because addView is called on
        // it directly.
        View root = inflater.inflate(R.layout.activity_replace_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityReplaceEditBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets any failed lookup jump straight to the shared error code with
        // break. A full success returns from inside the block and never reaches that code.
        missingId:
        {
            // id is updated before each lookup, so after a break it names exactly the view that
            // was missing.
            id = R.id.et_name;
            EditText etName = ViewBindings.findChildViewById(rootView, id);
            if (etName == null) {
                break missingId;
            }
            id = R.id.et_pattern;
            EditText etPattern = ViewBindings.findChildViewById(rootView, id);
            if (etPattern == null) {
                break missingId;
            }
            id = R.id.et_replacement;
            EditText etReplacement = ViewBindings.findChildViewById(rootView, id);
            if (etReplacement == null) {
                break missingId;
            }
            id = R.id.cb_use_regex;
            CheckBox cbUseRegex = ViewBindings.findChildViewById(rootView, id);
            if (cbUseRegex == null) {
                break missingId;
            }
            id = R.id.btn_save;
            Button btnSave = ViewBindings.findChildViewById(rootView, id);
            if (btnSave == null) {
                break missingId;
            }
            id = R.id.title_bar;
            TitleBar titleBarView = ViewBindings.findChildViewById(rootView, id);
            if (titleBarView == null) {
                break missingId;
            }
            return new ActivityReplaceEditBinding((LinearLayout) rootView, etName, etPattern, etReplacement, cbUseRegex, btnSave, titleBarView);
        }
        // getResourceName turns the int held in id into its package-qualified name. For example, a
        // missing save button yields a message ending in id/btn_save.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
