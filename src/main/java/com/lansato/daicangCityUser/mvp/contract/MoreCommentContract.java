/*
 * Declares loading a shop's comments page by page: both Model queries take the same shop id, page
 * number, page size and type strings and emit a ShopCommentData list, the type the single View
 * callback takes.
 */
package com.lansato.daicangCityUser.mvp.contract;

import com.lansato.daicangCityUser.mvp.model.entity.ShopCommentData;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

/**
 * 此类用于规范管理 MoreComment 的 View 和 Model 层
 */
public interface MoreCommentContract {
    interface View extends IView{
        void initShopComment(List<ShopCommentData> shopCommentList);
    }

    interface Model extends IModel {
        Observable<List<ShopCommentData>> getShopComment(String shopId, String pageNum, String pageSize, String type);

        Observable<List<ShopCommentData>> getGoodComments(String shopId, String pageNum, String pageSize, String type);
    }
}
