// Stand-in for XPopup's PopupInfo (library not served by a reachable registry): how a popup is dismissed and shaded.
package com.lxj.xpopup.core;

public class PopupInfo {
    public Boolean isDismissOnBackPressed = true;
    public Boolean isDismissOnTouchOutside = true;
    public Boolean hasShadowBg = true;
}
