/*
 * The Model's only call takes no argument and emits the list of PlatformCallData entries, the
 * exact type the View's initPlatformCallList accepts.
 */
package com.lansato.daicangCityUser.mvp.contract;

import com.lansato.daicangCityUser.mvp.model.entity.PlatformCallData;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

/**
 * 此类用于规范管理 ConsumerPhone 的 View 和 Model 层
 */
public interface ConsumerPhoneContract {
    interface View extends IView {
        void initPlatformCallList(List<PlatformCallData> list);
    }

    interface Model extends IModel {
        Observable<List<PlatformCallData>> getPlatformCallList();
    }
}
