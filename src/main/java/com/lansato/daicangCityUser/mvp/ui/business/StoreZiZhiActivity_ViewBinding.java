/*
 * ButterKnife binding for StoreZiZhiActivity: the constructor looks up iv_zi_zhi under the source
 * view and assigns it to ivZiZhi, and unbind clears that field once. A second unbind call fails.
 */
package com.lansato.daicangCityUser.mvp.ui.business;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansato.daicangCityUser.R;

public class StoreZiZhiActivity_ViewBinding implements Unbinder {
  private StoreZiZhiActivity target;

  @UiThread
  public StoreZiZhiActivity_ViewBinding(StoreZiZhiActivity target) {
    // Uses the window's decor view as the search root, so the whole activity layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreZiZhiActivity_ViewBinding(StoreZiZhiActivity target, View source) {
    this.target = target;

    // Fails with an exception naming the field if the view is missing or not an ImageView.
    target.ivZiZhi = Utils.findRequiredViewAsType(source, R.id.iv_zi_zhi, "field 'ivZiZhi'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreZiZhiActivity target = this.target;
    // target doubles as the bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivZiZhi = null;
  }
}
