/*
 * Lists the user's refund and after-sales mall orders ten per page, with pull-to-refresh and
 * load-more. pageNum is the shared cursor: refresh resets it to 1, load-more increments it, and
 * each request passes it to the presenter. The presenter's answer comes back to initOrderHMList,
 * which replaces mList when pageNum is 1 and appends otherwise, so the adapter always shows mList.
 * Row taps open the order detail, and the row buttons lead to the after-sales progress screen or
 * the apply-for-after-sales screen.
 */
package com.lansato.daicangCityUser.mvp.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lansato.daicangCityUser.R;
import com.lansato.daicangCityUser.di.component.DaggerShouHouComponent;
import com.lansato.daicangCityUser.mvp.contract.ShouHouContract;
import com.lansato.daicangCityUser.mvp.model.entity.OrderHMDetail;
import com.lansato.daicangCityUser.mvp.presenter.ShouHouPresenter;
import com.lansato.daicangCityUser.mvp.ui.adapter.OrderHMAdapter;
import com.lansato.daicangCityUser.mvp.ui.mine.order.OrderDetailActivity;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class ShouHouActivity extends BaseActivity<ShouHouPresenter> implements ShouHouContract.View {

    /**
     * The 1-based page last requested. initOrderHMList reads it to choose between replacing and
     * appending, so it must not change between a request and its answer.
     */
    private int pageNum = 1;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Backing list shared with the adapter; the click handlers index into it by adapter position.
     */
    private List<OrderHMDetail> mList = new ArrayList<>();
    private OrderHMAdapter adapter;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle("退款/售后");
        // Initial load of page 1, passing the order type key and a page size of 10 as strings.
        mPresenter.getHMOrder("MALL_RETURN_ORDER", String.valueOf(pageNum), "10");

        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                ShouHouActivity.this.pageNum = 1;
                mPresenter.getHMOrder("MALL_RETURN_ORDER", String.valueOf(pageNum), "10");
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request and not rolled back after an empty page, so the
                // next load-more asks for the page after that.
                ShouHouActivity.this.pageNum++;
                mPresenter.getHMOrder("MALL_RETURN_ORDER", String.valueOf(pageNum), "10");
            }
        });

        adapter = new OrderHMAdapter(R.layout.item_order_mall, mList);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(manager);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                OrderHMDetail orderHMDetail = ShouHouActivity.this.mList.get(position);
                OrderDetailActivity.start(ShouHouActivity.this, orderHMDetail.getOrderId());
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                String orderId = ShouHouActivity.this.mList.get(position).getOrderId();
                OrderHMDetail orderHMDetail = ShouHouActivity.this.mList.get(position);

                // btn_confirm opens the progress screen by order serial number and returns before
                // the other checks.
                if (view.getId() == R.id.btn_confirm) {
                    AfterSalesProcessActivity.start(ShouHouActivity.this, orderHMDetail.getOrderSn());
                    return;
                }
                if (view.getId() != R.id.btn_other) {
                    return;
                }
                // view is the clicked button itself, and findViewById on a View returns that view
                // when its own id matches. The action therefore depends on the button's visible
                // text, and only the label "申请售后" opens the apply screen.
                Button btnOther = view.findViewById(R.id.btn_other);
                if (btnOther.getText().toString().equals("申请售后")) {
                    // Uses the good id of the first detail line, so the order must have at least
                    // one detail; the price is passed through String.valueOf.
                    ApplyAfterSalesActivity.start(ShouHouActivity.this, orderId, orderHMDetail.getDetails().get(0).getOrderDetailsGoodId(), orderHMDetail.getOrderHforhmType(), String.valueOf(orderHMDetail.getOrderPrice()));
                }

            }
        });
    }

    @Override
    public void initOrderHMList(List<OrderHMDetail> data) {
        // Page 1, whether from the initial load or a refresh, clears and refills the list.
        // finishRefresh is called in both cases.
        if (pageNum == 1) {
            mList.clear();
            smartRefreshLayout.finishRefresh();
            mList.addAll(data);
            adapter.setNewData(mList);
        } else {
            // An empty later page ends load-more with the no-more-data footer and leaves mList as
            // it was. For example, pages 1 and 2 with 10 rows each followed by an empty page 3
            // keep 20 rows.
            if (data.size() == 0) {
                smartRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                smartRefreshLayout.finishLoadMore();
                mList.addAll(data);
                adapter.setNewData(mList);
            }
        }
        // The empty view, with the no-orders image, is attached only when the list holds nothing
        // after the update.
        if (mList.size() == 0) {
            View view = LayoutInflater.from(this).inflate(R.layout.view_empty, null);
            ImageView imageView = view.findViewById(R.id.iv_empty);
            imageView.setImageResource(R.drawable.zwdd);
            adapter.setEmptyView(view);
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerShouHouComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_shou_hou;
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
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
