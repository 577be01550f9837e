/*
 * Declares loading the message list page by page and loading one message by id; the list entries
 * and the single message both use MessageCenterData, and page number and size are passed as
 * strings, not ints.
 */
package com.lansato.daicangCityUser.mvp.contract;

import com.lansato.daicangCityUser.mvp.model.entity.MessageCenterData;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

/**
 * 此类用于规范管理 MessageCenter 的 View 和 Model 层
 */
public interface MessageCenterContract {
    interface View extends IView{
        void initMessageList(List<MessageCenterData> list);

        void initMessageData(MessageCenterData messageCenterData);
    }

    interface Model extends IModel {
        Observable<List<MessageCenterData>> getMessageList(String pageNum, String pageSize);

        Observable<MessageCenterData> getMessageData(String id);
    }
}
