// Stand-in for XPopup's PopupInfo (library not served by a reachable registry): how a popup is dismissed and
// shaded, kept in the first commit's copy of the library's popup info, dialog2.PopupConfig.
package com.lxj.xpopup.core;

import dialog2.PopupConfig;

public class PopupInfo {
    public final PopupConfig config = new PopupConfig();

    public PopupInfo() {
        config.cancelable = true;
        config.outsideTouchable = true;
        config.shadowEnabled = true;
    }

    public boolean isDismissOnBackPressed() {
        return config.cancelable;
    }

    public void setDismissOnBackPressed(boolean value) {
        config.cancelable = value;
    }

    public boolean isDismissOnTouchOutside() {
        return config.outsideTouchable;
    }

    public void setDismissOnTouchOutside(boolean value) {
        config.outsideTouchable = value;
    }

    public boolean getHasShadowBg() {
        return config.shadowEnabled;
    }

    public void setHasShadowBg(boolean value) {
        config.shadowEnabled = value;
    }
}
