/*
 * Shows one tab of paged mall orders, filtered by an order status string, and sends each order's
 * buttons to payment, review, after-sales, logistics, cancel, receipt and delayed-receipt actions.
 * The status comes from the fragment arguments set by newInstance and goes with every page request
 * to the presenter. The presenter answers through the initOrderHMList, initOrderCancel,
 * initGetOrder and initlaterGetOrder callbacks, which update the shared mList and the refresh
 * layout. pageNum is the one paging cursor shared by the first load, pull-to-refresh, load-more
 * and the reload after a cancel.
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
import com.lansato.daicangCityUser.di.component.DaggerOrderHMSComponent;
import com.lansato.daicangCityUser.mvp.contract.OrderHMSContract;
import com.lansato.daicangCityUser.mvp.model.entity.BaseData;
import com.lansato.daicangCityUser.mvp.model.entity.OrderHMDetail;
import com.lansato.daicangCityUser.mvp.presenter.OrderHMSPresenter;
import com.lansato.daicangCityUser.mvp.ui.activity.ConfirmPayActivity;
import com.lansato.daicangCityUser.mvp.ui.adapter.OrderHMAdapter;
import com.lansato.daicangCityUser.mvp.ui.fragment.BaseFragment;
import com.lansato.daicangCityUser.mvp.ui.home.StoreDetailActivity;
import com.lansato.daicangCityUser.mvp.ui.mine.AfterSalesProcessActivity;
import com.lansato.daicangCityUser.mvp.ui.mine.ApplyAfterSalesActivity;
import com.lansato.daicangCityUser.mvp.ui.mine.SubmitReviewActivity;
import com.lansato.daicangCityUser.mvp.ui.mine.WuLiuActivity;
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
 * Acts as the view side of OrderHMSContract; the list, the adapter and the paging state all live
 * here and change only through the listeners and callbacks below.
 */
