/*
 * Binds and releases the one footer text view of HomeActType1Adapter.ViewHolder1: the constructor
 * looks it up in the footer layout and stores it on the holder, and unbind clears it again.
 */
package com.lansato.daicangCityUser.mvp.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansato.daicangCityUser.R;

public class HomeActType1Adapter$ViewHolder1_ViewBinding implements Unbinder {
  private HomeActType1Adapter.ViewHolder1 target;

  @UiThread
  public HomeActType1Adapter$ViewHolder1_ViewBinding(HomeActType1Adapter.ViewHolder1 target,
      View source) {
    this.target = target;

    target.tvXsqgMore = Utils.findRequiredViewAsType(source, R.id.tv_xsqg_more, "field 'tvXsqgMore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeActType1Adapter.ViewHolder1 target = this.target;
    // A second unbind call throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvXsqgMore = null;
  }
}
