/*
 * Shows one page-by-page list of circle orders filtered by a status string, in a pull-to-refresh
 * list, and turns row button taps into cancel, pay, review, coupon-code, detail or merchant
 * actions. The filter comes from the arguments set by newInstance, and every fetch goes through
 * the presenter's getCircleOrder with a page size of 10. Results arrive in initOrderCircleList,
 * which reads the shared pageNum field to decide whether to replace or append to mList, the list
 * the adapter shows. A delivered cancel result lands in initOrderCancel, which resets to page 1
 * and reloads.
 */
package com.lansato.daicangCityUser.mvp.ui.mine.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lansato.daicangCityUser.R;
import com.lansato.daicangCityUser.app.utils.SharedPreferencesUtil;
import com.lansato.daicangCityUser.di.component.DaggerOrderCirclesComponent;
import com.lansato.daicangCityUser.mvp.contract.OrderCirclesContract;
import com.lansato.daicangCityUser.mvp.model.entity.OrderCircleDetail;
import com.lansato.daicangCityUser.mvp.presenter.OrderCirclesPresenter;
import com.lansato.daicangCityUser.mvp.ui.activity.ConfirmPayActivity;
import com.lansato.daicangCityUser.mvp.ui.adapter.OrderCircleAdapter;
import com.lansato.daicangCityUser.mvp.ui.business.BusinessDetailActivity;
import com.lansato.daicangCityUser.mvp.ui.customview.PopErWeiMaView;
import com.lansato.daicangCityUser.mvp.ui.fragment.BaseFragment;
import com.lansato.daicangCityUser.mvp.ui.mine.SubmitReviewActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 订购圈
 */
