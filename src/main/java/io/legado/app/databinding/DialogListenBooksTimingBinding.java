package io.legado.app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import io.legado.app.ui.widget.text.LanguageTextView;

public final class DialogListenBooksTimingBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RecyclerView timingList;

    @NonNull
    public final LanguageTextView titleText;

    /**
     * The parameters run root, list, title, which differs from the field order. Callers must pass
     * the RecyclerView second.
     */
    public DialogListenBooksTimingBinding(
            @NonNull LinearLayout rootView,
            @NonNull RecyclerView timingList,
            @NonNull LanguageTextView titleText
    ) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.timingList = timingList;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }
}
