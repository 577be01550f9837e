/*
 * Both methods unwrap the BaseData reply and treat null data as a failure. They throw
 * IllegalStateException with the server's msg, so onError gets a readable message. The reply code
 * itself is not checked, so any reply that carries data is accepted whatever its code. Page number
 * and size are Strings passed straight to the service.
 */
package com.lansato.daicangCityUser.mvp.model;

import android.app.Application;

import com.lansato.daicangCityUser.mvp.contract.MessageCenterContract;
import com.lansato.daicangCityUser.mvp.model.api.CommonService;
import com.lansato.daicangCityUser.mvp.model.entity.BaseData;
import com.lansato.daicangCityUser.mvp.model.entity.MessageCenterData;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.List;

import javax.inject.Inject;

/**
 * The user's messages, one page at a time, and a single message.
 */
@ActivityScope
public class MessageCenterModel extends BaseModel implements MessageCenterContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public MessageCenterModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<List<MessageCenterData>> getMessageList(String pageNum, String pageSize) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getMessageList(pageNum, pageSize)
                .map(new Function<BaseData<List<MessageCenterData>>, List<MessageCenterData>>() {
                    @Override
                    public List<MessageCenterData> apply(BaseData<List<MessageCenterData>> listBaseData) throws Exception {
                        // Checking for null first also avoids RxJava 2's NullPointerException for
                        // a null mapper result. An empty list is not null, so it is delivered as a
                        // normal, empty page.
                        if (listBaseData.getData() == null) {
                            throw new IllegalStateException(listBaseData.getMsg());
                        }
                        return listBaseData.getData();
                    }
                });
    }

    @Override
    public Observable<MessageCenterData> getMessageData(String id) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getMessageData(id)
                .map(new Function<BaseData<MessageCenterData>, MessageCenterData>() {
                    @Override
                    public MessageCenterData apply(BaseData<MessageCenterData> dataBaseData) throws Exception {
                        // Same rule for a single message: any reply without data fails with the
                        // server's msg rather than emitting null.
                        if (dataBaseData.getData() == null) {
                            throw new IllegalStateException(dataBaseData.getMsg());
                        }
                        return dataBaseData.getData();
                    }
                });
    }
}
