/*
 * Loads the lily machine income one page at a time. getLilyIncomeList forwards the page index and
 * size to the model, runs the request on an I/O thread and handles the reply on the main thread.
 * Every reply and every stream error clears the loading indicator. A "200" reply goes to the view
 * whole; any other code, null included, shows the server's message or a fixed fallback text.
 */
package com.lansato.daicangCityUser.mvp.presenter;

import com.lansato.daicangCityUser.mvp.contract.LilyIncomeContract;
import com.lansato.daicangCityUser.mvp.model.entity.BaseData;
import com.lansato.daicangCityUser.mvp.model.entity.LilyIncomeBean;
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
 * The income of the lily machines, one page at a time.
 */
@ActivityScope
public class LilyIncomePresenter extends BasePresenter<LilyIncomeContract.Model, LilyIncomeContract.View> {
    /**
     * The only injected field; set by field injection and nulled in onDestroy.
     */
    @Inject
    RxErrorHandler mErrorHandler;

    @Inject
    public LilyIncomePresenter(LilyIncomeContract.Model model, LilyIncomeContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }

    /**
     * No showLoading here; the caller is expected to have shown the indicator that this method
     * clears. The page values are forwarded without checks.
     */
    public void getLilyIncomeList(int pageIndex, int pageSize) {
        mModel.getLilyIncomeList(pageIndex, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.<BaseData<List<LilyIncomeBean>>>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseData<List<LilyIncomeBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseData<List<LilyIncomeBean>> result) {
                        // Hidden before the code check, so both branches leave the indicator off.
                        mRootView.hideLoading();
                        if ("200".equals(result.getCode())) {
                            // The whole BaseData goes to the view, not just the list inside it.
                            mRootView.onLilyIncomeSucc(result);
                        } else {
                            mRootView.showMessage(result.getMsg() == null ? "请求失败" : result.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // Runs after the shared handler has reported the error, so a failed page
                        // load still clears the indicator.
                        mRootView.hideLoading();
                    }
                });
    }
}
