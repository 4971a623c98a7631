/*
 * Binds the R.layout.dialog_listen_books_timing layout: a LinearLayout root holding a RecyclerView
 * and a LanguageTextView. inflate creates the tree and calls bind, which finds both children by id
 * and builds the binding, or throws a NullPointerException naming the first id that is absent.
 */
package io.legado.app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import io.legado.app.ui.widget.text.LanguageTextView;
import androidx.viewbinding.ViewBindings;
import io.legado.app.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

public final class DialogListenBooksTimingBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RecyclerView listRv;

    @NonNull
    public final LanguageTextView closeBtn;

    /**
     * The second argument is stored as listRv and the third as closeBtn, so bind must pass the
     * list before the text view.
     */
    public DialogListenBooksTimingBinding(
            @NonNull LinearLayout rootView,
            @NonNull RecyclerView timingList,
            @NonNull LanguageTextView titleText
    ) {
        this.rootView = rootView;
        this.closeBtn = titleText;
        this.listRv = timingList;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogListenBooksTimingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The layout is inflated unattached and then added by hand, so the view given to bind is
        // the layout root and not parent; a null parent with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.dialog_listen_books_timing, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogListenBooksTimingBinding bind(@NonNull View rootView) {
        int id;
        // The lookups run in a fixed order, list_rv first, and the first missing one ends the
        // block with its id still in id for the error message.
        missingId: {
            id = R.id.list_rv;
            RecyclerView view0 = ViewBindings.findChildViewById(rootView, id);
            if (view0 == null) {
                break missingId;
            }
            id = R.id.close_btn;
            LanguageTextView view1 = ViewBindings.findChildViewById(rootView, id);
            if (view1 == null) {
                break missingId;
            }
            // The root must be a LinearLayout for this cast to succeed.
            return new DialogListenBooksTimingBinding((LinearLayout) rootView, view0, view1);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
