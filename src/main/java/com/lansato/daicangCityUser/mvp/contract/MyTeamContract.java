/*
 * Declares loading team data: getPlatformCallList takes a type and page number as ints and emits
 * MyTeamData, the type initMyTeamList takes.
 */
package com.lansato.daicangCityUser.mvp.contract;

import com.lansato.daicangCityUser.mvp.model.entity.MyTeamData;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

/**
 * 此类用于规范管理 MyTeam 的 View 和 Model 层
 */
public interface MyTeamContract {
    interface View extends IView{
        void initMyTeamList(MyTeamData myTeamData);
    }

    interface Model extends IModel {
        Observable<MyTeamData> getPlatformCallList(int type, int pageNum, Object o);
    }
}
