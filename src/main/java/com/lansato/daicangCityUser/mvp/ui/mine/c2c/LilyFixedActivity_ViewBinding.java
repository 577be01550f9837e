/*
 * Binds the activity's views and click handlers. The constructor looks up each bound id under a
 * root view, stores the view in the activity's fields, and wires the three tab buttons and the
 * income row to onViewClicked. unbind reverses this once, nulling the fields and detaching
 * listeners from the views it kept.
 */
package com.lansato.daicangCityUser.mvp.ui.mine.c2c;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansato.daicangCityUser.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LilyFixedActivity_ViewBinding implements Unbinder {
  private LilyFixedActivity target;

  private View btnOneView;
  private View btnTwoView;
  private View btnThreeView;
  private View layIncomeView;

  @UiThread
  public LilyFixedActivity_ViewBinding(LilyFixedActivity target) {
    // Given only an activity, the window's decor view serves as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LilyFixedActivity_ViewBinding(final LilyFixedActivity target, View source) {
    this.target = target;

    // Required lookups throw when the id is missing or the view has another type, naming the field
    // in the message.
    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", RelativeLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvHashrate = Utils.findRequiredViewAsType(source, R.id.tv_hashrate, "field 'tvHashrate'", TextView.class);
    target.tvOutput = Utils.findRequiredViewAsType(source, R.id.tv_output, "field 'tvOutput'", TextView.class);
    target.tvMillOutput = Utils.findRequiredViewAsType(source, R.id.tv_mill_output, "field 'tvMillOutput'", TextView.class);
    View view;
    // Clickable views are also kept in fields of this binding so unbind can remove their
    // listeners.
    view = Utils.findRequiredView(source, R.id.btn_one, "field 'btnOne' and method 'onViewClicked'");
    target.btnOne = Utils.castView(view, R.id.btn_one, "field 'btnOne'", TextView.class);
    btnOneView = view;
    // DebouncingOnClickListener drops repeated clicks that come too quickly, then forwards the
    // view to onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_two, "field 'btnTwo' and method 'onViewClicked'");
    target.btnTwo = Utils.castView(view, R.id.btn_two, "field 'btnTwo'", TextView.class);
    btnTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_three, "field 'btnThree' and method 'onViewClicked'");
    target.btnThree = Utils.castView(view, R.id.btn_three, "field 'btnThree'", TextView.class);
    btnThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.reclyViewOne = Utils.findRequiredViewAsType(source, R.id.recly_view_one, "field 'reclyViewOne'", RecyclerView.class);
    target.reclyViewTwo = Utils.findRequiredViewAsType(source, R.id.recly_view_two, "field 'reclyViewTwo'", RecyclerView.class);
    target.reclyViewThree = Utils.findRequiredViewAsType(source, R.id.recly_view_three, "field 'reclyViewThree'", RecyclerView.class);
    target.flNoData = Utils.findRequiredViewAsType(source, R.id.fl_no_data, "field 'flNoData'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvOpr = Utils.findRequiredViewAsType(source, R.id.tv_opr, "field 'tvOpr'", TextView.class);
    // The income row gets a click handler but no activity field.
    view = Utils.findRequiredView(source, R.id.lay_income, "method 'onViewClicked'");
    layIncomeView = view;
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
    LilyFixedActivity target = this.target;
    // Clearing target right after this check makes the binding single-use; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.toolbar = null;
    target.tvHashrate = null;
    target.tvOutput = null;
    target.tvMillOutput = null;
    target.btnOne = null;
    target.btnTwo = null;
    target.btnThree = null;
    target.reclyViewOne = null;
    target.reclyViewTwo = null;
    target.reclyViewThree = null;
    target.flNoData = null;
    target.refreshLayout = null;
    target.tvOpr = null;

    // Listeners are removed from the stored views, so later clicks no longer reach the activity.
    btnOneView.setOnClickListener(null);
    btnOneView = null;
    btnTwoView.setOnClickListener(null);
    btnTwoView = null;
    btnThreeView.setOnClickListener(null);
    btnThreeView = null;
    layIncomeView.setOnClickListener(null);
    layIncomeView = null;
  }
}
