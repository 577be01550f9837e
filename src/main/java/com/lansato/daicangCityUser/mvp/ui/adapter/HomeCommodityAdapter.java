/*
 * Binds ProduceDetail goods through BaseQuickAdapter. Each picture is sized as a square half the
 * screen width minus 24dp, and the card's side margins alternate with the parity of the position.
 * The picture is then loaded and the name, prefixed price and prefixed sales volume are written;
 * unlike the HomeAct adapters, no old price is shown.
 */
package com.lansato.daicangCityUser.mvp.ui.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lansato.daicangCityUser.R;
import com.lansato.daicangCityUser.mvp.model.entity.ProduceDetail;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;

import java.util.List;

public class HomeCommodityAdapter extends BaseQuickAdapter<ProduceDetail, BaseViewHolder> {

  public HomeCommodityAdapter(int layoutResId, @Nullable List<ProduceDetail> data) {
      super (layoutResId, data);
  }

  @Override
  protected void convert(@NonNull BaseViewHolder helper, ProduceDetail item) {
    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) helper.getView(R.id.iv_commodity_pic).getLayoutParams();
    params.width =(ArmsUtils.getScreenWidth(mContext)- ArmsUtils.dip2px(mContext,24))/2;
    params.height =params.width;
    // Here the card's parent must be a LinearLayout, not a FrameLayout as in HomeActType2Adapter,
    // or the cast fails.
    LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) helper.getView(R.id.cardView).getLayoutParams();
    // Position 0 gets 4dp left and 8dp right; position 1 gets 8dp left and 4dp right.
    if (helper.getAdapterPosition()%2==0) {
      param.leftMargin = ArmsUtils.dip2px (mContext,4);
      param.rightMargin =ArmsUtils.dip2px (mContext,8);
    } else {
      param.leftMargin = ArmsUtils.dip2px (mContext,8);
      param.rightMargin =ArmsUtils.dip2px (mContext,4);
    }
    ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader().loadImage(mContext, ImageConfigImpl
            .builder()
            .isCenterCrop (true)
            .url(item.getTdmGoodPicture())
            .errorPic (R.drawable.hct)
            .placeholder (R.drawable.hct)
            .imageView(helper.getView(R.id.iv_commodity_pic)).build());
    // Price and sales volume each get a fixed prefix in front of the value.
    helper.setText(R.id.tv_commodity_name,item.getTdmGoodName ())
            .setText(R.id.tv_commodity_price,"￥"+item.getTdmGoodFinalprice ())
            .setText(R.id.tv_commodity_quantity,"已售:"+item.getTdmGoodSalesVolume ());
  }
}
