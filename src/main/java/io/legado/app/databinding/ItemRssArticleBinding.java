/*
 * Binds item_rss_article, a LinearLayout root with two TextViews, tv_title and tv_pub_date. Both
 * inflate overloads end in bind, which looks up the children in that order and either builds the
 * binding or throws naming the first one missing.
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

public final class ItemRssArticleBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvPubDate;

    private ItemRssArticleBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle, @NonNull TextView tvPubDate) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.tvPubDate = tvPubDate;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRssArticleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRssArticleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true needs a non-null parent, which gets the root through addView after
        // inflation with attachToRoot false.
        View root = inflater.inflate(R.layout.item_rss_article, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRssArticleBinding bind(@NonNull View rootView) {
        int id;
        // The block is left by break on the first null lookup, carrying the ID that failed in id;
        // reaching the return means both views were found.
        missingId: {
            id = R.id.tv_title;
            TextView view0 = ViewBindings.findChildViewById(rootView, id);
            if (view0 == null) {
                break missingId;
            }
            id = R.id.tv_pub_date;
            TextView view1 = ViewBindings.findChildViewById(rootView, id);
            if (view1 == null) {
                break missingId;
            }
            // view0 and view1 map to tvTitle and tvPubDate in that order; the root must be a
            // LinearLayout for the cast to pass.
            return new ItemRssArticleBinding((LinearLayout) rootView, view0, view1);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
