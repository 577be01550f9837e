/*
 * Each Model call emits exactly the type one View callback takes: selectUserAwardList feeds
 * onQingheListSucc, listUserProfit feeds onProfitListSucc, and getProfitBillList feeds
 * onProfitBillListSucc.
 */
package com.lansato.daicangCityUser.mvp.contract;

import com.lansato.daicangCityUser.mvp.model.entity.BaseData;
import com.lansato.daicangCityUser.mvp.model.entity.BillProfitBean;
import com.lansato.daicangCityUser.mvp.model.entity.ProfitListData;
import com.lansato.daicangCityUser.mvp.model.entity.QingheListData;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

/**
 * The profit bill, in three lists: the profit account (every change of the balance), the profit
 * shares, and the qinghe (庆贺金) rewards.
 */
public interface BillProfitContract {
    interface View extends IView {
        /**
         * Takes the BaseData itself, so unwrapping the list is left to the view.
         */
        void onProfitBillListSucc(BaseData<List<BillProfitBean>> list);

        void onProfitListSucc(List<ProfitListData> list);

        void onQingheListSucc(List<QingheListData> list);
    }

    interface Model extends IModel {
        /**
         * Paging here is passed as Strings, unlike the int paging of getProfitBillList.
         */
        Observable<List<QingheListData>> selectUserAwardList(String pageIndex, String pageSize, String addtime);

        /**
         * profitConsumeType goes alongside addtime as one more String argument.
         */
        Observable<List<ProfitListData>> listUserProfit(String pageIndex, String pageSize, String addtime, String profitConsumeType);

        Observable<BaseData<List<BillProfitBean>>> getProfitBillList(int pageIndex, int pageSize, String profitTime);
    }
}
