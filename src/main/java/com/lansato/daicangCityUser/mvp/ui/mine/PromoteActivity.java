/*
 * Shows the user's promotion poster and lets them pick another poster, save it to the gallery or
 * share it. initData builds a horizontal strip of preview cards from local drawables, adding a
 * sixth card only for merchants. It then loads the poster image for the selected index into
 * ivPromote. The selected index is kept in position and drives both the card highlight and the
 * imgType in the poster URL. Saving and sharing both snapshot ivPromote as it is drawn at that
 * moment, so they capture whatever image or placeholder is showing.
 */
package com.lansato.daicangCityUser.mvp.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lansato.daicangCityUser.R;
import com.lansato.daicangCityUser.app.GlideRoundTransform;
import com.lansato.daicangCityUser.app.utils.SharedPreferencesUtil;
import com.lansato.daicangCityUser.di.component.DaggerPromoteComponent;
import com.lansato.daicangCityUser.mvp.contract.PromoteContract;
import com.lansato.daicangCityUser.mvp.model.entity.BaseData;
import com.lansato.daicangCityUser.mvp.model.entity.DeadData;
import com.lansato.daicangCityUser.mvp.presenter.PromotePresenter;
import com.lansato.daicangCityUser.mvp.ui.adapter.PromoteAdapter;
import com.lansato.daicangCityUser.mvp.ui.customview.PopShareView;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

