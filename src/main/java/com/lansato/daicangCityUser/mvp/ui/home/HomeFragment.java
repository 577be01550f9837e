/*
 * Shows the home screen: a two-column goods grid under one large header that holds a banner, a
 * scrolling notice line, shortcut icons and three nested lists. Dagger injects the presenter, and
 * initData then builds the header, sends the first getHomeDataV2 request and makes pull-to-refresh
 * send it again. The presenter replies through the View callbacks: initHomeDataV2 fills the three
 * nested lists, initProduceList fills the goods grid and initWebUrl opens the forum article that a
 * notice tap asked for. Banner slides and notices come from the fragment arguments set by
 * newInstance, not from the presenter. Most taps open detail screens, or web pages whose address
 * carries the saved token.
 */
package com.lansato.daicangCityUser.mvp.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lansato.daicangCityUser.R;
import com.lansato.daicangCityUser.app.BannerImageLoader;
import com.lansato.daicangCityUser.app.utils.SharedPreferencesUtil;
import com.lansato.daicangCityUser.di.component.DaggerHomeComponent;
import com.lansato.daicangCityUser.mvp.contract.HomeContract;
import com.lansato.daicangCityUser.mvp.model.entity.ForumsDetail;
import com.lansato.daicangCityUser.mvp.model.entity.HomeCommodityDetail;
import com.lansato.daicangCityUser.mvp.model.entity.HomeDataV2;
import com.lansato.daicangCityUser.mvp.model.entity.HomeOneData;
import com.lansato.daicangCityUser.mvp.model.entity.ProduceDetail;
import com.lansato.daicangCityUser.mvp.presenter.HomePresenter;
import com.lansato.daicangCityUser.mvp.ui.activity.WebActivity;
import com.lansato.daicangCityUser.mvp.ui.activity.WebHtmlActivity;
import com.lansato.daicangCityUser.mvp.ui.adapter.HomeActType1Adapter;
import com.lansato.daicangCityUser.mvp.ui.adapter.HomeActType2Adapter;
import com.lansato.daicangCityUser.mvp.ui.adapter.HomeActType3Adapter;
import com.lansato.daicangCityUser.mvp.ui.adapter.HomeCommodityAdapter;
import com.lansato.daicangCityUser.mvp.ui.business.BusinessDetailActivity;
import com.lansato.daicangCityUser.mvp.ui.business.ProduceDetailActivity;
import com.lansato.daicangCityUser.mvp.ui.fragment.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.lljjcoder.style.citylist.Toast.ToastUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment<HomePresenter> implements HomeContract.View , View.OnClickListener{

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.iv_zd)
    ImageView ivZd;

    /**
     * Adapter of the outer goods grid; it also owns the header view, so adapter position 0 is the
     * header and goods start at position 1.
     */
    private HomeCommodityAdapter adapter;
    /**
     * Backing list that the adapter shows; initProduceList clears or extends this same instance
     * and hands it back to the adapter.
     */
    private List<ProduceDetail> mList=new ArrayList<>();
    private LoadingPopupView loadingPopupView;
    private  Banner banner;
    /**
     * Decides whether initProduceList replaces the list (value 1) or appends a page to it.
     */
    private int pageNum=1;
    /**
     * Nested lists inside the header; initData assigns them and initHomeDataV2 fills them, so
     * initData must run first.
     */
    private RecyclerView recyclerViewXpsf;
    private RecyclerView recyclerViewHmdh;
    private RecyclerView recyclerViewHhr;
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the component with this fragment as the contract view and injects mPresenter,
        // which initData needs before it sends its first request.
        DaggerHomeComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Reuses an already inflated root, so a second call returns the same layout and does not
        // inflate it again.
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_home, container, false);
        }
        return mView;
    }

    /**
     * Stores the slides under "beanList" and the notices under "noticeList"; initData and onClick
     * read them back by these exact keys.
     */
    public static HomeFragment newInstance(ArrayList<HomeOneData.SlideshowBean> beanList, ArrayList<HomeOneData.NoticeBean> notice){
        HomeFragment fragment=new HomeFragment();
        Bundle bundle=new Bundle();
        bundle.putParcelableArrayList("beanList",beanList);
        bundle.putParcelableArrayList("noticeList",notice);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Stays hidden until the scroll listener sees an offset over 800.
        ivZd.setVisibility(View.GONE);
        adapter = new HomeCommodityAdapter(R.layout.item_commodity, mList);
        GridLayoutManager manager=new GridLayoutManager(mContext,2);
        recyclerView.setAdapter(adapter);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Position 0 is the header, so it takes all 2 spans; every goods item takes 1
                // span, which gives two goods per row.
                if (position==0)
                {
                    return manager.getSpanCount();
                }
                return 1;
            }
        });

        recyclerView.setLayoutManager(manager);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ProduceDetailsActivity.startToAct(mContext,mList.get(position).getTdmGoodId());
            }
        });
        // The header's shortcut icons, labels and notice all send their taps to onClick in this
        // fragment.
        View headView=LayoutInflater.from(mContext).inflate(R.layout.item_home_rv_head,null,false);
         banner = headView.findViewById(R.id.banner);
        TextView tvNotice=headView.findViewById(R.id.tv_notice);
        tvNotice.setOnClickListener(this);
        ImageView ivHome1=headView.findViewById(R.id.iv_home1);
        ivHome1.setOnClickListener(this);
        TextView tvHome1=headView.findViewById(R.id.tv_home1);
        tvHome1.setOnClickListener(this);

        ImageView ivHome2=headView.findViewById(R.id.iv_home2);
        ivHome2.setOnClickListener(this);
        TextView tvHome2=headView.findViewById(R.id.tv_home2);
        tvHome2.setOnClickListener(this);
        ImageView ivHome3=headView.findViewById(R.id.iv_home3);
        ivHome3.setOnClickListener(this);
        TextView tvHome3=headView.findViewById(R.id.tv_home3);
        tvHome3.setOnClickListener(this);

        ImageView ivHome5=headView.findViewById(R.id.iv_home5);
        ivHome5.setOnClickListener(this);
        TextView tvHome5=headView.findViewById(R.id.tv_home5);
        tvHome5.setOnClickListener(this);

        recyclerViewXpsf = headView.findViewById(R.id.recyclerViewXpsf);
        recyclerViewHmdh = headView.findViewById(R.id.recyclerViewHmdh);
        recyclerViewHhr = headView.findViewById(R.id.recyclerViewHhr);



        // The header must be attached before scrolling starts, because the span lookup and
        // getScollYDistance both treat position 0 as the header.
        adapter.setHeaderView(headView);
        // First load; the reply arrives in initHomeDataV2, which also ends any running refresh.
        mPresenter.getHomeDataV2();
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                //商品不需要加载更多 直接关闭
                smartRefreshLayout.finishLoadMoreWithNoMoreData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Sends the same request again; the refresh spinner is stopped in initHomeDataV2.
                mPresenter.getHomeDataV2();
            }
        });

        // The banner, notice text, ivZd click and scroll listener are set up only when arguments
        // were supplied.
        if (getArguments()!=null)
        {

            List<String>imageList=new ArrayList<>();
            ArrayList<HomeOneData.SlideshowBean>slideshowList=getArguments().getParcelableArrayList("beanList");
            if (slideshowList!=null)
            {
                // Keeps the image addresses in slide order, so a banner click position indexes
                // straight back into slideshowList.
                for (int i=0;i<slideshowList.size();i++)
                {
                    imageList.add(slideshowList.get(i).getSlideshowAdvertisingUrlAddress());
                }
                //设置图片加载器
                banner.setImageLoader(new BannerImageLoader());
                //设置图片集合
                banner.setImages(imageList);
                // Slides change every 4000 ms while autoplay runs.
                banner.setDelayTime(4000);
                banner.start();
                // The jump type picks the target: 2 opens the store detail with an extra argument
                // of 1, 3 opens the business detail, and 4 and 5 open two different product detail
                // screens. Any other type with a non-empty parameter does nothing.
                banner.setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        String jumpId=slideshowList.get(position).getSlideshowAdvertisingParameter();
                        if (!TextUtils.isEmpty(jumpId))
                        {
                            int shopType=slideshowList.get(position).getSlideshowAdvertisingJumpType();
                            if (shopType==2)
                            {
                                StoreDetailActivity.start(mContext,jumpId,1);
                            }
                            else if (shopType==3)
                            {
                                BusinessDetailActivity.startToAct(mContext,jumpId);
                            }
                            else if (shopType==4)
                            {
                                //当前为商品详情
                                ProduceDetailsActivity.startToAct(mContext,jumpId);
                            }
                            else if (shopType==5)
                            {
                                ProduceDetailActivity.startToAct(mContext,jumpId);
                            }
                        }
                        else {
                            //没有跳转参数 提示该广告商还没有店铺
                            ToastUtils.showShortToast(mContext.getApplicationContext(),"该广告商还没有店铺");
                        }
                    }
                });
            }

            ArrayList<HomeOneData.NoticeBean>noticeList=getArguments().getParcelableArrayList("noticeList");
            if (noticeList!=null)
            {
                // Joins all notice texts with no separator into one line.
                StringBuilder stringBuilder=new StringBuilder();
                for (int i=0;i<noticeList.size();i++)
                {
                    stringBuilder.append(noticeList.get(i).getCircleContent());
                }
                tvNotice.setText(stringBuilder.toString());
                // A TextView that scrolls as a marquee only moves while it is selected.
                tvNotice.setSelected(true);
            }
            ivZd.setOnClickListener(this);
            //滑动超过一定距离时显示回到顶部按钮
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // 800 px is the threshold; for example, an estimated offset of 1200 shows ivZd
                    // and one of 500 hides it.
                    if (getScollYDistance()>800)
                    {
                        ivZd.setVisibility(View.VISIBLE);
                    }
                    else {
                        ivZd.setVisibility(View.GONE);
                    }

                }
            });
        }
    }
    /**
     * Estimates the scroll offset as the header height plus every row of goods above, each row
     * treated as the same height as the first visible one. For example, a 500 px header, position
     * 5 with height 300 and top -100 gives 500 + 2*300 + 100 = 1200.
     */
    public int getScollYDistance() {
        GridLayoutManager gridLayoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
        int position = gridLayoutManager.findFirstVisibleItemPosition();
        View firstVisiableChildView = gridLayoutManager.findViewByPosition(position);
        int itemHeight = firstVisiableChildView.getHeight();
        // When the header itself is the first visible item, the distance it has scrolled up is the
        // whole offset.
        if (position == 0) {
            return -firstVisiableChildView.getTop();
        }
        int headerHeight = adapter.getHeaderLayout().getHeight();
        // Subtracting 1 skips the header position, so that goods positions 1 and 2 count as row 0
        // of the grid.
        return headerHeight + ((position - 1) / gridLayoutManager.getSpanCount()) * itemHeight - firstVisiableChildView.getTop();
    }


    @Override
    public void onStart() {
        super.onStart();
        // Autoplay follows onStart and onStop, so slides do not advance while the fragment is
        // stopped; this relies on initData having assigned banner.
        banner.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        banner.stopAutoPlay();
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void showLoading() {
        // Creates the popup lazily on first use and reuses it afterwards.
        if (loadingPopupView == null) {
            loadingPopupView = new XPopup.Builder(mContext).asLoading();
        }
        loadingPopupView.show();
    }

    @Override
    public void hideLoading() {
        // Also creates the popup if it is missing, so dismiss is never called on null even when
        // showLoading never ran.
        if (loadingPopupView == null) {
            loadingPopupView = new XPopup.Builder(mContext).asLoading();
        }
        loadingPopupView.dismiss();
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Throws on a null message instead of showing an empty snackbar.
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
    public void initHomeData(HomeCommodityDetail homeDetail) {
    }

    @Override
    public void initProduceList(List<ProduceDetail> detailList) {
        // On page 1 the list is replaced and the refresh ended. On later pages an empty batch
        // marks the end of the data, and a non-empty batch is appended.
        if (pageNum==1)
        {
            mList.clear();
            smartRefreshLayout.finishRefresh();
            mList.addAll(detailList);
            adapter.setNewData(mList);
        }
        else {
            if (detailList.size() == 0) {
                smartRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                smartRefreshLayout.finishLoadMore();
                mList.addAll(detailList);
                adapter.setNewData(mList);
            }
        }

        // An empty result on any page shows the empty layout in place of the goods.
        if (mList.size()==0)
        {
            adapter.setEmptyView(R.layout.view_empty,recyclerView);
        }
    }

    @Override
    public void initWebUrl(ForumsDetail detail) {
        // Reply to getForumDetail from the notice tap; opens the article text with its title and
        // publish time.
        WebActivity.startToAct(mContext,detail.getCircleContentText(),detail.getCircleTitle(),detail.getCirclePublishTime());
    }



    @Override
    public void initHomeDataV2(HomeDataV2 homeDataV2) {
        // Every call creates new adapters for all three nested lists, so a refresh replaces their
        // contents and does not add to them.
        smartRefreshLayout.finishRefresh();
        List<HomeDataV2.HomeChildDataBean> xinList=homeDataV2.getXinArrivalData();
        // At most 8 items are kept; subList is a view of the first entries, so indexes 0 to 7
        // match the full list.
        if (xinList.size()>8)
        {
            xinList=xinList.subList(0,8);
        }
        // Position xinCount, one past the last item, is the trailing footer; with 8 items,
        // position 8 spans both columns and its click opens the offers web page.
        final int xinCount=xinList.size();
        HomeActType1Adapter type1Adapter=new HomeActType1Adapter(xinList,mContext);
        GridLayoutManager linearLayoutManager1=new GridLayoutManager(mContext,2);
        linearLayoutManager1.setOrientation(RecyclerView.VERTICAL);
        linearLayoutManager1.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (position==xinCount)
                {
                    return linearLayoutManager1.getSpanCount();
                }
                return 1;
            }
        });
        recyclerViewXpsf.setLayoutManager(linearLayoutManager1);
        recyclerViewXpsf.setAdapter(type1Adapter);
        type1Adapter.setOnItemClickListener(new HomeActType1Adapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (position==xinCount)
                {
                    //表示尾布局的点击事件
                    WebHtmlActivity.startToAct(mContext,"https://mall-web.example/active/#?t="+ SharedPreferencesUtil.getData("token",""),"精品特惠");
                }
                else {
                    // Indexes the full list; this is valid because the shown items are its first
                    // entries.
                    ProduceDetailsActivity.startToAct(mContext,homeDataV2.getXinArrivalData().get(position).getTdmGoodId());
                }
            }
        });

