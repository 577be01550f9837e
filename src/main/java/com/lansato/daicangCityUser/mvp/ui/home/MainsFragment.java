package com.lansato.daicangCityUser.mvp.ui.home;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.lansato.daicangCityUser.R;
import com.lansato.daicangCityUser.app.utils.AppUtils;
import com.lansato.daicangCityUser.app.utils.StatusBarUtil;
import com.lansato.daicangCityUser.di.component.DaggerMainsComponent;
import com.lansato.daicangCityUser.mvp.contract.MainsContract;
import com.lansato.daicangCityUser.mvp.model.entity.HomeOneData;
import com.lansato.daicangCityUser.mvp.model.entity.ShopDetailData;
import com.lansato.daicangCityUser.mvp.model.entity.VersionData;
import com.lansato.daicangCityUser.mvp.presenter.MainsPresenter;
import com.lansato.daicangCityUser.mvp.ui.adapter.FragmentAdapter;
import com.lansato.daicangCityUser.mvp.ui.business.CustomPayActivity;
import com.lansato.daicangCityUser.mvp.ui.fragment.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Home tab (page 0 of MainsActivity). Loads index/one and shows it as tabs: "首页" is
 * HomeFragment with the slideshow and notices, then one HomeOtherFragment per category. The top
 * bar has the search box (HotSearchActivity), the category list (CategoriesActivity), the cart
 * (ShoppingCarActivity, login) and the merchant QR scan (login); below it, one entry for each
 * activity list (ProduceActListActivity). A camera scanner is not among the
 * app's libraries, so the QR code is read with zxing from a picture the user picks, decoded by the
 * server (decodeQrcode) and the merchant's pay page (CustomPayActivity) opens.
 * The only MainsContract calls of this fragment are getHomeOne and decodeQrcode; the update
 * callbacks belong to MainsActivity and do nothing here.
 */
public class MainsFragment extends BaseFragment<MainsPresenter> implements MainsContract.View, View.OnClickListener {

    private static final int REQUEST_QR_IMAGE = 1;

    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.tv_scan)
    TextView tvScan;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.tv_category)
    TextView tvCategory;
    @BindView(R.id.tv_shop_cart)
    TextView tvShopCart;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.vp_home)
    ViewPager vpHome;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerMainsComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_mains, container, false);
        }
        return mView;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The home tab draws under the translucent status bar, so the top bar moves below it.
        llTop.setPadding(llTop.getPaddingLeft(), StatusBarUtil.getStatusBarHeight(mContext),
                llTop.getPaddingRight(), llTop.getPaddingBottom());
        tvScan.setOnClickListener(this);
        tvSearch.setOnClickListener(this);
        tvCategory.setOnClickListener(this);
        tvShopCart.setOnClickListener(this);
        // The activity lists (ProduceActListActivity), one entry for each type it shows.
        int[] actIds = {R.id.tv_act_ordinary, R.id.tv_act_flash_sale, R.id.tv_act_nectar_for, R.id.tv_act_new_arrival};
        String[] actTypes = {"ORDINARY", "FLASH_SALE", "NECTAR_FOR", "NEW_ARRIVAL"};
        for (int i = 0; i < actIds.length; i++) {
            String type = actTypes[i];
            mView.findViewById(actIds[i]).setOnClickListener(v -> ProduceActListActivity.start(mContext, type));
        }
        // The view is kept when the page is recreated; the tabs are loaded only once.
        if (vpHome.getAdapter() == null) {
            mPresenter.getHomeOne();
        }
    }

    @Override
    public void initHomeOneData(HomeOneData homeOneData) {
        List<Fragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        fragments.add(HomeFragment.newInstance(homeOneData.getSlideshow(), homeOneData.getNotice()));
        titles.add("首页");
        if (homeOneData.getCategory() != null) {
            for (HomeOneData.CategoryBean categoryBean : homeOneData.getCategory()) {
                fragments.add(HomeOtherFragment.newInstance(categoryBean));
                titles.add(categoryBean.getCaName());
            }
        }
        vpHome.setAdapter(new FragmentAdapter(getChildFragmentManager(), fragments, titles));
        tabLayout.setupWithViewPager(vpHome);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_search:
                startActivity(new Intent(mContext, HotSearchActivity.class));
                break;
            case R.id.tv_category:
                startActivity(new Intent(mContext, CategoriesActivity.class));
                break;
            case R.id.tv_shop_cart:
                if (!AppUtils.getIsLogin()) {
                    return;
                }
                startActivity(new Intent(mContext, ShoppingCarActivity.class));
                break;
            case R.id.tv_scan:
                if (!AppUtils.getIsLogin()) {
                    return;
                }
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                startActivityForResult(intent, REQUEST_QR_IMAGE);
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_QR_IMAGE && resultCode == Activity.RESULT_OK
                && data != null && data.getData() != null) {
            String text = readQrCode(data.getData());
            if (text == null) {
                showMessage("未识别到二维码");
            } else {
                mPresenter.decodeQrcode(text);
            }
        }
    }

    /** The text of the QR code in the picture, or null when there is none. */
    private String readQrCode(Uri uri) {
        try (InputStream in = mContext.getContentResolver().openInputStream(uri)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap == null) {
                return null;
            }
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            int[] pixels = new int[width * height];
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(width, height, pixels)));
            return new QRCodeReader().decode(binaryBitmap).getText();
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public void onDecodeQrcodeSucc(ShopDetailData shopDetailData) {
        CustomPayActivity.startToAct(mContext, shopDetailData);
    }

    @Override
    public void initNewAppVersion(VersionData appVersion) {

    }

    @Override
    public void onStartDownload() {

    }

    @Override
    public void onLoading(int progress) {

    }

    @Override
    public void onLoadingResult(boolean isLoadSucc, String path) {

    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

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

    }
}
