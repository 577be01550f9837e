/*
 * Shows a list of drawables supplied by each item and dims the entries marked as selected.
 */
package com.lansato.daicangCityUser.mvp.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lansato.daicangCityUser.R;
import com.lansato.daicangCityUser.mvp.model.entity.DeadData;

import java.util.List;

public class PromoteAdapter extends BaseQuickAdapter<DeadData, BaseViewHolder> {
    public PromoteAdapter(int layoutResId, @Nullable List<DeadData> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, DeadData item) {
        ImageView imageView = helper.getView(R.id.iv_promote_small);
        helper.setImageDrawable(R.id.iv_promote_small, item.getDrawable());
        // Both alpha values are set explicitly, so a recycled view does not keep the dimming of a
        // previously selected item. Selected entries are drawn at half opacity.
        if (item.isSelect()) {
            imageView.setAlpha(0.5f);
        } else {
            imageView.setAlpha(1f);
        }
    }
}
