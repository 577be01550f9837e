/*
 * Shows the user's messages as a paged list, with pull-to-refresh, load-more and a tap that opens
 * a message's detail screen. `pageNum` is shared between the refresh listener, which sets it
 * before each request, and `initMessageList`, which reads it when the response arrives to decide
 * whether to replace the list or append to it. `mList` is the single backing list handed to the
 * adapter, and the click handler indexes into it. When the list ends up empty, an empty-state view
 * is attached.
 */
package com.lansato.daicangCityUser.mvp.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lansato.daicangCityUser.R;
import com.lansato.daicangCityUser.di.component.DaggerMessageCenterComponent;
import com.lansato.daicangCityUser.mvp.contract.MessageCenterContract;
import com.lansato.daicangCityUser.mvp.model.entity.MessageCenterData;
import com.lansato.daicangCityUser.mvp.presenter.MessageCenterPresenter;
import com.lansato.daicangCityUser.mvp.ui.adapter.MessageCenterAdaper;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class MessageCenterActivity extends BaseActivity<MessageCenterPresenter> implements MessageCenterContract.View {

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private MessageCenterAdaper adapter;
    /**
     * One-based page index: refresh resets it to 1, load-more increments it before requesting, and
     * the response handler treats page 1 as a replace.
     */
    private int pageNum = 1;
    /**
     * The same list object is given to the adapter and to `setNewData`, so clearing or appending
     * here changes what the adapter shows.
     */
    private List<MessageCenterData> mList = new ArrayList<>();

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerMessageCenterComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_message_center;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle("消息中心");
        adapter = new MessageCenterAdaper(R.layout.item_message_center, mList);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(manager);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // `position` indexes `mList` directly, because that list backs the adapter.
                MessageCenterDetailActivity.start(MessageCenterActivity.this, mList.get(position));
            }
        });
        // Loads the first page with a page size of 10; both values are sent as strings.
        mPresenter.getMessageList(String.valueOf(pageNum), "10");

        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request, so after the first page a load-more asks for
                // page "2".
                pageNum++;
                mPresenter.getMessageList(String.valueOf(pageNum), "10");
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNum = 1;
                mPresenter.getMessageList(String.valueOf(pageNum), "10");
            }
        });
    }


    @Override
    public void initMessageList(List<MessageCenterData> detailList) {
        // Page 1 clears and refills the list and ends the refresh animation; later pages append,
        // and an empty later page ends load-more with no further data and leaves the list
        // unchanged.
        if (pageNum == 1) {
            mList.clear();
            smartRefreshLayout.finishRefresh();
            mList.addAll(detailList);
            adapter.setNewData(mList);
        } else {
            if (detailList.size() == 0) {
                smartRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                smartRefreshLayout.finishLoadMore();
                mList.addAll(detailList);
                adapter.setNewData(mList);
            }
        }
        // An empty-state view with the `zwxx` image is inflated again each time the list is empty
        // after a response.
        if(mList.size() == 0) {
            View view = LayoutInflater.from(this).inflate(R.layout.view_empty, null);
            ImageView iv = view.findViewById(R.id.iv_empty);
            iv.setImageResource(R.drawable.zwxx);
            adapter.setEmptyView(view);
        }
    }

    /**
     * Single-message callback from the contract; this screen does nothing with it.
     */
    @Override
    public void initMessageData(MessageCenterData detailList) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message throws here before the snackbar is shown.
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bound views, including `smartRefreshLayout`, stay null until this bind runs.
        ButterKnife.bind(this);
    }
}
