/*
 * Binds product cards for a two-column list. The picture is made a square one column wide, and
 * card margins alternate by position parity. The name, price and sales count are then filled in
 * after the image load is started through the app's image loader.
 */
package com.lansato.daicangCityUser.mvp.ui.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lansato.daicangCityUser.R;
import com.lansato.daicangCityUser.mvp.model.entity.StoreProduceList;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;

import java.util.List;

public class StoreProduceListAdapter extends BaseQuickAdapter<StoreProduceList, BaseViewHolder> {
    public StoreProduceListAdapter(int layoutResId, @Nullable List<StoreProduceList> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, StoreProduceList item) {

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) helper.getView(R.id.iv_commodity_pic).getLayoutParams();
        // Column width is (screen − 24dp) / 2, which at 1080px and density 3 is (1080 − 72) / 2 =
        // 504px. The height is set to the same value so the picture is square.
        layoutParams.width = (ArmsUtils.getScreenWidth(mContext) - ArmsUtils.dip2px(mContext,24)) / 2;
        layoutParams.height = layoutParams.width;

        LinearLayout.LayoutParams card_layout = (LinearLayout.LayoutParams) helper.getView(R.id.cardView).getLayoutParams();
        // Even positions get 4dp left and 8dp right, and odd positions the mirror. When even
        // positions sit in the left column, the two cards of a pair are 16dp apart, with 4dp at
        // the outer edges.
        if (helper.getAdapterPosition() % 2 == 0) {
            card_layout.leftMargin = ArmsUtils.dip2px(mContext,4);
            card_layout.rightMargin = ArmsUtils.dip2px(mContext,8);
        }else {
            card_layout.leftMargin = ArmsUtils.dip2px(mContext,8);
            card_layout.rightMargin = ArmsUtils.dip2px(mContext,4);
        }


        AppComponent appComponent = ArmsUtils.obtainAppComponentFromContext(mContext);
        ImageLoader imageLoader = appComponent.imageLoader();
        ImageView imageView = helper.getView(R.id.iv_commodity_pic);
        // imageRadius 5 rounds the corners on top of center crop; placeholder and error share one
        // drawable.
        imageLoader.loadImage(mContext, ImageConfigImpl
                .builder()
                .url(item.getTdmGoodPicture())
                .isCenterCrop(true)
                .imageRadius(5)
                .errorPic(R.drawable.hct)
                .placeholder(R.drawable.hct)
                .imageView(imageView)
                .build());

        // 名称控件宽度小于一列宽度时补上换行
        String goodName = item.getTdmGoodName();
        LinearLayout.LayoutParams paramtv = (LinearLayout.LayoutParams) helper.getView(R.id.tv_commodity_name).getLayoutParams();
        // A layout width of MATCH_PARENT (-1) or WRAP_CONTENT (-2) is below any column width, so a
        // name view sized that way always gets the extra newline.
        if(paramtv.width < (ArmsUtils.getScreenWidth(mContext) - ArmsUtils.dip2px(mContext,24)) / 2){
            goodName = goodName + "\n";
        }


        // Price gets a ￥ prefix and the sales count the 已售： prefix; both values are concatenated
        // exactly as the getters return them.
        helper.setText(R.id.tv_commodity_name, goodName)
                .setText(R.id.tv_commodity_price,  "￥" + item.getTdmGoodFinalprice())
                .setText(R.id.tv_commodity_quantity,  "已售：" + item.getTdmGoodSalesVolume());

    }
}
