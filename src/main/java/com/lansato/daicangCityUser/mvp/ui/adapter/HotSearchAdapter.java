/*
 * Binds each HotSearchData item to the one text view tv_search_name in the layout passed to the
 * constructor, while BaseQuickAdapter does the inflating and recycling.
 */
package com.lansato.daicangCityUser.mvp.ui.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lansato.daicangCityUser.R;
import com.lansato.daicangCityUser.mvp.model.entity.HotSearchData;

import java.util.List;

public class HotSearchAdapter extends BaseQuickAdapter<HotSearchData, BaseViewHolder> {
  public HotSearchAdapter(int layoutResId, @Nullable List<HotSearchData> data) {
      super (layoutResId, data);
  }

  @Override
  protected void convert(@NonNull BaseViewHolder helper, HotSearchData item) {
    helper.setText(R.id.tv_search_name,item.getSearchName ());
  }
}
