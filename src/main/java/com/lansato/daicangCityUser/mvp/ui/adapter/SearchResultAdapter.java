/*
 * Binds search results as goods cards in pairs, each with a square image sized from the screen
 * width and given rounded corners. Margins alternate by adapter position, and each card shows the
 * name, the final price and the sales count. The name may get an extra newline depending on the
 * width of its view.
 */
package com.lansato.daicangCityUser.mvp.ui.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lansato.daicangCityUser.R;
import com.lansato.daicangCityUser.mvp.model.entity.SearchDetail;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;

import java.util.List;

public class SearchResultAdapter extends BaseQuickAdapter<SearchDetail, BaseViewHolder> {
    public SearchResultAdapter(int layoutResId, @Nullable List<SearchDetail> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SearchDetail item) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) helper.getView(R.id.iv_commodity_pic).getLayoutParams();
        // This card reserves 16 dp rather than the 24 dp used in ProducesAdapter, for example
        // (1080 − 48) / 2 = 516 px at density 3. The height equals the width, so the image is
        // square.
        params.width= (ArmsUtils.getScreenWidth(mContext)-ArmsUtils.dip2px(mContext,16))/2;
        params.height = params.width;
        // Here cardView's parent must be a LinearLayout for this cast to succeed.
        LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) helper.getView(R.id.cardView).getLayoutParams();
        // Even positions get 4 dp on the left and 8 dp on the right, and odd positions the
        // reverse, the same scheme ProducesAdapter uses.
        if(helper.getAdapterPosition()%2==0) {
            param.leftMargin = ArmsUtils.dip2px(mContext, 4);
            param.rightMargin = ArmsUtils.dip2px(mContext, 8);
        }else {
            param.leftMargin = ArmsUtils.dip2px(mContext, 8);
            param.rightMargin = ArmsUtils.dip2px(mContext, 4);
        }
        ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader().loadImage(mContext,
                ImageConfigImpl
                        .builder()
                        .url(item.getTdmGoodPicture())
                        .isCenterCrop(true)
                        .imageRadius(5)
                        .errorPic(R.drawable.hct)
                        .placeholder(R.drawable.hct)
                        .imageView((ImageView) helper.getView(R.id.iv_commodity_pic))
                        .build());
        String goodName=item.getTdmGoodName();
        LinearLayout.LayoutParams paramtv = (LinearLayout.LayoutParams) helper.getView(R.id.tv_commodity_name).getLayoutParams();
        // When the name view's declared width is below (screen − 24 dp) / 2, a newline is appended
        // so the name takes two lines even when it is short. MATCH_PARENT (−1) and WRAP_CONTENT
        // (−2) are negative, so those widths also pass this test.
        if(paramtv.width<(ArmsUtils.getScreenWidth(mContext)-ArmsUtils.dip2px(mContext,24))/2){
            goodName+="\n";
        }
        helper.setText(R.id.tv_commodity_name,goodName)
                .setText(R.id.tv_commodity_price,"￥"+item.getTdmGoodFinalprice())
                .setText(R.id.tv_commodity_quantity,"已售："+item.getTdmGoodSalesVolume());
    }
}