//----------------------------------花蜜兑换----------------------------------------------------
        List<HomeDataV2.HomeChildDataBean> nectarList=homeDataV2.getNectarForData();
        // At most 6 items are kept, in the same way as the list above.
        if (nectarList.size()>6)
        {
            nectarList=nectarList.subList(0,6);
        }
        final int nectarCount=nectarList.size();

        HomeActType2Adapter type2Adapter=new HomeActType2Adapter(R.layout.item_home_act_type1,nectarList);
        GridLayoutManager gridLayoutManager=new GridLayoutManager(mContext,2);
        recyclerViewHmdh.setAdapter(type2Adapter);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // The footer added below sits at position nectarCount, directly after the items,
                // and takes both columns.
                if (position==nectarCount)
                {
                    return gridLayoutManager.getSpanCount();
                }
                return 1;
            }
        });
        recyclerViewHmdh.setLayoutManager(gridLayoutManager);
        View footView2=LayoutInflater.from(mContext).inflate(R.layout.foot_home_act_type2,null,false);
        type2Adapter.addFooterView(footView2);
        // The saved token is added to the page address, with an empty value when none is stored.
        footView2.setOnClickListener(view -> {
            WebHtmlActivity.startToAct(mContext,"https://mall-web.example/active/#/nectar?t="+SharedPreferencesUtil.getData("token",""),"花蜜兑换");
        });

        type2Adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Treats a position equal to the list size as a non-product position; any other
                // position opens the product detail.
                if (position!=homeDataV2.getNectarForData().size())
                {
                    ProduceDetailsActivity.startToAct(mContext,homeDataV2.getNectarForData().get(position).getTdmGoodId());
                }
            }
        });

