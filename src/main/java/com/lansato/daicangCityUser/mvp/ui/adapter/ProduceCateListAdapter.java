/*
 * Binds one product category per row, with its name, an advertising banner and a three-column grid
 * of its child categories. Only the first advertising entry is shown, and a fixed drawable stands
 * in when there is none. Child clicks inside the grid are the ones ProduceListAdapter registers on
 * a tile's picture and name. They open ProduceListActivity with "MALL_NECTAR_TYPE", this
 * category's name, the tapped position and the full child list.
 */
package com.lansato.daicangCityUser.mvp.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lansato.daicangCityUser.R;
import com.lansato.daicangCityUser.app.GlideRoundTransform;
import com.lansato.daicangCityUser.mvp.model.entity.ProduceDetailList;
import com.lansato.daicangCityUser.mvp.ui.home.ProduceListActivity;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;

import java.util.List;

public class ProduceCateListAdapter extends BaseQuickAdapter<ProduceDetailList, BaseViewHolder> {
    public ProduceCateListAdapter(int layoutResId, @Nullable List<ProduceDetailList> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ProduceDetailList item) {
        helper.setText(R.id.tv_category, item.getCaName());
        // A null list and an empty list both fall back to the static drawable. The explicit else
        // matters, because a recycled row would otherwise keep the previous category's banner.
        if (item.getAdvertising() != null && item.getAdvertising().size() > 0) {
            ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader().loadImage(mContext,
                    ImageConfigImpl
                            .builder()
                            .isCenterCrop(true)
                            .transformation(new GlideRoundTransform(mContext, 15))
                            .url(item.getAdvertising().get(0).getSlideshowAdvertisingUrlAddress())
                            .errorPic(R.drawable.ggw)
                            .placeholder(R.drawable.ggw)
                            .imageView((ImageView) helper.getView(R.id.iv_produce_ad))
                            .build());
        } else {
            helper.setImageResource(R.id.iv_produce_ad, R.drawable.ggw);
        }
        RecyclerView recyclerView = helper.getView(R.id.rv_detail);
        ProduceListAdapter adapter = new ProduceListAdapter(R.layout.item_detail_product, item.getChildren());
        // A fresh adapter and grid per bind ties the inner list to this category, and the grid is
        // fixed at three columns.
        GridLayoutManager manager = new GridLayoutManager(mContext, 3);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(manager);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the same child list that is passed alongside it; for
                // example, tapping the fifth tile passes 4.
                ProduceListActivity.startToAct(mContext, "MALL_NECTAR_TYPE", item.getCaName(), position, item.getChildren());
            }
        });
    }
}
