package io.legado.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import io.legado.app.ui.widget.text.LanguageTextView;

public final class ItemGoodsV2Binding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView descText;

    @NonNull
    public final TextView originalPriceText;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final LanguageTextView nameText;

    /**
     * levPkgDesc fills nameText, levPkgDivMoney priceText, levPkgInMoney originalPriceText and
     * levPkgTotal descText. The three TextView arguments are told apart only by position.
     */
    public ItemGoodsV2Binding(
            @NonNull ConstraintLayout rootView,
            @NonNull LanguageTextView levPkgDesc,
            @NonNull TextView levPkgDivMoney,
            @NonNull TextView levPkgInMoney,
            @NonNull TextView levPkgTotal
    ) {
        this.rootView = rootView;
        this.nameText = levPkgDesc;
        this.priceText = levPkgDivMoney;
        this.originalPriceText = levPkgInMoney;
        this.descText = levPkgTotal;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }
}