public class OrderCirclesFragment extends BaseFragment<OrderCirclesPresenter> implements OrderCirclesContract.View {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Created in initData over mList, and also used by initOrderCircleList to refresh rows and set
     * the empty view.
     */
    private OrderCircleAdapter adapter;
    /**
     * One-based page cursor shared by the fetch triggers and initOrderCircleList; it is set before
     * each request because the response handler reads it to choose between replacing and
     * appending.
     */
    private int pageNum = 1;
    /**
     * Status filter sent unchanged with every request, including refresh, load-more and the reload
     * after a cancel.
     */
    private String orderCircleStatus;
    /**
     * Backing list for the adapter; the position in each click callback indexes straight into it.
     */
    private List<OrderCircleDetail> mList = new ArrayList<>();

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Throws if the fragment has no arguments, so instances need to come from newInstance.
        orderCircleStatus = getArguments().getString("orderCircleStatus");
        // initOrderCircleList dereferences adapter, so a response must not be handled before the
        // next line assigns it.
        mPresenter.getCircleOrder(orderCircleStatus, String.valueOf(pageNum), "10");
        adapter = new OrderCircleAdapter(R.layout.item_order_circle, mList);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(manager);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                String orderSn = mList.get(position).getOrderCircleSn();
                String orderId = mList.get(position).getOrderCircleId();
                OrderCircleDetail detail = mList.get(position);
                // Rows reuse the same two buttons with different labels, so the two button cases
                // below choose their action by the button's current text rather than by its id
                // alone.
                switch (view.getId()) {
                    case R.id.btn_cancel:
                        // The clicked view is the button itself, and findViewById on a view
                        // returns that view when its id matches.
                        TextView tv = view.findViewById(R.id.btn_cancel);
                        String btnStrCancel = tv.getText().toString();
                        if (btnStrCancel.equals("取消订单")) {
                            // Only the confirm button sends the cancel request; the cancel
                            // listener does nothing, and the dialog just closes.
                            new XPopup.Builder(mContext).asConfirm("确定取消订单", null,
                                    "取消", "确定", new OnConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    // The row list is rebuilt from page 1 by initOrderCancel once
                                    // a cancel result is delivered.
                                    mPresenter.cancelOrder(orderId);
                                }
                            }, new OnCancelListener() {
                                @Override
                                public void onCancel() {
                                }
                            }, false).show();
                        } else if (btnStrCancel.equals("删除")) {

                        }
                        break;
                    case R.id.btn_confirm:
                        TextView tvConfirm = view.findViewById(R.id.btn_confirm);
                        String btnStrConffirm = tvConfirm.getText().toString();
                        if (btnStrConffirm.equals("支付")) {
                            // Passes the actual price, the order number and the expiry time, plus
                            // the literal CIRCLE_TYPE as the last argument.
                            ConfirmPayActivity.startToAct(mContext, detail.getOrderCircleActualPrice(), orderSn,
                                    detail.getExpTime(), "CIRCLE_TYPE");
                            // Writes 6 under the PAYTYPE key just after the payment screen has
                            // been started.
                            SharedPreferencesUtil.putData("PAYTYPE", 6);
                        } else if (btnStrConffirm.equals("评价晒单")) {
                            SubmitReviewActivity.start(mContext
                                    , detail.getMerchantId()
                                    , detail.getOrderCircleSn()
                                    , detail.getOrderDetailsGoodId()
                                    , detail.getOrderCirclePosition()
                                    , detail.getOrderDetailsGoodPicture()
                                    , detail.getOrderDetailsGoodName()
                                    , String.valueOf(detail.getOrderDetailsGoodFinalprice()));
                        } else if (btnStrConffirm.equals("查看券码")) {
                            // Payload handed to PopErWeiMaView, in query-string form, for example
                            // orderId=12&code=AB34&orderSn=SN9.
                            String erweimaCode = "orderId=" + detail.getOrderId()
                                    + "&code=" + detail.getOrderCircleConsumerCode()
                                    + "&orderSn=" + detail.getOrderSn();
                            PopErWeiMaView popErWeiMaView = new PopErWeiMaView(mContext,
                                    detail.getMerchantName(),detail.getMerchantLogo(), detail.getExpTime(), erweimaCode, detail.getOrderCircleConsumerCode());
                            new XPopup.Builder(mContext).asCustom(popErWeiMaView).show();
                        }
                        break;
                    case R.id.include16:
                        // Opens the detail screen by the order id, not by the circle id read into
                        // orderId above.
                        CircleOrderDetailActivity.start(mContext, mList.get(position).getOrderId());
                        break;
                    case R.id.tv_shop_name:
                        BusinessDetailActivity.startToAct(mContext, detail.getMerchantId());
                        break;
                }
            }
        });
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request so that the handler sees a page above 1 and
                // appends.
                pageNum++;
                mPresenter.getCircleOrder(orderCircleStatus, String.valueOf(pageNum), "10");
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 makes the handler clear mList and replace its contents.
                pageNum = 1;
                mPresenter.getCircleOrder(orderCircleStatus, String.valueOf(pageNum), "10");
            }
        });
    }

    @Override
    public void initOrderCircleList(List<OrderCircleDetail> detailList) {

        // Page 1 covers the first load, pull-to-refresh and the reload after a cancel.
        if (pageNum == 1) {
            // Clearing before addAll keeps refreshed rows from being duplicated.
            mList.clear();
            smartRefreshLayout.finishRefresh();
            mList.addAll(detailList);
            adapter.setNewData(mList);
        } else {
            // An empty later page ends paging: the footer shows no more data, mList is left as it
            // was, and pageNum stays at the empty page's number.
            if (detailList.size() == 0) {
                smartRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                smartRefreshLayout.finishLoadMore();
                mList.addAll(detailList);
                adapter.setNewData(mList);
            }
        }

        // Reached with an empty list only when nothing has loaded, for example a first page with
        // zero items; an empty later page after a full first page leaves mList non-empty.
        if (mList.size() == 0) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.view_empty, null);
            ImageView ivEmpty = view.findViewById(R.id.iv_empty);
            ivEmpty.setImageResource(R.drawable.zwdd);
            adapter.setEmptyView(view);
        }
    }

    @Override
    public void initOrderCancel(String result) {
        // Going back to page 1 makes the reload replace the list, so the cancelled order's new
        // state is shown.
        pageNum = 1;
        mPresenter.getCircleOrder(orderCircleStatus, String.valueOf(pageNum), "10");
    }

    /**
     * Puts the status filter under the same key that initData reads.
     */
    public static OrderCirclesFragment newInstance(String orderCircleStatus) {
        OrderCirclesFragment fragment = new OrderCirclesFragment();
        Bundle bundle = new Bundle();
        bundle.putString("orderCircleStatus", orderCircleStatus);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the component from the app component and this view, then injects the presenter
        // into mPresenter.
        DaggerOrderCirclesComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Reuses the root view that was already inflated, so a recreated fragment view gets the
        // same root back.
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_order_circles,
                    container, false);
        }
        return mView;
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
        // Throws on a null message before it shows the snackbar.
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
