/*
 * Renders one row per SKU attribute: its key as a label, and its values in a nested SkusAdapter
 * laid out by a wrapping flexbox manager. Taps on a value's child views come back through the
 * nested adapter's child-click callback. They are filtered by the value's isTrue and isHave flags
 * and reach the OnSelectListener as a pair of row index and value index. setSelectListener must be
 * called before any value is tapped, since the callback invokes the listener without a check.
 */
package com.lansato.daicangCityUser.mvp.ui.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lansato.daicangCityUser.R;
import com.lansato.daicangCityUser.mvp.model.entity.SKUDetail;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;

import java.util.List;

public class SkuAdapter extends BaseQuickAdapter<SKUDetail.SkusBean, BaseViewHolder> {
    public SkuAdapter(int layoutResId, @Nullable List<SKUDetail.SkusBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SKUDetail.SkusBean item) {
        // Captured at bind time so the click callback below reports the row this binding belonged
        // to.
        int mPosition = helper.getLayoutPosition();

        helper.setText(R.id.tv_sku_name, item.getKey());

        // A fresh nested adapter and layout manager are built on every bind, replacing whatever a
        // recycled holder carried.
        SkusAdapter skusAdapter = new SkusAdapter(R.layout.item_sku_item, item.getValues());
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(mContext);
        // Row direction with wrapping lets value chips flow left to right and break onto a new
        // line when a row is full.
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        flexboxLayoutManager.setAlignItems(AlignItems.STRETCH);
        recyclerView.setClipToPadding(false);
        recyclerView.setAdapter(skusAdapter);
        recyclerView.setLayoutManager(flexboxLayoutManager);

        skusAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The inner position indexes item.getValues(), the same list the nested adapter
                // was built from.
                SKUDetail.SkusBean.ValuesBean data = item.getValues().get(position);
                // Forwarded only when isTrue is false and isHave is true; a tap on any other value
                // does nothing.
                if (!data.isTrue() && data.isHave()) {
                    listener.selectData(mPosition, position);
                }
            }
        });

    }


    public interface OnSelectListener {
        void selectData(int SkusPosition, int ValuesPosition);
    }

    private OnSelectListener listener;

    public void setSelectListener(OnSelectListener onSelectListener) {
        this.listener = onSelectListener;

    }

}
