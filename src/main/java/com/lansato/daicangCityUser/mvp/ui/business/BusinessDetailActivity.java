/*
 * Shows one merchant's detail screen. The id passed in by startToAct is used to request the shop
 * detail and its comments. The detail and comment callbacks fill the header, a two-tab pager, a
 * preview of at most two comments and the logo. Coordinates and the phone number from the detail
 * are kept in fields so that later taps can start navigation in an installed map app or open the
 * dialer; when no map app is found, the user is offered a store page. Clicks on the qualification
 * views request qualification data, and a non-empty image field in that data opens
 * StoreZiZhiActivity.
 */
package com.lansato.daicangCityUser.mvp.ui.business;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.model.LatLng;
import com.lansato.daicangCityUser.R;
import com.lansato.daicangCityUser.app.utils.AppUtils;
import com.lansato.daicangCityUser.di.component.DaggerBusinessDetailComponent;
import com.lansato.daicangCityUser.mvp.contract.BusinessDetailContract;
import com.lansato.daicangCityUser.mvp.model.entity.ShopCommentData;
import com.lansato.daicangCityUser.mvp.model.entity.ShopDetailData;
import com.lansato.daicangCityUser.mvp.model.entity.SimplyData;
import com.lansato.daicangCityUser.mvp.presenter.BusinessDetailPresenter;
import com.lansato.daicangCityUser.mvp.ui.activity.MoreCommentActivity;
import com.lansato.daicangCityUser.mvp.ui.adapter.FragmentAdapter;
import com.lansato.daicangCityUser.mvp.ui.adapter.ShopCommentAdapter;
import com.google.android.material.tabs.TabLayout;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.ArrayList;
import java.util.List;

