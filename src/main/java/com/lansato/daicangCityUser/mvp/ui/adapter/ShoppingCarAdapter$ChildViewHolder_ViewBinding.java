/*
 * Binds the views of a cart goods row to the fields of a ChildViewHolder by resource id, and
 * clears them again on unbind. The constructor looks up each id in source and stores the cast view
 * in the matching holder field. unbind nulls those fields and drops the holder reference, so it
 * may run only once per binding.
 */
package com.lansato.daicangCityUser.mvp.ui.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansato.daicangCityUser.R;

public class ShoppingCarAdapter$ChildViewHolder_ViewBinding implements Unbinder {
  private ShoppingCarAdapter.ChildViewHolder target;

  @UiThread
  public ShoppingCarAdapter$ChildViewHolder_ViewBinding(ShoppingCarAdapter.ChildViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from source or the view is not of the
    // given class; the quoted field name is used in that failure message.
    target.ivGroupSelect = Utils.findRequiredViewAsType(source, R.id.iv_group_select, "field 'ivGroupSelect'", ImageView.class);
    target.ivProducePic = Utils.findRequiredViewAsType(source, R.id.iv_produce_pic, "field 'ivProducePic'", ImageView.class);
    target.tvProduceName = Utils.findRequiredViewAsType(source, R.id.tv_produce_name, "field 'tvProduceName'", TextView.class);
    target.tvProducePrice = Utils.findRequiredViewAsType(source, R.id.tv_produce_price, "field 'tvProducePrice'", TextView.class);
    target.tvProduceStyle = Utils.findRequiredViewAsType(source, R.id.tv_produce_style, "field 'tvProduceStyle'", TextView.class);
    target.ivJs = Utils.findRequiredViewAsType(source, R.id.iv_js, "field 'ivJs'", ImageView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.ivZj = Utils.findRequiredViewAsType(source, R.id.iv_zj, "field 'ivZj'", ImageView.class);
    // The Button field is bound from the tv_del id, so the layout must declare that id as a Button
    // or a subclass of it.
    target.btnDel = Utils.findRequiredViewAsType(source, R.id.tv_del, "field 'btnDel'", Button.class);
    target.LlGoodName = Utils.findRequiredViewAsType(source, R.id.ll_good_name, "field 'LlGoodName'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingCarAdapter.ChildViewHolder target = this.target;
    // A second unbind finds target already null and throws, rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGroupSelect = null;
    target.ivProducePic = null;
    target.tvProduceName = null;
    target.tvProducePrice = null;
    target.tvProduceStyle = null;
    target.ivJs = null;
    target.tvNum = null;
    target.ivZj = null;
    target.btnDel = null;
    target.LlGoodName = null;
  }
}
