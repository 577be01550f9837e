/*
 * Each Model call emits exactly what one View callback takes: the address list fits initAddress,
 * and the two String results of delete and set-default fit initDelResult and
 * initSetDefAddressResult.
 */
package com.lansato.daicangCityUser.mvp.contract;

import com.lansato.daicangCityUser.mvp.model.entity.AddressList;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

/**
 * The user's delivery addresses: a paged list, delete one, make one the default.
 */
public interface AddressListContract {
    interface View extends IView {
        void initAddress(List<AddressList> addressList);

        void initDelResult(String value);

        void initSetDefAddressResult(String value);
    }

    interface Model extends IModel {
        /**
         * pageIndex and pageSize pick one page, and the emission is the bare list rather than a
         * BaseData wrapper.
         */
        Observable<List<AddressList>> getAddress(int pageIndex, int pageSize);

        Observable<String> delAddress(String addressId);

        Observable<String> setDefAddress(String addressId);
    }
}
