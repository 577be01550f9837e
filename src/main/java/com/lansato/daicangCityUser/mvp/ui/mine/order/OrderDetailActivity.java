/*
 * Shows a single order's details. The screen is started with an order id extra, initData asks the
 * presenter for that order, and initOrderDetail fills in the status, consignee, address, goods
 * list, price breakdown, order number and order time from the returned OrderDetail. Two substrings
 * are coloured with spans whose ranges are worked out from string lengths. Tapping a goods row
 * opens that product's page, and the copy label puts the order number on the system clipboard and
 * shows a toast saying whether it worked.
 */
package com.lansato.daicangCityUser.mvp.ui.mine.order;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lansato.daicangCityUser.R;
import com.lansato.daicangCityUser.di.component.DaggerOrderDetailComponent;
import com.lansato.daicangCityUser.mvp.contract.OrderDetailContract;
import com.lansato.daicangCityUser.mvp.model.entity.OrderDetail;
import com.lansato.daicangCityUser.mvp.presenter.OrderDetailPresenter;
import com.lansato.daicangCityUser.mvp.ui.adapter.OrderDetailAdapter;
import com.lansato.daicangCityUser.mvp.ui.home.ProduceDetailsActivity;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

/**
 * 订单详情
 */
public class OrderDetailActivity extends BaseActivity<OrderDetailPresenter> implements OrderDetailContract.View {

    @BindView(R.id.tv_order_status)
    TextView tvOrderStatus;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_call_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address_name)
    TextView tvAddressName;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.tv_copy)
    TextView tvCopy;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_produce_price)
    TextView tvProducePrice;
    @BindView(R.id.tv_yunfei)
    TextView tvYunfei;
    @BindView(R.id.tv_youhuihou)
    TextView tvYouhuihou;
    @BindView(R.id.tv_total)
    TextView tvTotal;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerOrderDetailComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    /**
     * The extra key here must match the one initData reads.
     */
    public static void start(Context context, String orderId) {
        Intent starter = new Intent(context, OrderDetailActivity.class);
        starter.putExtra("orderId", orderId);
        context.startActivity(starter);
    }


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_order_detail; //设置用于使用此 Presenter 的 View 的布局, 如果没有使用 Presenter, 可返回 0
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle("订单详情");
        // This is null if the activity was started without the extra, and it is passed to the
        // presenter unchanged.
        String orderId = getIntent().getStringExtra("orderId");    //订单id
        mPresenter.getOrderDetail(orderId);

    }

    @Override
    public void initOrderDetail(OrderDetail detail) {
        String statusCn = "订单状态：" + detail.getOrderStatusCn();
        SpannableString spannableString = new SpannableString(statusCn);
        ForegroundColorSpan fcsRed = new ForegroundColorSpan(Color.parseColor("#1abbc0"));
        // Start index 5 skips the five-character prefix 订单状态：, so only the status text is
        // coloured; in 订单状态：待付款, characters 5 to 7 take the colour.
        spannableString.setSpan(fcsRed, 5, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tvOrderStatus.setText(spannableString);
        tvUserName.setText(detail.getOrderConsignee());
        tvPhone.setText(detail.getOrderMobile());
        // The four address parts are joined with no separators.
        String address = detail.getOrderProvince() + detail.getOrderCity() + detail.getOrderDistrict() + detail.getOrderAddress();
        tvAddressName.setText(address);


        // The adapter gets the order's goods list, and click positions index into that same list.
        OrderDetailAdapter adapter = new OrderDetailAdapter(R.layout.item_order_detail, detail.getOrders());
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(manager);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            // 商品详情
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Uses the detail captured by this call, so a click follows the order that was
                // bound last.
                ProduceDetailsActivity.startToAct(OrderDetailActivity.this, detail.getOrders().get(position).getOrderDetailsGoodId());
            }
        });
        // Each price field is shown with a ￥ prefix through %s, so its string form is displayed as
        // it is.
        tvProducePrice.setText(String.format("￥%s", detail.getOrderPrice()));
        tvYunfei.setText(String.format("￥%s", detail.getOrderShippingFee()));
        tvYouhuihou.setText(String.format("￥%s", detail.getOrderIntegralSum()));
        String orderActualPrice = String.valueOf(detail.getOrderActualPrice());
        // %d needs getGoodsNum to return an integer type, or else String.format throws
        // IllegalFormatConversionException.
        String totalPrice = String.format("共\t%d\t件\t\t支付金额：￥%s", detail.getGoodsNum(), orderActualPrice);
        SpannableString spannableString1 = new SpannableString(totalPrice);
        ForegroundColorSpan fcsRed1 = new ForegroundColorSpan(Color.parseColor("#df393d"));
        // Colours only the trailing amount: the formatted text ends with orderActualPrice, so the
        // span runs from the total length minus the price length to the end; a price of 25.0
        // colours the last four characters.
        spannableString1.setSpan(fcsRed1, spannableString1.length() - orderActualPrice.length(), spannableString1.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tvTotal.setText(spannableString1);


        tvOrderNum.setText(String.format("订单编号：%s", detail.getOrderSn()));
        tvCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The toast text depends on copy's boolean result.
                ArmsUtils.makeText(getApplicationContext(), copy(detail.getOrderSn()) ? "复制成功" : "复制失败");
            }
        });
        tvOrderTime.setText(String.format("下单时间：%s", detail.getOrderAddtime()));

    }

    // 复制内容到剪切板
    private boolean copy(String copyStr) {
        // Any exception here, such as a failed cast or a clipboard error, is caught and reported
        // as false.
        try {
            //获取剪贴板管理器：
            ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            // 创建普通字符型ClipData
            ClipData mClipData = ClipData.newPlainText("Label", copyStr);
            // 将ClipData内容放到系统剪贴板里。
            cm.setPrimaryClip(mClipData);
            return true;
        } catch (Exception e) {
            return false;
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
        // Closes this activity when the presenter asks the view to end itself.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }

    /**
     * A view holds one click listener, so the listener set on tv_copy in initOrderDetail replaces
     * this binding once that method runs.
     */
    @OnClick(R.id.tv_copy)
    public void onViewClicked() {
    }
}
