/*
 * Activity-scoped model for applying for after-sales service: it fetches return reasons, submits
 * the return request and uploads an image, all through the CommonService interface from the
 * repository manager. Reasons and upload results are unwrapped from BaseData, while returnOrder
 * hands back the whole envelope so the caller can inspect the response itself.
 */
package com.lansato.daicangCityUser.mvp.model;

import android.app.Application;

import com.lansato.daicangCityUser.mvp.contract.ApplyAfterSalesContract;
import com.lansato.daicangCityUser.mvp.model.api.CommonService;
import com.lansato.daicangCityUser.mvp.model.entity.BaseData;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.RequestBody;

@ActivityScope
public class ApplyAfterSalesModel extends BaseModel implements ApplyAfterSalesContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public ApplyAfterSalesModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * returnPosition is passed to getOrderReturnReason as-is; the list is the envelope's data, so
     * a null list ends the stream with an error.
     */
    @Override
    public Observable<List<String>> getReturnReason(String returnPosition) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getOrderReturnReason(returnPosition)
                .map(new Function<BaseData<List<String>>, List<String>>() {
                    @Override
                    public List<String> apply(BaseData<List<String>> stringBaseData) throws Exception {
                        return stringBaseData.getData();
                    }
                });
    }

    /**
     * There is no map step here, so the presenter receives the untouched BaseData rather than a
     * payload.
     */
    @Override
    public Observable<BaseData> returnOrder(Map<String, Object> map) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).returnOrder(map);
    }

    /**
     * The caller must build the RequestBody; the emitted string is the data field of the upload
     * response.
     */
    @Override
    public Observable<String> uploadImage(String imageType, RequestBody file) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).uploadImage(imageType, file)
                .map(new Function<BaseData<String>, String>() {
                    @Override
                    public String apply(BaseData<String> data) throws Exception {
                        return data.getData();
                    }
                });
    }
}
