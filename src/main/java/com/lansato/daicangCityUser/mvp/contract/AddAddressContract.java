package com.lansato.daicangCityUser.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.Map;

/**
 * Adds a delivery address or edits one (the edit carries userAddressId in the map).
 */
public interface AddAddressContract {
    interface View extends IView {
        void initAddressResult(String value);

        void initEidtAddressResult(String value);
    }

    interface Model extends IModel {
        Observable<String> addAddress(Map<String, Object> map);

        Observable<String> editAddress(Map<String, Object> map);
    }
}
