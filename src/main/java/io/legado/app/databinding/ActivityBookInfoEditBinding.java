/*
 * Binds the book-info edit layout to typed fields: a LinearLayout root holding a title bar, a
 * cover image, a change-cover text, four text inputs, a type spinner and a save button. Inflation
 * goes through inflate to bind, which looks each child up by id in turn. On the first miss it
 * leaves the labeled block and throws a NullPointerException naming that id. The constructor is
 * private, so instances come only from bind after every lookup has succeeded.
 */
package io.legado.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import io.legado.app.ui.widget.image.CoverImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.legado.app.ui.widget.TitleBar;
import io.legado.app.R;

public final class ActivityBookInfoEditBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final CoverImageView ivCover;

    @NonNull
    public final TextView tvChangeCover;

    @NonNull
    public final EditText tieBookName;

    @NonNull
    public final EditText tieBookAuthor;

    @NonNull
    public final Spinner spType;

    @NonNull
    public final EditText tieCoverUrl;

    @NonNull
    public final EditText tieBookIntro;

    @NonNull
    public final Button tvSave;

    /**
     * titleBar is the last parameter but the first field, and bind must pass arguments in this
     * parameter order. The four EditText parameters can be swapped without a compile error.
     */
    private ActivityBookInfoEditBinding(
            @NonNull LinearLayout rootView,
            @NonNull CoverImageView ivCover,
            @NonNull TextView tvChangeCover,
            @NonNull EditText tieBookName,
            @NonNull EditText tieBookAuthor,
            @NonNull Spinner spType,
            @NonNull EditText tieCoverUrl,
            @NonNull EditText tieBookIntro,
            @NonNull Button tvSave,
            @NonNull TitleBar titleBar
    ) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.ivCover = ivCover;
        this.tvChangeCover = tvChangeCover;
        this.tieBookName = tieBookName;
        this.tieBookAuthor = tieBookAuthor;
        this.spType = spType;
        this.tieCoverUrl = tieCoverUrl;
        this.tieBookIntro = tieBookIntro;
        this.tvSave = tvSave;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBookInfoEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBookInfoEditBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // A true attachToParent with a null parent fails on addView. The false passed here lets
        // the parent provide layout params without the inflater attaching the view as well.
        View root = inflater.inflate(R.layout.activity_book_info_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBookInfoEditBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so when one fails and breaks out, the error path names
        // exactly that view.
        int id;
        missingId:
        {
            id = R.id.iv_cover;
            CoverImageView ivCover = ViewBindings.findChildViewById(rootView, id);
            if (ivCover == null) {
                break missingId;
            }
            id = R.id.tv_change_cover;
            TextView tvChangeCover = ViewBindings.findChildViewById(rootView, id);
            if (tvChangeCover == null) {
                break missingId;
            }
            id = R.id.tie_book_name;
            EditText tieBookName = ViewBindings.findChildViewById(rootView, id);
            if (tieBookName == null) {
                break missingId;
            }
            id = R.id.tie_book_author;
            EditText tieBookAuthor = ViewBindings.findChildViewById(rootView, id);
            if (tieBookAuthor == null) {
                break missingId;
            }
            id = R.id.sp_type;
            Spinner spType = ViewBindings.findChildViewById(rootView, id);
            if (spType == null) {
                break missingId;
            }
            id = R.id.tie_cover_url;
            EditText tieCoverUrl = ViewBindings.findChildViewById(rootView, id);
            if (tieCoverUrl == null) {
                break missingId;
            }
            id = R.id.tie_book_intro;
            EditText tieBookIntro = ViewBindings.findChildViewById(rootView, id);
            if (tieBookIntro == null) {
                break missingId;
            }
            id = R.id.tv_save;
            Button tvSave = ViewBindings.findChildViewById(rootView, id);
            if (tvSave == null) {
                break missingId;
            }
            // The title bar is looked up last, so if it and iv_cover were both absent the message
            // would name iv_cover.
            id = R.id.title_bar;
            TitleBar titleBarView = ViewBindings.findChildViewById(rootView, id);
            if (titleBarView == null) {
                break missingId;
            }
            // The cast requires the layout root to be a LinearLayout; any other root type throws
            // ClassCastException.
            return new ActivityBookInfoEditBinding((LinearLayout) rootView, ivCover, tvChangeCover, tieBookName, tieBookAuthor, spType, tieCoverUrl, tieBookIntro, tvSave, titleBarView);
        }
        // getResourceName turns the int id into package:id/name form, for example
        // package:id/tie_cover_url when that input is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
