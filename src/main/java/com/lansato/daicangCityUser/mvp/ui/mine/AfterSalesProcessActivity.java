/*
 * Shows the progress of an order's return as three steps. start puts the order number into the
 * intent extra orderSn; initData sets the fixed step labels, reads the order number back and asks
 * the presenter for the progress. initOrderReturnProgress turns the reply's orderReturnStatus into
 * a step count with step, picks the heading through statusText and colours each step that the
 * count has reached through light.
 */
package com.lansato.daicangCityUser.mvp.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.lansato.daicangCityUser.R;
import com.lansato.daicangCityUser.di.component.DaggerAfterSalesProcessComponent;
import com.lansato.daicangCityUser.mvp.contract.AfterSalesProcessContract;
import com.lansato.daicangCityUser.mvp.model.entity.OrderReturnProgressDetail;
import com.lansato.daicangCityUser.mvp.presenter.AfterSalesProcessPresenter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

/**
 * 售后进度: the three steps of an order's return (applied, handled by the shop, refunded), lit up
 * to the step that orderReturnStatus has reached.
 */
public class AfterSalesProcessActivity extends BaseActivity<AfterSalesProcessPresenter> implements AfterSalesProcessContract.View {

    @BindView(R.id.tv_tuihuo_num)
    TextView tvTuihuoNum;
    @BindView(R.id.tv_tuihuo_status)
    TextView tvTuihuoStatus;
    @BindView(R.id.iv_status1)
    ImageView ivStatus1;
    @BindView(R.id.iv_status2)
    ImageView ivStatus2;
    @BindView(R.id.iv_status3)
    ImageView ivStatus3;
    @BindView(R.id.iv_status11)
    ImageView ivStatus11;
    @BindView(R.id.iv_status22)
    ImageView ivStatus22;
    @BindView(R.id.iv_status33)
    ImageView ivStatus33;
    @BindView(R.id.tv_status1)
    TextView tvStatus1;
    @BindView(R.id.tv_status2)
    TextView tvStatus2;
    @BindView(R.id.tv_status3)
    TextView tvStatus3;
    @BindView(R.id.tv_time1)
    TextView tvTime1;
    @BindView(R.id.tv_time2)
    TextView tvTime2;
    @BindView(R.id.tv_time3)
    TextView tvTime3;

    /**
     * The extra key "orderSn" must match the one initData reads; otherwise the presenter gets null
     * as the order number.
     */
    public static void start(Context context, String orderSn) {
        Intent starter = new Intent(context, AfterSalesProcessActivity.class);
        starter.putExtra("orderSn", orderSn);
        context.startActivity(starter);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerAfterSalesProcessComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_after_sales_process;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle("售后进度");
        // The three labels are fixed; each reply changes only the times and colours.
        tvStatus1.setText("提交申请");
        tvStatus2.setText("商家处理");
        tvStatus3.setText("退款完成");
        mPresenter.getOrderReturnProgress(getIntent().getStringExtra("orderSn"));
    }

    @Override
    public void initOrderReturnProgress(OrderReturnProgressDetail detail) {
        tvTuihuoNum.setText(String.format("订单编号：%s", detail.getOrderSn()));
        // For example, "MALL_RETURN_AGREE" gives step 2: steps 1 and 2 are lit, step 3 stays grey,
        // the second time shows the process time and the third stays blank.
        int step = step(detail.getOrderReturnStatus());
        tvTuihuoStatus.setText(statusText(detail.getOrderReturnStatus()));
        // The creation time is shown on the first step even when the status is unknown and the
        // step count is 0.
        tvTime1.setText(detail.getOrderReturnCreatetime());
        // Later steps show a time only once they are reached; both take it from the same
        // process-time field.
        tvTime2.setText(step >= 2 ? detail.getOrderReturnProcesstime() : "");
        tvTime3.setText(step >= 3 ? detail.getOrderReturnProcesstime() : "");
        light(ivStatus1, ivStatus11, tvStatus1, step >= 1);
        light(ivStatus2, ivStatus22, tvStatus2, step >= 2);
        light(ivStatus3, ivStatus33, tvStatus3, step >= 3);
    }

    /**
     * How many steps a return status has reached: MALL_RETURN_APPLY 1, MALL_RETURN_AGREE 2,
     * MALL_RETURN_FINISH 3; anything else 0.
     */
    static int step(String status) {
        if ("MALL_RETURN_APPLY".equals(status)) {
            return 1;
        } else if ("MALL_RETURN_AGREE".equals(status)) {
            return 2;
        } else if ("MALL_RETURN_FINISH".equals(status)) {
            return 3;
        }
        // A null or unknown status reaches this point because equals is called on the literal, so
        // no step is lit.
        return 0;
    }

    /**
     * Maps the status through step, so the heading always agrees with the lit steps, and any null
     * or unknown status gets the default text.
     */
    static String statusText(String status) {
        switch (step(status)) {
            case 1:
                return "退货申请已提交，等待商家处理";
            case 2:
                return "商家已同意退货，等待退款";
            case 3:
                return "退款已完成";
            default:
                return "暂无退货进度";
        }
    }

    /**
     * done picks the first of each pair for the dot drawable, the line background and the label
     * colour, and the second pair when the step is not reached.
     */
    private void light(ImageView dot, ImageView line, TextView label, boolean done) {
        dot.setImageResource(done ? R.drawable.shape_circle_green : R.drawable.shape_circle_gray);
        line.setBackgroundColor(Color.parseColor(done ? "#1A8A4A" : "#CCCCCC"));
        label.setTextColor(Color.parseColor(done ? "#1A8A4A" : "#999999"));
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
        // Closes the screen when the presenter asks the view to end itself.
        finish();
    }
}
