/*
 * Connects MainsActivity's annotated view fields to views found by id, and clears them again on
 * unbind. The one-argument constructor searches the activity window's decor view, while the
 * two-argument form searches any root it is given. Each lookup goes through
 * findRequiredViewAsType, which throws an exception naming the field when the id is missing or the
 * view has another type.
 */
package com.lansato.daicangCityUser.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansato.daicangCityUser.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public class MainsActivity_ViewBinding implements Unbinder {
  private MainsActivity target;

  @UiThread
  public MainsActivity_ViewBinding(MainsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainsActivity_ViewBinding(MainsActivity target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_main, "field 'viewPager'", ViewPager.class);
    target.bottomNavigation = Utils.findRequiredViewAsType(source, R.id.bottom_navigation, "field 'bottomNavigation'", BottomNavigationView.class);
    target.ivSplash = Utils.findRequiredViewAsType(source, R.id.iv_splash, "field 'ivSplash'", ImageView.class);
    target.tvJump = Utils.findRequiredViewAsType(source, R.id.tv_jump, "field 'tvJump'", TextView.class);
    target.llMainView = Utils.findRequiredViewAsType(source, R.id.ll_main_view, "field 'llMainView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainsActivity target = this.target;
    // A second unbind fails here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the bound views.
    target.viewPager = null;
    target.bottomNavigation = null;
    target.ivSplash = null;
    target.tvJump = null;
    target.llMainView = null;
  }
}
