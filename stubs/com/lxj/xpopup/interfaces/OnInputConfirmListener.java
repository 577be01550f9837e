// Replacement for XPopup 2.x's OnInputConfirmListener, written from this app's callers
// (asInputConfirm).
package com.lxj.xpopup.interfaces;

public interface OnInputConfirmListener {
    void onConfirm(String text);
}
