/*
 * Binds logistics tracking rows as a vertical timeline of status text and time. The row at layout
 * position 0 is styled as the head: a larger green dot, dark text and a connector line that starts
 * below the dot. Every other row gets a small gray dot, gray text and a line centred through the
 * row. Both branches set every styled property because holders are reused across positions, and a
 * recycled head row would otherwise keep its green styling.
 */
package com.lansato.daicangCityUser.mvp.ui.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lansato.daicangCityUser.R;
import com.lansato.daicangCityUser.mvp.model.entity.WuLiuDetail;
import com.jess.arms.utils.ArmsUtils;

import java.util.List;

public class WuLiuAdapter extends BaseQuickAdapter<WuLiuDetail.ResultBean.ListBean, BaseViewHolder> {
    public WuLiuAdapter(int layoutResId, @Nullable List<WuLiuDetail.ResultBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, WuLiuDetail.ResultBean.ListBean item) {
        helper.setText(R.id.tv_status, item.getStatus())
                .setText(R.id.tv_time, item.getTime());


        TextView tv_time = helper.getView(R.id.tv_time);
        TextView tv_status = helper.getView(R.id.tv_status);
        ImageView iv_status = helper.getView(R.id.iv_status);
        ImageView iv_line = helper.getView(R.id.iv_line);


        if (helper.getLayoutPosition() == 0) {
            iv_status.setImageResource(R.drawable.shape_circle_logistics_green);
            // A new LayoutParams replaces the one from XML and drops its rules, so centring is
            // added again. The dot is 20dp square here versus 10dp for other rows.
            RelativeLayout.LayoutParams point_layoutParams = new RelativeLayout.LayoutParams(ArmsUtils.dip2px(mContext, 20), ArmsUtils.dip2px(mContext, 20));
            point_layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            iv_status.setLayoutParams(point_layoutParams);
            tv_time.setTextColor(mContext.getResources().getColor(R.color.colorPrimaryDark));
            tv_status.setTextColor(mContext.getResources().getColor(R.color.colorPrimaryDark));

            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ArmsUtils.dip2px(mContext, 1), RelativeLayout.LayoutParams.MATCH_PARENT);
            // Anchoring the line BELOW the dot makes it start under it, so nothing is drawn above
            // the first entry.
            layoutParams.addRule(RelativeLayout.BELOW, R.id.iv_status);
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            iv_line.setLayoutParams(layoutParams);
        } else {
            iv_status.setImageResource(R.drawable.shape_circle_logistics_gray);
            RelativeLayout.LayoutParams point_layoutParams = new RelativeLayout.LayoutParams(ArmsUtils.dip2px(mContext, 10), ArmsUtils.dip2px(mContext, 10));
            point_layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            iv_status.setLayoutParams(point_layoutParams);
            tv_time.setTextColor(mContext.getResources().getColor(R.color.tv_color_666));
            tv_status.setTextColor(mContext.getResources().getColor(R.color.tv_color_666));

            // Without the BELOW rule, the full-height line runs through the dot from the top of
            // the row to the bottom.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ArmsUtils.dip2px(mContext, 1), RelativeLayout.LayoutParams.MATCH_PARENT);
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            iv_line.setLayoutParams(layoutParams);
        }
    }
}
