/*
 * Binds goods cards laid out in pairs, sizing each card's image from the screen width and
 * alternating its horizontal margins by adapter position. Each card shows the name, the final
 * price, the original price struck through and the sales count. Layout parameters are changed
 * directly on every bind, so each recycled card is resized to match its new position.
 */
package com.lansato.daicangCityUser.mvp.ui.adapter;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lansato.daicangCityUser.R;
import com.lansato.daicangCityUser.mvp.model.entity.ProduceDetail;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;

import java.util.List;

public class ProducesAdapter extends BaseQuickAdapter<ProduceDetail, BaseViewHolder> {
    public ProducesAdapter(int layoutResId, @Nullable List<ProduceDetail> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ProduceDetail item) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) helper.getView(R.id.iv_good_pic).getLayoutParams();
        // The width is half of the screen less 24 dp, for example (1080 − 72) / 2 = 504 px on a
        // 1080 px screen at density 3. Setting the height to the same value makes the image
        // square.
        params.width = (ArmsUtils.getScreenWidth(mContext) - ArmsUtils.dip2px(mContext, 24)) / 2;
        params.height = params.width;
        // This cast requires cardView's parent to be a FrameLayout.
        FrameLayout.LayoutParams param = (FrameLayout.LayoutParams) helper.getView(R.id.cardView).getLayoutParams();
        // Even positions get 4 dp on the left and 8 dp on the right, and odd positions get the
        // mirror image. When even positions fall in the left column, the two cards meet with 8 + 8
        // dp between them. NO_POSITION (−1) gives −1 % 2 = −1 and so takes the odd branch.
        if (helper.getAdapterPosition() % 2 == 0) {
            param.leftMargin = ArmsUtils.dip2px(mContext, 4);
            param.rightMargin = ArmsUtils.dip2px(mContext, 8);
        } else {
            param.leftMargin = ArmsUtils.dip2px(mContext, 8);
            param.rightMargin = ArmsUtils.dip2px(mContext, 4);
        }
        ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader().loadImage(mContext,
                ImageConfigImpl
                        .builder()
                        .url(item.getTdmGoodPicture())
                        .isCenterCrop(true)
                        .errorPic(R.drawable.hct)
                        .placeholder(R.drawable.hct)
                        .imageView((ImageView) helper.getView(R.id.iv_good_pic))
                        .build());
        TextView textView1 = helper.getView(R.id.tv_good_name);
        // Fixing the name at exactly two lines, ending with an ellipsis, keeps cards with short
        // and long names the same height.
        textView1.setLines(2);
        textView1.setEllipsize(TextUtils.TruncateAt.END);
        helper.setText(R.id.tv_good_name, item.getTdmGoodName())
                .setText(R.id.tv_good_price, "￥" + item.getTdmGoodFinalprice())
                .setText(R.id.tv_good_price_old, item.getTdmGoodPrice())
                .setText(R.id.tv_good_quantity, "已售:" + item.getTdmGoodSalesVolume());
        TextView textView = helper.getView(R.id.tv_good_price_old);
        // Visibility and the strike-through are applied on every bind, so recycled views always
        // show the old price.
        textView.setVisibility(View.VISIBLE);
        // The strike-through flag is added to the paint's existing flags; the old price is drawn
        // struck through.
        textView.getPaint().setFlags(textView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }
}
