package com.lljjcoder.Interface;

import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;

/**
 * Replacement for CityPickerView 4.x's OnCityItemClickListener, written from this app's caller
 * (AddAddressActivity's anonymous class): the confirmed province, city and district, or a cancel.
 */
public interface OnCityItemClickListener {
    void onSelected(ProvinceBean province, CityBean city, DistrictBean district);

    void onCancel();
}
