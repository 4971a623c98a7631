/*
 * Binds the dialog_book_group_edit layout: a LinearLayout root with a cover image, a group-name
 * EditText and two TextViews used as buttons. The private constructor is reached only from bind,
 * which inflate calls on a freshly inflated tree. bind checks the four children in a fixed order
 * and throws a NullPointerException naming the first id it cannot find. A returned binding
 * therefore always has all five references set.
 */
package io.legado.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.legado.app.R;

public final class DialogBookGroupEditBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView ivCover;
    /**
     * An EditText that holds the group name. The field is typed as plain EditText, so only
     * EditText methods are available through it.
     */
    @NonNull
    public final EditText tieGroupName;
    @NonNull
    public final TextView btnOk;
    @NonNull
    public final TextView btnDelete;

    private DialogBookGroupEditBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCover, @NonNull EditText tieGroupName, @NonNull TextView btnOk, @NonNull TextView btnDelete) {
        this.rootView = rootView;
        this.ivCover = ivCover;
        this.tieGroupName = tieGroupName;
        this.btnOk = btnOk;
        this.btnDelete = btnDelete;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogBookGroupEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogBookGroupEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_book_group_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogBookGroupEditBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // view0 through view3 are the cover, the name field, the ok button and the delete
            // button, in both lookup order and constructor order.
            id = R.id.iv_cover;
            ImageView view0 = ViewBindings.findChildViewById(rootView, id);
            if (view0 == null) {
                break missingId;
            }
            id = R.id.tie_group_name;
            EditText view1 = ViewBindings.findChildViewById(rootView, id);
            if (view1 == null) {
                break missingId;
            }
            id = R.id.btn_ok;
            TextView view2 = ViewBindings.findChildViewById(rootView, id);
            if (view2 == null) {
                break missingId;
            }
            // btn_delete is checked last. Its absence is reported only when the three earlier
            // views were all found.
            id = R.id.btn_delete;
            TextView view3 = ViewBindings.findChildViewById(rootView, id);
            if (view3 == null) {
                break missingId;
            }
            return new DialogBookGroupEditBinding((LinearLayout) rootView, view0, view1, view2, view3);
        }
        // On this path id is the value set just before the failing lookup, so the message names
        // exactly that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
