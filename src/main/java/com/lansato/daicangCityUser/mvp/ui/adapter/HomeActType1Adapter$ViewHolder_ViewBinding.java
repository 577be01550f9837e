/*
 * Fills the six view fields of HomeActType1Adapter.ViewHolder from an inflated goods row and later
 * nulls them again. ButterKnife.bind in that holder's constructor creates this class by name, so
 * the constructor runs once per holder. After one unbind call, both the holder's fields and this
 * object's target are null, and a further call throws.
 */
package com.lansato.daicangCityUser.mvp.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansato.daicangCityUser.R;

public class HomeActType1Adapter$ViewHolder_ViewBinding implements Unbinder {
  private HomeActType1Adapter.ViewHolder target;

  @UiThread
  public HomeActType1Adapter$ViewHolder_ViewBinding(HomeActType1Adapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception naming the quoted field if the id is missing from source
    // or the view found there has another type.
    target.ivGoodPic = Utils.findRequiredViewAsType(source, R.id.iv_good_pic, "field 'ivGoodPic'", ImageView.class);
    target.tvGoodName = Utils.findRequiredViewAsType(source, R.id.tv_good_name, "field 'tvGoodName'", TextView.class);
    target.tvGoodPrice = Utils.findRequiredViewAsType(source, R.id.tv_good_price, "field 'tvGoodPrice'", TextView.class);
    target.tvGoodPriceOld = Utils.findRequiredViewAsType(source, R.id.tv_good_price_old, "field 'tvGoodPriceOld'", TextView.class);
    target.tvGoodQuantity = Utils.findRequiredViewAsType(source, R.id.tv_good_quantity, "field 'tvGoodQuantity'", TextView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeActType1Adapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGoodPic = null;
    target.tvGoodName = null;
    target.tvGoodPrice = null;
    target.tvGoodPriceOld = null;
    target.tvGoodQuantity = null;
    target.cardView = null;
  }
}