public class OrderHMSFragment extends BaseFragment<OrderHMSPresenter> implements OrderHMSContract.View {
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Current page, starting at 1; when it is 1 the next result replaces the list, and when it is
     * higher the result is appended.
     */
    private int pageNum = 1;
    /**
     * Backing list shared with the adapter; click handlers index into it by adapter position, so
     * it must keep the same order as what is shown.
     */
    private List<OrderHMDetail> mList = new ArrayList<>();
    private OrderHMAdapter adapter;
    /**
     * Status filter read once from the arguments and reused for every request from this tab.
     */
    private String orderCircleStatus;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // getArguments() is non-null only if arguments were set, as newInstance does, so a
        // fragment built with the bare constructor fails here.
        orderCircleStatus = getArguments().getString("orderCircleStatus");
        // Requests page 1 with a fixed page size of 10, both passed as strings; the result comes
        // back through initOrderHMList.
        mPresenter.getHMOrder(orderCircleStatus, String.valueOf(pageNum), "10");
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Moves the cursor forward before asking, so after page 1 a load-more asks for
                // page 2 and initOrderHMList appends it.
                pageNum += 1;
                mPresenter.getHMOrder(orderCircleStatus, String.valueOf(pageNum), "10");
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 makes initOrderHMList clear and replace the list instead of
                // appending to it.
                pageNum = 1;
                mPresenter.getHMOrder(orderCircleStatus, String.valueOf(pageNum), "10");
            }
        });

        adapter = new OrderHMAdapter(R.layout.item_order_mall, mList);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(manager);

        // Every child click finds its order by adapter position in mList; orderSn and orderId are
        // read up front for the branches below.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                String orderSn = mList.get(position).getOrderSn();
                String orderId = mList.get(position).getOrderId();
                OrderHMDetail orderHMDetail = mList.get(position);
                switch (view.getId()) {
                    case R.id.tv_shop_name:
                        StoreDetailActivity.start(mContext, orderHMDetail.getMerchantId(), 1);
                        break;
                    case R.id.btn_confirm:
                        // The clicked view is the button itself, and findViewById matches a view's
                        // own id, so this returns that same button; its visible label picks the
                        // action, and a label not listed here does nothing.
                        TextView btnConfirm = view.findViewById(R.id.btn_confirm);
                        String btnStrConffirm = btnConfirm.getText().toString();

                        if (btnStrConffirm.equals("支付")) {
                            // Starts payment with the actual price, order number and expiry time,
                            // then stores 2 under PAYTYPE in shared preferences.
                            ConfirmPayActivity.startToAct(mContext, orderHMDetail.getOrderActualPrice(), orderSn, orderHMDetail.getExpTime(), "MALL_TYPE");
                            SharedPreferencesUtil.putData("PAYTYPE", 2);
                        } else if (btnStrConffirm.equals("确认收货")) {
                            // The result of the receipt confirmation comes back through
                            // initGetOrder.
                            mPresenter.isGetOrder(orderId);
                        } else if (btnStrConffirm.equals("评价")) {
                            // The review uses only the first detail line's goods id, picture, name
                            // and final price, so an order with several lines is reviewed by its
                            // first item.
                            SubmitReviewActivity.start(mContext,orderHMDetail.getMerchantId(),orderHMDetail.getOrderSn(),orderHMDetail.getDetails().get(0).getOrderDetailsGoodId(),
                                    orderHMDetail.getOrderHforhmType(),orderHMDetail.getDetails().get(0).getOrderDetailsGoodPicture(),orderHMDetail.getDetails().get(0).getOrderDetailsGoodName(),
                                    String.valueOf(orderHMDetail.getDetails().get(0).getOrderDetailsGoodFinalprice()));
                        } else if (btnStrConffirm.equals("售后进度")) {
                            AfterSalesProcessActivity.start(mContext, orderSn);
                        }
                        break;
                    case R.id.btn_cancel:
                        TextView btnCancel = view.findViewById(R.id.btn_cancel);
                        String btnStrCancel = btnCancel.getText().toString();

                        if (btnStrCancel.equals("取消订单")) {
                            // Asks for confirmation first; only the confirm button calls
                            // cancelOrder, whose result arrives in initOrderCancel, and the cancel
                            // listener does nothing.
                            new XPopup.Builder(mContext).asConfirm("确定取消订单", null, "取消", "确定",
                                    new OnConfirmListener() {
                                        @Override
                                        public void onConfirm() {
                                            mPresenter.cancelOrder(orderId);
                                        }
                                    }, new OnCancelListener() {
                                        @Override
                                        public void onCancel() {
                                        }
                                    }, false).show();
                        }else if (btnStrCancel.equals("查看物流")){
                            // Opens the logistics screen with the order's shipping id and shipping
                            // name.
                            WuLiuActivity.start(mContext,orderHMDetail.getOrderShippingId(),orderHMDetail.getOrderShippingName());
                        }
                        break;
                    case R.id.btn_other:
                        TextView btnOther = view.findViewById(R.id.btn_other);
                        String btnStrOther = btnOther.getText().toString();

                        if (btnStrOther.equals("申请退货")){
                            // The return request also takes only the first detail line's goods id,
                            // together with the order price rather than the actual price used for
                            // payment.
                            ApplyAfterSalesActivity.start(mContext,orderId,orderHMDetail.getDetails().get(0).getOrderDetailsGoodId(),
                                    orderHMDetail.getOrderHforhmType(),String.valueOf(orderHMDetail.getOrderPrice()));
                        }
                        break;

                    case R.id.tv_del:
                        TextView textView = view.findViewById(R.id.tv_del);
                        // Only the delayed-receipt label sends a request; its result goes to
                        // initlaterGetOrder, which shows a toast and does not reload the list.
                        if (textView.getText().toString().equals("延迟收货")){
                            mPresenter.laterGetOrder(orderId);
                        }
                        break;
                }
            }
        });
    }

    @Override
    public void initOrderHMList(List<OrderHMDetail> mOrderList) {
        // On page 1 the list is replaced and the refresh is finished, and this branch also covers
        // the very first load from initData.
        if (pageNum == 1) {
            mList.clear();
            smartRefreshLayout.finishRefresh();
            mList.addAll(mOrderList);
            adapter.setNewData(mList);
        } else {
            // An empty later page ends loading with no more data and leaves the list alone; for
            // example, if page 3 returns 0 items, the footer shows no more data and pageNum stays
            // 3.
            if (mOrderList.size() == 0) {
                smartRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                smartRefreshLayout.finishLoadMore();
                // A non-empty page is appended, and the whole list is handed to the adapter again.
                mList.addAll(mOrderList);
                adapter.setNewData(mList);
            }
        }
        // Runs after either branch, so an empty result on page 1 installs the empty-order
        // placeholder image.
        if (mList.size() == 0) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.view_empty, null);
            ImageView imageView = view.findViewById(R.id.iv_empty);
            imageView.setImageResource(R.drawable.zwdd);
            adapter.setEmptyView(view);
        }
    }

    @Override
    public void initOrderCancel(BaseData<String> mResult) {
        // Success is recognised only by the string code "200"; any other code is ignored without a
        // message.
        if (mResult.getCode().equals("200")) {
            ArmsUtils.makeText(mContext.getApplicationContext(), "订单已取消");
            // Going back to page 1 reloads the tab, so the list is replaced with data that
            // reflects the cancelled order.
            pageNum = 1;
            mPresenter.getHMOrder(orderCircleStatus, String.valueOf(pageNum), "10");
        }
    }

    @Override
    public void initGetOrder(BaseData<String> mResult) {
        if (mResult.getCode().equals("200")) {
            ArmsUtils.makeText(mContext.getApplicationContext(), "收货成功");
            // After a successful receipt the host screen is replaced: OrderHMActivity is started
            // with 4 and the current activity is finished.
            OrderHMActivity.start(mContext,4);
            getActivity().finish();
        }
    }

    @Override
    public void initlaterGetOrder(BaseData<String> mResult) {
        // As with cancel, only code "200" shows the success toast.
        if (mResult.getCode().equals("200")){
            ArmsUtils.makeText(mContext.getApplicationContext(), "延迟收货成功");
        }
    }

    /**
     * Stores the status under the same key that initData reads back.
     */
    public static OrderHMSFragment newInstance(String orderCircleStatus) {
        OrderHMSFragment fragment = new OrderHMSFragment();
        Bundle bundle = new Bundle();
        bundle.putString("orderCircleStatus", orderCircleStatus);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the component from the app component and this view, then injects the presenter
        // into this fragment.
        DaggerOrderHMSComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Reuses the layout already inflated when the view is built again, so the same view tree
        // and bound views are kept.
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_order_circles, container, false);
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
        // Rejects a null message before showing it as a snackbar.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        // Rejects a null intent before starting the activity through ArmsUtils.
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {

    }
}
