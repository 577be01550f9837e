/*
 * Binds shop entries, each with a circular avatar, name, a grade and average price text, a
 * RatingBar, and a nested horizontal RecyclerView of at most three of the shop's goods. convert
 * builds a new HotGoodAdapter and LinearLayoutManager for the nested list on every bind. The
 * nested click handler opens ProduceDetailActivity for the tapped good, passing the shop's
 * getTmcServiceCharge and getTmcHoneyProportion values. HotGoodAdapter binds each good's picture,
 * name, prefixed price and struck-through old price.
 */
package com.lansato.daicangCityUser.mvp.ui.adapter;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lansato.daicangCityUser.R;
import com.lansato.daicangCityUser.app.utils.AppUtils;
import com.lansato.daicangCityUser.mvp.model.entity.StoreListDetail;
import com.lansato.daicangCityUser.mvp.ui.business.ProduceDetailActivity;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;

import java.util.List;

public class HotCityAdapter extends BaseQuickAdapter <StoreListDetail, BaseViewHolder> {

  public HotCityAdapter(int layoutResId, @Nullable List<StoreListDetail> data) {
      super (layoutResId, data);
  }

  @Override
  protected void convert(@NonNull BaseViewHolder helper, StoreListDetail item) {
    ArmsUtils.obtainAppComponentFromContext (mContext).imageLoader ().loadImage (mContext, ImageConfigImpl
            .builder ()
            .url (item.getTmcImageShow ())
            .isCenterCrop (true)
            .isCircle (true)
            .errorPic (R.drawable.hct)
            .placeholder (R.drawable.hct)
            .imageView (helper.getView (R.id.iv_shop_avatar)).build ());
    helper.setText (R.id.tv_shop_avatar, item.getTmcName ())
            .setText (R.id.tv_score, String.format ("%s分\t￥%s/人", item.getTmcGrade (), item.getTmcAvgPrice ()));
    RatingBar ratingBar2 = (RatingBar) helper.getView (R.id.ratingBar2);
    // The same grade also sets the number of stars on the RatingBar.
    ratingBar2.setRating ((float) item.getTmcGrade ());
    RecyclerView recyclerViewPic = helper.getView (R.id.recyclerView_pic);
    List<StoreListDetail.GoodsListBean> goodsListBeanList = item.getGoodsList ();
    // show at most three goods per shop
    if (goodsListBeanList.size () > 3) {
      // subList is a view of the shop's list, not a copy; with 5 goods the nested list shows
      // indexes 0 to 2.
      goodsListBeanList=goodsListBeanList.subList (0, 3);
    }
    HotGoodAdapter hotGoodAdapter = new HotGoodAdapter (R.layout.item_home_middle, goodsListBeanList);
    LinearLayoutManager manager = new LinearLayoutManager (mContext, RecyclerView.HORIZONTAL, false) ;
    // A new adapter replaces the nested list's previous one each time the outer holder is bound
    // again.
    recyclerViewPic.setAdapter (hotGoodAdapter);
    recyclerViewPic.setLayoutManager (manager);
    hotGoodAdapter.setOnItemClickListener (new OnItemClickListener () {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Without a login the tap does nothing.
        if (!AppUtils.getIsLogin()){return;}
        // Indexing the full goods list with the nested position works because the shown items are
        // its first three, so positions 0 to 2 map to the same goods.
        ProduceDetailActivity.startToAct (mContext,item.getGoodsList ().get (position).getTdmGoodId (),item.getTmcServiceCharge (),item.getTmcHoneyProportion ());
      }
    });
  }

  /**
   * Nested adapter for one shop's row of goods, created anew by the outer convert on each bind.
   */
  static class HotGoodAdapter extends BaseQuickAdapter<StoreListDetail.GoodsListBean, BaseViewHolder> {


    @Override
    protected void convert(@NonNull BaseViewHolder helper, StoreListDetail.GoodsListBean item) {

      ArmsUtils.obtainAppComponentFromContext (mContext).imageLoader ().loadImage (mContext, ImageConfigImpl
              .builder ()
              .url (item.getTdmGoodPicture ())
              .isCenterCrop (true)
              .errorPic (R.drawable.hct)
              .placeholder (R.drawable.hct)
              .imageView (helper.getView (R.id.iv_home_middle)).build ());
      helper.setText (R.id.tv_name, item.getTdmGoodName ())
              .setText (R.id.tv_price, "￥"+item.getTdmGoodFinalPrice())
              .setText (R.id.tv_good_price_old,item.getTdmGoodPrice ());
      TextView tvOldPrice=helper.getView (R.id.tv_good_price_old);
      tvOldPrice.getPaint ().setFlags (tvOldPrice.getPaint ().getFlags () | Paint.STRIKE_THRU_TEXT_FLAG);
    }

    HotGoodAdapter(int layoutResId, @Nullable List<StoreListDetail.GoodsListBean> data) {
        super (layoutResId, data);
    }
  }
}
