/*
 * View binding for the new book detail screen. inflate builds the activity_new_book_info layout.
 * bind looks up twenty-five required descendants by id, wraps six of them, which are included
 * layouts, in their own bindings, and passes everything to the constructor. The constructor stores
 * each item in a public final field and also fetches tvRead and tvShelf straight from the root. If
 * a required view is missing, bind throws an exception naming it, and a nested bind can throw the
 * same way for a missing child of its own.
 */
package io.legado.app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;

import io.legado.app.ui.widget.BookDetailTitleBarB;
import io.legado.app.ui.widget.DetailInfoItem;
import io.legado.app.ui.widget.text.LanguageTextView;
import androidx.viewbinding.ViewBindings;
import io.legado.app.R;
import android.view.LayoutInflater;

public final class ActivityNewBookInfoBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final FrameLayout coverContainer;
    @NonNull
    public final BookDetailTitleBarB titleBar;
    @NonNull
    public final FrameLayout bottomContainer;
    @NonNull
    public final View shadowView;
    @NonNull
    public final SimpleDraweeView coverImage;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final LanguageTextView nameText;
    @NonNull
    public final LanguageTextView authorText;
    @NonNull
    public final LanguageTextView latestText;
    @NonNull
    public final LanguageTextView statusText;
    @NonNull
    public final LanguageTextView summaryText;
    @NonNull
    public final LinearLayout tagLayout;
    @NonNull
    public final DetailInfoItem authorItem;
    @NonNull
    public final DetailInfoItem kindItem;
    @NonNull
    public final DetailInfoItem wordCountItem;
    /**
     * This field and the other Layout...Binding fields are nested bindings, not views: each wraps
     * an included layout, and its children are reached through that binding's own fields.
     */
    @NonNull
    public final LayoutNewDetailBooklistBinding booklistBinding;
    @NonNull
    public final LayoutNewDetailCatalogBinding catalogBinding;
    @NonNull
    public final LayoutNewDetailIntroductionBinding introductionBinding;
    @NonNull
    public final LayoutNewDetailRecommendBookBinding recommendBinding;
    @NonNull
    public final LayoutNewDetailToolbarBinding toolbarBinding;
    @NonNull
    public final View footerView;
    @NonNull
    public final LayoutNewDetailAuthorBooksBinding layoutAuthorBooks;
    @NonNull
    public final TextView emptyView;

    /**
     * tvRead and tvShelf are absent from bind's checked lookups; the constructor fills them by
     * searching the root.
     */
    @NonNull
    public final TextView tvRead;
    @NonNull
    public final TextView tvShelf;

    /**
     * The parameter order differs from both the field order and the lookup order. bind passes the
     * footer view, then layoutAuthorBooks, then emptyView, and toolbarBinding last, even though it
     * looks up the toolbar include before the author-books include. Changing either the order here
     * or the order in bind without the other would hand views to the wrong parameters. The
     * compiler catches this only when the types differ.
     */
    public ActivityNewBookInfoBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull FrameLayout coverContainer,
            @NonNull BookDetailTitleBarB titleBar,
            @NonNull FrameLayout bottomContainer,
            @NonNull View shadowView,
            @NonNull SimpleDraweeView coverImage,
            @NonNull ConstraintLayout contentLayout,
            @NonNull LayoutNewDetailBooklistBinding booklistBinding,
            @NonNull LayoutNewDetailCatalogBinding catalogBinding,
            @NonNull LayoutNewDetailIntroductionBinding introductionBinding,
            @NonNull LayoutNewDetailRecommendBookBinding recommendBinding,
            @NonNull DetailInfoItem authorItem,
            @NonNull DetailInfoItem kindItem,
            @NonNull DetailInfoItem wordCountItem,
            @NonNull LinearLayout tagLayout,
            @NonNull RecyclerView recyclerView,
            @NonNull NestedScrollView scrollView,
            @NonNull LanguageTextView nameText,
            @NonNull LanguageTextView authorText,
            @NonNull LanguageTextView latestText,
            @NonNull LanguageTextView statusText,
            @NonNull LanguageTextView summaryText,
            @NonNull View footerView,
            @NonNull LayoutNewDetailAuthorBooksBinding layoutAuthorBooks,
            @NonNull TextView emptyView,
            @NonNull LayoutNewDetailToolbarBinding toolbarBinding
    ) {
        this.rootLayout = rootLayout;
        this.coverContainer = coverContainer;
        this.titleBar = titleBar;
        this.bottomContainer = bottomContainer;
        this.shadowView = shadowView;
        this.coverImage = coverImage;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
        this.scrollView = scrollView;
        this.nameText = nameText;
        this.authorText = authorText;
        this.latestText = latestText;
        this.statusText = statusText;
        this.summaryText = summaryText;
        this.tagLayout = tagLayout;
        this.authorItem = authorItem;
        this.kindItem = kindItem;
        this.wordCountItem = wordCountItem;
        this.booklistBinding = booklistBinding;
        this.catalogBinding = catalogBinding;
        this.introductionBinding = introductionBinding;
        this.recommendBinding = recommendBinding;
        this.footerView = footerView;
        this.layoutAuthorBooks = layoutAuthorBooks;
        this.emptyView = emptyView;
        this.toolbarBinding = toolbarBinding;
        // Found with findViewById on the root rather than by bind, so a layout without tv_read or
        // tv_shelf leaves the field null instead of raising the missing-view exception.
        this.tvRead = rootLayout.findViewById(R.id.tv_read);
        this.tvShelf = rootLayout.findViewById(R.id.tv_shelf);
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityNewBookInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the returned root is detached and its
        // XML layout attributes produce no LayoutParams until the caller adds it to a container.
        return bind(inflater.inflate(R.layout.activity_new_book_info, null, false));
    }

    @NonNull
    public static ActivityNewBookInfoBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup first stores its id and breaks out of the block on null. The code after the
        // block therefore knows which view was missing, and a successful bind returns from inside.
        missingId: {
            id = R.id.cover_container;
            FrameLayout view0 = ViewBindings.findChildViewById(rootView, id);
            if (view0 == null) {
                break missingId;
            }
            id = R.id.title_bar;
            BookDetailTitleBarB view1 = ViewBindings.findChildViewById(rootView, id);
            if (view1 == null) {
                break missingId;
            }
            id = R.id.bottom_container;
            FrameLayout view2 = ViewBindings.findChildViewById(rootView, id);
            if (view2 == null) {
                break missingId;
            }
            id = R.id.shadow_view;
            View view3 = ViewBindings.findChildViewById(rootView, id);
            if (view3 == null) {
                break missingId;
            }
            id = R.id.cover_image;
            SimpleDraweeView view4 = ViewBindings.findChildViewById(rootView, id);
            if (view4 == null) {
                break missingId;
            }
            id = R.id.content_layout;
            ConstraintLayout view5 = ViewBindings.findChildViewById(rootView, id);
            if (view5 == null) {
                break missingId;
            }
            // For each include, the include's root is found by the include id and then handed to
            // that layout's bind. The nested call validates the included children first and can
            // throw before any later id in this method is checked.
            id = R.id.booklist_binding;
            View view6 = ViewBindings.findChildViewById(rootView, id);
            if (view6 == null) {
                break missingId;
            }
            LayoutNewDetailBooklistBinding view6Binding = LayoutNewDetailBooklistBinding.bind(view6);
            id = R.id.catalog_binding;
            View view7 = ViewBindings.findChildViewById(rootView, id);
            if (view7 == null) {
                break missingId;
            }
            LayoutNewDetailCatalogBinding view7Binding = LayoutNewDetailCatalogBinding.bind(view7);
            id = R.id.introduction_binding;
            View view8 = ViewBindings.findChildViewById(rootView, id);
            if (view8 == null) {
                break missingId;
            }
            LayoutNewDetailIntroductionBinding view8Binding = LayoutNewDetailIntroductionBinding.bind(view8);
            id = R.id.recommend_binding;
            View view9 = ViewBindings.findChildViewById(rootView, id);
            if (view9 == null) {
                break missingId;
            }
            LayoutNewDetailRecommendBookBinding view9Binding = LayoutNewDetailRecommendBookBinding.bind(view9);
            id = R.id.author_item;
            DetailInfoItem view10 = ViewBindings.findChildViewById(rootView, id);
            if (view10 == null) {
                break missingId;
            }
            id = R.id.kind_item;
            DetailInfoItem view11 = ViewBindings.findChildViewById(rootView, id);
            if (view11 == null) {
                break missingId;
            }
            id = R.id.word_count_item;
            DetailInfoItem view12 = ViewBindings.findChildViewById(rootView, id);
            if (view12 == null) {
                break missingId;
            }
            id = R.id.tag_layout;
            LinearLayout view13 = ViewBindings.findChildViewById(rootView, id);
            if (view13 == null) {
                break missingId;
            }
            id = R.id.recycler_view;
            RecyclerView view14 = ViewBindings.findChildViewById(rootView, id);
            if (view14 == null) {
                break missingId;
            }
            id = R.id.scroll_view;
            NestedScrollView view15 = ViewBindings.findChildViewById(rootView, id);
            if (view15 == null) {
                break missingId;
            }
            id = R.id.name_text;
            LanguageTextView view16 = ViewBindings.findChildViewById(rootView, id);
            if (view16 == null) {
                break missingId;
            }
            id = R.id.author_text;
            LanguageTextView view17 = ViewBindings.findChildViewById(rootView, id);
            if (view17 == null) {
                break missingId;
            }
            id = R.id.latest_text;
            LanguageTextView view18 = ViewBindings.findChildViewById(rootView, id);
            if (view18 == null) {
                break missingId;
            }
            id = R.id.status_text;
            LanguageTextView view19 = ViewBindings.findChildViewById(rootView, id);
            if (view19 == null) {
                break missingId;
            }
            id = R.id.summary_text;
            LanguageTextView view20 = ViewBindings.findChildViewById(rootView, id);
            if (view20 == null) {
                break missingId;
            }
            id = R.id.footer_view;
            View view21 = ViewBindings.findChildViewById(rootView, id);
            if (view21 == null) {
                break missingId;
            }
            id = R.id.toolbar_binding;
            View view22 = ViewBindings.findChildViewById(rootView, id);
            if (view22 == null) {
                break missingId;
            }
            // Bound here, between footer_view and layout_author_books, even though its result is
            // passed as the last constructor argument.
            LayoutNewDetailToolbarBinding view22Binding = LayoutNewDetailToolbarBinding.bind(view22);
            id = R.id.layout_author_books;
            View view23 = ViewBindings.findChildViewById(rootView, id);
            if (view23 == null) {
                break missingId;
            }
            LayoutNewDetailAuthorBooksBinding view23Binding = LayoutNewDetailAuthorBooksBinding.bind(view23);
            id = R.id.empty_view;
            TextView view24 = ViewBindings.findChildViewById(rootView, id);
            if (view24 == null) {
                break missingId;
            }
            // The root must be a ConstraintLayout or the cast throws ClassCastException. The
            // argument order must match the constructor exactly, including the three reordered
            // items at the end.
            return new ActivityNewBookInfoBinding((ConstraintLayout) rootView, view0, view1, view2, view3, view4, view5, view6Binding, view7Binding, view8Binding, view9Binding, view10, view11, view12, view13, view14, view15, view16, view17, view18, view19, view20, view21,
                    view23Binding, view24,
                    view22Binding);
        }
        // Turns the id left from the failed lookup into a package:id/name string. For example, a
        // missing empty_view yields Missing required view with ID: followed by its id/empty_view
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
