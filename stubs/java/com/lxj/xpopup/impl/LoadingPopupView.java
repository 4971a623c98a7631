// Stand-in for XPopup's LoadingPopupView (library not served by a reachable registry): a centred progress spinner.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;

public class LoadingPopupView extends CenterPopupView {
    public enum Style {
        Spinner, ProgressBar
    }

    private Style loadingStyle = Style.Spinner;

    public LoadingPopupView(@NonNull Context context) {
        super(context);
    }

    public LoadingPopupView setStyle(Style style) {
        loadingStyle = style;
        return this;
    }

    @Override
    protected void addInnerContent() {
        contentView = new ProgressBar(getContext());
        centerPopupContainer.addView(contentView);
    }
}
