/*
 * Binds goods items through BaseQuickAdapter without resizing any view, so sizes and margins stay
 * as the item layout defines them. convert loads the picture into iv_good_pic, fills the name, the
 * prefixed price, the old price and a sales text that ends in a fixed suffix, and then strikes
 * through the old price.
 */
package com.lansato.daicangCityUser.mvp.ui.adapter;

import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lansato.daicangCityUser.R;
import com.lansato.daicangCityUser.mvp.model.entity.HomeDataV2;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;

import java.util.List;

public class HomeActType3Adapter extends BaseQuickAdapter<HomeDataV2.HomeChildDataBean, BaseViewHolder> {
  public HomeActType3Adapter(int layoutResId, @Nullable List<HomeDataV2.HomeChildDataBean> data) {
      super (layoutResId, data);
  }

  @Override
  protected void convert(@NonNull BaseViewHolder helper, HomeDataV2.HomeChildDataBean item) {
    // Center crop is used, and the same placeholder drawable shows while loading and when loading
    // fails.
    ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader().loadImage(mContext, ImageConfigImpl
            .builder()
            .url(item.getTdmGoodPicture())
            .isCenterCrop (true)
            .errorPic (R.drawable.hct)
            .placeholder (R.drawable.hct)
            .imageView(helper.getView(R.id.iv_good_pic)).build());

    // Each setText returns the helper, so all four texts are set in one chain.
    helper.setText(R.id.tv_good_name,item.getTdmGoodName ())
            .setText(R.id.tv_good_price,"￥"+item.getTdmGoodFinalprice ())
            .setText(R.id.tv_good_price_old,item.getTdmGoodPrice ())
            .setText(R.id.tv_good_quantity,item.getTdmGoodSalesVolume ()+"人已抢");
    TextView tvOldPrice=helper.getView(R.id.tv_good_price_old);
    // The strike-through flag is added to the paint's existing flags.
    tvOldPrice.getPaint().setFlags(tvOldPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
  }
}
