// Replacement for XPopup 2.x's OnCancelListener, written from this app's callers (asConfirm).
package com.lxj.xpopup.interfaces;

public interface OnCancelListener {
    void onCancel();
}
