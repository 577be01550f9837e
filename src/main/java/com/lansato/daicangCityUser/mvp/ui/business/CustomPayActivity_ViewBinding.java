/*
 * Binds CustomPayActivity's view fields to the views in its layout and routes taps on the two
 * payment checkboxes to onViewClicked. The constructor looks up each view by id, with Utils
 * failing on a missing or mistyped view. unbind undoes all of this and may run only once per
 * binding.
 */
package com.lansato.daicangCityUser.mvp.ui.business;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansato.daicangCityUser.R;

public class CustomPayActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private CustomPayActivity target;

  /**
   * Kept only so unbind can remove the listener set on this view.
   */
  private View checkboxWxView;

  private View checkboxZfbView;

  @UiThread
  public CustomPayActivity_ViewBinding(CustomPayActivity target) {
    // Searches the activity window's decor view, so the layout must be set before this constructor
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomPayActivity_ViewBinding(final CustomPayActivity target, View source) {
    this.target = target;

    target.ivPay = Utils.findRequiredViewAsType(source, R.id.iv_pay, "field 'ivPay'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.etInputMoney = Utils.findRequiredViewAsType(source, R.id.et_input_money, "field 'etInputMoney'", EditText.class);
    target.tvRealMoney = Utils.findRequiredViewAsType(source, R.id.tv_real_money, "field 'tvRealMoney'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.checkbox_wx, "field 'checkboxWx' and method 'onViewClicked'");
    target.checkboxWx = Utils.castView(view, R.id.checkbox_wx, "field 'checkboxWx'", CheckBox.class);
    checkboxWxView = view;
    // The debouncing listener passes a tap to onViewClicked, which sets both checkboxes' states.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.checkbox_zfb, "field 'checkboxZfb' and method 'onViewClicked'");
    target.checkboxZfb = Utils.castView(view, R.id.checkbox_zfb, "field 'checkboxZfb'", CheckBox.class);
    checkboxZfbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSumMoney = Utils.findRequiredViewAsType(source, R.id.tv_sum_money, "field 'tvSumMoney'", TextView.class);
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tvPay'", TextView.class);
    target.tvTypePay = Utils.findRequiredViewAsType(source, R.id.tv_type_pay, "field 'tvTypePay'", TextView.class);
    target.tvTypePayNum = Utils.findRequiredViewAsType(source, R.id.tv_type_pay_num, "field 'tvTypePayNum'", TextView.class);
    target.tvTypeGet = Utils.findRequiredViewAsType(source, R.id.tv_type_get, "field 'tvTypeGet'", TextView.class);
    target.tvTypeGetNum = Utils.findRequiredViewAsType(source, R.id.tv_type_get_num, "field 'tvTypeGetNum'", TextView.class);
  }

  /**
   * Throws IllegalStateException on a second call. It nulls every bound field on the activity and
   * then removes both checkbox listeners, so the activity holds no views and the views hold no
   * reference to it.
   */
  @Override
  @CallSuper
  public void unbind() {
    CustomPayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPay = null;
    target.tvName = null;
    target.etInputMoney = null;
    target.tvRealMoney = null;
    target.checkboxWx = null;
    target.checkboxZfb = null;
    target.tvSumMoney = null;
    target.tvPay = null;
    target.tvTypePay = null;
    target.tvTypePayNum = null;
    target.tvTypeGet = null;
    target.tvTypeGetNum = null;

    checkboxWxView.setOnClickListener(null);
    checkboxWxView = null;
    checkboxZfbView.setOnClickListener(null);
    checkboxZfbView = null;
  }
}
