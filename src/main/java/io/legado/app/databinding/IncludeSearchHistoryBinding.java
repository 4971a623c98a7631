/*
 * Binds the include_search_history layout: a LinearLayout root holding a header LinearLayout, a
 * clear-history ImageView and a RecyclerView of history keys. The inflate overloads read the
 * layout and pass it to bind, which looks up the three children in the order header, clear icon,
 * list. The first one not found ends the lookup and its id is reported in a NullPointerException;
 * later ones are not checked.
 */
package io.legado.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.legado.app.R;

public final class IncludeSearchHistoryBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout historyHeader;

    @NonNull
    public final ImageView ivClearHistory;

    @NonNull
    public final RecyclerView rvHistoryKey;

    public IncludeSearchHistoryBinding(
            @NonNull LinearLayout rootView,
            @NonNull LinearLayout historyHeader,
            @NonNull ImageView ivClearHistory,
            @NonNull RecyclerView rvHistoryKey
    ) {
        this.rootView = rootView;
        this.historyHeader = historyHeader;
        this.ivClearHistory = ivClearHistory;
        this.rvHistoryKey = rvHistoryKey;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeSearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeSearchHistoryBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        View root = inflater.inflate(R.layout.include_search_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeSearchHistoryBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // historyHeader is itself a LinearLayout under the root, so it is found as a child
            // view, distinct from rootView.
            id = R.id.history_header;
            LinearLayout historyHeader = ViewBindings.findChildViewById(rootView, id);
            if (historyHeader == null) {
                break missingId;
            }

            // Overwriting id before each lookup is what lets the error path name exactly the view
            // that failed.
            id = R.id.iv_clear_history;
            ImageView ivClearHistory = ViewBindings.findChildViewById(rootView, id);
            if (ivClearHistory == null) {
                break missingId;
            }

            id = R.id.rv_history_key;
            RecyclerView rvHistoryKey = ViewBindings.findChildViewById(rootView, id);
            if (rvHistoryKey == null) {
                break missingId;
            }

            // All three lookups passed; the root must be a LinearLayout for the cast.
            return new IncludeSearchHistoryBinding((LinearLayout) rootView, historyHeader, ivClearHistory, rvHistoryKey);
        }
        // Example: if rv_history_key is missing, id still equals R.id.rv_history_key here and its
        // resource name is appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
