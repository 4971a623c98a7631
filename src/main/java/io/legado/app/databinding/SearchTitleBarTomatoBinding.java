/*
 * Provides typed access to the search_title_bar_tomato layout under a LinearLayout root. It holds
 * an ImageView with id title_bar_back, an EditText with id search_text, an AppCompatImageView with
 * id btn_search_clear_input and a TextView with id search_tv. inflate builds the view tree and
 * delegates to bind, which looks the four views up by id in that order. bind constructs the
 * binding only if every one is found, and the final fields keep pointing at the views resolved
 * then.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.legado.app.R;

public final class SearchTitleBarTomatoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView titleBarBack;

    @NonNull
    public final EditText searchText;

    /**
     * Declared as AppCompatImageView rather than ImageView, so the view with id
     * btn_search_clear_input must be that class or a subclass. A view of another type would fail
     * with ClassCastException when bind assigns it.
     */
    @NonNull
    public final AppCompatImageView btnSearchClearInput;

    @NonNull
    public final TextView searchTv;

    public SearchTitleBarTomatoBinding(
            @NonNull LinearLayout rootView,
            @NonNull ImageView titleBarBack,
            @NonNull EditText searchText,
            @NonNull AppCompatImageView btnSearchClearInput,
            @NonNull TextView searchTv
    ) {
        this.rootView = rootView;
        this.titleBarBack = titleBarBack;
        this.searchText = searchText;
        this.btnSearchClearInput = btnSearchClearInput;
        this.searchTv = searchTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchTitleBarTomatoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchTitleBarTomatoBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Attaching happens separately, so root stays the inflated LinearLayout that bind casts;
        // parent still provides layout parameters during inflation.
        View root = inflater.inflate(R.layout.search_title_bar_tomato, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchTitleBarTomatoBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.title_bar_back;
            ImageView titleBarBack = ViewBindings.findChildViewById(rootView, id);
            if (titleBarBack == null) {
                break missingId;
            }

            id = R.id.search_text;
            EditText searchText = ViewBindings.findChildViewById(rootView, id);
            if (searchText == null) {
                break missingId;
            }

            // Example: if title_bar_back and search_text exist but btn_search_clear_input does
            // not, id is R.id.btn_search_clear_input at the break, and search_tv is never looked
            // up.
            id = R.id.btn_search_clear_input;
            AppCompatImageView btnSearchClearInput = ViewBindings.findChildViewById(rootView, id);
            if (btnSearchClearInput == null) {
                break missingId;
            }

            id = R.id.search_tv;
            TextView searchTv = ViewBindings.findChildViewById(rootView, id);
            if (searchTv == null) {
                break missingId;
            }

            return new SearchTitleBarTomatoBinding((LinearLayout) rootView, titleBarBack, searchText, btnSearchClearInput, searchTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
