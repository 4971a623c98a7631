/*
 * Binds the activity_source_debug layout, whose LinearLayout root holds a TitleBar, a search key
 * TextView, an EditText, five option TextViews and a log TextView, exposed as final fields. The
 * inflate overloads produce the root and pass it to bind. bind looks up all nine children in a
 * fixed order and calls the private constructor only after every lookup succeeds. The first
 * missing child ends binding with an exception naming its resource ID.
 */
package io.legado.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import io.legado.app.ui.widget.TitleBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.legado.app.R;

public final class ActivitySourceDebugBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final TextView searchKey;

    @NonNull
    public final EditText editText;

    @NonNull
    public final TextView firstOption;

    @NonNull
    public final TextView secondOption;

    @NonNull
    public final TextView thirdOption;

    @NonNull
    public final TextView fourthOption;

    @NonNull
    public final TextView fifthOption;

    @NonNull
    public final TextView tvLog;

    /**
     * The parameters follow the field order exactly. After the EditText come six TextView
     * parameters in a row, the five options and the log, so a misplaced argument among them would
     * compile and still wire a field to the wrong view.
     */
    private ActivitySourceDebugBinding(
            @NonNull LinearLayout rootView,
            @NonNull TitleBar titleBar,
            @NonNull TextView searchKey,
            @NonNull EditText editText,
            @NonNull TextView firstOption,
            @NonNull TextView secondOption,
            @NonNull TextView thirdOption,
            @NonNull TextView fourthOption,
            @NonNull TextView fifthOption,
            @NonNull TextView tvLog
    ) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.searchKey = searchKey;
        this.editText = editText;
        this.firstOption = firstOption;
        this.secondOption = secondOption;
        this.thirdOption = thirdOption;
        this.fourthOption = fourthOption;
        this.fifthOption = fifthOption;
        this.tvLog = tvLog;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySourceDebugBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySourceDebugBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The inflater never attaches the view itself. A true attachToParent requires a non-null
        // parent, since the root is added to it directly.
        View root = inflater.inflate(R.layout.activity_source_debug, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySourceDebugBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block is the shared exit for every failed lookup. Each break leaves id set
        // to the ID that was not found, while full success returns from inside the block.
        missingId:
        {
            id = R.id.title_bar;
            TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }
            id = R.id.search_key;
            TextView searchKey = ViewBindings.findChildViewById(rootView, id);
            if (searchKey == null) {
                break missingId;
            }
            id = R.id.edit_text;
            EditText editText = ViewBindings.findChildViewById(rootView, id);
            if (editText == null) {
                break missingId;
            }
            // The five option views are resolved one after another in first to fifth order. A gap
            // in the layout therefore reports the lowest-numbered missing option.
            id = R.id.first_option;
            TextView firstOption = ViewBindings.findChildViewById(rootView, id);
            if (firstOption == null) {
                break missingId;
            }
            id = R.id.second_option;
            TextView secondOption = ViewBindings.findChildViewById(rootView, id);
            if (secondOption == null) {
                break missingId;
            }
            id = R.id.third_option;
            TextView thirdOption = ViewBindings.findChildViewById(rootView, id);
            if (thirdOption == null) {
                break missingId;
            }
            id = R.id.fourth_option;
            TextView fourthOption = ViewBindings.findChildViewById(rootView, id);
            if (fourthOption == null) {
                break missingId;
            }
            id = R.id.fifth_option;
            TextView fifthOption = ViewBindings.findChildViewById(rootView, id);
            if (fifthOption == null) {
                break missingId;
            }
            // The log view is checked last, so it is reported missing only when all eight earlier
            // views were found.
            id = R.id.tv_log;
            TextView tvLog = ViewBindings.findChildViewById(rootView, id);
            if (tvLog == null) {
                break missingId;
            }
            // The cast assumes the layout's root is a LinearLayout; a different root type fails
            // here with ClassCastException.
            return new ActivitySourceDebugBinding((LinearLayout) rootView, titleBar, searchKey, editText, firstOption, secondOption, thirdOption, fourthOption, fifthOption, tvLog);
        }
        // For example, if the third option is absent, id holds its ID and the message ends in
        // id/third_option.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
