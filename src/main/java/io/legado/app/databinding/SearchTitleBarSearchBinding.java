/*
 * Holds the six views of a search title bar, with rootLayout returned by getRoot. There is no
 * inflate or bind method, so a caller must find each view and pass it to the constructor.
 */
package io.legado.app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

public final class SearchTitleBarSearchBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final AppCompatImageView searchIcon;

    @NonNull
    public final EditText searchInput;

    @NonNull
    public final TextView searchButton;

    @NonNull
    public final View divider;

    @NonNull
    public final AppCompatImageView clearIcon;

    /**
     * Each argument is stored without any check in the field of the same name; the first one
     * becomes the view returned by getRoot.
     */
    public SearchTitleBarSearchBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull AppCompatImageView searchIcon,
            @NonNull EditText searchInput,
            @NonNull TextView searchButton,
            @NonNull View divider,
            @NonNull AppCompatImageView clearIcon
    ) {
        this.rootLayout = rootLayout;
        this.searchIcon = searchIcon;
        this.searchInput = searchInput;
        this.searchButton = searchButton;
        this.divider = divider;
        this.clearIcon = clearIcon;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
