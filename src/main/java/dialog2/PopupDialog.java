/*
 * Shows a BasePopupView as the full content of a dialog whose window is set up to cover the whole
 * screen. onCreate configures the window and then sets the popup view as content, but only when
 * the window, the view and the view's a field all exist. onWindowFocusChanged reacts only when
 * focus returns while the popup is in the Show state. The popupView field must be assigned before
 * the dialog is created, or the window setup is skipped.
 */
package dialog2;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.util.KeyboardUtils;

import flags.Flags;

import status.PopupState;

public final class PopupDialog extends Dialog {
    public BasePopupView popupView;

    public PopupDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If any of these is null, none of the window setup runs and no content view is set, so
        // the dialog stays empty.
        if (getWindow() != null && popupView != null && popupView.a != null) {
            popupView.a.getClass();
            getWindow().getDecorView().setPadding(0, 0, 0, 0);
            getWindow().getAttributes().format = -2;
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            getWindow().getDecorView().setSystemUiVisibility(1280);
            getWindow().setBackgroundDrawable(null);
            WindowManager.LayoutParams attrs = getWindow().getAttributes();
            // The translucent status and navigation flags are cleared and written back before the
            // transparent status bar colour is applied.
            attrs.flags &= ~(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            getWindow().setAttributes(attrs);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            popupView.a.getClass();
            int _flag = Flags.value;
            getWindow().addFlags(Integer.MIN_VALUE);
            popupView.a.getClass();
            popupView.a.getClass();
            popupView.a.getClass();
            popupView.a.getClass();
            popupView.a.getClass();
            popupView.a.getClass();
            // The view becomes the content only after every window setting is in place.
            setContentView(popupView);
        }
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        popupView.a.getClass();
        popupView.a.getClass();
        int _flag = Flags.value;
        popupView.a.getClass();
        popupView.a.getClass();
        // Losing focus does nothing; on regaining it, both calls run only if i is set and the
        // popup's state is PopupState.Show.
        if (hasFocus) {
            if (popupView != null && popupView.i && popupView.e_3 == PopupState.Show) {
                popupView.q();
                KeyboardUtils.b(popupView);
            }
        }
    }
}
