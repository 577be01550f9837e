/*
 * Loads one order by the id from the intent and fills the screen from the answer in
 * initCircleOrderDetail, which also decides, from the order's status string, which of the three
 * action buttons show. The answer is kept in detail, and every click handler reads from it, so
 * clicks do nothing until the first load has arrived. Cancelling and confirming use go through a
 * confirm dialog to the presenter, and their answers in initOrderCancel and initOrderUsed reload
 * the same order so that status and buttons follow the server. Images load through the app
 * component's image loader, with one drawable serving as both placeholder and error picture.
 */
package com.lansato.daicangCityUser.mvp.ui.mine.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.lansato.daicangCityUser.R;
import com.lansato.daicangCityUser.di.component.DaggerCircleOrderDetailComponent;
import com.lansato.daicangCityUser.mvp.contract.CircleOrderDetailContract;
import com.lansato.daicangCityUser.mvp.model.entity.OrderCirclesDetail;
import com.lansato.daicangCityUser.mvp.presenter.CircleOrderDetailPresenter;
import com.lansato.daicangCityUser.mvp.ui.business.BusinessDetailActivity;
import com.lansato.daicangCityUser.mvp.ui.customview.PopErWeiMaView;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.lxj.xpopup.XPopup;

/**
 * One local-merchant order (opened from a row of OrderCirclesFragment by its order id): the goods
 * line, the amounts, the voucher code; an unpaid order can be cancelled, an unused voucher shown
 * as a QR code (PopErWeiMaView, as the list does) or marked consumed.
 */
public class CircleOrderDetailActivity extends BaseActivity<CircleOrderDetailPresenter> implements CircleOrderDetailContract.View {

