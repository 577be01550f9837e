/*
 * Binds and unbinds JueWeiMessageActivity's photoViewShow field. The one-argument constructor
 * searches from the window's decor view. The two-argument one looks up R.id.photoViewShow under
 * the given root and fails if that view is missing or is not a PhotoView. unbind clears both the
 * field and the stored target.
 */
package com.lansato.daicangCityUser.mvp.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansato.daicangCityUser.R;
import com.luck.picture.lib.photoview.PhotoView;

public class JueWeiMessageActivity_ViewBinding implements Unbinder {
  private JueWeiMessageActivity target;

  @UiThread
  public JueWeiMessageActivity_ViewBinding(JueWeiMessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JueWeiMessageActivity_ViewBinding(JueWeiMessageActivity target, View source) {
    this.target = target;

    target.photoViewShow = Utils.findRequiredViewAsType(source, R.id.photoViewShow, "field 'photoViewShow'", PhotoView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JueWeiMessageActivity target = this.target;
    // A second unbind finds target already null and fails here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photoViewShow = null;
  }
}
