// Stand-in for com.lxj.xpopup.core.PopupInfo (not served here): the options XPopup.Builder sets on a popup.
package com.lxj.xpopup.core;

public class PopupInfo {

    public boolean isDismissOnBackPressed = true;
    public boolean isDismissOnTouchOutside = true;
    public boolean isMoveUpToKeyboard = true;
}
