/*
 * Binds the dialog_speak_engine layout: a RecyclerView and three TextViews under a LinearLayout
 * root. inflate builds the tree and calls bind, and the private constructor makes bind the only
 * way to create an instance.
 */
package io.legado.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import io.legado.app.R;

public final class DialogSpeakEngineBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tvFooterLeft;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvOk;

    private DialogSpeakEngineBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView,
                                     @NonNull TextView tvFooterLeft, @NonNull TextView tvCancel, @NonNull TextView tvOk) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.tvFooterLeft = tvFooterLeft;
        this.tvCancel = tvCancel;
        this.tvOk = tvOk;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSpeakEngineBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for a detached tree with no parent, so no LayoutParams are created for the
        // root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSpeakEngineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching; parent, if given, only supplies the root's LayoutParams.
        View root = inflater.inflate(R.layout.dialog_speak_engine, parent, false);
        // Attaching is done by hand, so parent must be non-null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSpeakEngineBinding bind(@NonNull View rootView) {
        // Children are found with findViewById on the root and passed straight to the constructor.
        // The three TextView arguments share a type, so their order (tv_footer_left, tv_cancel,
        // tv_ok) must match the parameter order by hand.
        RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
        return new DialogSpeakEngineBinding((LinearLayout) rootView, recyclerView,
                rootView.findViewById(R.id.tv_footer_left), rootView.findViewById(R.id.tv_cancel),
                rootView.findViewById(R.id.tv_ok));
    }
}
