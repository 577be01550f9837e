/*
 * Shows one page-by-page list of team members and lets the user dial any of them. initData sets
 * the list up once and loads page 1. Refresh and load-more change pageIndex before asking the
 * presenter again, and initMyTeamList uses that same pageIndex to decide whether to replace the
 * list or append to it. mList is shared by the adapter, the dial listener and the page handling.
 */
package com.lansato.daicangCityUser.mvp.ui.mine;

import android.content.Intent;
import android.net.Uri;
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

import com.lansato.daicangCityUser.R;
import com.lansato.daicangCityUser.di.component.DaggerMyTeamComponent;
import com.lansato.daicangCityUser.mvp.contract.MyTeamContract;
import com.lansato.daicangCityUser.mvp.model.entity.MyTeamData;
import com.lansato.daicangCityUser.mvp.presenter.MyTeamPresenter;
import com.lansato.daicangCityUser.mvp.ui.adapter.MyTeamAdapter;
import com.lansato.daicangCityUser.mvp.ui.fragment.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * One level of the user's team ("type" argument: "1" recommended by the user, "2" recommended by
 * those), 10 members a page with pull-to-refresh and load-more; "拨打电话" dials the member.
 */
public class MyTeamFragment extends BaseFragment<MyTeamPresenter> implements MyTeamContract.View {

    /**
     * Number of members asked for with each request.
     */
    private static final int PAGE_SIZE = 10;

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private MyTeamAdapter adapter;
    /**
     * The adapter displays this list and the dial listener indexes it, so it is changed in place
     * and never replaced.
     */
    private final List<MyTeamData.MyTeamListBean> mList = new ArrayList<>();
    /**
     * The page the next answer belongs to. It starts at 1, a refresh resets it to 1, and each
     * load-more adds one.
     */
    private int pageIndex = 1;
    /**
     * Read from the arguments once, then sent unchanged with every request.
     */
    private String type;

    /**
     * The type is stored in the arguments rather than a field, so it can be read back from them
     * later.
     */
    public static MyTeamFragment newInstance(String type) {
        MyTeamFragment fragment = new MyTeamFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerMyTeamComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Reuses the view kept from an earlier pass of the pager instead of inflating it again.
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_my_team, container, false);
        }
        return mView;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        if (adapter != null) {
            // The view was kept from an earlier pass of the pager; its list is already loaded.
            return;
        }
        // Without arguments the type is null and is sent as null.
        type = getArguments() != null ? getArguments().getString("type") : null;
        adapter = new MyTeamAdapter(R.layout.item_my_team, mList);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener((quickAdapter, view, position) -> {
            if (view.getId() == R.id.tv_call_phone) {
                // Opens the dialer filled in with the tapped member's phone. position indexes
                // mList, the list the adapter shows.
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mList.get(position).getUserPhone())));
            }
        });
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Moves to the next page before asking. For example, after page 1 the load-more
                // asks for page 2 with 10 members.
                pageIndex++;
                mPresenter.getMyTeamList(pageIndex, PAGE_SIZE, type);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Going back to page 1 makes the answer replace the whole list.
                pageIndex = 1;
                mPresenter.getMyTeamList(pageIndex, PAGE_SIZE, type);
            }
        });
        // The first request for this tab, for page 1.
        mPresenter.getMyTeamList(pageIndex, PAGE_SIZE, type);
    }

    @Override
    public void initMyTeamList(MyTeamData myTeamData) {
        // A missing list is treated as an empty page, so the steps below need no null check.
        List<MyTeamData.MyTeamListBean> page = myTeamData.getMyTeamList() == null
                ? new ArrayList<>() : myTeamData.getMyTeamList();
        // Page 1, whether the first load or a refresh, clears the old rows and ends the refresh.
        if (pageIndex == 1) {
            mList.clear();
            smartRefreshLayout.finishRefresh();
        } else if (page.isEmpty()) {
            smartRefreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            smartRefreshLayout.finishLoadMore();
        }
        // Appends the new page after the earlier ones. After a refresh the list holds only page 1.
        mList.addAll(page);
        adapter.setNewData(mList);
        // The empty picture is set only when no page has returned any member.
        if (mList.isEmpty()) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.view_empty, null);
            ImageView iv = view.findViewById(R.id.iv_empty);
            iv.setImageResource(R.drawable.zwtd);
            adapter.setEmptyView(view);
        }
    }

    /**
     * Nothing is passed in from the host.
     */
    @Override
    public void setData(@Nullable Object data) {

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
}
