/*
 * Drives the merchant tab, which combines a map, a banner, a category strip, a hot-merchant
 * carousel and a paged merchant list in one scrolling screen. initView inflates the layout once
 * and builds a header view that holds the map and the other widgets. initData starts the first
 * requests, asks for location permission and attaches that header to the list adapter. The first
 * location fix, or a camera stop at an unchanged zoom, calls getLocationData. That method saves
 * the centre and reloads the list and the carousel around it. The presenter then calls the initX
 * callbacks, which fill the adapters and put merchant markers on the map.
 */
package com.lansato.daicangCityUser.mvp.ui.business;

import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lansato.daicangCityUser.R;
import com.lansato.daicangCityUser.app.BannerImageLoader;
import com.lansato.daicangCityUser.app.utils.AppUtils;
import com.lansato.daicangCityUser.app.utils.StatusBarUtil;
import com.lansato.daicangCityUser.di.component.DaggerBusinessComponent;
import com.lansato.daicangCityUser.mvp.contract.BusinessContract;
import com.lansato.daicangCityUser.mvp.model.entity.BannerListDetail;
import com.lansato.daicangCityUser.mvp.model.entity.StoreCategoryDetail;
import com.lansato.daicangCityUser.mvp.model.entity.StoreListDetail;
import com.lansato.daicangCityUser.mvp.presenter.BusinessPresenter;
import com.lansato.daicangCityUser.mvp.ui.adapter.HotCityAdapter;
import com.lansato.daicangCityUser.mvp.ui.adapter.StoreCateListAdapter;
import com.lansato.daicangCityUser.mvp.ui.adapter.StoreListAdapter;
import com.lansato.daicangCityUser.mvp.ui.fragment.BaseFragment;
import com.lansato.daicangCityUser.mvp.ui.home.ProduceDetailsActivity;
import com.lansato.daicangCityUser.mvp.ui.home.StoreDetailActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.PermissionUtil;
import com.jess.arms.utils.Preconditions;
import com.lljjcoder.style.citylist.Toast.ToastUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.City;
import com.zaaach.citypicker.model.HotCity;
import com.zaaach.citypicker.model.LocatedCity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

import net.lucode.hackware.magicindicator.MagicIndicator;

import timber.log.Timber;

/**
 * 商家页面
 */
