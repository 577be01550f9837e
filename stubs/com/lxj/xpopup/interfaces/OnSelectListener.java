// Replacement for XPopup 2.x's OnSelectListener, written from this app's callers (the list
// popups; also used as a lambda).
package com.lxj.xpopup.interfaces;

public interface OnSelectListener {
    void onSelect(int position, String text);
}
