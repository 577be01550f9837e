/*
 * Binds each LilyFixedBean into an item_lily_fixed row and styles the whole row by one status that
 * is fixed when the adapter is built. Status 1 is blue and shows a recall button, status 2 is
 * gray, and any other value is green. Tapping recall posts message 201, carrying the item's
 * machine purchase id, to the Handler given at construction, so the owning screen does the recall
 * itself. The hashrate and output cells are cut out of arrow-separated reward strings.
 */
package com.lansato.daicangCityUser.mvp.ui.adapter;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lansato.daicangCityUser.R;
import com.lansato.daicangCityUser.mvp.model.entity.LilyFixedBean;

import java.util.List;

public class LilyFixedAdapter extends BaseQuickAdapter<LilyFixedBean, BaseViewHolder> {

    /**
     * Set once in the constructor and never changed here, so every row of one adapter gets the
     * same colours and the same button visibility.
     */
    private int status;
    /**
     * Null when the two-argument constructor is used, and recall taps are then ignored.
     */
    private Handler mHandler;

    public LilyFixedAdapter(List<LilyFixedBean> data, int status) {
        this(data, status, null);
    }

    public LilyFixedAdapter(List<LilyFixedBean> data, int status, Handler handler) {
        super(R.layout.item_lily_fixed, data);
        this.status = status;
        this.mHandler = handler;
    }


    @Override
    protected void convert(@NonNull BaseViewHolder holder, LilyFixedBean item) {

        // Every branch sets the icon, the recall button and all five text colours, so a recycled
        // row never keeps the styling of the row it showed before; with this helper, setGone(id,
        // true) shows a view and false hides it.
        if (status == 1) {
            holder.setImageResource(R.id.iv_status, R.drawable.shape_circle_blue)
                    .setGone(R.id.btn_recall, true)
                    .setTextColor(R.id.tv_mill_code, mContext.getResources().getColor(R.color.trading_blue))
                    .setTextColor(R.id.tv_mill_type, mContext.getResources().getColor(R.color.trading_blue))
                    .setTextColor(R.id.tv_mill_lv, mContext.getResources().getColor(R.color.trading_blue))
                    .setTextColor(R.id.tv_hashrate, mContext.getResources().getColor(R.color.trading_blue))
                    .setTextColor(R.id.tv_output, mContext.getResources().getColor(R.color.trading_blue));


            // The listener is set again on every bind because the row view is reused, so the item
            // captured here is always the one now shown.
            holder.getView(R.id.btn_recall).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mHandler != null) {
                        mHandler.obtainMessage(201, item.getMachinePurchaseId()).sendToTarget();
                    }
                }
            });
        } else if (status == 2) {
            holder.setImageResource(R.id.iv_status, R.drawable.shape_circle_gray)
                    .setGone(R.id.btn_recall, false)
                    .setTextColor(R.id.tv_mill_code, mContext.getResources().getColor(R.color.tv_color_8080))
                    .setTextColor(R.id.tv_mill_type, mContext.getResources().getColor(R.color.tv_color_8080))
                    .setTextColor(R.id.tv_mill_lv, mContext.getResources().getColor(R.color.tv_color_8080))
                    .setTextColor(R.id.tv_hashrate, mContext.getResources().getColor(R.color.tv_color_8080))
                    .setTextColor(R.id.tv_output, mContext.getResources().getColor(R.color.tv_color_8080));
        } else {
            holder.setImageResource(R.id.iv_status, R.drawable.shape_circle_green)
                    .setGone(R.id.btn_recall, false)
                    .setTextColor(R.id.tv_mill_code, mContext.getResources().getColor(R.color.trading_green))
                    .setTextColor(R.id.tv_mill_type, mContext.getResources().getColor(R.color.trading_green))
                    .setTextColor(R.id.tv_mill_lv, mContext.getResources().getColor(R.color.trading_green))
                    .setTextColor(R.id.tv_hashrate, mContext.getResources().getColor(R.color.trading_green))
                    .setTextColor(R.id.tv_output, mContext.getResources().getColor(R.color.trading_green));
        }


        // Both cells fall back to "0" when the reward string is empty or has no "->"; for example
        // "12" splits into one piece and stays "0", while "a->b->c" gives "b".
        String hasRate = "0";
        String output = "0";

        if (!TextUtils.isEmpty(item.getMachinePurchaseAllReward())) {
            String[] strs = item.getMachinePurchaseAllReward().split("->");
            if (strs.length >= 2) {
                hasRate = strs[1];
            }
        }

        if (!TextUtils.isEmpty(item.getMachinePurchaseOnedayReward())) {
            String[] strs = item.getMachinePurchaseOnedayReward().split("->");
            if (strs.length >= 2) {
                output = strs[1];
            }
        }


        // The level cell counts used days out of 200, so a left running day of 50 shows "150/200".
        holder.setText(R.id.tv_mill_code, item.getMachineSequence())
                .setText(R.id.tv_mill_type, item.getMachineType())
                .setText(R.id.tv_mill_lv, (200 - item.getLeftRunningDay()) + "/200")
                .setText(R.id.tv_hashrate, hasRate)
                .setText(R.id.tv_output, output);


    }

}
