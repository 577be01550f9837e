/*
 * Binds each mall order to one list row, showing the merchant logo and name, a status label, up to
 * four action views and a nested vertical list of the order's goods. The status string decides
 * which action views are visible and what caption each one carries. The action views and the shop
 * name are registered as child clicks, so whoever owns this adapter handles them through its
 * item-child-click listener. That listener gets only the view id, so it has to check the order
 * status or the caption to know which action was meant. A tap on any goods row in the nested list
 * opens the detail screen for the whole order.
 */
package com.lansato.daicangCityUser.mvp.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lansato.daicangCityUser.R;
import com.lansato.daicangCityUser.mvp.model.entity.OrderHMDetail;
import com.lansato.daicangCityUser.mvp.ui.mine.order.OrderDetailActivity;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;

import java.util.List;

public class OrderHMAdapter extends BaseQuickAdapter<OrderHMDetail, BaseViewHolder> {
    public OrderHMAdapter(int layoutResId, @Nullable List<OrderHMDetail> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, OrderHMDetail item) {
        // The logo is centre-cropped into a circle, and the same drawable is shown while it loads
        // and when the load fails.
        ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader().loadImage(mContext,
                ImageConfigImpl
                        .builder()
                        .url(item.getMerchantLogo())
                        .isCenterCrop(true)
                        .isCircle(true)
                        .errorPic(R.drawable.hct)
                        .placeholder(R.drawable.hct)
                        .imageView((ImageView) helper.getView(R.id.iv_shop_pic))
                        .build());
        // Rows are recycled, so the status label is made visible again on every bind instead of
        // relying on whatever state a previous order left it in.
        helper.getView(R.id.tv_order_type).setVisibility(View.VISIBLE);
        helper.setText(R.id.tv_shop_name, item.getMerchantName());
        TextView tvType = helper.getView(R.id.tv_order_type);
        TextView tvDel = helper.getView(R.id.tv_del);
        TextView btnOther = helper.getView(R.id.btn_other);
        TextView btnCancel = helper.getView(R.id.btn_cancel);
        TextView btnConfirm = helper.getView(R.id.btn_confirm);

        // These five ids are registered on every bind whatever the status; a view hidden by the
        // branches below simply receives no taps.
        helper.addOnClickListener(R.id.btn_cancel, R.id.btn_confirm, R.id.tv_del,
                R.id.btn_other, R.id.tv_shop_name);

        // 根据商品状态不同展示 隐藏按钮 和 订单状态
        if (item.getOrderStatus().equals("MALL_STAY_PAYMENT")) {
            // 待付款
            tvType.setText("待付款");
            // Each branch sets the visibility of all four action views, because a recycled row may
            // still show buttons from a different status. A status matching none of the strings
            // leaves the label and the buttons as the row last had them.
            tvDel.setVisibility(View.GONE);
            btnOther.setVisibility(View.GONE);
            btnCancel.setVisibility(View.VISIBLE);
            btnCancel.setText("取消订单");
            // The same view id means different actions depending on status. Here btnCancel reads
            // 取消订单, but for goods awaiting receipt it reads 查看物流, so a click handler must not
            // assume a fixed meaning per id.
            btnConfirm.setVisibility(View.VISIBLE);
            btnConfirm.setText("支付");

        } else if (item.getOrderStatus().equals("MALL_STAY_DELIVER_GOODS")) {
            // 待发货（待处理）
            tvType.setText("待发货");
            tvDel.setVisibility(View.GONE);
            btnOther.setVisibility(View.GONE);
            btnCancel.setVisibility(View.GONE);
            btnConfirm.setVisibility(View.GONE);

        } else if (item.getOrderStatus().equals("MALL_STAY_DELIVERY_GOODS")) {
            // 待收货
            tvType.setText("待收货");
            // Awaiting receipt is the only status that shows all four action views at once.
            tvDel.setVisibility(View.VISIBLE);
            tvDel.setText("延迟收货");
            btnOther.setVisibility(View.VISIBLE);
            btnOther.setText("申请退货");
            btnCancel.setVisibility(View.VISIBLE);
            btnCancel.setText("查看物流");
            btnConfirm.setVisibility(View.VISIBLE);
            btnConfirm.setText("确认收货");

        } else if (item.getOrderStatus().equals("MALL_STAY_EVALUATE")) {
            // 待评价
            tvType.setText("待评价");
            tvDel.setVisibility(View.GONE);
            btnOther.setVisibility(View.GONE);
            btnCancel.setVisibility(View.GONE);

            btnConfirm.setVisibility(View.VISIBLE);
            btnConfirm.setText("评价");

        } else if (item.getOrderStatus().equals("MALL_RETURN_ORDER")) {
            // 退货
            tvType.setText("退货/售后");
            // ShouHouActivity acts on these two labels: apply again, and follow the return.
            btnOther.setVisibility(View.VISIBLE);
            btnOther.setText("申请售后");

            btnCancel.setVisibility(View.GONE);
            btnConfirm.setVisibility(View.VISIBLE);
            btnConfirm.setText("售后进度");
            tvDel.setVisibility(View.GONE);
        } else if (item.getOrderStatus().equals("MALL_HAVE_EVALUATE")) {
            //已评价
            tvType.setText("已评价");
            tvDel.setVisibility(View.GONE);
            btnOther.setVisibility(View.GONE);
            btnCancel.setVisibility(View.GONE);
            btnCancel.setText("取消订单");
            btnConfirm.setVisibility(View.GONE);

        } else if (item.getOrderStatus().equals("MALL_CANCLE_ORDER")) {
            // 取消订单
            tvType.setText("取消订单");
            tvDel.setVisibility(View.GONE);
            btnOther.setVisibility(View.GONE);
            btnCancel.setVisibility(View.GONE);
            btnConfirm.setVisibility(View.GONE);

        }
        // A new inner adapter and layout manager are built on every bind, so the nested list
        // always holds this order's details, even in a recycled row.
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        OrderHMItemAdapter adapter = new OrderHMItemAdapter(R.layout.item_order_circle_item, item.getDetails());
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(manager);
        // The clicked position is ignored. Whichever goods row is tapped, the id of the enclosing
        // order is what gets passed on.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                OrderDetailActivity.start(mContext, item.getOrderId());//订单详情
            }
        });
    }
}
