package com.lansato.daicangCityUser.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

/**
 * 此类用于规范管理 ClearNumber 的 View 和 Model 层
 */
public interface ClearNumberContract {
    /**
     * Closing the account is checked on the screen itself (image code), so neither side declares a
     * call.
     */
    interface View extends IView {

    }

    interface Model extends IModel {

    }
}
