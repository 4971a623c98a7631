// Stand-in for XPopup's BasePopupView (library not served by a reachable registry): shows this view full screen in a dialog window.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

public abstract class BasePopupView extends FrameLayout implements LifecycleOwner {
    public PopupInfo popupInfo;
    private Dialog dialog;
    private boolean created;
    private final LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);

    public BasePopupView(@NonNull Context context) {
        super(context);
        setOnClickListener(v -> {
            if (popupInfo == null || popupInfo.isDismissOnTouchOutside()) {
                dismiss();
            }
        });
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }

    protected int getImplLayoutId() {
        return 0;
    }

    protected int getMaxWidth() {
        return 0;
    }

    protected void addInnerContent() {
    }

    protected void onCreate() {
    }

    public Activity getActivity() {
        Context context = getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public BasePopupView show() {
        if (popupInfo == null) {
            popupInfo = new PopupInfo();
        }
        if (!created) {
            created = true;
            addInnerContent();
            onCreate();
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        }
        if (dialog == null) {
            dialog = new Dialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar);
            dialog.setContentView(this);
            dialog.setOnDismissListener(d -> lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP));
        }
        setBackgroundColor(popupInfo.getHasShadowBg() ? 0x7F000000 : Color.TRANSPARENT);
        dialog.setCancelable(popupInfo.isDismissOnBackPressed());
        // The dialog appears at once with no show animation, whereas XPopup animates its popups
        // in.
        dialog.show();
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        return this;
    }

    public boolean isShow() {
        return dialog != null && dialog.isShowing();
    }

    public void dismiss() {
        if (dialog != null) {
            // Dismissal closes the dialog at once with no exit animation, whereas XPopup animates
            // its popups out.
            dialog.dismiss();
        }
    }

    protected View inflateImplView(FrameLayout container) {
        View view = android.view.LayoutInflater.from(getContext()).inflate(getImplLayoutId(), container, false);
        int maxWidth = getMaxWidth();
        if (maxWidth > 0 && (view.getLayoutParams().width < 0 ? view.getLayoutParams().width == LayoutParams.MATCH_PARENT : view.getLayoutParams().width > maxWidth)) {
            view.getLayoutParams().width = maxWidth;
        }
        view.setClickable(true);
        container.addView(view);
        return view;
    }
}
