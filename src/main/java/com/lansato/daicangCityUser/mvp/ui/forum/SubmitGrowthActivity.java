/*
 * Lets the user pick up to nine images by camera or gallery, then publishes them with the typed
 * text. initData builds a three-column grid whose header tile opens the source choice, and the
 * picker's result (request 188) appends compressed paths to picList. Pressing the button uploads
 * each picture separately. Each upload reply comes back through initImageUrl, and once the reply
 * count matches picList the URLs are comma-joined and passed to submitGrowth. initResult closes
 * the screen on code "200". picList and imageUrls are the state shared across these callbacks.
 */
package com.lansato.daicangCityUser.mvp.ui.forum;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansato.daicangCityUser.R;
import com.lansato.daicangCityUser.app.SelectImageLoader;
import com.lansato.daicangCityUser.di.component.DaggerSubmitGrowthComponent;
import com.lansato.daicangCityUser.mvp.contract.SubmitGrowthContract;
import com.lansato.daicangCityUser.mvp.model.entity.BaseData;
import com.lansato.daicangCityUser.mvp.presenter.SubmitGrowthPresenter;
import com.lansato.daicangCityUser.mvp.ui.adapter.OnePictureAdapter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.CenterListPopupView;
import com.lxj.xpopup.impl.LoadingPopupView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 发布成长圈
 */
public class SubmitGrowthActivity extends BaseActivity<SubmitGrowthPresenter> implements SubmitGrowthContract.View {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.btn_print)
    Button btnPrint;

    /**
     * Local paths of the compressed images picked so far. The adapter holds this same list, and
     * its size both limits further picks and decides when every upload has replied.
     */
    private List<String> picList;
    private OnePictureAdapter adapter;
    private CenterListPopupView centerListPopupView;
    LoadingPopupView xPopup;

    /**
     * Upload URLs in the order the replies arrive; cleared at each publish press so a retry starts
     * from zero.
     */
    private List<String> imageUrls = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle("发布");
        picList = new ArrayList<>();
        // The adapter is given picList itself, so later additions to it are what the grid shows.
        adapter = new OnePictureAdapter(R.layout.item_one_picture_85, picList);
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(manager);

        // The header reuses the item layout as an "add" tile placed before the pictures; removing
        // it is what stops further picking.
        View headView = LayoutInflater.from(this).inflate(R.layout.item_one_picture_85, null);
        ImageView imageView = headView.findViewById(R.id.iv_one_pic);
        imageView.setImageDrawable(getResources().getDrawable(R.drawable.wd_sqtk_sc));
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The popup is built once and reused. The remaining quota is read from picList
                // when a choice is made: with 4 picked, up to 5 more may be chosen.
                if (centerListPopupView == null) {
                    centerListPopupView = new XPopup.Builder(SubmitGrowthActivity.this).asCenterList("", new String[]{"从相机拍照", "从相册选取图片", "取消"},

                            (position, text) -> {
                                switch (position) {
                                    case 0:
                                        PictureSelector.create(SubmitGrowthActivity.this)
                                                .openCamera(PictureMimeType.ofImage())
                                                .maxSelectNum(9 - picList.size())// 最大图片选择数量
                                                .compress(true)// 是否压缩
                                                .loadImageEngine(new SelectImageLoader())
                                                .forResult(188);
                                        break;
                                    case 1:
                                        PictureSelector.create(SubmitGrowthActivity.this)
                                                .openGallery(PictureMimeType.ofImage())
                                                .maxSelectNum(9 - picList.size())// 最大图片选择数量
                                                .compress(true)// 是否压缩
                                                .loadImageEngine(new SelectImageLoader())
                                                .forResult(188);
                                        break;
                                    case 2:
                                        break;
                                }
                            });
                }
                centerListPopupView.show();

            }
        });
        adapter.addHeaderView(headView);
        btnPrint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Every picture is uploaded as its own request; initImageUrl counts the replies
                // against picList.size() to know when all are done.
                if (picList.size() > 0) {
                    imageUrls.clear();
                    for (String picStr : picList) {
                        File file = new File(picStr);
                        // Every file is sent with the same "image/jpg" media type, whatever its
                        // real format.
                        RequestBody photoRequestBody = RequestBody.create(MediaType.parse("image/jpg"), file);
                        mPresenter.uploadImage("USER_HEAD", photoRequestBody);
                    }
                    // The loading popup stays up through all uploads and the final submit, and is
                    // hidden in initResult.
                    showLoading();
                } else {
                    ArmsUtils.makeText(getApplicationContext(), "请选择图片");
                }
            }
        });
    }

    /**
     * Reads the text at send time and passes it with the joined URL string to the presenter; the
     * outcome arrives in initResult.
     */
    private void submit(String imageUrl) {
        String content = etContent.getText().toString();
        mPresenter.submitGrowth("4", imageUrl, content);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results for request 188 are handled, and camera and gallery both use
        // that code.
        if (resultCode == RESULT_OK) {
            if (requestCode == 188) {
                // 图片选择结果回调
                final List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                for (LocalMedia media : selectList) {
                    Log.i(TAG, "压缩::" + media.getCompressPath());
                    Log.i(TAG, "原图::" + media.getPath());
                    Log.i(TAG, "裁剪::" + media.getCutPath());
                    Log.i(TAG, "是否开启原图::" + media.isOriginal());
                    Log.i(TAG, "原图路径::" + media.getOriginalPath());
                    Log.i(TAG, "Android Q 特有Path::" + media.getAndroidQToPath());
                    // The compressed path is stored because compress(true) was requested; the
                    // other paths are only logged.
                    picList.add(media.getCompressPath());
                }

                adapter.setNewData(picList);
                // Once picks reach nine the add tile is dropped; for example 6 plus 3 more gives
                // 9, and the header is removed.
                if (picList.size() >= 9) {
                    adapter.removeAllHeaderView();
                }
            }
        }
    }


    /**
     * Only a result code of "200" closes the screen. Any other code just hides the loading popup
     * and keeps the form open.
     */
    @Override
    public void initResult(BaseData result) {
        hideLoading();
        if (result.getCode().equals("200")) {
            ArmsUtils.makeText(getApplicationContext(), "发布成功");
            // The launching screen receives result code 2 when publishing succeeds.
            setResult(2);
            finish();
        }
    }

    /**
     * Called once per finished upload. With three pictures the third reply builds "a,b,c,", and
     * the trailing comma is deleted to give "a,b,c". The builder is never empty here, because
     * uploads only start when picList has at least one entry.
     */
    @Override
    public void initImageUrl(String url) {
        imageUrls.add(url);
        if (imageUrls.size() == picList.size()) {
            StringBuilder stringBuilder = new StringBuilder();
            for (String url2 : imageUrls) {
                stringBuilder.append(url2).append(",");
            }
            stringBuilder.delete(stringBuilder.length() - 1, stringBuilder.length());
            url = stringBuilder.toString();
            submit(url);
        }
    }

    /**
     * The loading popup is created on first use and reused after that.
     */
    @Override
    public void showLoading() {
        if (xPopup == null) {
            xPopup = new XPopup.Builder(this).asLoading("正在提交.....");
        }
        xPopup.show();
    }

    @Override
    public void hideLoading() {
        xPopup.dismiss();
    }

    /**
     * Builds the Dagger component with the app component and this view, then injects mPresenter.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerSubmitGrowthComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_submit_growth;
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
}
