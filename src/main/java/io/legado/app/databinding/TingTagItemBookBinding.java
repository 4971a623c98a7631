/*
 * Inflates a listening tag book item and binds a square cover, three text views and a bottom line.
 * inflate checks seven child ids in sequence through nested ifs, and the layout must contain all
 * of them, book_rating and shadow included, for a binding to be returned. The first id that is
 * missing drops control to a single throw naming it.
 */
package io.legado.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.legado.app.R;
import io.legado.app.ui.widget.image.SquareImageView;
import io.legado.app.ui.widget.text.LanguageTextView;

public final class TingTagItemBookBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final SquareImageView coverImage;

    @NonNull
    public final LanguageTextView descText;

    @NonNull
    public final LanguageTextView nameText;

    @NonNull
    public final View bottomLine;

    @NonNull
    public final LanguageTextView subtitleText;

    /**
     * Stores each argument under the field of the same name; the cover is a SquareImageView rather
     * than a plain ImageView.
     */
    public TingTagItemBookBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull SquareImageView coverImage,
            @NonNull LanguageTextView descText,
            @NonNull LanguageTextView nameText,
            @NonNull View bottomLine,
            @NonNull LanguageTextView subtitleText
    ) {
        this.rootLayout = rootLayout;
        this.coverImage = coverImage;
        this.descText = descText;
        this.nameText = nameText;
        this.bottomLine = bottomLine;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static TingTagItemBookBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent
    ) {
        // Inflates unattached, using parent only to build layout params, so the caller adds the
        // root itself.
        View root = inflater.inflate(R.layout.ting_tag_item_book, parent, false);
        // viewId always holds the id of the latest lookup. If book_desc is missing, for example,
        // the cover check passes and the message names book_desc.
        int viewId = R.id.book_cover;
        SquareImageView coverImage = ViewBindings.findChildViewById(root, viewId);
        if (coverImage != null) {
            viewId = R.id.book_desc;
            LanguageTextView descText = ViewBindings.findChildViewById(root, viewId);
            if (descText != null) {
                viewId = R.id.book_name;
                LanguageTextView nameText = ViewBindings.findChildViewById(root, viewId);
                if (nameText != null) {
                    viewId = R.id.book_rating;
                    // Finding book_rating is required for inflate to succeed; a null result throws
                    // like any other missing view.
                    LanguageTextView ratingText = ViewBindings.findChildViewById(root, viewId);
                    if (ratingText != null) {
                        viewId = R.id.common_block_bottom_line;
                        View bottomLine = ViewBindings.findChildViewById(root, viewId);
                        if (bottomLine != null) {
                            viewId = R.id.shadow;
                            // shadow, an ImageView, is likewise required before sub_title is
                            // checked.
                            ImageView shadow = ViewBindings.findChildViewById(root, viewId);
                            if (shadow != null) {
                                viewId = R.id.sub_title;
                                LanguageTextView subtitleText = ViewBindings.findChildViewById(root, viewId);
                                if (subtitleText != null) {
                                    // bottomLine comes from id common_block_bottom_line and is
                                    // passed fifth, before subtitleText.
                                    return new TingTagItemBookBinding(
                                        (ConstraintLayout) root,
                                        coverImage,
                                        descText,
                                        nameText,
                                        bottomLine,
                                        subtitleText
                                    );
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the seven lookups fails; the message names that id.
        throw new NullPointerException("Missing required view with ID: ".concat(
            root.getResources().getResourceName(viewId)
        ));
    }
}