public class PromoteActivity extends BaseActivity<PromotePresenter> implements PromoteContract.View {

    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.iv_promote)
    ImageView ivPromote;
    @BindView(R.id.tv_save)
    TextView tvSave;

    /**
     * Share popup rebuilt on each share tap; the field keeps only the most recent one.
     */
    BasePopupView popupView;
    /**
     * WeChat API handle created in initData and passed to the share popup along with the snapshot.
     */
    private IWXAPI api;

    private LoadingPopupView loadingPopupView;

    private Bitmap bitmap = null;

    /**
     * Index of the highlighted card and the imgType of the loaded poster. It starts at 0 to match
     * the first card, which is created selected.
     */
    private int position = 0;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerPromoteComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_promote;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The third argument turns off app signature checking when the WeChat SDK handle is
        // created.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        setTitle("我的推广");

        // This extra must be present, because the merchant check below calls equals on it; start
        // puts it from its argument.
        String userIsMerchant = getIntent().getStringExtra("userIsMerchant");

        List<DeadData> deadDataList = new ArrayList<>();

        // Five cards are always added, and only the first starts selected, which matches position
        // 0.
        Drawable drawable = getResources().getDrawable(R.drawable.promote1);
        deadDataList.add(new DeadData(drawable, true));
        drawable = getResources().getDrawable(R.drawable.promote2);
        deadDataList.add(new DeadData(drawable, false));
        drawable = getResources().getDrawable(R.drawable.promote3);
        deadDataList.add(new DeadData(drawable, false));
        drawable = getResources().getDrawable(R.drawable.promote4);
        deadDataList.add(new DeadData(drawable, false));
        drawable = getResources().getDrawable(R.drawable.promote5);
        deadDataList.add(new DeadData(drawable, false));
        // An exact match on "商家" adds a sixth card, so index 5 (imgType=5) can be reached only by
        // merchants.
        if (userIsMerchant.equals("商家")) {
            drawable = getResources().getDrawable(R.drawable.promote6);
            deadDataList.add(new DeadData(drawable, false));
        }

        // Loads poster 0 on entry. The click handler repeats the same rounded, center-cropped
        // config, so the two should be changed together.
        ArmsUtils.obtainAppComponentFromContext(this).imageLoader().loadImage(this,
                ImageConfigImpl
                        .builder()
                        .url(getShareUrl(position))
                        .isCenterCrop(true)
                        .transformation(new GlideRoundTransform(this, 10))
                        .errorPic(R.drawable.hct)
                        .placeholder(R.drawable.hct)
                        .imageView(ivPromote)
                        .build());

        PromoteAdapter adapter = new PromoteAdapter(R.layout.item_promote, deadDataList);
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(manager);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // The parameter shadows the field, hence the qualified name. Tapping the card that
                // is already selected skips the reload and redraw. For example, with 0 selected,
                // tapping index 2 loads the URL with imgType=2, flags card 2 and clears the rest.
                if (PromoteActivity.this.position != position) {
                    ArmsUtils.obtainAppComponentFromContext(PromoteActivity.this).imageLoader().loadImage(PromoteActivity.this,
                            ImageConfigImpl
                                    .builder()
                                    .url(getShareUrl(position))
                                    .isCenterCrop(true)
                                    .transformation(new GlideRoundTransform(PromoteActivity.this, 10))
                                    .errorPic(R.drawable.hct)
                                    .placeholder(R.drawable.hct)
                                    .imageView(ivPromote)
                                    .build());

                    // Every flag is cleared before one is set, so exactly one card is highlighted;
                    // notifyDataSetChanged then rebinds the whole strip.
                    for (DeadData deadData : deadDataList) {
                        deadData.setSelect(false);
                    }
                    deadDataList.get(position).setSelect(true);
                    adapter.notifyDataSetChanged();
                }
                // Written outside the if; for an unchanged index it stores the same value again.
                PromoteActivity.this.position = position;
            }
        });
    }

    @Override
    public void showLoading() {

        // showLoading and hideLoading both create the popup lazily, so either can be called first,
        // and the two share one instance.
        if (loadingPopupView == null) {
            loadingPopupView = new XPopup.Builder(this).asLoading();
        }

        loadingPopupView.show();
    }

    @Override
    public void hideLoading() {

        if (loadingPopupView == null) {
            loadingPopupView = new XPopup.Builder(this).asLoading();
        }

        loadingPopupView.dismiss();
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

    @OnClick({R.id.tv_save, R.id.tv_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_save://保存
                showLoading();
                if (bitmap == null) {
                    // Draws the current poster view into a new bitmap and writes it to the device
                    // image store. The title carries the current millis, so repeated saves don't
                    // share a title.
                    Bitmap bitmap = convertViewToBitmap(ivPromote);
                    MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, "share_img_" + System.currentTimeMillis(), "示例分享码");
                    ArmsUtils.makeText(this, "保存成功");
                    hideLoading();
                }
                break;
            case R.id.tv_share://分享
                showLoading();
                // The snapshot is taken at tap time, and the popup receives this bitmap together
                // with the WeChat handle.
                Bitmap bitmap = convertViewToBitmap(ivPromote);
                if(bitmap !=null){
                    PopShareView popShareView = new PopShareView(this, bitmap, api);
                    popupView = new XPopup.Builder(this).asCustom(popShareView);
                    popupView.show();
                }
                hideLoading();
                break;
        }
    }

    /**
     * Renders the view at its current laid-out size into an ARGB_8888 bitmap, which uses 4 bytes
     * per pixel; for example, 600×800 takes 1,920,000 bytes. A view that is not yet laid out has a
     * width or height of 0, and Bitmap.createBitmap throws IllegalArgumentException for that.
     */
    public Bitmap convertViewToBitmap(View view) {
        // 创建对应大小的bitmap
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * The login token goes in the Authorization header, as on every request, and stays out of the
     * URL; its hash keeps each login's posters apart in the image cache.
     */
    private String getShareUrl(int position) {
        // For example, position 2 gives imgType=2. The login parameter is the token string's
        // hashCode as a signed int, so it may carry a minus sign.
        return "https://app.example/user-sign/not-anonym/UserShareCode?imgType=" + position + "&login=" + SharedPreferencesUtil.getData("token", "").hashCode();
    }

    @Override
    public void initUserShareData(BaseData<String> data) {

    }

    /**
     * Entry point that carries the role string which initData reads to decide on the sixth card.
     */
    public static void start(Context context, String userIsMerchant) {
        Intent intent = new Intent(context, PromoteActivity.class);
        intent.putExtra("userIsMerchant", userIsMerchant);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate has returned, so the @BindView fields are looked up in
        // the content view set by then.
        ButterKnife.bind(this);
    }
}
