/*
 * Binds each AddressList entry to one list row showing contact name, phone and full address. The
 * edit, delete and switch views are passed to the host as child clicks.
 */
package com.lansato.daicangCityUser.mvp.ui.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lansato.daicangCityUser.R;
import com.lansato.daicangCityUser.mvp.model.entity.AddressList;

import java.util.List;

public class AddressListAdapter extends BaseQuickAdapter<AddressList, BaseViewHolder> {


    public AddressListAdapter(int layoutResId, @Nullable List<AddressList> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, AddressList item) {
        // The switch1 image is chosen by isUserAddressType. The address joins province, city,
        // county and street with tab characters, so a null part prints as "null". The three
        // clickable views reach whatever is set with setOnItemChildClickListener.
        helper.setImageResource(R.id.switch1,item.isUserAddressType() ?R.drawable.kg_kai : R.drawable.kg_guan )
                .setText(R.id.tv_name,item.getUsername())//昵称
                .setText(R.id.tv_call_phone,item.getUserPhone())//手机号
                .setText(R.id.tv_address,item.getUserProvince() + "\t" + item.getUserCity()
                        + "\t" + item.getUserCounty() + "\t" + item.getUserAddress())
                .addOnClickListener(R.id.tv_edit,R.id.tv_del,R.id.switch1);
    }
}
