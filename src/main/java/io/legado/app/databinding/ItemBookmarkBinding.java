/*
 * Gives code that fills a bookmark row typed access to the chapter name, book text and content
 * text views of item_bookmark, under a LinearLayout root. Both inflate overloads end in bind,
 * which looks up each child by ID and builds the holder or throws naming the first ID it could not
 * find. The constructor is public, so a holder can also be assembled from views obtained elsewhere
 * without those lookups.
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
import androidx.viewbinding.ViewBindings;

import io.legado.app.R;

public final class ItemBookmarkBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView chapterName;

    @NonNull
    public final TextView bookText;

    @NonNull
    public final TextView content;

    public ItemBookmarkBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView chapterName,
            @NonNull TextView bookText,
            @NonNull TextView content
    ) {
        this.rootView = rootView;
        this.chapterName = chapterName;
        this.bookText = bookText;
        this.content = content;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBookmarkBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no container: the root gets no parent-derived layout params and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBookmarkBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToRoot is false so the inflater returns the layout root itself, which is what bind
        // expects; adding it to parent is a separate step.
        View root = inflater.inflate(R.layout.item_bookmark, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBookmarkBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so on a break it names the view that was missing;
        // if chapter_name is absent, for example, the message names chapter_name even when the
        // others are absent too.
        int id;
        missingId:
        {
            id = R.id.chapter_name;
            TextView chapterName = ViewBindings.findChildViewById(rootView, id);
            if (chapterName == null) {
                break missingId;
            }

            id = R.id.book_text;
            TextView bookText = ViewBindings.findChildViewById(rootView, id);
            if (bookText == null) {
                break missingId;
            }

            id = R.id.content;
            TextView content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            // Reached only after all three lookups succeed; the root cast requires item_bookmark's
            // root to be a LinearLayout.
            return new ItemBookmarkBinding((LinearLayout) rootView, chapterName, bookText, content);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
