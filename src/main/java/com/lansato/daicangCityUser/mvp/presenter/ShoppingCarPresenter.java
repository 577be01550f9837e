/*
 * The cart screen calls getShoppingCarList first, and that call records the goods type it loaded.
 * editShoppingCar reuses that type when the server refuses a quantity change, reloading the list
 * so the view shows the server's counts again. Every request runs on the io scheduler, answers on
 * the main thread and is bound to the view's lifecycle, and failures go to the shared
 * RxErrorHandler. Deletion passes the server's answer straight to the view without checking its
 * code.
 */
package com.lansato.daicangCityUser.mvp.presenter;

import com.lansato.daicangCityUser.mvp.contract.ShoppingCarContract;
import com.lansato.daicangCityUser.mvp.model.entity.BaseData;
import com.lansato.daicangCityUser.mvp.model.entity.ShoppingCarData;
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
 * The cart screen's requests: load the cart, change a line's quantity, delete lines.
 */
@ActivityScope
public class ShoppingCarPresenter extends BasePresenter<ShoppingCarContract.Model, ShoppingCarContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    /**
     * The goods type of the last getShoppingCarList call, reused when a refused edit reloads the
     * cart. If no list has been loaded yet it is still null, and that null is passed on.
     */
    private String goodsType;

    @Inject
    public ShoppingCarPresenter(ShoppingCarContract.Model model, ShoppingCarContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Only the error handler is injected here, so it is the one reference cleared after the base
     * cleanup.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }

    public void getShoppingCarList(String goodsType) {
        // The type is stored before the request is made, so a later refused edit reloads the same
        // kind of cart.
        this.goodsType = goodsType;
        mModel.getShoppingCarList(goodsType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.<List<ShoppingCarData>>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<ShoppingCarData>>(mErrorHandler) {
                    @Override
                    public void onNext(List<ShoppingCarData> list) {
                        mRootView.initShoppingCarList(list);
                    }
                });
    }

    public void editShoppingCar(String cartId, int num) {
        mModel.eidtShoppingCar(cartId, num)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.<BaseData<String>>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseData<String>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseData<String> data) {
                        // Only the code "200" counts as success. Any other code, including a null
                        // one, takes the refusal path. For example, a code of "500" with msg m
                        // reports m through the shared handler, reloads the cart, and never calls
                        // initeidtShoppingCar.
                        if (!"200".equals(data.getCode())) {
                            // Refused (e.g. more than the stock): say why and show the server's counts again.
                            mErrorHandler.handleError(new IllegalStateException(data.getMsg()));
                            getShoppingCarList(goodsType);
                            return;
                        }
                        mRootView.initeidtShoppingCar(data);
                    }
                });
    }

    /** cartIds: one cart line id, or several joined with ",". */
    public void delShoppingCar(String cartIds) {
        // cartIds is forwarded unchanged. The BaseData reaches initdelShoppingCar whatever its
        // code, so checking the result is left to the view.
        mModel.delShoppingCar(cartIds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.<BaseData<String>>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseData<String>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseData<String> data) {
                        mRootView.initdelShoppingCar(data);
                    }
                });
    }
}
