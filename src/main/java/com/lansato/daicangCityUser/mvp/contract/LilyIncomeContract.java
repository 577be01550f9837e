/*
 * Declares the paged LilyIncome list: getLilyIncomeList takes an int page number and size and
 * emits a BaseData-wrapped LilyIncomeBean list, which onLilyIncomeSucc receives still wrapped.
 */
package com.lansato.daicangCityUser.mvp.contract;

import com.lansato.daicangCityUser.mvp.model.entity.BaseData;
import com.lansato.daicangCityUser.mvp.model.entity.LilyIncomeBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

/**
 * 此类用于规范管理 LilyIncome 的 View 和 Model 层
 */
public interface LilyIncomeContract {
    interface View extends IView{
        void onLilyIncomeSucc(BaseData<List<LilyIncomeBean>> listBaseData);
    }

    interface Model extends IModel {
        Observable<BaseData<List<LilyIncomeBean>>> getLilyIncomeList(int pageNum, int pageSize);
    }
}
