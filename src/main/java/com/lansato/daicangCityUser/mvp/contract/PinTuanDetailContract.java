package com.lansato.daicangCityUser.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

/**
 * 此类用于规范管理 PinTuanDetail 的 View 和 Model 层
 */
public interface PinTuanDetailContract {
    /**
     * PinTuanDetail declares no calls. Both interfaces add nothing to IView and IModel.
     */
    interface View extends IView{

    }

    interface Model extends IModel {

    }
}
