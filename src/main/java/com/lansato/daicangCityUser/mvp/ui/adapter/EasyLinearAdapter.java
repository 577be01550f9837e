/*
 * Lists platform contact entries, one row each, with name and phone joined by a colon, the added
 * time, and a dial button.
 */
package com.lansato.daicangCityUser.mvp.ui.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lansato.daicangCityUser.R;
import com.lansato.daicangCityUser.mvp.model.entity.PlatformCallData;

import java.util.List;

public class EasyLinearAdapter extends BaseQuickAdapter<PlatformCallData, BaseViewHolder> {

    public EasyLinearAdapter(int layoutResId, @Nullable List<PlatformCallData> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, PlatformCallData item) {
        helper.setText(R.id.tv_consumer_phone, item.getPlatformCallName() + ":" + item.getPlatformCallIphone());
        helper.setText(R.id.tv_work_time, item.getPlatformCallAddTime());
        // The dial tap reaches the host's item-child click listener. That listener receives the
        // row position and can look up the entry's phone from it.
        helper.addOnClickListener(R.id.tv_dial);


    }
}
