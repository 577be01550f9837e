// Replacement for XPopup 2.x's OnConfirmListener, written from this app's callers (asConfirm).
package com.lxj.xpopup.interfaces;

public interface OnConfirmListener {
    void onConfirm();
}