    @BindView(R.id.tv_order_status)
    TextView tvOrderStatus;
    @BindView(R.id.iv_shop_pic)
    ImageView ivShopPic;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.iv_produce_pic)
    ImageView ivProducePic;
    @BindView(R.id.tv_produce_name)
    TextView tvProduceName;
    @BindView(R.id.tv_produce_price)
    TextView tvProducePrice;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_order_price)
    TextView tvOrderPrice;
    @BindView(R.id.tv_integral_sum)
    TextView tvIntegralSum;
    @BindView(R.id.tv_actual_price)
    TextView tvActualPrice;
    @BindView(R.id.tv_consumer_code)
    TextView tvConsumerCode;
    @BindView(R.id.tv_exp_time)
    TextView tvExpTime;
    @BindView(R.id.tv_order_sn)
    TextView tvOrderSn;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.btn_cancel)
    TextView btnCancel;
    @BindView(R.id.btn_show_code)
    TextView btnShowCode;
    @BindView(R.id.btn_used)
    TextView btnUsed;

    /**
     * Read once from the intent in initData and reused for the first load, for both actions and
     * for the reloads after them.
     */
    private String orderId;
    /**
     * Null until the first answer arrives; onViewClicked returns early while it is null.
     */
    private OrderCirclesDetail detail;

    /**
     * The caller passes only the order id; everything else is fetched by this screen.
     */
    public static void start(Context context, String orderId) {
        Intent starter = new Intent(context, CircleOrderDetailActivity.class);
        starter.putExtra("orderId", orderId);
        context.startActivity(starter);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerCircleOrderDetailComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_circle_order_detail;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle("订单详情");
        orderId = getIntent().getStringExtra("orderId");
        // The screen stays blank until this answer arrives in initCircleOrderDetail.
        mPresenter.getCircleOrderDetail(orderId);
    }

    @Override
    public void initCircleOrderDetail(OrderCirclesDetail detail) {
        this.detail = detail;
        tvOrderStatus.setText(detail.getOrderCircleStatusCn());
        tvShopName.setText(detail.getMerchantName());
        loadImage(detail.getMerchantLogo(), ivShopPic);
        // Only the first goods line is shown. With no lines, the goods views keep whatever they
        // showed before.
        if (detail.getDetails() != null && detail.getDetails().size() > 0) {
            OrderCirclesDetail.DetailsBean line = detail.getDetails().get(0);
            tvProduceName.setText(line.getOrderDetailsGoodName());
            tvProducePrice.setText("￥" + line.getOrderDetailsGoodFinalprice());
            tvNum.setText("X" + line.getOrderDetailsGoodBuyNum());
            loadImage(line.getOrderDetailsGoodPicture(), ivProducePic);
        }
        tvOrderPrice.setText("订单金额：￥" + detail.getOrderCirclePrice());
        tvIntegralSum.setText("花蜜抵扣：" + detail.getOrderCircleIntegralSum() + "粒");
        tvActualPrice.setText("实付金额：￥" + detail.getOrderCircleActualPrice());
        // An empty or null voucher code hides the code line and, further down, also the show-code
        // button.
        boolean hasCode = !TextUtils.isEmpty(detail.getOrderCircleConsumerCode());
        tvConsumerCode.setVisibility(hasCode ? View.VISIBLE : View.GONE);
        tvConsumerCode.setText("券码：" + detail.getOrderCircleConsumerCode());
        // The same expTime field is labelled as a payment deadline while the order awaits payment
        // ("CIRCLE_STAY_PAYMENT"), and as a validity date in every other status.
        tvExpTime.setText(("CIRCLE_STAY_PAYMENT".equals(detail.getOrderCircleStatus()) ? "支付截止：" : "有效期至：")
                + detail.getExpTime());
        tvOrderSn.setText("订单编号：" + detail.getOrderCircleSn());
        tvOrderTime.setText("下单时间：" + detail.getOrderCircleAddtime());
        // Cancel shows only while awaiting payment; show-code needs "CIRCLE_STAY_USED" and a code;
        // confirm-use needs only "CIRCLE_STAY_USED". Every other status hides all three.
        String status = detail.getOrderCircleStatus();
        btnCancel.setVisibility("CIRCLE_STAY_PAYMENT".equals(status) ? View.VISIBLE : View.GONE);
        btnShowCode.setVisibility("CIRCLE_STAY_USED".equals(status) && hasCode ? View.VISIBLE : View.GONE);
        btnUsed.setVisibility("CIRCLE_STAY_USED".equals(status) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void initOrderCancel(String result) {
        ArmsUtils.makeText(getApplicationContext(), "订单已取消");
        // Reloading after the cancel lets the new status reset the labels and buttons, instead of
        // the screen guessing them.
        mPresenter.getCircleOrderDetail(orderId);
    }

    @Override
    public void initOrderUsed(String result) {
        ArmsUtils.makeText(getApplicationContext(), "已确认消费");
        // Like a cancel, a confirmed use is followed by a reload, so the buttons follow the status
        // the server now reports.
        mPresenter.getCircleOrderDetail(orderId);
    }

    @OnClick({R.id.tv_shop_name, R.id.btn_cancel, R.id.btn_show_code, R.id.btn_used})
    public void onViewClicked(View view) {
        // This guard covers clicks made before the first detail has loaded.
        if (detail == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_shop_name:
                // The merchant id comes from the loaded detail, so the shop name opens that
                // merchant's page.
                BusinessDetailActivity.startToAct(this, detail.getMerchantId());
                break;
            case R.id.btn_cancel:
                // The presenter is called only from the confirm button's lambda; closing the
                // dialog sends no request.
                new XPopup.Builder(this).asConfirm("确定取消订单", null,
                        "取消", "确定", () -> mPresenter.cancelOrder(orderId), null, false).show();
                break;
            case R.id.btn_show_code:
                // This reads the first goods line for the order id and order number that go into
                // the QR text.
                OrderCirclesDetail.DetailsBean line = detail.getDetails().get(0);
                // The same QR text as the order list shows: order id, voucher code and order number.
                String erweimaCode = "orderId=" + line.getOrderId()
                        + "&code=" + detail.getOrderCircleConsumerCode()
                        + "&orderSn=" + line.getOrderSn();
                new XPopup.Builder(this).asCustom(new PopErWeiMaView(this, detail.getMerchantName(),
                        detail.getMerchantLogo(), detail.getExpTime(), erweimaCode,
                        detail.getOrderCircleConsumerCode())).show();
                break;
            case R.id.btn_used:
                // Like cancelling, marking use is confirmed in a dialog before the presenter is
                // called with the same orderId.
                new XPopup.Builder(this).asConfirm("确认已在商家消费", null,
                        "取消", "确定", () -> mPresenter.circleOrderUsed(orderId), null, false).show();
                break;
        }
    }

    /**
     * The image is loaded centre-cropped, with R.drawable.hct both while loading and on failure.
     */
    private void loadImage(String url, ImageView imageView) {
        ArmsUtils.obtainAppComponentFromContext(this).imageLoader()
                .loadImage(this, ImageConfigImpl.builder()
                        .url(url)
                        .isCenterCrop(true)
                        .errorPic(R.drawable.hct)
                        .placeholder(R.drawable.hct)
                        .imageView(imageView)
                        .build());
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
}
