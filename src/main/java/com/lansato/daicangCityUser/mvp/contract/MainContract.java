package com.lansato.daicangCityUser.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

/**
 * 此类用于规范管理 Main 的 View 和 Model 层
 */
public interface MainContract {
    /**
     * Main declares no calls of its own. Both interfaces add nothing to IView and IModel.
     */
    interface View extends IView{

    }

    interface Model extends IModel {

    }
}
