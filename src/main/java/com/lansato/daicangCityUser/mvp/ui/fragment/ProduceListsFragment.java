/*
 * Shows the goods of one child category as a paged grid of two columns. initData reads type and
 * caId from the arguments that newInstance stores, then sets up the adapter, the item click and
 * the refresh/load-more listener. Each of those paths, and setData, first sets pageNum and then
 * calls refresh, which puts the page, a page size of 10, type, caId and the current sort into one
 * request for the presenter. The reply comes back through initProduceList, which reads pageNum to
 * decide whether to replace the list or append to it, so pageNum must be set before refresh runs.
 */
package com.lansato.daicangCityUser.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.lansato.daicangCityUser.R;
import com.lansato.daicangCityUser.di.component.DaggerProduceListsComponent;
import com.lansato.daicangCityUser.mvp.contract.ProduceListsContract;
import com.lansato.daicangCityUser.mvp.model.entity.ProduceDetail;
import com.lansato.daicangCityUser.mvp.presenter.ProduceListsPresenter;
import com.lansato.daicangCityUser.mvp.ui.adapter.ProducesAdapter;
import com.lansato.daicangCityUser.mvp.ui.home.ProduceDetailsActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One page of ProduceListActivity: the goods of one child category in a two-column grid, ten a
 * page. The activity's sort bar sends setData(Message): what 0 all, 1/2 sales down/up, 3/4 score
 * down/up; as in StoreDetailActivity, order 1 is sales, order 2 is score, orderBy true is
 * descending, and "all" is order 1 with orderBy false. Load-more keeps the current sort.
 */
public class ProduceListsFragment extends BaseFragment<ProduceListsPresenter> implements ProduceListsContract.View {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    private ProducesAdapter adapter;
    /**
     * The adapter's backing list; the item click indexes it by position, so it must always hold
     * exactly what the grid shows.
     */
    private List<ProduceDetail> mList = new ArrayList<>();
    /**
     * Page counting starts at 1; initProduceList replaces the list when this is 1 and appends for
     * any higher page.
     */
    private int pageNum = 1;
    private String type;
    private int caId;
    /**
     * These defaults equal setData case 0 ("all"), so the first load and an explicit "all" send
     * the same order and orderBy.
     */
    private int order = 1;
    private boolean orderBy = false;

    /**
     * The values go into the fragment's arguments so that they are kept when the system recreates
     * the fragment; the keys "type" and "caId" must match the ones initData reads.
     */
    public static ProduceListsFragment newInstance(String type, int caId) {
        ProduceListsFragment fragment = new ProduceListsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putInt("caId", caId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerProduceListsComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root is inflated only once and returned again on later calls; BaseFragment takes it
        // off its old parent before binding.
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_produce_lists, container, false);
        }
        return mView;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        if (adapter != null) {
            // The view is reused when the pager recreates it; the list is already set up.
            return;
        }
        // Without arguments, type stays null and caId stays 0, and refresh sends those values as
        // they are.
        if (getArguments() != null) {
            type = getArguments().getString("type");
            caId = getArguments().getInt("caId");
        }
        adapter = new ProducesAdapter(R.layout.item_home_act_type1, mList);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes mList directly, which works because the adapter is always given
                // mList itself.
                ProduceDetailsActivity.startToAct(mContext, mList.get(position).getTdmGoodId());
            }
        });
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The increment comes before the request, so the reply arrives with pageNum above
                // 1 and is appended; after pages 1 and 2, the next load-more asks for page 3.
                pageNum++;
                refresh();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 makes the reply replace the whole list instead of adding to it.
                pageNum = 1;
                refresh();
            }
        });
        refresh();
    }

    /**
     * Builds a new request map on every call from the current fields; if the presenter was not
     * injected, no request is sent and the list stays as it is.
     */
    private void refresh() {
        Map<String, Object> map = new HashMap<>();
        map.put("pageIndex", pageNum);
        map.put("pageSize", 10);
        map.put("position", type);
        map.put("category", caId);
        map.put("order", order);
        map.put("orderBy", orderBy);
        if (mPresenter != null) {
            mPresenter.getProduceDetails(map);
        }
    }

    /**
     * The sort bar of ProduceListActivity; the list restarts at page 1 in the new order.
     */
    @Override
    public void setData(@Nullable Object data) {
        // Any data other than a Message is ignored and nothing reloads.
        if (!(data instanceof Message)) {
            return;
        }
        switch (((Message) data).what) {
            case 0:
                order = 1;
                orderBy = false;
                break;
            case 1:
                order = 1;
                orderBy = true;
                break;
            // Sets the same pair as case 0, so "all" and sales ascending send identical requests.
            case 2:
                order = 1;
                orderBy = false;
                break;
            case 3:
                order = 2;
                orderBy = true;
                break;
            case 4:
                order = 2;
                orderBy = false;
                break;
            // An unknown what value returns before the reset, so the current page and list stay
            // unchanged.
            default:
                return;
        }
        // Starting again at page 1 makes the reply replace the items loaded in the old order
        // instead of being appended after them.
        pageNum = 1;
        refresh();
    }

    @Override
    public void initProduceList(List<ProduceDetail> produceDetailList) {
        if (pageNum == 1) {
            mList.clear();
            smartRefreshLayout.finishRefresh();
            mList.addAll(produceDetailList);
            adapter.setNewData(mList);
        } else {
            // An empty later page ends load-more and leaves the list untouched; pageNum keeps the
            // number of the page that came back empty.
            if (produceDetailList.size() == 0) {
                smartRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                smartRefreshLayout.finishLoadMore();
                mList.addAll(produceDetailList);
                adapter.setNewData(mList);
            }
        }
        // The empty view appears only when the whole list is empty, for example when page 1
        // returns 0 items.
        if (mList.size() == 0) {
            adapter.setEmptyView(R.layout.view_empty, recyclerView);
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // Throws on a null message before the snackbar is shown.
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
