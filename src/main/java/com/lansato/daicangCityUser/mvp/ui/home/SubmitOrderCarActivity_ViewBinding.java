/*
 * Connects the delivery and pay views of SubmitOrderCarActivity to its onViewClicked handler and
 * later removes those connections. The constructors find both views in the given root, which
 * defaults to the window's decor view. They wrap the handler in DebouncingOnClickListener, which
 * drops a click arriving right after another. unbind clears the listeners and all held references.
 */
package com.lansato.daicangCityUser.mvp.ui.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansato.daicangCityUser.R;

public class SubmitOrderCarActivity_ViewBinding implements Unbinder {
  private SubmitOrderCarActivity target;

  private View kuaidiView;

  private View payView;

  @UiThread
  public SubmitOrderCarActivity_ViewBinding(SubmitOrderCarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubmitOrderCarActivity_ViewBinding(SubmitOrderCarActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the root lacks the view, so both ids must exist in whatever root
    // is passed.
    view = Utils.findRequiredView(source, R.id.tv_kuaidi, "method 'onViewClicked'");
    kuaidiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay, "method 'onViewClicked'");
    payView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws, since the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    kuaidiView.setOnClickListener(null);
    kuaidiView = null;
    payView.setOnClickListener(null);
    payView = null;
  }
}
