/*
 * List page for one publish type. It sends a paged request through the presenter and merges each
 * answer into mList, the same list the adapter shows. The paging state lives in pageNum: initData,
 * onRefresh and onLoadMore set it before each request, and initForumList reads it to choose
 * between replacing and appending. So it must still hold the page number of the request being
 * answered. A single request map, built in initData, is reused for every later request, with only
 * pageIndex changed.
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
import com.lansato.daicangCityUser.di.component.DaggerForumComponent;
import com.lansato.daicangCityUser.mvp.contract.ForumContract;
import com.lansato.daicangCityUser.mvp.model.entity.ForumDetail;
import com.lansato.daicangCityUser.mvp.presenter.ForumPresenter;
import com.lansato.daicangCityUser.mvp.ui.activity.WebActivity;
import com.lansato.daicangCityUser.mvp.ui.adapter.ForumListAdapter;
import com.lansato.daicangCityUser.mvp.ui.fragment.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The forum articles of one circlePublishType, 10 per page, with pull to refresh and load more. A
 * row opens the article (its content, title and time) in WebActivity, as the home notices do.
 */
public class ForumListFragment extends BaseFragment<ForumPresenter> implements ForumContract.View {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    private ForumListAdapter adapter;
    /**
     * Set before each request and read when the answer comes back; 1 means a first load or a
     * refresh.
     */
    private int pageNum = 1;
    private String circlePublishType;
    /**
     * The adapter is built over this list, and setNewData is handed it again after each change.
     */
    private List<ForumDetail> mList = new ArrayList<>();

    public static ForumListFragment newInstance(String circlePublishType) {
        ForumListFragment fragment = new ForumListFragment();
        Bundle args = new Bundle();
        args.putString("circlePublishType", circlePublishType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Without arguments the type stays null; with arguments but no key it is an empty
            // string.
            circlePublishType = getArguments().getString("circlePublishType", "");
        }
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerForumComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A view already held in mView is returned again rather than inflating a new one.
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_forum_articles, container, false);
        }
        return mView;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        adapter = new ForumListAdapter(R.layout.item_forum_list, mList);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row position indexes mList directly, since the adapter shows that same list.
                ForumDetail detail = mList.get(position);
                WebActivity.startToAct(mContext, detail.getCircleContentText(), detail.getCircleTitle(), detail.getCirclePublishTime());
            }
        });

        pageNum = 1;
        // Final so both listener callbacks can reuse it; circlePublishType and pageSize stay
        // fixed.
        final Map<String, Object> map = new HashMap<>();
        map.put("circlePublishType", circlePublishType);
        map.put("pageIndex", pageNum);
        map.put("pageSize", 10);
        // Only this first request checks for a missing presenter; the listener callbacks call it
        // directly.
        if (mPresenter != null) {
            mPresenter.getForumList(map);
        }
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // For example, after page 1 has loaded, a pull up asks for pageIndex 2 with the
                // same type and page size.
                pageNum++;
                map.put("pageIndex", pageNum);
                mPresenter.getForumList(map);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 makes initForumList clear and replace the list when the answer
                // comes.
                pageNum = 1;
                map.put("pageIndex", pageNum);
                mPresenter.getForumList(map);
            }
        });
    }

    @Override
    public void initForumList(List<ForumDetail> forumDetailList) {
        // Page 1 replaces the list, a later page appends; an empty later page ends load more.
        if (pageNum == 1) {
            // Cleared before adding, so a refresh does not keep rows from earlier pages.
            mList.clear();
            smartRefreshLayout.finishRefresh();
            mList.addAll(forumDetailList);
            adapter.setNewData(mList);
        } else if (forumDetailList.size() == 0) {
            smartRefreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            // Ends the load more spinner; the new rows are added after the existing ones.
            smartRefreshLayout.finishLoadMore();
            mList.addAll(forumDetailList);
            adapter.setNewData(mList);
        }
        // Only an empty list after the merge gets the empty picture, for example when page 1
        // returns nothing.
        if (mList.size() == 0) {
            // Inflated with no parent; the adapter places it itself.
            View view = LayoutInflater.from(mContext).inflate(R.layout.view_empty, null);
            ImageView image = view.findViewById(R.id.iv_empty);
            image.setImageResource(R.drawable.zwpl);
            adapter.setEmptyView(view);
        }
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message fails the check before the snackbar is shown.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }
}
