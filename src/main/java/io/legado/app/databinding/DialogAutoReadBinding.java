/*
 * Binds the dialog_auto_read layout: a LinearLayout root with three TextViews. inflate creates the
 * layout and passes it to bind. bind fetches each text view with findViewById and hands the
 * results straight to the constructor, with no missing-id branch or exception path.
 */
package io.legado.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import io.legado.app.R;

public final class DialogAutoReadBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvLabel;
    @NonNull
    public final TextView tvAutoPage;
    @NonNull
    public final TextView tvExit;

    /**
     * Private, so every instance comes from bind, whose lookups fill these fields.
     */
    private DialogAutoReadBinding(@NonNull LinearLayout rootView, @NonNull TextView tvLabel,
                                  @NonNull TextView tvAutoPage, @NonNull TextView tvExit) {
        this.rootView = rootView;
        this.tvLabel = tvLabel;
        this.tvAutoPage = tvAutoPage;
        this.tvExit = tvExit;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogAutoReadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAutoReadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so that bind receives the layout's own root. A true attachToParent
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_auto_read, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAutoReadBinding bind(@NonNull View rootView) {
        // findViewById also checks the root view itself, unlike the child lookup used elsewhere.
        // The three calls are independent of each other, so their order does not matter.
        TextView tvLabel = rootView.findViewById(R.id.tv_label);
        TextView tvAutoPage = rootView.findViewById(R.id.tv_auto_page);
        TextView tvExit = rootView.findViewById(R.id.tv_exit);
        return new DialogAutoReadBinding((LinearLayout) rootView, tvLabel, tvAutoPage, tvExit);
    }
}
