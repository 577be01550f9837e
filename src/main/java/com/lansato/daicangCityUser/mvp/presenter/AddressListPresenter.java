/*
 * Drives the address list. getAddress loads one page, while delAddress and setDefAddress each
 * change one address by id, and each hands its result to its own view callback on the main thread.
 * None of these methods calls getAddress afterwards, so the list is not reloaded here after a
 * delete or a default change.
 */
package com.lansato.daicangCityUser.mvp.presenter;

import com.lansato.daicangCityUser.mvp.contract.AddressListContract;
import com.lansato.daicangCityUser.mvp.model.entity.AddressList;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * The address list's requests: a page of addresses, delete one, make one the default.
 */
@ActivityScope
public class AddressListPresenter extends BasePresenter<AddressListContract.Model, AddressListContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;

    @Inject
    public AddressListPresenter(AddressListContract.Model model, AddressListContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the injected handler after the base cleanup in super.onDestroy().
        this.mErrorHandler = null;
    }

    /**
     * pageIndex and pageSize go to the model as given. The presenter keeps no paging state, so the
     * caller must track which page comes next.
     */
    public void getAddress(int pageIndex, int pageSize) {
        // Runs the request on an I/O thread and delivers on the main thread, with the subscription
        // bound to the view's lifecycle.
        mModel.getAddress(pageIndex, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.<List<AddressList>>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<AddressList>>(mErrorHandler) {
                    @Override
                    public void onNext(List<AddressList> list) {
                        // The page is passed on as received. A failed request never reaches here,
                        // so the view gets no callback for that page.
                        mRootView.initAddress(list);
                    }
                });
    }

    public void delAddress(String addressId) {
        // addressId names the row to delete; initDelResult receives the server's text reply.
        mModel.delAddress(addressId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.<String>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<String>(mErrorHandler) {
                    @Override
                    public void onNext(String value) {
                        mRootView.initDelResult(value);
                    }
                });
    }

    public void setDefAddress(String addressId) {
        // Only success reaches initSetDefAddressResult; errors are handled by mErrorHandler.
        mModel.setDefAddress(addressId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.<String>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<String>(mErrorHandler) {
                    @Override
                    public void onNext(String value) {
                        mRootView.initSetDefAddressResult(value);
                    }
                });
    }
}
