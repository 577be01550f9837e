/*
 * Runs the account tab and keeps it in step with the server through four presenter requests. Their
 * answers arrive through the init* callbacks. onResume starts the four requests whenever a token
 * is stored, and a successful claim of the qinghe reward starts them again. Collecting today's
 * lily refreshes only the user data. The init* callbacks share two fields: userMessageData, which
 * the profile, rank and promote rows read, and awardMoney, which decides whether the qinghe popup
 * opens and how much it claims. Every click first passes the AppUtils.getIsLogin check; the switch
 * then starts the matching screen.
 */
package com.lansato.daicangCityUser.mvp.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lansato.daicangCityUser.R;
import com.lansato.daicangCityUser.app.utils.AppUtils;
import com.lansato.daicangCityUser.app.utils.SharedPreferencesUtil;
import com.lansato.daicangCityUser.app.utils.StatusBarUtil;
import com.lansato.daicangCityUser.di.component.DaggerMineComponent;
import com.lansato.daicangCityUser.mvp.contract.MineContract;
import com.lansato.daicangCityUser.mvp.model.entity.BaseData;
import com.lansato.daicangCityUser.mvp.model.entity.RealNameData;
import com.lansato.daicangCityUser.mvp.model.entity.UserMessageData;
import com.lansato.daicangCityUser.mvp.presenter.MinePresenter;
import com.lansato.daicangCityUser.mvp.ui.activity.JueWeiMessageActivity;
import com.lansato.daicangCityUser.mvp.ui.customview.PopGetBaiheView;
import com.lansato.daicangCityUser.mvp.ui.customview.PopGetQingHeMoneyView;
import com.lansato.daicangCityUser.mvp.ui.fragment.BaseFragment;
import com.lansato.daicangCityUser.mvp.ui.mine.bill.BillLilyActivity;
import com.lansato.daicangCityUser.mvp.ui.mine.bill.BillNectarActivity;
import com.lansato.daicangCityUser.mvp.ui.mine.bill.BillProfitActivity;
import com.lansato.daicangCityUser.mvp.ui.mine.bill.BillProfitWithdrawActivity;
import com.lansato.daicangCityUser.mvp.ui.mine.bill.BillValueActivity;
import com.lansato.daicangCityUser.mvp.ui.mine.bill.TradingHallActivity;
import com.lansato.daicangCityUser.mvp.ui.mine.bill.WithdrawActivity;
import com.lansato.daicangCityUser.mvp.ui.mine.c2c.LilyFixedActivity;
import com.lansato.daicangCityUser.mvp.ui.mine.order.OrderCircleActivity;
import com.lansato.daicangCityUser.mvp.ui.mine.order.OrderHMActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;

/**
 * Mine tab (page 3 of MainsActivity, opened only when logged in). Shows the account (head,
 * name, number, rank, real-name state) and its figures: lily, pollen, nectar, the qinghe reward
 * waiting to be claimed and the profit. "领取今日百合" collects today's lily (PopGetBaiheView on
 * success), "每日签到" opens the daily sign-in; tapping the qinghe figure offers the reward in
 * PopGetQingHeMoneyView, whose amount claims it. The figures open their bills, and the rows below
 * open the other 'mine' screens.
 * The data is loaded each time the tab comes into view (onResume), and only with a login token.
 */
