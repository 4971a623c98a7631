/*
 * Binds the dialog book report layout: a LinearLayout root with a RecyclerView, an EditText and
 * two TextViews. There is no inflate here, so the caller inflates the layout and passes its root
 * to bind. bind checks each view with nested ifs instead of a labelled block. When a check fails,
 * control falls out of the nesting to a single throw that names the last id attempted.
 */
package io.legado.app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.legado.app.R;

public final class DialogBookReportBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final RecyclerView recyclerview;
    @NonNull
    public final EditText content;
    @NonNull
    public final TextView cancel;
    @NonNull
    public final TextView confirm;

    /**
     * Private, so the fields are only ever set from bind's checked lookups.
     */
    private DialogBookReportBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerview,
            @NonNull EditText content, @NonNull TextView cancel, @NonNull TextView confirm) {
        this.rootView = rootView;
        this.recyclerview = recyclerview;
        this.content = content;
        this.cancel = cancel;
        this.confirm = confirm;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogBookReportBinding bind(@NonNull View rootView) {
        // id is updated before each deeper lookup. When a check fails, the throw after the nesting
        // reports that view. For example, a null cancel leaves id at R.id.cancel.
        int id = R.id.recyclerview;
        RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
        if (recyclerview != null) {
            id = R.id.content;
            EditText content = ViewBindings.findChildViewById(rootView, id);
            if (content != null) {
                id = R.id.cancel;
                TextView cancel = ViewBindings.findChildViewById(rootView, id);
                if (cancel != null) {
                    id = R.id.confirm;
                    TextView confirm = ViewBindings.findChildViewById(rootView, id);
                    if (confirm != null) {
                        // Reached only when all four lookups are non-null. The root is cast to
                        // LinearLayout here, so any other root type throws ClassCastException.
                        return new DialogBookReportBinding((LinearLayout) rootView, recyclerview, content, cancel, confirm);
                    }
                }
            }
        }
        // The resource name is resolved only on failure, from whichever id was being checked when
        // the nesting stopped.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
