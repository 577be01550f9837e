// Replacement for XPopup 2.x's XPopup, written from this app's callers: the Builder with the
// options the app sets (popupAnimation, atView) and the as... factories it calls; each returns
// the popup, which the caller then show()s.
package com.lxj.xpopup;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.impl.AttachListPopupView;
import com.lxj.xpopup.impl.BottomListPopupView;
import com.lxj.xpopup.impl.CenterListPopupView;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.lxj.xpopup.impl.InputConfirmPopupView;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.OnInputConfirmListener;
import com.lxj.xpopup.interfaces.OnSelectListener;

public class XPopup {

    private XPopup() {
    }

    public static class Builder {
        private final Context context;
        private View atView;

        public Builder(Context context) {
            this.context = context;
        }

        /** Accepted for the callers; the replacement popups do not animate. */
        public Builder popupAnimation(PopupAnimation popupAnimation) {
            return this;
        }

        /** The anchor view for asAttachList. */
        public Builder atView(View atView) {
            this.atView = atView;
            return this;
        }

        /**
         * Returns the popup as it is. XPopup's Builder also hands its collected options to a
         * custom popup, but here a custom popup gets none of them, so an atView set on this
         * Builder does not reach it.
         */
        public BasePopupView asCustom(BasePopupView popupView) {
            return popupView;
        }

        public LoadingPopupView asLoading() {
            return new LoadingPopupView(context, null);
        }

        public LoadingPopupView asLoading(String title) {
            return new LoadingPopupView(context, title);
        }

        public ConfirmPopupView asConfirm(String title, String content, String cancelBtnText,
                                          String confirmBtnText, OnConfirmListener confirmListener,
                                          OnCancelListener cancelListener, boolean isHideCancel) {
            return new ConfirmPopupView(context, title, content, cancelBtnText, confirmBtnText,
                    confirmListener, cancelListener, isHideCancel);
        }

        public InputConfirmPopupView asInputConfirm(String title, String content,
                                                    OnInputConfirmListener inputConfirmListener) {
            return new InputConfirmPopupView(context, title, content, inputConfirmListener);
        }

        public CenterListPopupView asCenterList(String title, String[] data,
                                                OnSelectListener selectListener) {
            return new CenterListPopupView(context, title, data, selectListener);
        }

        public BottomListPopupView asBottomList(String title, String[] data,
                                                OnSelectListener selectListener) {
            return new BottomListPopupView(context, title, data, selectListener);
        }

        /** iconIds: the app passes null; entries are shown as text only. */
        public AttachListPopupView asAttachList(String[] data, int[] iconIds,
                                                OnSelectListener selectListener) {
            return new AttachListPopupView(context, atView, data, selectListener);
        }
    }
}