public class MineFragment extends BaseFragment<MinePresenter> implements MineContract.View {

    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_user_number)
    TextView tvUserNumber;
    @BindView(R.id.tv_grade)
    TextView tvGrade;
    @BindView(R.id.tv_real_type)
    TextView tvRealType;
    @BindView(R.id.tv_lily_num)
    TextView tvLilyNum;
    @BindView(R.id.tv_pollen_num)
    TextView tvPollenNum;
    @BindView(R.id.tv_nectar_num)
    TextView tvNectarNum;
    @BindView(R.id.tv_qinghe_num)
    TextView tvQingheNum;
    @BindView(R.id.tv_profit_num)
    TextView tvProfitNum;

    /**
     * Null until the first initUserData. The click handler checks it before using it.
     */
    private UserMessageData userMessageData;
    /** The qinghe reward last reported by the server, as it sent it. */
    private String awardMoney;
    /**
     * Kept so that a successful claim can close the popup that started it.
     */
    private PopGetQingHeMoneyView qingHeMoneyView;
    /**
     * Created on the first showLoading call. hideLoading does nothing before that.
     */
    private LoadingPopupView loadingPopupView;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerMineComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Reuses the inflated view when the fragment's view is built again, so the layout is not
        // inflated twice.
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_mine, container, false);
        }
        return mView;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The main screen's status bar is translucent, so the page starts below it.
        mView.setPadding(0, StatusBarUtil.getStatusBarHeight(mContext), 0, 0);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Read directly: AppUtils.getIsLogin would open the login screen from a page that is only
        // being shown.
        if (!TextUtils.isEmpty((String) SharedPreferencesUtil.getData("token", ""))) {
            loadUserData();
        }
    }

    /**
     * Starts four independent requests. Their answers may arrive in any order, and each one
     * updates only its own views.
     */
    private void loadUserData() {
        mPresenter.getUserMessage();
        mPresenter.getUserAward();
        mPresenter.getUserRealType();
        mPresenter.findUserProfit();
    }

    @OnClick({R.id.iv_head, R.id.tv_name, R.id.tv_grade, R.id.tv_real_type, R.id.tv_get_baihe, R.id.tv_sign_in,
            R.id.tv_qinghe_num, R.id.tv_lily_num, R.id.tv_pollen_num, R.id.tv_nectar_num,
            R.id.tv_profit_num, R.id.tv_order_all, R.id.tv_order_pay, R.id.tv_order_deliver,
            R.id.tv_order_receive, R.id.tv_order_evaluate, R.id.tv_shou_hou, R.id.tv_order_circle,
            R.id.tv_collection, R.id.tv_address, R.id.tv_my_review,
            R.id.tv_withdraw, R.id.tv_withdraw_record, R.id.tv_lily_fixed, R.id.tv_trading_hall,
            R.id.tv_message, R.id.tv_promote, R.id.tv_team, R.id.tv_feedback,
            R.id.tv_consumer_phone, R.id.tv_account_safe, R.id.tv_settings})
    public void onClick(View view) {
        // Returns without acting when getIsLogin reports no login, so no row opens its screen.
        if (!AppUtils.getIsLogin()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_head:
            case R.id.tv_name:
                // The profile screen shows the account it is given; it is known once loaded.
                if (userMessageData != null) {
                    // The profile screen receives the account loaded last, not a fresh copy from
                    // the server.
                    UserMessageActivity.start(mContext, userMessageData);
                }
                break;
            case R.id.tv_grade:
                // Before the account has loaded, an empty grade is passed.
                JueWeiMessageActivity.startToAct(mContext, userMessageData == null ? "" : userMessageData.getUserGrade());
                break;
            case R.id.tv_real_type:
                open(VerifiedActivity.class);
                break;
            case R.id.tv_get_baihe:
                // The answer comes back through initEveryDayBaihe.
                mPresenter.getEveryDayBaihe();
                break;
            case R.id.tv_sign_in:
                SignInActivity.start(mContext);
                break;
            case R.id.tv_qinghe_num:
                showQingHeMoney();
                break;
            case R.id.tv_lily_num:
                open(BillLilyActivity.class);
                break;
            case R.id.tv_pollen_num:
                open(BillValueActivity.class);
                break;
            case R.id.tv_nectar_num:
                open(BillNectarActivity.class);
                break;
            case R.id.tv_profit_num:
                open(BillProfitActivity.class);
                break;
            // OrderHMActivity's tabs: 0 全部, 1 待付款, 2 待发货, 3 待收货, 4 待评价
            case R.id.tv_order_all:
                OrderHMActivity.start(mContext, 0);
                break;
            case R.id.tv_order_pay:
                OrderHMActivity.start(mContext, 1);
                break;
            case R.id.tv_order_deliver:
                OrderHMActivity.start(mContext, 2);
                break;
            case R.id.tv_order_receive:
                OrderHMActivity.start(mContext, 3);
                break;
            case R.id.tv_order_evaluate:
                OrderHMActivity.start(mContext, 4);
                break;
            case R.id.tv_shou_hou:
                open(ShouHouActivity.class);
                break;
            case R.id.tv_order_circle:
                OrderCircleActivity.start(mContext, 0);
                break;
            case R.id.tv_collection:
                open(MyCollectionActivity.class);
                break;
            case R.id.tv_address:
                // Without the "fromWhere" extra the list manages the addresses instead of picking one.
                open(AddressListActivity.class);
                break;
            case R.id.tv_my_review:
                open(MyReviewListActivity.class);
                break;
            case R.id.tv_withdraw:
                open(WithdrawActivity.class);
                break;
            case R.id.tv_withdraw_record:
                open(BillProfitWithdrawActivity.class);
                break;
            case R.id.tv_lily_fixed:
                open(LilyFixedActivity.class);
                break;
            case R.id.tv_trading_hall:
                open(TradingHallActivity.class);
                break;
            case R.id.tv_message:
                open(MessageCenterActivity.class);
                break;
            case R.id.tv_promote:
                // Passes the merchant flag from the loaded account, or "" before it has loaded.
                PromoteActivity.start(mContext, userMessageData == null ? "" : userMessageData.getUserIsMerchant());
                break;
            case R.id.tv_team:
                MyTeamActivity.start(mContext);
                break;
            case R.id.tv_feedback:
                open(FeedbackActivity.class);
                break;
            case R.id.tv_consumer_phone:
                ConsumerPhoneActivity.start(mContext);
                break;
            case R.id.tv_account_safe:
                AccountSafeActivity.start(mContext);
                break;
            case R.id.tv_settings:
                SystemSettingsActivity.start(mContext);
                break;
            default:
                break;
        }
    }

    /**
     * Opens a screen that needs no extras.
     */
    private void open(Class<?> activity) {
        startActivity(new Intent(mContext, activity));
    }

    /** Offers the waiting reward; tapping its amount in the popup claims it. */
    private void showQingHeMoney() {
        // The amount is taken from the server's text once, when the user taps. The same number is
        // shown and then claimed.
        double money = parse(awardMoney);
        // Covers no reward, text that does not parse, and zero or negative values. For example,
        // null, "" or "abc" all parse to 0 and only show the message.
        if (money <= 0) {
            showMessage("暂无可领取的晴禾");
            return;
        }
        // The popup shows awardMoney as the server sent it, and tapping the amount claims the
        // parsed value. For example, "12.50" is shown as "12.50" and claimed as 12.5.
        qingHeMoneyView = new PopGetQingHeMoneyView(mContext, awardMoney,
                () -> mPresenter.getUserAwardMoney(money));
        new XPopup.Builder(mContext)
                .asCustom(qingHeMoneyView)
                .show();
    }

    /**
     * Never throws on a bad number: empty or unparsable text gives 0.
     */
    private static double parse(String number) {
        try {
            return TextUtils.isEmpty(number) ? 0 : Double.parseDouble(number);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    public void initEveryDayBaihe(BaseData baseData) {
        // Success is shown only for code "200". Any other code shows the server's message, and
        // String.valueOf turns a null message into "null".
        if ("200".equals(baseData.getCode())) {
            new XPopup.Builder(mContext)
                    .asCustom(new PopGetBaiheView(mContext))
                    .show();
            // Reloads only the account, since collecting lily changes its figures but not the
            // reward or profit.
            mPresenter.getUserMessage();
        } else {
            showMessage(String.valueOf(baseData.getMsg()));
        }
    }

    @Override
    public void initUserData(UserMessageData userMessageData) {
        // Kept for the click handler, which passes it to the profile screen and reads its grade
        // and merchant flag.
        this.userMessageData = userMessageData;
        tvName.setText(userMessageData.getUsername());
        tvUserNumber.setText("编号：" + userMessageData.getUserNumber());
        // The grade code from the server is turned into its display text by AppUtils.getGrade.
        tvGrade.setText(AppUtils.getGrade(userMessageData.getUserGrade()));
        tvLilyNum.setText(String.valueOf(userMessageData.getUserStockNum()));
        tvPollenNum.setText(String.valueOf(userMessageData.getUserPollenNum()));
        tvNectarNum.setText(String.valueOf(userMessageData.getUserNectarNum()));
        // With no head URL the ImageView keeps its current image.
        if (!TextUtils.isEmpty(userMessageData.getUserHead())) {
            Glide.with(this).load(userMessageData.getUserHead()).into(ivHead);
        }
    }

    @Override
    public void initUserAward(BaseData<String> userAward) {
        if ("200".equals(userAward.getCode())) {
            // Stored only on code "200". On any other code the last known reward, and the popup
            // that uses it, stay unchanged.
            awardMoney = userAward.getData();
            // An empty or null reward is shown as "0".
            tvQingheNum.setText(TextUtils.isEmpty(awardMoney) ? "0" : awardMoney);
        }
    }

    @Override
    public void initUserAwardMoney(BaseData<String> userAwardMoney) {
        if ("200".equals(userAwardMoney.getCode())) {
            // The popup that started the claim is closed and forgotten, so a later tap builds a
            // fresh one with the new amount.
            if (qingHeMoneyView != null) {
                qingHeMoneyView.dismiss();
                qingHeMoneyView = null;
            }
            ArmsUtils.makeText(mContext.getApplicationContext(), "领取成功");
            // Reloads all four figures, since the claim moves money between them.
            loadUserData();
        } else {
            showMessage(String.valueOf(userAwardMoney.getMsg()));
        }
    }

    @Override
    public void initUserRealType(BaseData<RealNameData> data) {
        // Any code other than "200" is shown as not verified. The RealNameData itself is not read.
        tvRealType.setText("200".equals(data.getCode()) ? "已实名" : "未实名");
    }

    @Override
    public void initFindUserProfit(BaseData<String> data) {
        if ("200".equals(data.getCode())) {
            // The profit figure is updated only on code "200", and an empty value shows "0".
            tvProfitNum.setText(TextUtils.isEmpty(data.getData()) ? "0" : data.getData());
        }
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void showLoading() {
        if (loadingPopupView == null) {
            loadingPopupView = new XPopup.Builder(mContext).asLoading();
        }
        loadingPopupView.show();
    }

    @Override
    public void hideLoading() {
        // Does nothing if showLoading has never created the popup.
        if (loadingPopupView != null) {
            loadingPopupView.dismiss();
        }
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

    }
}