//----------------------------------臻品名店----------------------------------------------------
        List<HomeDataV2.HomeChildDataBean> partnerList=homeDataV2.getPartnerData();
        // At most 6 shops, shown one per row in a vertical list.
        if (partnerList.size()>6)
        {
            partnerList=partnerList.subList(0,6);
        }
        HomeActType3Adapter type3Adapter=new HomeActType3Adapter(R.layout.item_home_act_type3,partnerList);
        LinearLayoutManager linearLayoutManager2=new LinearLayoutManager(mContext);
        linearLayoutManager2.setOrientation(RecyclerView.VERTICAL);
        recyclerViewHhr.setLayoutManager(linearLayoutManager2);
        recyclerViewHhr.setAdapter(type3Adapter);
        View footView3=LayoutInflater.from(mContext).inflate(R.layout.foot_home_act_type2,null,false);
        // Same footer layout as the list above, but its click opens the partner web page.
        type3Adapter.addFooterView(footView3);
        footView3.setOnClickListener(view -> {
            WebHtmlActivity.startToAct(mContext,"https://mall-web.example/active/#/partner?t="+SharedPreferencesUtil.getData("token",""),"臻品名店");
        });
        type3Adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (position!=homeDataV2.getPartnerData().size())
                {
                    ProduceDetailsActivity.startToAct(mContext,homeDataV2.getPartnerData().get(position).getTdmGoodId());
                }
            }
        });

    }



    @Override
    public void onClick(View view) {
        // ivZd scrolls the grid back to position 0. The notice asks for the first notice's forum
        // detail, which comes back through initWebUrl. Each icon and label pair opens the same
        // tokened web page.
        switch (view.getId())
        {
            case R.id.iv_zd:
                recyclerView.scrollToPosition(0);
                break;
            case R.id.tv_notice:
                if (getArguments()!=null)
                {
                    ArrayList<HomeOneData.NoticeBean>noticeList=getArguments().getParcelableArrayList("noticeList");
                    // Does nothing when there are no notices, so get(0) is never called on an
                    // empty list.
                    if (noticeList!=null&&noticeList.size()>0)
                    {
                        mPresenter.getForumDetail(noticeList.get(0).getCircleId());
                    }
                }
                break;
            case R.id.iv_home1:
            case R.id.tv_home1:
                WebHtmlActivity.startToAct(mContext,"https://mall-web.example/active/#?t="+SharedPreferencesUtil.getData("token",""),"精品特惠");
                break;
            case R.id.iv_home2:
            case R.id.tv_home2:
                WebHtmlActivity.startToAct(mContext,"https://mall-web.example/active/#/nectar?t="+SharedPreferencesUtil.getData("token",""),"花蜜兑换");
                break;
            case R.id.iv_home3:
            case R.id.tv_home3:
                WebHtmlActivity.startToAct(mContext,"https://mall-web.example/active/#/partner?t="+SharedPreferencesUtil.getData("token",""),"臻品名店");
                break;
            case R.id.iv_home5:
            case R.id.tv_home5:
                WebHtmlActivity.startToAct(mContext,"https://mall-web.example/active/#/union/profit?t="+SharedPreferencesUtil.getData("token",""),"黛仓公会");
                break;
            default:
                break;
        }
    }
}
