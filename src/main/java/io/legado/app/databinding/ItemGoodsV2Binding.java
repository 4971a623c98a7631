/*
 * Binds a ConstraintLayout root holding a LanguageTextView and three TextViews from
 * R.layout.item_goods_v2. inflate builds the tree unattached, adds it to parent when asked, and
 * calls bind. bind finds the four children by id and either constructs the binding or throws
 * naming the first id it could not find.
 */
package io.legado.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import io.legado.app.ui.widget.text.LanguageTextView;
import androidx.viewbinding.ViewBindings;
import io.legado.app.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

public final class ItemGoodsV2Binding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView tvRealMoney;

    @NonNull
    public final TextView tvReadCode;

    @NonNull
    public final TextView tvFakerMoney;

    @NonNull
    public final LanguageTextView tvDes;

    /**
     * Fields are assigned by position: the second argument becomes tvDes, the third tvFakerMoney,
     * the fourth tvReadCode and the fifth tvRealMoney.
     */
    public ItemGoodsV2Binding(
            @NonNull ConstraintLayout rootView,
            @NonNull LanguageTextView levPkgDesc,
            @NonNull TextView levPkgDivMoney,
            @NonNull TextView levPkgInMoney,
            @NonNull TextView levPkgTotal
    ) {
        this.rootView = rootView;
        this.tvDes = levPkgDesc;
        this.tvFakerMoney = levPkgDivMoney;
        this.tvReadCode = levPkgInMoney;
        this.tvRealMoney = levPkgTotal;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGoodsV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here, so root is the layout's own root; attaching is then
        // done with addView, which requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_goods_v2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGoodsV2Binding bind(@NonNull View rootView) {
        int id;
        // id is updated before each search so that a break leaves the id of the absent view; if
        // tv_des and tv_faker_money are found but tv_read_code is not, the message names
        // tv_read_code.
        missingId: {
            id = R.id.tv_des;
            LanguageTextView view0 = ViewBindings.findChildViewById(rootView, id);
            if (view0 == null) {
                break missingId;
            }
            id = R.id.tv_faker_money;
            TextView view1 = ViewBindings.findChildViewById(rootView, id);
            if (view1 == null) {
                break missingId;
            }
            id = R.id.tv_read_code;
            TextView view2 = ViewBindings.findChildViewById(rootView, id);
            if (view2 == null) {
                break missingId;
            }
            id = R.id.tv_real_money;
            TextView view3 = ViewBindings.findChildViewById(rootView, id);
            if (view3 == null) {
                break missingId;
            }
            // Lookup order matches the constructor's parameter order, and the root must be a
            // ConstraintLayout or the cast throws.
            return new ItemGoodsV2Binding((ConstraintLayout) rootView, view0, view1, view2, view3);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
