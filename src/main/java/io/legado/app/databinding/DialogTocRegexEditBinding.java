/*
 * Inflates or binds dialog_toc_regex_edit, a LinearLayout root with two EditText fields for a
 * rule's name and regex and an OK text view. bind looks the three children up in order and stops
 * at the first one missing, reporting its resource name in a NullPointerException. Otherwise it
 * returns a binding with every field set.
 */
package io.legado.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.legado.app.R;

public final class DialogTocRegexEditBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final EditText tvRuleName;
    @NonNull
    public final EditText tvRuleRegex;
    @NonNull
    public final TextView tvOk;

    private DialogTocRegexEditBinding(@NonNull LinearLayout rootView, @NonNull EditText tvRuleName, @NonNull EditText tvRuleRegex, @NonNull TextView tvOk) {
        this.rootView = rootView;
        this.tvRuleName = tvRuleName;
        this.tvRuleRegex = tvRuleRegex;
        this.tvOk = tvOk;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogTocRegexEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogTocRegexEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent gives layout params only. Attaching happens below and requires a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_toc_regex_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogTocRegexEditBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup so that a break leaves it naming the view that was not
        // found, e.g. R.id.tv_rule_regex when only the name field exists.
        missingId: {
            id = R.id.tv_rule_name;
            EditText view0 = ViewBindings.findChildViewById(rootView, id);
            if (view0 == null) {
                break missingId;
            }
            id = R.id.tv_rule_regex;
            EditText view1 = ViewBindings.findChildViewById(rootView, id);
            if (view1 == null) {
                break missingId;
            }
            id = R.id.tv_ok;
            TextView view2 = ViewBindings.findChildViewById(rootView, id);
            if (view2 == null) {
                break missingId;
            }
            // The root is cast without a check, so a root that is not a LinearLayout throws
            // ClassCastException.
            return new DialogTocRegexEditBinding((LinearLayout) rootView, view0, view1, view2);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