public class BusinessDetailActivity extends BaseActivity<BusinessDetailPresenter> implements BusinessDetailContract.View {
    @BindView(R.id.iv_shop_avatar)
    ImageView ivShopAvatar;
    @BindView(R.id.tv_shop_avatar)
    TextView tvShopAvatar;
    @BindView(R.id.ratingBar2)
    RatingBar ratingBar2;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.tv_business_hour)
    TextView tvBusinessHour;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_announcement)
    TextView tvAnnouncement;
    @BindView(R.id.tv_more_comment)
    TextView tvMoreComment;
    @BindView(R.id.tv_user_comment)
    TextView tvUserComment;
    @BindView(R.id.tabLayout2)
    TabLayout tabLayout2;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.recyclerView_pic)
    RecyclerView recyclerViewPic;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.iv_more_comment)
    ImageView ivMoreComment;
    @BindView(R.id.nsView)
    NestedScrollView nsView;
    @BindView(R.id.iv_phone)
    ImageView ivPhone;

    public static final String PN_GAODE_MAP = "com.autonavi.minima";
    /**
     * Package name checked first when picking a navigation app; the route URI built for it uses
     * coordinates converted by AppUtils.GCJ2BD.
     */
    public static final String PN_BAIDU_MAP = "com.baidu.BaiduMap";
    /**
     * Package name checked third, after the literal package name tested in onViewClicked.
     */
    public static final String PN_TENCENT_MAP = "com.tencent.map";
    /**
     * Merchant id from the intent's "id" extra, reused for the detail, comment, qualification and
     * more-comments requests.
     */
    private String merchantId;
    /**
     * Destination and phone are copied from the last shop detail; they stay 0.0 and null until
     * initShopDetail runs.
     */
    private double endlatitude;
    private double endlongititude;
    private String shopPhone;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle("商家");
        // Null when the activity is started without the "id" extra; startToAct always sets it.
        merchantId = getIntent().getStringExtra("id");
        Log.e("chimu222", "initData: " + merchantId);
        // mPresenter is injected in setupActivityComponent; if it is null, both requests are
        // skipped and the screen stays empty.
        if (mPresenter != null) {
            mPresenter.getShopDetail(merchantId);
            mPresenter.getShopComment("1", "10", merchantId, "CIRCLE_TYPE");
        }

    }

    @Override
    public void initShopDetail(ShopDetailData detailData) {

        // Stored for the navigation and dial handlers in onViewClicked, which read these fields
        // rather than the views.
        endlatitude = detailData.getTmcLat();
        endlongititude = detailData.getTmcLng();
        shopPhone = detailData.getTmcPhone();
        tvShopAvatar.setText(detailData.getTmcName());
        ratingBar2.setRating((float) detailData.getTmcGrade());
        // Example: grade 4.5, 12 reviews and an average price of 30 give "4.5分 (12人评) ￥30/人", with
        // tab separators.
        tvScore.setText(String.format("%s分\t(%d人评)\t￥%s/人", detailData.getTmcGrade(), detailData.getEvaluateCount(), detailData.getTmcAvgPrice()));
        // The status label is constant text; only the begin and end times come from the data.
        tvBusinessHour.setText(String.format("营业中\t%s-%s", detailData.getTmcBusinessBegin(), detailData.getTmcBusinessEnd()));
        tvLocation.setText(detailData.getTmcAddress());
        tvAnnouncement.setText(detailData.getTmcNotice());
        // Titles and fragments are parallel lists: index 0 is the product fragment built with the
        // detail, and index 1 is a fragment created without data.
        List<Fragment> fragmentList = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        titles.add("商家商品");
        titles.add("用户评论");
        fragmentList.add(ShopProduceFragment.newInstance(detailData));
        fragmentList.add(ShopProduceFragment.newInstance());
        viewpager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), fragmentList, titles));

        // Binding after setAdapter lets the tab layout take its two tabs from the adapter's
        // titles.
        tabLayout2.setupWithViewPager(viewpager);
        // Moving to the second tab hides the pager entirely, and moving back to the first shows it
        // again; on page 0, scrolling also resets the outer NestedScrollView to the top.
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // position is the leftmost visible page, so during a swipe from the first page to
                // the second it stays 0 until the second page has fully settled.
                switch (position) {
                    case 0:
                        viewpager.setVisibility(View.VISIBLE);
                        nsView.scrollTo(0, 0);
                        break;
                    case 1:
                        viewpager.setVisibility(View.GONE);
                        break;
                }
            }

            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case 0:
                        viewpager.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        viewpager.setVisibility(View.GONE);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Loads the logo as a circle into the avatar view, showing the same drawable while loading
        // and on failure.
        ArmsUtils.obtainAppComponentFromContext(this).imageLoader().
                loadImage(this, ImageConfigImpl
                        .builder()
                        .url(detailData.getTmcImgLogo())
                        .isCircle(true)
                        .placeholder(R.drawable.hct)
                        .errorPic(R.drawable.hct)
                        .imageView(ivShopAvatar)
                        .build());

    }

    @Override
    public void initShopComment(List<ShopCommentData> commentData) {
        // A null list leaves the comment header and the list untouched.
        if (commentData != null) {
            tvUserComment.setText(String.format("用户评论(%d)", commentData.size()));
            List<ShopCommentData> list;
            // Only the first two comments are previewed, while the header shows the full count:
            // with 5 comments the header reads 用户评论(5) and the adapter gets items 0 and 1. subList
            // returns a view backed by commentData, not a copy.
            if (commentData.size() > 2) {
                list = commentData.subList(0, 2);
            } else {
                list = commentData;
            }
            ShopCommentAdapter adapter = new ShopCommentAdapter(R.layout.item_review, list);
            LinearLayoutManager manager = new LinearLayoutManager(this);
            recyclerView.setAdapter(adapter);
            recyclerView.setLayoutManager(manager);
        }
    }

    @Override
    public void initStoreZiZhi(SimplyData data) {
        // Opens the qualification screen only when the image field is non-empty; null or empty
        // does nothing.
        if (!TextUtils.isEmpty(data.getMeqImaQualification()))
            StoreZiZhiActivity.start(this, data.getMeqImaQualification());
    }

    /**
     * Entry point for other screens; initData reads the id back under the same "id" key.
     */
    public static void startToAct(Context context, String id) {
        Intent intent = new Intent(context, BusinessDetailActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component from the app component and this view, then injects mPresenter into
        // this activity.
        DaggerBusinessDetailComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_business_detail; //如果你不需要框架帮你设置 setContentView(id) 需要自行设置,则返回 0
    }

    /**
     * Left empty, so no loading indicator is shown.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Only checks for null; no message is displayed.
     */
    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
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

        // ButterKnife binds after super.onCreate, once the layout from initView has been set;
        // binding earlier would find no views.
        super.onCreate(savedInstanceState);
        //可以使用黄油刀
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_allow, R.id.iv_allow, R.id.tv_location, R.id.iv_location, R.id.iv_phone, R.id.tv_more_comment, R.id.iv_more_comment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_allow:
            case R.id.iv_allow:
                mPresenter.getStoreZiZhi(merchantId, "CIRCLE_TYPE");
                break;
            case R.id.iv_location:
            case R.id.tv_location:
                // Apps are tried in a fixed order, and the first installed one gets a
                // driving-route intent to the shop, labeled with the URI-encoded name shown in
                // tvShopAvatar. Only the first app's URI gets the converted coordinates; the
                // second and third use the stored ones.
                final LatLng bdlatlng = AppUtils.GCJ2BD(new LatLng(endlatitude, endlongititude));
                if (checkAppInstalled(this, PN_BAIDU_MAP)) {
                    Uri uri = Uri.parse("baidumap://map/direction?destination=latlng:" + bdlatlng.latitude + "," +
                            "" + bdlatlng.longitude + "|name:" + Uri.encode(tvShopAvatar.getText().toString()) + "&mode=driving");
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                } else if (checkAppInstalled(this, "com.autonavi.minimap")) {
                    Uri uri = Uri.parse("amapuri://route/plan/?dlat=" + endlatitude + "&dlon=" + endlongititude + "&dname=" + Uri.encode(tvShopAvatar.getText().toString()) + "&dev=0&t=0");
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                } else if (checkAppInstalled(this, PN_TENCENT_MAP)) {
                    Uri uri = Uri.parse("qqmap://map/routeplan?type=drive" +
                            "&tocoord=" + endlatitude + "," + endlongititude + "&to=" + Uri.encode(tvShopAvatar.getText().toString()));
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                } else {
                    // When none of the three packages is installed, the dialog offers to open the
                    // store page for the second package.
                    new AlertDialog.Builder(this)
                            .setTitle("提示")
                            .setMessage("检测到您没有安装地图，是否去下载？")
                            .setPositiveButton("去下载", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    openApplicationMarket("com.autonavi.minimap");
                                }
                            }).setNegativeButton("不了", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                }

                break;
            case R.id.iv_phone:
                // shopPhone is set by initShopDetail.
                callPhone(shopPhone);
                break;
            case R.id.iv_more_comment:
            case R.id.tv_more_comment:
                MoreCommentActivity.start(this, merchantId, "", "CIRCLE_TYPE");
                break;
        }
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in; the user still places the call,
     * so no call permission is needed.
     */
    public void callPhone(String phoneNum) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phoneNum);
        intent.setData(data);
        startActivity(intent);
    }

    /**
     * 打开应用商店中指定应用的详情页
     */
    private void openApplicationMarket(String packageName) {
        // If no activity handles the market URI, startActivity throws; the catch shows a toast and
        // falls back to a web page in the browser.
        try {
            String str = "market://details?id=" + packageName;
            Intent localIntent = new Intent(Intent.ACTION_VIEW);
            localIntent.setData(Uri.parse(str));
            startActivity(localIntent);
        } catch (Exception e) {
            e.printStackTrace();
            ArmsUtils.makeText(getApplicationContext(), "打开应用商店失败");
            // 打开应用失败
            String url = "http://app.mi.com/detail/163525?ref=search";
            openLinkBySystem(url);
        }
    }

    /**
     * 使用系统浏览器打开网址
     */
    private void openLinkBySystem(String url) {
        // Hands the URL to whichever app handles ACTION_VIEW for it.
        Intent intent=new Intent(Intent.ACTION_VIEW);
        Uri content_url=Uri.parse(url);
        intent.setData(content_url);
        startActivity(intent);
    }

    /**
     * 检查手机上是否安装了指定的软件
     *
     * @param pkgName ：应用包名
     */
    private boolean checkAppInstalled(Context context, String pkgName) {
        // Null or empty names count as not installed.
        if (pkgName == null || pkgName.isEmpty()) {
            return false;
        }
        final PackageManager packageManager = context.getPackageManager();
        // Flag 0 requests basic package info only; the name is then found by a linear search over
        // every installed package.
        List<PackageInfo> info = packageManager.getInstalledPackages(0);
        // A null or empty list from the package manager is reported as not installed.
        if (info == null || info.isEmpty())
            return false;
        for (int i = 0; i < info.size(); i++) {
            if (pkgName.equals(info.get(i).packageName)) {
                return true;
            }
        }
        return false;
    }
}
