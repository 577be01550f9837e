/*
 * Binds goods items through BaseQuickAdapter, which calls convert for each shown item with a
 * holder that may be recycled. Each call sizes the picture to a square half the screen width minus
 * 24dp, sets the card's side margins by the parity of the adapter position, loads the picture, and
 * writes the name, the price with a text suffix, the old price and a sales text. The old price is
 * then struck through, and tv_buy is made visible for every item.
 */
package com.lansato.daicangCityUser.mvp.ui.adapter;

import android.graphics.Paint;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public class HomeActType2Adapter extends BaseQuickAdapter<HomeDataV2.HomeChildDataBean, BaseViewHolder> {
  public HomeActType2Adapter(int layoutResId, @Nullable List<HomeDataV2.HomeChildDataBean> data) {
      super (layoutResId, data);
  }

  @Override
  protected void convert(@NonNull BaseViewHolder helper, HomeDataV2.HomeChildDataBean item) {
    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) helper.getView(R.id.iv_good_pic).getLayoutParams();
    // Same sizing as HomeActType1Adapter: if the screen is 1080 px and 24dp gives 72 px, the
    // picture is 504 by 504 px.
    params.width =(ArmsUtils.getScreenWidth(mContext)- ArmsUtils.dip2px(mContext,24))/2;
    params.height =params.width;
    FrameLayout.LayoutParams param = (FrameLayout.LayoutParams) helper.getView(R.id.cardView).getLayoutParams();
    // Even positions get 4dp left and 8dp right, odd ones 8dp left and 4dp right, so position 0
    // gets 4/8 and position 1 gets 8/4, mirror images of each other.
    if (helper.getAdapterPosition()%2==0) {
      param.leftMargin = ArmsUtils.dip2px (mContext,4);
      param.rightMargin =ArmsUtils.dip2px (mContext,8);
    } else {
      param.leftMargin = ArmsUtils.dip2px (mContext,8);
      param.rightMargin =ArmsUtils.dip2px (mContext,4);
    }
    ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader().loadImage(mContext, ImageConfigImpl
            .builder()
            .url(item.getTdmGoodPicture())
            .isCenterCrop (true)
            .errorPic (R.drawable.hct)
            .placeholder (R.drawable.hct)
            .imageView(helper.getView(R.id.iv_good_pic)).build());
    TextView textView =helper.getView(R.id.tv_good_name);
    // The name always takes two lines and is cut with an ellipsis at the end, in contrast to the
    // one-line name in HomeActType1Adapter.
    textView.setLines(2);
    textView.setEllipsize( TextUtils.TruncateAt.END);
    helper.setText(R.id.tv_good_name,item.getTdmGoodName ())
            .setText(R.id.tv_good_price,item.getTdmGoodFinalprice ()+"花蜜")
            .setText(R.id.tv_good_price_old,item.getTdmGoodPrice ())
            .setText(R.id.tv_good_quantity,"已抢:"+item.getTdmGoodSalesVolume ());
    TextView tvOldPrice=helper.getView(R.id.tv_good_price_old);
    // OR-ing the flag into the existing ones leaves the paint's other flags as they were, and
    // repeating it on a recycled view changes nothing.
    tvOldPrice.getPaint().setFlags(tvOldPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    helper.setVisible(R.id.tv_buy,true);
  }
}
