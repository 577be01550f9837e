/*
 * Connects EditMorePwdActivity's @BindView fields and its save handler to views found under a root
 * view, and undoes that in unbind. The one-argument constructor uses the window's decor view as
 * that root. Every lookup is required, so a layout lacking any of these ids fails inside the
 * constructor. The save button is also kept in btnSaveView so that unbind can detach its listener.
 */
package com.lansato.daicangCityUser.mvp.ui.mine;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansato.daicangCityUser.R;

public class EditMorePwdActivity_ViewBinding implements Unbinder {
  private EditMorePwdActivity target;

  private View btnSaveView;

  @UiThread
  public EditMorePwdActivity_ViewBinding(EditMorePwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditMorePwdActivity_ViewBinding(EditMorePwdActivity target, View source) {
    this.target = target;

    View view;
    target.tvOldAccount = Utils.findRequiredViewAsType(source, R.id.tv_old_account, "field 'tvOldAccount'", TextView.class);
    target.etOldAccount = Utils.findRequiredViewAsType(source, R.id.et_old_account, "field 'etOldAccount'", EditText.class);
    target.tvNewAccount = Utils.findRequiredViewAsType(source, R.id.tv_new_account, "field 'tvNewAccount'", TextView.class);
    target.etNewAccount = Utils.findRequiredViewAsType(source, R.id.et_new_account, "field 'etNewAccount'", EditText.class);
    target.tvConfrimAccount = Utils.findRequiredViewAsType(source, R.id.tv_confrim_account, "field 'tvConfrimAccount'", TextView.class);
    target.etConfrimAccount = Utils.findRequiredViewAsType(source, R.id.et_confrim_account, "field 'etConfrimAccount'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    btnSaveView = view;
    // DebouncingOnClickListener ignores a repeat click that arrives before its pending click is
    // reset, so a quick double tap on save normally calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.etIdNum = Utils.findRequiredViewAsType(source, R.id.et_id_num, "field 'etIdNum'", EditText.class);
    target.ivSys = Utils.findRequiredViewAsType(source, R.id.iv_sys, "field 'ivSys'", ImageView.class);
    target.textView3 = Utils.findRequiredViewAsType(source, R.id.textView3, "field 'textView3'", TextView.class);
    target.tvOldBankCard = Utils.findRequiredViewAsType(source, R.id.tv_old_bank_card, "field 'tvOldBankCard'", TextView.class);
    target.textView5 = Utils.findRequiredViewAsType(source, R.id.textView5, "field 'textView5'", TextView.class);
    target.tvOldBankName = Utils.findRequiredViewAsType(source, R.id.tv_old_bank_name, "field 'tvOldBankName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditMorePwdActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOldAccount = null;
    target.etOldAccount = null;
    target.tvNewAccount = null;
    target.etNewAccount = null;
    target.tvConfrimAccount = null;
    target.etConfrimAccount = null;
    target.btnSave = null;
    target.etIdNum = null;
    target.ivSys = null;
    target.textView3 = null;
    target.tvOldBankCard = null;
    target.textView5 = null;
    target.tvOldBankName = null;

    // The listener captured target, so removing it stops the button from keeping the activity
    // reachable.
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
