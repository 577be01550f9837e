/*
 * Binds one child-category tile, showing a centre-cropped photo and the name, for the grid that
 * ProduceCateListAdapter nests in each category row.
 */
package com.lansato.daicangCityUser.mvp.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lansato.daicangCityUser.R;
import com.lansato.daicangCityUser.mvp.model.entity.ProduceDetailList;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;

import java.util.List;

public class ProduceListAdapter extends BaseQuickAdapter<ProduceDetailList.ChildrenBean, BaseViewHolder> {
    public ProduceListAdapter(int layoutResId, @Nullable List<ProduceDetailList.ChildrenBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ProduceDetailList.ChildrenBean item) {
        ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader().loadImage(mContext,
                ImageConfigImpl
                        .builder()
                        .url(item.getCaPhoto())
                        .isCenterCrop(true)
                        .errorPic(R.drawable.hct)
                        .placeholder(R.drawable.hct)
                        .imageView((ImageView) helper.getView(R.id.iv_category))
                        .build());
        helper.setText(R.id.tv_category, item.getCaName());
        // Registering the picture and the name as child clicks is what lets
        // ProduceCateListAdapter's OnItemChildClickListener fire. A tap elsewhere on the tile does
        // not reach that listener.
        helper.addOnClickListener(R.id.iv_category, R.id.tv_category);
    }
}
