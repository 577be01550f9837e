/*
 * Lets the user file a return for one order item by attaching up to three photos, picking a reason
 * from a server-supplied list, writing a description and submitting. initData builds a
 * three-column photo grid whose header tile opens the camera or gallery, and it copies the price
 * extra into the amount field. It also asks the presenter for reasons of a type chosen from the
 * returnPosition extra. On submit each photo is uploaded separately; initImageUrl collects the
 * returned URLs and, once there is one per photo, joins them with commas and sends the return
 * request. A 200 result closes the screen.
 */
package com.lansato.daicangCityUser.mvp.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansato.daicangCityUser.R;
import com.lansato.daicangCityUser.app.SelectImageLoader;
import com.lansato.daicangCityUser.di.component.DaggerApplyAfterSalesComponent;
import com.lansato.daicangCityUser.mvp.contract.ApplyAfterSalesContract;
import com.lansato.daicangCityUser.mvp.model.entity.BaseData;
import com.lansato.daicangCityUser.mvp.presenter.ApplyAfterSalesPresenter;
import com.lansato.daicangCityUser.mvp.ui.adapter.OnePictureAdapter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 申请售后
 */
public class ApplyAfterSalesActivity extends BaseActivity<ApplyAfterSalesPresenter> implements ApplyAfterSalesContract.View {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_return_reason)
    TextView tvReturnReason;
    @BindView(R.id.et_return_reason)
    EditText etReturnReason;
    @BindView(R.id.et_return_money)
    TextView etReturnMoney;
    private OnePictureAdapter adapter;
    /**
     * picList holds the compressed local paths of chosen photos and backs the adapter; imageUrls
     * holds the server URLs returned for them, one per upload callback.
     */
    private List<String> picList, imageUrls = new ArrayList<>();
    /**
     * Replaced wholesale by initReturnReason and empty until then, in which case tapping the
     * reason field falls back to a fixed reason.
     */
    private List<String> reasonList = new ArrayList<>();
    /**
     * Rebuilt on every showLoading, so hideLoading dismisses only the most recent popup.
     */
    private LoadingPopupView xPopup;
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_apply_after_sales;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle("申请售后");
        picList = new ArrayList<>();
        adapter = new OnePictureAdapter(R.layout.item_one_picture_85, picList);
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(manager);
        etReturnMoney.setText(getIntent().getStringExtra("price"));
        // The upload tile is a header view rather than a data item, so it sits before the photos
        // and can be removed on its own once three are chosen.
        View headView = LayoutInflater.from(this).inflate(R.layout.item_one_picture_85, null);
        ImageView imageView = headView.findViewById(R.id.iv_one_pic);
        imageView.setImageDrawable(getResources().getDrawable(R.drawable.wd_sqtk_sc));
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new XPopup.Builder(ApplyAfterSalesActivity.this).asCenterList("", new String[]{"从相机拍照", "从相册选取图片", "取消"},
                        (position, text) -> {
                            switch (position) {
                                case 0:
                                    // The pick limit shrinks as photos are added: with one photo
                                    // chosen, 3 - 1 leaves room for two more. Both branches use
                                    // request code 188, which onActivityResult matches to read the
                                    // selection.
                                    PictureSelector.create(ApplyAfterSalesActivity.this)
                                            .openCamera(PictureMimeType.ofImage())
                                            .maxSelectNum(3 - picList.size())
                                            .compress(true)
                                            .loadImageEngine(new SelectImageLoader())
                                            .forResult(188);
                                    break;
                                case 1:
                                    PictureSelector.create(ApplyAfterSalesActivity.this)
                                            .openGallery(PictureMimeType.ofImage())
                                            .maxSelectNum(3 - picList.size())
                                            .compress(true)
                                            .loadImageEngine(new SelectImageLoader())
                                            .forResult(188);
                                    break;
                            }
                        }).show();
            }
        });
        adapter.addHeaderView(headView);
        // The returnPosition extra must be present, since contains is called on it directly; any
        // value containing CIRCLE loads circle reasons, and every other value loads mall reasons.
        if (getIntent().getStringExtra("returnPosition").contains("CIRCLE")) {
            mPresenter.getReturnReason("CIRCLE_TYPE");
        } else {
            mPresenter.getReturnReason("MALL_TYPE");
        }
    }

    @Override
    public void initImageUrl(String url) {
        // Called once per finished photo upload.
        imageUrls.add(url);
        // Submits only when every photo has a URL: with three photos, the first two calls just
        // collect and the third triggers submit.
        if (imageUrls.size() == picList.size()) {
            StringBuilder stringBuilder = new StringBuilder();
            for (String str : imageUrls) {
                stringBuilder.append(str).append(",");
            }
            // Drops the trailing comma; imageUrls has at least one entry here because uploads
            // start only with a non-empty picList, so URLs a and b become a,b.
            stringBuilder.delete(stringBuilder.length() - 1, stringBuilder.length());
            String urls = stringBuilder.toString();
            submit(urls);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                    // 图片选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // Paths are appended to the existing list, so repeated picks accumulate up to
                    // the three-photo limit set by the selector.
                    for (LocalMedia media : selectList) {
                        Log.i(TAG, "压缩::" + media.getCompressPath());
                        Log.i(TAG, "原图::" + media.getPath());
                        Log.i(TAG, "裁剪::" + media.getCutPath());
                        Log.i(TAG, "是否开启原图::" + media.isOriginal());
                        Log.i(TAG, "原图路径::" + media.getOriginalPath());
                        Log.i(TAG, "Android Q 特有Path::" + media.getAndroidQToPath());
                        picList.add(media.getCompressPath());
                    }
                    // Passes the same list object that already backs the adapter, which refreshes
                    // the grid.
                    adapter.setNewData(picList);
                    // At three photos the upload tile is removed so no further picks can start;
                    // nothing adds it back afterwards.
                    if (picList.size() >= 3) {
                        adapter.removeAllHeaderView();
                    }
                    break;
            }
        }
    }

    @OnClick({R.id.btn_up_load, R.id.tv_return_reason})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_up_load:
                if (picList.size() > 0) {
                    // A second try (after a refusal) uploads every picture again.
                    imageUrls.clear();
                    // Each path goes out as its own request under the USER_HEAD type, and each
                    // reply arrives through initImageUrl.
                    for (String s : picList) {
                        File file = new File(s);
                        RequestBody requestFile =
                                RequestBody.create(MediaType.parse("image/jpg"), file);
                        mPresenter.uploadImage("USER_HEAD", requestFile);
                    }
                } else {
                    // With no photos the request is sent straight away with an empty picture
                    // field.
                    submit("");
                }
                // The popup is shown after the requests are sent; returnResult hides it.
                showLoading();
                break;
            case R.id.tv_return_reason:
                // The chosen entry's text becomes the reason that submit sends.
                if (reasonList.size() != 0) {
                    String[] strings = new String[reasonList.size()];
                    reasonList.toArray(strings);
                    new XPopup.Builder(this).asCenterList("请选择退货原因", strings,
                            new OnSelectListener() {
                                @Override
                                public void onSelect(int position, String text) {
                                    tvReturnReason.setText(text);
                                }
                            }).show();
                } else {
                    ArmsUtils.makeText(getApplicationContext(), "暂无退货原因");
                    // Fills a fixed fallback reason so that submit still sends a non-empty reason.
                    tvReturnReason.setText("其他");
                }
                break;
        }
    }

    /**
     * Builds the return request from the order and goods ids in the intent plus the current reason
     * and description text; urls is the comma-joined list or an empty string.
     */
    private void submit(String urls) {
        Map<String, Object> map = new HashMap<>();
        map.put("orderId", getIntent().getStringExtra("orderId"));
        map.put("goodsId", getIntent().getStringExtra("goodsId"));
        map.put("orderReturnReason", tvReturnReason.getText().toString());
        map.put("orderReturnDescribe", etReturnReason.getText().toString());
        map.put("orderVoucherPicture", urls);
        mPresenter.returnOrder(map);
    }

    @Override
    public void initReturnReason(List<String> strings) {
        // Kept as given and read only when the reason field is tapped.
        reasonList = strings;
    }

    @Override
    public void returnResult(BaseData result) {
        hideLoading();
        // Any code other than 200 leaves the form open for another try, with the loading popup
        // already hidden.
        if (result.getCode().equals("200")) {
            finish();
        }
    }

    /**
     * Puts the four values into the extras that initData and submit read back.
     */
    public static void start(Context context, String orderId, String goodsId, String returnPosition, String price) {
        Intent starter = new Intent(context, ApplyAfterSalesActivity.class);
        starter.putExtra("orderId", orderId);
        starter.putExtra("goodsId", goodsId);
        starter.putExtra("returnPosition", returnPosition);
        starter.putExtra("price", price);
        context.startActivity(starter);
    }

    @Override
    public void showLoading() {
        xPopup = new XPopup.Builder(this).asLoading("正在提交.....");
        xPopup.show();
    }

    @Override
    public void hideLoading() {
        // Must follow a showLoading call, because the field starts null.
        xPopup.dismiss();
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component from the app component and this view, then injects the presenter
        // into this activity.
        DaggerApplyAfterSalesComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this)
        ;

    }
}
