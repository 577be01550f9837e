// Replacement for XPopup 2.x's InputConfirmPopupView, written from this app's callers
// (asInputConfirm(title, content, listener)): the confirm popup with an EditText; confirm hands
// the typed text to the listener, then dismisses.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.lxj.xpopup.interfaces.OnInputConfirmListener;

public class InputConfirmPopupView extends ConfirmPopupView {

    private final OnInputConfirmListener inputListener;
    private EditText editText;

    public InputConfirmPopupView(@NonNull Context context, CharSequence title, CharSequence content,
                                 OnInputConfirmListener inputListener) {
        super(context, title, content, null, null, null, null, false);
        this.inputListener = inputListener;
    }

    @Override
    void addContent(LinearLayout box) {
        editText = new EditText(getContext());
        box.addView(editText, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
    }

    @Override
    void onConfirmClick() {
        if (inputListener != null) {
            inputListener.onConfirm(editText.getText().toString());
        }
        dismiss();
    }
}
