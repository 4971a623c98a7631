/*
 * Inflates a tag list book item and binds its cover and four text views. inflate checks the five
 * child ids one after another through nested ifs and builds the binding only when every one is
 * found. Otherwise control falls out of the nesting to a single throw that names the id checked
 * last.
 */
package io.legado.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.legado.app.R;
import io.legado.app.ui.widget.image.CoverImageView;
import io.legado.app.ui.widget.text.LanguageTextView;

public final class TagItemBookBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final CoverImageView coverImage;

    @NonNull
    public final LanguageTextView descText;

    @NonNull
    public final LanguageTextView nameText;

    @NonNull
    public final LanguageTextView ratingText;

    @NonNull
    public final LanguageTextView subtitleText;

    /**
     * Arguments are stored under fields of the same name; the ids they come from are book_cover,
     * book_desc, book_name, book_rating and sub_title.
     */
    public TagItemBookBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull CoverImageView coverImage,
            @NonNull LanguageTextView descText,
            @NonNull LanguageTextView nameText,
            @NonNull LanguageTextView ratingText,
            @NonNull LanguageTextView subtitleText
    ) {
        this.rootLayout = rootLayout;
        this.coverImage = coverImage;
        this.descText = descText;
        this.nameText = nameText;
        this.ratingText = ratingText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static TagItemBookBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent
    ) {
        // Passing parent with attachToRoot false lets the parent shape layout params while leaving
        // the caller to add the view.
        View root = inflater.inflate(R.layout.tag_item_book, parent, false);
        // viewId is reassigned before each lookup, so when a check fails it still holds that id.
        // For example, a missing book_name leaves viewId at R.id.book_name, and the message names
        // it.
        int viewId = R.id.book_cover;
        CoverImageView coverImage = ViewBindings.findChildViewById(root, viewId);
        if (coverImage != null) {
            viewId = R.id.book_desc;
            LanguageTextView descText = ViewBindings.findChildViewById(root, viewId);
            if (descText != null) {
                viewId = R.id.book_name;
                LanguageTextView nameText = ViewBindings.findChildViewById(root, viewId);
                if (nameText != null) {
                    viewId = R.id.book_rating;
                    LanguageTextView ratingText = ViewBindings.findChildViewById(root, viewId);
                    if (ratingText != null) {
                        viewId = R.id.sub_title;
                        LanguageTextView subtitleText = ViewBindings.findChildViewById(root, viewId);
                        if (subtitleText != null) {
                            // The constructor order is cover, description, name, rating, subtitle;
                            // the root must be a ConstraintLayout or the cast throws.
                            return new TagItemBookBinding(
                                (ConstraintLayout) root,
                                coverImage,
                                descText,
                                nameText,
                                ratingText,
                                subtitleText
                            );
                        }
                    }
                }
            }
        }
        // Reached only when one of the five lookups returned null, since every success path
        // returns above.
        throw new NullPointerException("Missing required view with ID: ".concat(
            root.getResources().getResourceName(viewId)
        ));
    }
}
