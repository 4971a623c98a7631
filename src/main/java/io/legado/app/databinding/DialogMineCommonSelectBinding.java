/*
 * Binds the dialog_mine_common_select layout to typed fields. inflate builds the view tree and
 * hands it to bind, which finds eleven child views by id; the constructor then stores them
 * together with the root. Callers read the public fields and getRoot afterwards, and because every
 * field is final, one instance keeps referring to the same views. If the layout lacks any required
 * id, bind throws instead of returning a partly filled object.
 */
package io.legado.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.legado.app.R;

public final class DialogMineCommonSelectBinding implements ViewBinding {
    /**
     * Root view returned by getRoot. bind casts the view it receives to LinearLayout only after
     * every child lookup succeeds, so a root of another class fails at that cast with a
     * ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView close;

    @NonNull
    public final ImageView iv1;

    @NonNull
    public final ImageView iv2;

    @NonNull
    public final ImageView iv3;

    @NonNull
    public final LinearLayout l1;

    @NonNull
    public final LinearLayout l2;

    @NonNull
    public final LinearLayout l3;

    @NonNull
    public final TextView option1;

    @NonNull
    public final TextView option2;

    @NonNull
    public final TextView option3;

    @NonNull
    public final TextView title;

    /**
     * Stores the views without checking them. bind is the path that makes sure each one was found,
     * so a direct caller must pass views from the same inflated tree in this parameter order.
     */
    public DialogMineCommonSelectBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView close,
            @NonNull ImageView iv1,
            @NonNull ImageView iv2,
            @NonNull ImageView iv3,
            @NonNull LinearLayout l1,
            @NonNull LinearLayout l2,
            @NonNull LinearLayout l3,
            @NonNull TextView option1,
            @NonNull TextView option2,
            @NonNull TextView option3,
            @NonNull TextView title
    ) {
        this.rootView = rootView;
        this.close = close;
        this.iv1 = iv1;
        this.iv2 = iv2;
        this.iv3 = iv3;
        this.l1 = l1;
        this.l2 = l2;
        this.l3 = l3;
        this.option1 = option1;
        this.option2 = option2;
        this.option3 = option3;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogMineCommonSelectBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for a detached tree. With no parent, the inflater creates no LayoutParams for
        // the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogMineCommonSelectBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Always inflates without attaching. Passing parent still lets the inflater derive the
        // root's LayoutParams from it, and the addView call below does any attaching, so the
        // returned root is the same view either way.
        View root = inflater.inflate(R.layout.dialog_mine_common_select, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogMineCommonSelectBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress. After a break it names the first view that was
        // missing, and the code after the block turns it into the error message.
        int id;
        // Each failed lookup breaks out of this labeled block, skipping the return and reaching
        // the throw below. Views are therefore checked in a fixed order and only the first absent
        // one is reported. Example: if iv2 is absent, close and iv1 pass, id equals R.id.iv2 at
        // the break, and the lookups from iv3 onward never run.
        missingId:
        {
            id = R.id.close;
            TextView close = ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }

            id = R.id.iv1;
            ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
            if (iv1 == null) {
                break missingId;
            }

            id = R.id.iv2;
            ImageView iv2 = ViewBindings.findChildViewById(rootView, id);
            if (iv2 == null) {
                break missingId;
            }

            id = R.id.iv3;
            ImageView iv3 = ViewBindings.findChildViewById(rootView, id);
            if (iv3 == null) {
                break missingId;
            }

            id = R.id.l1;
            LinearLayout l1 = ViewBindings.findChildViewById(rootView, id);
            if (l1 == null) {
                break missingId;
            }

            id = R.id.l2;
            LinearLayout l2 = ViewBindings.findChildViewById(rootView, id);
            if (l2 == null) {
                break missingId;
            }

            id = R.id.l3;
            LinearLayout l3 = ViewBindings.findChildViewById(rootView, id);
            if (l3 == null) {
                break missingId;
            }

            id = R.id.option1;
            TextView option1 = ViewBindings.findChildViewById(rootView, id);
            if (option1 == null) {
                break missingId;
            }

            id = R.id.option2;
            TextView option2 = ViewBindings.findChildViewById(rootView, id);
            if (option2 == null) {
                break missingId;
            }

            id = R.id.option3;
            TextView option3 = ViewBindings.findChildViewById(rootView, id);
            if (option3 == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Reached only when all eleven lookups returned a view.
            return new DialogMineCommonSelectBinding((LinearLayout) rootView, close, iv1, iv2, iv3, l1, l2, l3, option1, option2, option3, title);
        }
        // getResourceName turns the numeric id into its package:type/name string, so the message
        // names the exact view that is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
