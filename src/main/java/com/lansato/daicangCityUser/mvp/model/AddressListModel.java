/*
 * Activity-scoped model behind the address list: it fetches one page of saved addresses, deletes
 * an address and marks one as default, each through the CommonService interface from the
 * repository manager. Every method maps the BaseData envelope to its data field, so presenters see
 * only the payload, and a null payload surfaces as an error on the stream.
 */
package com.lansato.daicangCityUser.mvp.model;

import android.app.Application;

import com.lansato.daicangCityUser.mvp.contract.AddressListContract;
import com.lansato.daicangCityUser.mvp.model.api.CommonService;
import com.lansato.daicangCityUser.mvp.model.entity.AddressList;
import com.lansato.daicangCityUser.mvp.model.entity.BaseData;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class AddressListModel extends BaseModel implements AddressListContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public AddressListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * pageIndex and pageSize are forwarded unchecked, so paging rules, such as whether the first
     * page is 0 or 1, belong to the server.
     */
    @Override
    public Observable<List<AddressList>> getAddress(int pageIndex, int pageSize) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getAddress(pageIndex, pageSize)
                .map(new Function<BaseData<List<AddressList>>, List<AddressList>>() {
                    @Override
                    public List<AddressList> apply(BaseData<List<AddressList>> stringBaseData) throws Exception {
                        return stringBaseData.getData();
                    }
                });
    }

    /**
     * The addressId is passed through without validation; the emitted string is the server's data
     * field, not a success flag computed here.
     */
    @Override
    public Observable<String> delAddress(String addressId) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).delAddress(addressId)
                .map(new Function<BaseData<String>, String>() {
                    @Override
                    public String apply(BaseData<String> listBaseData) throws Exception {
                        return listBaseData.getData();
                    }
                });
    }

    /**
     * Uses the same unwrap as delAddress; any error from the request reaches the subscriber
     * unchanged because map only transforms successful items.
     */
    @Override
    public Observable<String> setDefAddress(String addressId) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).setDefAddress(addressId)
                .map(new Function<BaseData<String>, String>() {
                    @Override
                    public String apply(BaseData<String> listBaseData) throws Exception {
                        return listBaseData.getData();
                    }
                });
    }
}
