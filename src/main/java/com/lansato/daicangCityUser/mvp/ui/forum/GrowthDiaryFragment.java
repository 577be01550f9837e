/*
 * Shows a paged list of growth posts for one publish type, with likes, links to each post's detail
 * and a button to submit a new post. initData builds the adapter over mList, the click handlers
 * and a request map shared by refresh and load-more. The presenter answers with initForumList,
 * which replaces or appends pages depending on pageNum, and with initDZResult, which applies a
 * like toggle to the item held in detail. Returning from SubmitGrowthActivity with result code 2
 * reloads page 1. Taps that need a logged-in user return silently when the user is not logged in.
 */
package com.lansato.daicangCityUser.mvp.ui.forum;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lansato.daicangCityUser.R;
import com.lansato.daicangCityUser.app.utils.AppUtils;
import com.lansato.daicangCityUser.di.component.DaggerGrowthDiaryComponent;
import com.lansato.daicangCityUser.mvp.contract.GrowthDiaryContract;
import com.lansato.daicangCityUser.mvp.model.entity.BaseData;
import com.lansato.daicangCityUser.mvp.model.entity.ForumDetail;
import com.lansato.daicangCityUser.mvp.presenter.GrowthDiaryPresenter;
import com.lansato.daicangCityUser.mvp.ui.adapter.GrowthDiaryAdapter;
import com.lansato.daicangCityUser.mvp.ui.fragment.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GrowthDiaryFragment extends BaseFragment<GrowthDiaryPresenter> implements GrowthDiaryContract.View {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.image_submit)
    ImageView imageSubmit;
    private GrowthDiaryAdapter adapter;
    /**
     * Current page, starting at 1. initForumList reads it to choose between replacing and
     * appending, so it must be set before each request goes out.
     */
    private int pageNum = 1;
    /**
     * Set from the fragment arguments in onCreate; it stays null with no arguments and becomes ""
     * if the key is missing.
     */
    private String circlePublishType;
    /**
     * Backing list for the adapter; every page is added here and the adapter is given this same
     * list.
     */
    private List<ForumDetail> mList = new ArrayList<>();
    /**
     * The last item whose like button was tapped; initDZResult changes this item when the server
     * answers.
     */
    private ForumDetail detail;
    /**
     * Created on the first showLoading or hideLoading call and reused after that.
     */
    private LoadingPopupView loadingPopupView;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        adapter = new GrowthDiaryAdapter(R.layout.item_growth_diary, mList);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(manager);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if(!AppUtils.getIsLogin()){
                    return;
                }
                GrowthDetailActivity.start(mContext, mList.get(position).getCircleId());
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if(!AppUtils.getIsLogin()){
                    return;
                }
                detail = mList.get(position);
                // Sends the opposite of the current like state; the item itself changes only after
                // a successful reply.
                mPresenter.editGoodGrowth(detail.getCircleId(), !detail.isIsGood());
            }
        });

        // One map is kept and captured by the refresh listener, so each request only rewrites
        // pageIndex. Example: a load-more after page 1 sets pageNum to 2 and sends pageIndex 2
        // with pageSize 10.
        final Map<String, Object> map = new HashMap<>();
        map.put("circlePublishType", circlePublishType);
        map.put("pageIndex", pageNum);
        map.put("pageSize", 10);
        // The first page is requested only if the presenter has been injected.
        if (mPresenter != null) {
            mPresenter.getForumList(map);
        }
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageNum++;
                map.put("pageIndex", pageNum);
                mPresenter.getForumList(map);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Going back to page 1 makes initForumList clear mList before adding.
                pageNum = 1;
                map.put("pageIndex", pageNum);
                mPresenter.getForumList(map);
            }
        });

        imageSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!AppUtils.getIsLogin()){
                    return;
                }
                // Request code 1 is the one matched in onActivityResult.
                startActivityForResult(new Intent(mContext, SubmitGrowthActivity.class), 1);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 2 for request 1 reloads. pageNum is reset to 1, so the answer replaces
        // the list.
        if (requestCode == 1 && resultCode == 2) {
            final Map<String, Object> map = new HashMap<>();
            map.put("circlePublishType", circlePublishType);
            map.put("pageSize", 10);
            pageNum = 1;
            map.put("pageIndex", pageNum);
            if (mPresenter != null) {
                mPresenter.getForumList(map);
            }
        }
    }

    @Override
    public void initForumList(List<ForumDetail> forumDetailList) {
        // Page 1 clears and refills mList, and later pages append. An empty later page marks the
        // end and adds nothing. Example: answers of 10 and then 10 items give 20 rows, and a
        // third, empty answer stops further loading.
        if (pageNum == 1) {
            mList.clear();
            smartRefreshLayout.finishRefresh();
            mList.addAll(forumDetailList);
            // setNewData receives mList itself, the same list the adapter was built with.
            adapter.setNewData(mList);
        } else {
            if (forumDetailList.size() == 0) {
                smartRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                smartRefreshLayout.finishLoadMore();
                mList.addAll(forumDetailList);
                adapter.setNewData(mList);
            }
        }
        // When nothing has loaded at all, an empty view with the zwpl image is set on the adapter.
        if (mList.size() == 0) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.view_empty, null);
            ImageView image = view.findViewById(R.id.iv_empty);
            image.setImageResource(R.drawable.zwpl);
            adapter.setEmptyView(view);
        }
    }

    @Override
    public void initDZResult(BaseData baseData) {
        if (baseData.getCode().equals("200")) {
            // The count changes before isGood is flipped, so the old state sets the direction.
            // Example: count 5 and liked gives 4 and not liked; count 5 and not liked gives 6 and
            // liked.
            if(detail.isIsGood()){
                detail.setCircleGoodNum(detail.getCircleGoodNum()-1);
            }else{
                detail.setCircleGoodNum(detail.getCircleGoodNum()+1);
            }

            detail.setIsGood(!detail.isIsGood());
            // A full redraw is needed because only the item's fields changed, not the list.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void showLoading() {
        if (loadingPopupView == null) {
            loadingPopupView = new XPopup.Builder(mContext).asLoading();
        }
        loadingPopupView.show();
    }

    @Override
    public void hideLoading() {
        if (loadingPopupView == null) {
            loadingPopupView = new XPopup.Builder(mContext).asLoading();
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

    }

    /**
     * Stores the publish type in the arguments, where onCreate reads it.
     */
    public static GrowthDiaryFragment newInstance(String circlePublishType) {
        GrowthDiaryFragment fragment = new GrowthDiaryFragment();
        Bundle args = new Bundle();
        args.putString("circlePublishType", circlePublishType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerGrowthDiaryComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            circlePublishType = getArguments().getString("circlePublishType", "");
        }
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated once and cached in mView, so later calls return the same view.
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_forum_list, container, false);
        }
        return mView;
    }
}