public class BusinessFragment extends BaseFragment<BusinessPresenter> implements BusinessContract.View, View.OnClickListener {

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.btn_search)
    Button btnSearch;
    @BindView(R.id.tv_address_name)
    TextView tvAddressName;
    private MapView mMapView;

    /**
     * One-based page index shared by the initial load, refresh and load-more. initStoreList reads
     * it to choose between replacing the list and appending to it, so every new query must reset
     * it to 1 first.
     */
    private int pageNum = 1;

    //适配器
    private StoreListAdapter adapter;
    /**
     * Backing list owned by the store adapter; initStoreList clears and refills it in place, and
     * item clicks and showShops read from it.
     */
    private List<StoreListDetail> mList = new ArrayList<>();
    private MyLocationStyle myLocationStyle;
    private AMap aMap;

    /**
     * True until the first location callback has been handled. The location listener reads it so
     * the geocode-and-load runs only once, and onResume reads it so the carousel is not refetched
     * before a centre exists.
     */
    private boolean isFirstLoc = true;

    //商家列表相关
    private List<StoreCategoryDetail> mCateGoryList = new ArrayList<>();
    //商家分类
    private RecyclerView rvStoreCategory;
    private Banner banner;

    /**
     * First located position, kept apart from mLat/mLng so the imageView12 button can always
     * return the camera to the user's own position after the map has been panned.
     */
    private double fLat;
    private double fLng;

    private View headView;
    /**
     * Last zoom the camera reported. getLocationData reuses it, and the camera listener compares
     * against it to tell a zoom gesture from a pan.
     */
    private float zoom = 14;
    private UiSettings mUiSettings;

    /**
     * Running sum of vertical scroll deltas of the store list, in pixels; it grows on downward
     * scroll and shrinks on upward scroll.
     */
    private int scrolledDistance = 0;

    private View mLine;

    private TextView tvAll;
    private TextView tvGood;
    private TextView tvCategory;

    private TextView tvNearest;
    private View footView;
    /**
     * Search text entered by the user. initStoreList clears it after the first result page, so it
     * marks only the response to a fresh search.
     */
    private String searchName;
    /**
     * Query type used by the last getDataByType call; load-more repeats it so later pages use the
     * same filter and sort.
     */
    private int loadType = 1;
    /**
     * Copy of the search term kept after searchName is cleared, so load-more pages of a type-4
     * query still send the merchant name.
     */
    private String loadSearchName;

    @BindView(R.id.relativeLayout)
    RelativeLayout relativeLayout;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.rv_store_list)
    RecyclerView rvStoreList;
    @BindView(R.id.layout_search)
    LinearLayout layoutSearch;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;


    /**
     * Selected category id; 0 means no category and is sent as an empty tmcType.
     */
    private int storeType;
    /**
     * Map centre used by every list, carousel and category query, set only in getLocationData.
     */
    private double mLat;
    private double mLng;
    @Override
    public void setData(@Nullable Object data) {

    }

    private String fProvince;

    private ViewPager2 viewPager2;
    private MagicIndicator magicIndicator;
    private static final String TAG = "CityPicker";

    private ImageView imageView12;
    private String fCity;
    private ImageView imageView17;
    private CardView cardView2;

    private Timer timer = null;
    private TimerTask timerTask = null;
    /**
     * Items currently shown in the carousel; the timer handler uses its size to wrap the page
     * index.
     */
    private List<StoreListDetail> mListDetails = new ArrayList<>();

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        // Pushes the top bar down by the status bar height so the content does not sit under the
        // status bar.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) relativeLayout.getLayoutParams();
        layoutParams.topMargin = StatusBarUtil.getStatusBarHeight(mContext);

        btnSearch.setOnClickListener(this);
        // Empty-state view, inflated once and attached as the adapter footer only while the list
        // is empty.
        footView = LayoutInflater.from(mContext).inflate(R.layout.view_empty, null, false);
        // Fires the first presenter requests at once, before location is known; the merchant list
        // and the carousel wait for a location fix.
        mPresenter.getList(1);
        mPresenter.getBannerList("BUSINESS_ADVERTISING_TYPE", "");

        isFirstLoc = true;
        // initLocation runs only after fine location permission is granted; on refusal the map
        // never sets its listeners, so no list or carousel load is triggered by location.
        PermissionUtil.requestPermission(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                initLocation();
            }

            @Override
            public void onRequestPermissionFailure(List<String> permissions) {
            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
            }

        }, new RxPermissions(this), RxErrorHandler.builder().with(mContext).responseErrorListener(ResponseErrorListener.EMPTY).build(), "android.permission.ACCESS_FINE_LOCATION");


        // Guard keeps one adapter across view rebuilds, so headView is added as a header only
        // once.
        if (adapter == null) {

            adapter = new StoreListAdapter(R.layout.item_store, mList);
            // Stable ids let the RecyclerView match rows across the full setNewData refreshes.
            adapter.setHasStableIds(true);

            LinearLayoutManager manager=new LinearLayoutManager(mContext,RecyclerView.VERTICAL,false);
            rvStoreList.setLayoutManager(manager);
            rvStoreList.setAdapter(adapter);

            adapter.addHeaderView(headView);

        }

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Looks up the clicked merchant in mList by the adapter position and opens its
                // detail screen with the merchant id.
                BusinessDetailActivity.startToAct(mContext,mList.get(position).getTmcMerchantId());
            }
        });

        //上拉加载和下拉刷新
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh always restarts at page 1 with type 1, the default sorted query,
                // whatever filter was active.
                pageNum = 1;
                getDataByType(1);

            }
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

                // Load-more advances the page and repeats the last query type, so a search or
                // location query keeps paging with the same parameters.
                pageNum++;
                getDataByType(loadType);
            }
        });

        // 根据累计的垂直滚动距离显示或隐藏搜索栏
        rvStoreList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //滚动的距离
                scrolledDistance += dy;
                // Hides the search bar once the list has scrolled 440 px down from its start. For
                // example, scrolling down 500 and then up 100 leaves 400, so the bar shows again.
                if (scrolledDistance >= 440) {

                    layoutSearch.setVisibility(View.GONE);

                }
                else {

                    layoutSearch.setVisibility(View.VISIBLE);
                }

            }
        });


    }

    @Override
    public void initStoreList(List<StoreListDetail> listDetails) {

        //数据填充
        if (pageNum == 1) {
            mList.clear();
            smartRefreshLayout.finishRefresh();
            mList.addAll(listDetails);
            adapter.setNewData(mList);
        } else {
            //将每页的数据添加到数据集中
            if (listDetails.size() == 0) {
                smartRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                smartRefreshLayout.finishLoadMore();
                mList.addAll(listDetails);
                adapter.setNewData(mList);
            }
        }

        // The footer shows only when there are no rows at all, so an empty later page does not add
        // it to a list that already has items.
        if (mList.size() == 0){
            adapter.setFooterView(footView);
        }else {
            adapter.removeFooterView(footView);
        }

        // Adds a marker for every merchant in mList, not only the new page; the map is cleared
        // only in getLocationData.
        showShops();

        // After a search result arrives, this scrolls to index mList.size(), the last row because
        // the header takes index 0. It then clears the input and hides the keyboard, and emptying
        // searchName keeps later pages from scrolling again.
        if (!TextUtils.isEmpty(searchName)){
            rvStoreList.scrollToPosition(mList.size());
            searchName = "";
            etSearch.setText("");
            AppUtils.hideSoftKeyboard(getActivity());
        }

    }

    @Override
    public void initStoreListType(List<StoreListDetail> listDetails) {
        // A null or empty result hides the carousel image and card. Otherwise the pager gets a new
        // adapter, and the page counter resets to 0 so it matches the new first page.
        if (listDetails != null && listDetails.size() > 0) {
            mListDetails = listDetails;
            imageView17.setVisibility(View.VISIBLE);
            cardView2.setVisibility(View.VISIBLE);
            HotCityAdapter adapter = new HotCityAdapter(R.layout.item_hot_city, listDetails);

            viewPager2.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
            viewPager2.setAdapter(adapter);
            mCurrentPos = 0;
            // Starts the auto-scroll only if no task is running; a running task keeps going and
            // reads the new mListDetails.
            if (timerTask == null) {
                startLunBo();
            }

            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Clicks use the list passed to this call, which is the same list the carousel
                    // adapter shows.
                    BusinessDetailActivity.startToAct(mContext,listDetails.get(position).getTmcMerchantId());
                }
            });

        }else {
            imageView17.setVisibility(View.GONE);
            cardView2.setVisibility(View.GONE);
        }

    }

    /**
     * 开启轮播
     */
    private void startLunBo() {

        // With zero or one item there is nothing to rotate, so no timer is created.
        if (mListDetails.size() > 1) {
            if (timer == null) {
                timer = new Timer();
            }

            if (timerTask == null) {
                timerTask = new TimerTask() {
                    @Override
                    public void run() {
                        handler.sendEmptyMessage(0);

                    }
                };
            }
            // First page change after 2 s, then every 4 s. The task runs on the Timer thread, so
            // it only posts message 0, and the handler changes the ViewPager2 page on the thread
            // that owns the handler.
            timer.schedule(timerTask, 2000, 4000);//4秒切换一次
        }

    }

    //设置handler
    private int mCurrentPos = 0;

    /**
     * Created without a Looper argument, so it handles messages on the thread that built the
     * fragment, where touching views is allowed.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                if (viewPager2 != null) {
                    // Advances one page and wraps after the last. With 3 items the sequence is 0,
                    // 1, 2, 0, and so on.
                    if (mCurrentPos >= mListDetails.size() - 1) {
                        mCurrentPos = 0;
                    } else {
                        mCurrentPos++;
                    }
                    viewPager2.setCurrentItem(mCurrentPos);
                }

            }
        }
    };


    @Override
    public void initBanner(List<BannerListDetail> bannerList) {
        // Collects one image URL per banner entry, in order, so a banner click position indexes
        // the same bannerList entry.
        List<String> imageList = new ArrayList<>();
        for (int i = 0; i < bannerList.size(); i++) {
            imageList.add(bannerList.get(i).getSlideshowAdvertisingUrlAddress());
        }
        //加载图片
        banner.setImageLoader(new BannerImageLoader());
        banner.setImages(imageList);
        //设置轮播时间
        banner.setDelayTime(4000);
        //开始轮播
        banner.start();
        //注册点击事件
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {

                String jumpId = bannerList.get(position).getSlideshowAdvertisingParameter();
                // An empty jump parameter shows a toast. Jump types 2 to 5 each open a different
                // detail screen with that parameter, and any other type does nothing.
                if (!TextUtils.isEmpty(jumpId)) {
                    int shopType = bannerList.get(position).getSlideshowAdvertisingJumpType();
                    if (shopType == 2) {
                        StoreDetailActivity.start(mContext, jumpId, 1);
                    } else if (shopType == 3) {
                        //跳转商家
                        BusinessDetailActivity.startToAct(mContext,jumpId);
                    } else if (shopType == 4) {
                        ProduceDetailsActivity.startToAct(mContext,jumpId);
                    }else if (shopType == 5){
                        ProduceDetailActivity.startToAct(mContext,jumpId);
                    }
                } else
                    ToastUtils.showShortToast(mContext.getApplicationContext(), "该广告商还没有店铺");

            }
        });
    }

    /**
     * 根据类型获取数据
     *
     * @param type
     */
    private void getDataByType(int type) {
        // Builds the query for the merchant list and records the type for load-more. Type 5, used
        // after a location change, asks for 18 rows per page; all others ask for 10. Every type
        // sends the centre, a fixed distance of 50 and the category. Type 1 adds the order flag,
        // type 2 the distance sort flag and type 4 the search name, while types 3 and 5 add
        // nothing.
        if (mPresenter != null) {
            loadType = type;
            Map<String, Object> map = new HashMap<>();
            map.put("pageIndex", pageNum);
            if (type == 5) {
                map.put("pageSize", "18");
            } else {
                map.put("pageSize", "10");
            }
            map.put("tmcLng", mLng);
            map.put("tmcLat", mLat);
            map.put("distance", "50");
            // Category 0, the "分类" entry, is sent as an empty string instead of a number.
            map.put("tmcType", storeType == 0 ? "" : storeType);
            switch (type) {
                case 1:
                    map.put("order", 0);
                    map.put("orderBy", orderBy);
                    break;
                case 2:
                    map.put("distanceSort", distanceSort);
                    break;
                case 3:
                    break;
                case 4:
                    map.put("merchantName", loadSearchName);
                    break;
                case 5:
                    break;
            }
            mPresenter.getStoreList(map);
        }
    }

    /**
     * 设置一些amap的属性
     */
    private void initLocation() {

        // Builds the map style and UI settings once per MapView; the listeners below are set again
        // on each call.
        if (aMap == null) {
            aMap = mMapView.getMap();
            myLocationStyle = new MyLocationStyle();// 初始化定位蓝点样式类
            myLocationStyle.interval(6000);// 设置连续定位模式下的定位间隔，单位为毫秒
            // 定位一次，且将视角移动到地图中心点
            if (isFirstLoc) {
                // Locate-once mode is chosen while the first fix is pending; otherwise the style
                // keeps its default type.
                myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATE);
            }

            BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.map_location);
            myLocationStyle.myLocationIcon(bitmapDescriptor);
            myLocationStyle.strokeColor(getResources().getColor(com.lansato.daicangCityUser.R.color.transparent));// 设置圆形的边框颜色
            myLocationStyle.radiusFillColor(getResources().getColor(R.color.transparent));// 设置圆形的填充颜色
            aMap.setMyLocationStyle(myLocationStyle);

            //获取uiSetting控制器
            mUiSettings = aMap.getUiSettings();
            //不显示缩放按钮
            mUiSettings.setZoomControlsEnabled(false);
            //显示比例尺
            mUiSettings.setScaleControlsEnabled(true);
            //不显示旋转手势
            mUiSettings.setRotateGesturesEnabled(false);
            //不显示倾斜手势
            mUiSettings.setTiltGesturesEnabled(false);
            //设置定位按钮是否可用
            mUiSettings.setMyLocationButtonEnabled(false);
            // 如果为true定位一次，且将视角移动到地图中心点。否则不定位
            aMap.setMyLocationEnabled(true);
        }

        // Only the first fix is used. It stores the home position, reverse-geocodes it to show the
        // city name, loads data around it, and then clears isFirstLoc so later fixes are ignored.
        aMap.setOnMyLocationChangeListener(new AMap.OnMyLocationChangeListener() {
            @Override
            public void onMyLocationChange(Location location) {

                if (isFirstLoc) {
                    fLat = location.getLatitude();
                    fLng = location.getLongitude();
                    List<Address> addresse = getAddress(location);

                    // The geocoder may return null or an empty list, for example when it is
                    // offline; the city label and province then stay unset, but data still loads.
                    if (addresse != null && addresse.size() > 0) {
                        fProvince = addresse.get(0).getAdminArea();
                        fCity = addresse.get(0).getLocality();
                        tvAddressName.setText(fCity);
                    }

                    getLocationData(location.getLatitude(), location.getLongitude());
                    isFirstLoc = false;
                }
            }
        });

        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {

            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {

                // A camera stop at a new zoom only records the zoom. A stop at the same zoom, such
                // as a pan, reloads data around the new centre.
                if (zoom != cameraPosition.zoom) {
                    zoom = cameraPosition.zoom;
                } else {

                    LatLng latLng = cameraPosition.target;
                    getLocationData(latLng.latitude,latLng.longitude);
                }
            }
        });
    }

    /**
     * 通过location 获取地区的信息
     *
     * @param location
     * @return
     */
    private List<Address> getAddress(Location location) {
        // Uses the Android Geocoder for at most one address and returns null when the location is
        // null or the lookup throws.
        List<Address> result = null;
        try {
            if (location != null) {
                Geocoder gc = new Geocoder(mContext, Locale.getDefault());
                result = gc.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 根据经纬度刷新地图和数据
     *
     * @param lat
     * @param lng
     */
    private void getLocationData(double lat, double lng) {

        // Clearing the map removes the old centre marker and all store markers before the new
        // centre is drawn; showShops adds the store markers again when the list arrives.
        aMap.clear();
        //附近商家
        mLat = lat;
        mLng = lng;

        // 设置 amap 的缩放比例
        LatLng l2 = new LatLng(lat, lng);
        // Keeps the current zoom with no tilt or bearing, so the user's zoom level survives a
        // recentre.
        CameraPosition cp2 = new CameraPosition(l2, zoom, 0, 0);
        CameraUpdate mCameraUpdate = CameraUpdateFactory.newCameraPosition(cp2);
        MarkerOptions markerOption = new MarkerOptions();
        markerOption.position(l2);
        markerOption.title("").snippet("");
        markerOption.draggable(false);
        //添加Marker显示定位位置
        markerOption.icon(BitmapDescriptorFactory.fromResource(R.drawable.map_location));
        markerOption.setFlat(true);//设置marker平贴地图效果

        aMap.addMarker(markerOption);
        aMap.animateCamera(mCameraUpdate);

        // Restarts paging at 1 with type 5, so later load-more pages stay on this location query.
        pageNum = 1;
        getDataByType(5);

        //获取附近的活品
        getHuoPinData();
    }

    /**
     * This sends the first page and the centre last set by getLocationData.
     */
    private void getHuoPinData() {
        // Requests only the HOT_CITY activity list for the carousel; the result arrives in
        // initStoreListType.
        if (mPresenter != null) {
            Map<String, Object> map = new HashMap<>();
            map.put("pageIndex", 1);
            map.put("pageSize", "10");
            map.put("tmcLng", mLng);
            map.put("tmcLat", mLat);
            map.put("activityType", "HOT_CITY");

            mPresenter.getStoreListType(map);
        }
    }


    /**
     * 地图商家显示
     */
    private void showShops() {
        // Uses each merchant's stored latitude and longitude, and the merchant name as the marker
        // title.
        for (StoreListDetail addressInfo : mList) {
            //设置marker
            LatLng l1 = new LatLng(addressInfo.getTmcLat(), addressInfo.getTmcLng());
            MarkerOptions markerOption = new MarkerOptions();
            markerOption.position(l1);
            markerOption.title(addressInfo.getTmcName()).snippet("");
            markerOption.draggable(false);
            markerOption.icon(BitmapDescriptorFactory.fromResource(R.drawable.dingwei));
            markerOption.setFlat(true);
            aMap.addMarker(markerOption);
        }
    }

    /**
     * Sort flags kept across clicks: tv_good flips orderBy and tv_nearest flips distanceSort, so a
     * repeated tap reverses the order.
     */
    private boolean orderBy = true;
    private boolean distanceSort = false;

    @Override
    public void onClick(View view) {
        // Every option in the sort and filter bar starts a fresh query, so the page resets before
        // the branch runs.
        pageNum = 1;
        switch (view.getId()) {
            case R.id.btn_search:
                searchName = etSearch.getText().toString();
                loadSearchName = searchName;
                // An empty search shows a toast and sends nothing, and loadType stays as it was.
                if (!TextUtils.isEmpty(searchName)) {
                    pageNum = 1;
                    getDataByType(4);
                }else {
                    ToastUtils.showShortToast(mContext.getApplicationContext(),"搜索内容不能为空");
                }


                break;
            case R.id.tv_all:
                changeTextColor(tvAll);
                // tv_all returns both sort flags to their defaults before reloading with type 1.
                orderBy = true;
                distanceSort = false;
                getDataByType(1);
                break;
            case R.id.tv_good:
                changeTextColor(tvGood);
                orderBy = !orderBy;
                getDataByType(1);
                break;
            case R.id.tv_category:
                changeTextColor(tvCategory);

                //展示这个分类
                String[] cateList = new String[mCateGoryList.size() + 1];
                Integer[] cateIdList = new Integer[mCateGoryList.size() + 1];

                cateList[0] = "分类";
                cateIdList[0] = 0;
                for (int i = 0; i < mCateGoryList.size(); i++) {
                    cateList[i + 1] = mCateGoryList.get(i).getCaName();
                    cateIdList[i + 1] = mCateGoryList.get(i).getCaId();
                }

                new XPopup.Builder(mContext)
                        .popupAnimation(PopupAnimation.NoAnimation)
                        .atView(view)
                        .asAttachList(cateList, null,
                                new OnSelectListener() {
                                    @Override
                                    public void onSelect(int position, String text) {

                                        tvCategory.setText(text);
                                        // The popup index maps straight to cateIdList, because
                                        // both arrays use the same order.
                                        storeType = cateIdList[position];
                                        getDataByType(1);
                                    }
                                })
                        .show();
                break;
            case R.id.tv_nearest:
                changeTextColor(tvNearest);
                distanceSort = !distanceSort;
                getDataByType(2);
                break;
            case R.id.imageView12:
                // Moves the camera back to the first located position at the current zoom; before
                // the first fix this is 0,0.
                LatLng latLng = new LatLng(fLat, fLng);
                aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoom));
                break;

        }

    }

    private void changeTextColor(TextView textView) {
        // Resets all four filter labels to black and then marks only the chosen one green.
        tvAll.setTextColor(getResources().getColor(R.color.black));
        tvCategory.setTextColor(getResources().getColor(R.color.black));
        tvNearest.setTextColor(getResources().getColor(R.color.black));
        tvGood.setTextColor(getResources().getColor(R.color.black));

        textView.setTextColor(getResources().getColor(R.color.tv_color_green));
    }

    @Override
    public void initStoreCategoryList(List<StoreCategoryDetail> categoryDetails) {

        // Keeps the list for the category popup in onClick, so the popup is empty until this
        // callback has run.
        this.mCateGoryList = categoryDetails;

        StoreCateListAdapter adapter = new StoreCateListAdapter(R.layout.item_store_category, mCateGoryList);
        // A horizontal grid with two rows, so categories fill columns that scroll sideways.
        GridLayoutManager manager = new GridLayoutManager(mContext, 2, LinearLayoutManager.HORIZONTAL, false);


        rvStoreCategory.setNestedScrollingEnabled(false);
        rvStoreCategory.setAdapter(adapter);
        rvStoreCategory.setLayoutManager(manager);
        rvStoreCategory.setScrollBarSize(1);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Opens the category's shop list with the map centre current at click time.
                ShopListActivity.startToAct(mContext,
                        categoryDetails.get(position).getCaId()
                        , categoryDetails.get(position).getCaName(), mLat, mLng);
            }

        });

        rvStoreCategory.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // 当前滑动的距离
                int offsetX = recyclerView.computeHorizontalScrollOffset();
                // 内容总宽度
                int range = recyclerView.computeHorizontalScrollRange();
                // 可见宽度
                int extend = recyclerView.computeHorizontalScrollExtent();


                float progress = offsetX * 1.0f / (range - extend);

                int transMaxRange = ((ViewGroup) mLine.getParent()).getWidth() - mLine.getWidth() - 5;
                mLine.setTranslationX(transMaxRange * progress);
            }
        });
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The view and header are built only once and reused when the fragment view is recreated,
        // so the map is created only once.
        if (mView == null) {

            mView = inflater.inflate(R.layout.fragment_business, container, false);
            // Inflated with no parent because it becomes the adapter header in initData, not a
            // child of mView.
            headView = LayoutInflater.from(mContext).inflate(R.layout.item_business_head, null, false);

            mMapView = headView.findViewById(R.id.mapView);
            rvStoreCategory = headView.findViewById(R.id.rv_store_category);

            tvAll = headView.findViewById(R.id.tv_all);
            tvAll.setOnClickListener(this);
            tvGood = headView.findViewById(R.id.tv_good);
            tvGood.setOnClickListener(this);

            tvCategory = headView.findViewById(R.id.tv_category);
            tvCategory.setOnClickListener(this);

            tvNearest = headView.findViewById(R.id.tv_nearest);
            tvNearest.setOnClickListener(this);
            banner = headView.findViewById(R.id.banner);

            imageView12 = headView.findViewById(R.id.imageView12);
            imageView12.setOnClickListener(this);

            mLine = headView.findViewById(R.id.main_line);

            viewPager2 = headView.findViewById(R.id.viewpager2);
            magicIndicator = headView.findViewById(R.id.magic_indicator);

            imageView17 = headView.findViewById(R.id.imageView17);
            cardView2 = headView.findViewById(R.id.cardView2);

            //在activity执行onCreate时执行mMapView.onCreate(savedInstanceState)，创建地图

            mMapView.onCreate(savedInstanceState);
        }

        return mView;
    }


    @Override
    public void onResume() {
        super.onResume();
        //在activity执行onResume时执行mMapView.onResume ()，重新绘制加载地图

        mMapView.onResume();

        // onStop cancels the carousel timer. Once the first fix has set a centre, returning
        // refetches the hot list, and its callback starts the carousel again.
        if (timerTask == null && !isFirstLoc) {// 轮播没有启动的时候再开始启动
            getHuoPinData();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        //在activity执行onPause时执行mMapView.onPause ()，暂停地图的绘制

        mMapView.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        //在activity执行onSaveInstanceState时执行mMapView.onSaveInstanceState (outState)，保存地图当前的状态
        mMapView.onSaveInstanceState(outState);
    }


    @Override
    public void onStart() {
        super.onStart();
        // The banner plays only while the fragment is started; onStop halts it.
        banner.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        banner.stopAutoPlay();

        // Cancels and drops both the task and the timer, so startLunBo builds new ones; a
        // cancelled Timer cannot be scheduled again.
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }

        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    public void onDestroy() {
        //在activity执行onDestroy时执行mMapView.onDestroy()，销毁地图

        if (mMapView != null) {

            // The MapView is destroyed and set to null before the superclass call, and the null
            // check stops a second destroy.
            mMapView.onDestroy();
            mMapView = null;
        }
        super.onDestroy();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // Throws on null input rather than showing an empty message.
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

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Dagger injection that supplies mPresenter; getDataByType and getHuoPinData check for
        // null in case it is missing.
        DaggerBusinessComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @OnClick({R.id.iv_select_address, R.id.iv_select_address1, R.id.tv_address_name})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_select_address:
            case R.id.iv_select_address1:
            case R.id.tv_address_name:
                // The hot list is fixed in code; the located entry uses the city and province
                // found at the first fix, which are null if geocoding failed.
                List<HotCity> hotCities = new ArrayList<>();
                hotCities.add(new HotCity("郑州", "河南", "101010100"));
                hotCities.add(new HotCity("焦作", "河南", "101020100"));
                hotCities.add(new HotCity("北京", "北京", "101280101"));
                hotCities.add(new HotCity("上海", "上海", "101280601"));
                hotCities.add(new HotCity("杭州", "浙江", "101210101"));
                FragmentManager fragmentManager = getChildFragmentManager();
                FragmentTransaction ft = fragmentManager.beginTransaction();
                // Removes any picker dialog already shown under the same tag and opens a new
                // transaction, because a committed transaction cannot be reused.
                Fragment prev = fragmentManager.findFragmentByTag(TAG);
                if (prev != null) {
                    ft.remove(prev).commit();
                    ft = fragmentManager.beginTransaction();
                }
                ft.addToBackStack(null);
                final CityPickerDialogFragments cityPickerFragment = CityPickerDialogFragments.newInstance(false);
                cityPickerFragment.setLocatedCity(new LocatedCity(fCity, fProvince, "101212256"));
                cityPickerFragment.setHotCities(hotCities);
                cityPickerFragment.setAnimationStyle(1);
                cityPickerFragment.setOnPickListener(new OnPickListener() {
                    @Override
                    public void onPick(int position, City data) {
                        // Shows the picked name and geocodes it; moving the camera there lets the
                        // camera listener reload data around the city.
                        tvAddressName.setText(data.getName());
                        getLatlon(data.getName());
                    }

                    @Override
                    public void onCancel() {
                        Toast.makeText(mContext, "取消选择", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onLocate() {

                    }
                });
                cityPickerFragment.show(ft, TAG);
                break;

        }
    }


    /**
     * Resolves a city name to coordinates with the map SDK's asynchronous geocoder and moves the
     * camera to the first match.
     */
    private void getLatlon(String cityName) {

        //通过sdk GeocodeSearch 地址名字解析成 经纬度
        GeocodeSearch geocodeSearch = new GeocodeSearch(getActivity());
        geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
            }

            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
                // 1000 is the success code of the map SDK's search services; other codes are
                // ignored without notice.
                if (i == 1000) {
                    if (geocodeResult != null) {
                        // A result with no addresses does nothing; only a null result shows the
                        // toast.
                        if (geocodeResult.getGeocodeAddressList() != null && geocodeResult.getGeocodeAddressList().size() > 0) {
                            GeocodeAddress geocodeAddress = geocodeResult.getGeocodeAddressList().get(0);
                            double latitude = geocodeAddress.getLatLonPoint().getLatitude(); //纬度
                            double longititude = geocodeAddress.getLatLonPoint().getLongitude();// 经度
                            geocodeAddress.getAdcode();//区域编码
                            Timber.i("地理编码" + geocodeAddress.getAdcode());
                            Timber.i("纬度latitude" + latitude);
                            Timber.i("经度longititude" + longititude);

                            //位置改变
                            LatLng lng = new LatLng(latitude, longititude);
                            // moveCamera keeps the zoom, so onCameraChangeFinish sees an unchanged
                            // zoom and reloads around the new centre.
                            aMap.moveCamera(CameraUpdateFactory.changeLatLng(lng));

                        }
                    } else {
                        Toast.makeText(mContext, "地址名出错", Toast.LENGTH_SHORT).show();
                    }

                }

            }
        });
        GeocodeQuery geocodeQuery = new GeocodeQuery(cityName.trim(), "");
        //执行查询，异步调用
        geocodeSearch.getFromLocationNameAsyn(geocodeQuery);
    }

    /**
     * Estimates the list's scroll offset from the first visible row, assuming every row is as tall
     * as that one. For example, position 3, height 200 and top -50 give 650. It returns 0 when no
     * layout manager is set.
     */
    public int getScollYDistance() {
        int position;
        LinearLayoutManager layoutManager = (LinearLayoutManager) rvStoreList.getLayoutManager();
        if (layoutManager == null) {
            return 0;
        }
        //获取第一个可见view的位置
        position = layoutManager.findFirstVisibleItemPosition();
        View firstVisiableChildView = layoutManager.findViewByPosition(position);
        int itemHeight = 0;
        if (firstVisiableChildView != null) {
            itemHeight = firstVisiableChildView.getHeight();
        }
        return (position) * itemHeight - (firstVisiableChildView != null ? firstVisiableChildView.getTop() : 0);
    }

}
