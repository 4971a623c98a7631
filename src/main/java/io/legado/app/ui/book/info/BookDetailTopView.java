/*
 * Builds the top block of a book detail page by inflating layout_new_detail_top_v3 into this
 * ConstraintLayout and looking up its child views. The one- and two-argument constructors chain to
 * the three-argument one, so every path inflates once and fills the fields. The author container,
 * the inner content layout and the cover image are kept in fields; the other lookups live only in
 * locals.
 */
package io.legado.app.ui.book.info;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;

import io.legado.app.R;
import io.legado.app.ui.widget.text.LanguageTextView;

public final class BookDetailTopView extends ConstraintLayout {
    public final FrameLayout layoutAuthorContainer;
    public final ConstraintLayout layoutBookDetailInnerContent;
    public final SimpleDraweeView image;

    public BookDetailTopView(Context context) {
        this(context, null);
    }

    public final ConstraintLayout getLayoutBookDetailInnerContent() {
        return this.layoutBookDetailInnerContent;
    }

    public final SimpleDraweeView getImage() {
        return this.image;
    }

    public BookDetailTopView(Context context, AttributeSet attributeSet) {
        // A defStyleAttr of 0 means no default style attribute is applied.
        this(context, attributeSet, 0);
    }

    public BookDetailTopView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        // Inflation has to come first: the findViewById calls below search this view's children,
        // which exist only once the layout is attached here.
        View.inflate(context, R.layout.layout_new_detail_top_v3, this);
        this.layoutAuthorContainer = (FrameLayout) findViewById(R.id.layout_author_container);
        this.layoutBookDetailInnerContent = (ConstraintLayout) findViewById(R.id.layout_book_detail_inner_content);
        LanguageTextView tvBookName = (LanguageTextView) findViewById(R.id.tv_book_name);
        LanguageTextView tvCategoryWordNum = (LanguageTextView) findViewById(R.id.tv_category_status_wordNum);
        findViewById(R.id.layout_category_and_author);
        this.image = (SimpleDraweeView) findViewById(R.id.iv_cover);
        SimpleDraweeView bgTopBig = (SimpleDraweeView) findViewById(R.id.bg_top_big);
        SimpleDraweeView bgTopSmall = (SimpleDraweeView) findViewById(R.id.bg_top_small);
        SimpleDraweeView bgTop = (SimpleDraweeView) findViewById(R.id.bg_top_texture);
    }
}
