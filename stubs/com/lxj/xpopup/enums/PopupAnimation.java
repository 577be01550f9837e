// Replacement for XPopup 2.x's PopupAnimation, written from this app's callers: only NoAnimation
// is used (the replacement popups do not animate anyway).
package com.lxj.xpopup.enums;

public enum PopupAnimation {
    NoAnimation
}
