package com.zaaach.citypicker.adapter;

import com.zaaach.citypicker.model.City;

/**
 * Replacement for CityPicker 2.x's OnPickListener, written from this app's caller (BusinessFragment's
 * anonymous class given to its own CityPickerDialogFragments): a city picked, a re-locate asked, or a cancel.
 */
public interface OnPickListener {
    void onPick(int position, City data);

    void onLocate();

    void onCancel();
}
