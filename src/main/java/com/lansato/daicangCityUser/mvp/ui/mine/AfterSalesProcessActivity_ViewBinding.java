/*
 * Wires fourteen text and image views of an AfterSalesProcessActivity into its fields and later
 * clears them. The constructor searches a source view for each id and stores the typed view in the
 * matching field; by default that source is the activity's window decor view. unbind nulls every
 * one of those fields and drops the activity reference. Binding must come first, and unbind works
 * only once, because a second call finds no target and throws.
 */
package com.lansato.daicangCityUser.mvp.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansato.daicangCityUser.R;

public class AfterSalesProcessActivity_ViewBinding implements Unbinder {
  private AfterSalesProcessActivity target;

  @UiThread
  public AfterSalesProcessActivity_ViewBinding(AfterSalesProcessActivity target) {
    // The decor view is the search root, so the activity's layout must already be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AfterSalesProcessActivity_ViewBinding(AfterSalesProcessActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another class stops binding with an
    // exception that names the quoted field.
    target.tvTuihuoNum = Utils.findRequiredViewAsType(source, R.id.tv_tuihuo_num, "field 'tvTuihuoNum'", TextView.class);
    target.tvTuihuoStatus = Utils.findRequiredViewAsType(source, R.id.tv_tuihuo_status, "field 'tvTuihuoStatus'", TextView.class);
    target.ivStatus1 = Utils.findRequiredViewAsType(source, R.id.iv_status1, "field 'ivStatus1'", ImageView.class);
    target.ivStatus2 = Utils.findRequiredViewAsType(source, R.id.iv_status2, "field 'ivStatus2'", ImageView.class);
    target.ivStatus3 = Utils.findRequiredViewAsType(source, R.id.iv_status3, "field 'ivStatus3'", ImageView.class);
    target.ivStatus11 = Utils.findRequiredViewAsType(source, R.id.iv_status11, "field 'ivStatus11'", ImageView.class);
    target.ivStatus22 = Utils.findRequiredViewAsType(source, R.id.iv_status22, "field 'ivStatus22'", ImageView.class);
    target.ivStatus33 = Utils.findRequiredViewAsType(source, R.id.iv_status33, "field 'ivStatus33'", ImageView.class);
    target.tvStatus1 = Utils.findRequiredViewAsType(source, R.id.tv_status1, "field 'tvStatus1'", TextView.class);
    target.tvStatus2 = Utils.findRequiredViewAsType(source, R.id.tv_status2, "field 'tvStatus2'", TextView.class);
    target.tvStatus3 = Utils.findRequiredViewAsType(source, R.id.tv_status3, "field 'tvStatus3'", TextView.class);
    target.tvTime1 = Utils.findRequiredViewAsType(source, R.id.tv_time1, "field 'tvTime1'", TextView.class);
    target.tvTime2 = Utils.findRequiredViewAsType(source, R.id.tv_time2, "field 'tvTime2'", TextView.class);
    target.tvTime3 = Utils.findRequiredViewAsType(source, R.id.tv_time3, "field 'tvTime3'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AfterSalesProcessActivity target = this.target;
    // A second unbind fails here because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this binder no longer holds the activity.
    this.target = null;

    target.tvTuihuoNum = null;
    target.tvTuihuoStatus = null;
    target.ivStatus1 = null;
    target.ivStatus2 = null;
    target.ivStatus3 = null;
    target.ivStatus11 = null;
    target.ivStatus22 = null;
    target.ivStatus33 = null;
    target.tvStatus1 = null;
    target.tvStatus2 = null;
    target.tvStatus3 = null;
    target.tvTime1 = null;
    target.tvTime2 = null;
    target.tvTime3 = null;
  }
}
