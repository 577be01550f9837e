/*
 * Lists the user's favourites page by page and removes a favourite by goods id. Each call runs on
 * an IO thread and reports on the main thread. Each is bound to the view's lifecycle and leaves
 * failures to the injected RxErrorHandler. Both replies reach the view still inside their BaseData
 * envelope, so the view decides from the code whether a call succeeded.
 */
package com.lansato.daicangCityUser.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.lansato.daicangCityUser.mvp.contract.MyCollectionContract;
import com.lansato.daicangCityUser.mvp.model.entity.BaseData;
import com.lansato.daicangCityUser.mvp.model.entity.CollectionDetail;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class MyCollectionPresenter extends BasePresenter<MyCollectionContract.Model, MyCollectionContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public MyCollectionPresenter(MyCollectionContract.Model model, MyCollectionContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /** One page of the user's favourites; the envelope is passed on for its count. */
    public void getCollectionList(String pageIndex, String pageSize) {
        // pageIndex and pageSize go to the model as strings, unchanged. No paging state is kept
        // here. On a failed request initCollectionList is not called.
        mModel.getCollectionList(pageIndex, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.<BaseData<List<CollectionDetail>>>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseData<List<CollectionDetail>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseData<List<CollectionDetail>> data) {
                        mRootView.initCollectionList(data);
                    }
                });
    }

    /**
     * Uses the raw BaseData type, so the payload has no type and the view gets only the envelope,
     * with its code and message. The removed item is not tracked here, so the view has to drop it
     * or reload the list itself.
     */
    public void delCollection(String goodsId) {
        mModel.delCollection(goodsId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.<BaseData>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseData>(mErrorHandler) {
                    @Override
                    public void onNext(BaseData data) {
                        mRootView.delCollection(data);
                    }
                });
    }
}
