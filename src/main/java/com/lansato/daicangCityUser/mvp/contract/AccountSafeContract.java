package com.lansato.daicangCityUser.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

/**
 * 此类用于规范管理 AccountSafe 的 View 和 Model 层
 */
public interface AccountSafeContract {
    /**
     * The account-safety screen only opens the password, payout-account, binding and closing
     * screens; it makes no request of its own.
     */
    interface View extends IView {

    }

    interface Model extends IModel {

    }
}
