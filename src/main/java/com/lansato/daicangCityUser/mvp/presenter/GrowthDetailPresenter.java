/*
 * Backs one post's detail screen with three independent requests: the post itself, one page of its
 * comments, and adding a comment. Each request runs on an I/O thread, returns on the main thread
 * and is bound to the view's lifecycle. A stream error is reported only through the shared
 * RxErrorHandler. The presenter keeps no state between calls, and addGrowthComment does not reload
 * the comment list itself.
 */
package com.lansato.daicangCityUser.mvp.presenter;

import android.app.Application;

import com.lansato.daicangCityUser.mvp.contract.GrowthDetailContract;
import com.lansato.daicangCityUser.mvp.model.entity.BaseData;
import com.lansato.daicangCityUser.mvp.model.entity.GrowthCommentData;
import com.lansato.daicangCityUser.mvp.model.entity.GrowthDetailData;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * One post, its comments and a new comment. A refused comment reaches the view and its message is
 * shown.
 */
@ActivityScope
public class GrowthDetailPresenter extends BasePresenter<GrowthDetailContract.Model, GrowthDetailContract.View> {
    /**
     * Set by field injection once the constructor has run; onDestroy sets it and the other
     * injected fields to null.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public GrowthDetailPresenter(GrowthDetailContract.Model model, GrowthDetailContract.View rootView) {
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

    /**
     * Both ids go to the model unchanged. The parsed detail is handed to the view as soon as it
     * arrives.
     */
    public void getDetail(String circleId, String circleType) {
        mModel.getDetail(circleId, circleType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.<GrowthDetailData>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<GrowthDetailData>(mErrorHandler) {
                    @Override
                    public void onNext(GrowthDetailData data) {
                        mRootView.initDetail(data);
                    }
                });
    }

    public void getGrowthCommentList(String circleId, String pageIndex, String pageSize) {
        // The paging values are strings passed straight through, e.g. pageIndex "1" and pageSize
        // "10". Nothing here parses them or checks their range.
        mModel.getGrowthCommentList(circleId, pageIndex, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.<List<GrowthCommentData>>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<GrowthCommentData>>(mErrorHandler) {
                    @Override
                    public void onNext(List<GrowthCommentData> list) {
                        mRootView.initCommentList(list);
                    }
                });
    }

    public void addGrowthComment(String content, String circleId) {
        // BaseData is used without a type argument, so only its code and message are read here.
        mModel.addGrowthComment(content, circleId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.<BaseData>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseData>(mErrorHandler) {
                    @Override
                    public void onNext(BaseData data) {
                        // initResult runs for every reply, whatever its code. A code other than
                        // "200", null included, also shows the server's message.
                        mRootView.initResult(data);
                        if (!"200".equals(data.getCode())) {
                            mRootView.showMessage(data.getMsg());
                        }
                    }
                });
    }
}
