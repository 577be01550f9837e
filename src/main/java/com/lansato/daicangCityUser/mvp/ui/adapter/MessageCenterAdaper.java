/*
 * Binds each MessageCenterData into a row whose layout the caller picks, filling in its message
 * text and creation time.
 */
package com.lansato.daicangCityUser.mvp.ui.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lansato.daicangCityUser.R;
import com.lansato.daicangCityUser.mvp.model.entity.MessageCenterData;

import java.util.List;

public class MessageCenterAdaper extends BaseQuickAdapter<MessageCenterData, BaseViewHolder> {

    /**
     * The given layout must contain tv_message and tv_time, the only two views that convert writes
     * to.
     */
    public MessageCenterAdaper(int layoutResId, @Nullable List<MessageCenterData> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MessageCenterData item) {
        helper.setText(R.id.tv_message, item.getMsgContent())
                .setText(R.id.tv_time, item.getMsgCreateTime());


    }
}
