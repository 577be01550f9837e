/*
 * Shows three machine sizes as list rows and lets the user buy one machine of a row's size with
 * lily. initData builds one CommonBean per size from the parallel constant arrays, asks the
 * presenter for the counts per size and for the real-name state, and then waits for the callbacks.
 * A row click is gated on realNamed, which only initUserRealType sets. A click that passes opens
 * the password dialog, which calls buyTradingLily. A successful buy reloads the counts, and
 * onAllTradingLilyResult then rewrites each row title in place.
 */
package com.lansato.daicangCityUser.mvp.ui.mine.bill;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lansato.daicangCityUser.R;
import com.lansato.daicangCityUser.app.utils.AppUtils;
import com.lansato.daicangCityUser.di.component.DaggerTradingLilyComponent;
import com.lansato.daicangCityUser.mvp.contract.TradingLilyContract;
import com.lansato.daicangCityUser.mvp.model.entity.BaseData;
import com.lansato.daicangCityUser.mvp.model.entity.CommonBean;
import com.lansato.daicangCityUser.mvp.model.entity.RealNameData;
import com.lansato.daicangCityUser.mvp.model.entity.TradingLilyBean;
import com.lansato.daicangCityUser.mvp.presenter.TradingLilyPresenter;
import com.lansato.daicangCityUser.mvp.ui.adapter.TradingLilyAdapter;
import com.lansato.daicangCityUser.mvp.ui.fragment.BaseFragment;
import com.lansato.daicangCityUser.mvp.ui.mine.VerifiedActivity;
import com.lansato.daicangCityUser.mvp.ui.mine.c2c.LilyFixedActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 百合定投: buying lily machines (盘古晶体) with lily and the secondary password, in three sizes
 * ("small", "middle", "large"). A size runs at most its max machines at once; more are queued until
 * one stops. The machines bought show in LilyFixedActivity. Buying needs a passed real-name check.
 */
public class TradingLilyFragment extends BaseFragment<TradingLilyPresenter> implements TradingLilyContract.View {

    /**
     * These six arrays are parallel, and index i describes the size in list row i. Adding a size
     * means extending every array, because askPayPass and onAllTradingLilyResult both index them
     * by row position.
     */
    private static final String[] TYPES = {"small", "middle", "large"};
    private static final String[] NAMES = {"小型盘古晶体", "中型盘古晶体", "大型盘古晶体"};
    private static final String[] COSTS = {"10", "100", "1000"};
    private static final String[] HASHRATES = {"1", "10", "100"};
    private static final String[] RATIOS = {"1.2", "1.3", "1.4"};
    private static final int[] ICONS = {R.drawable.shape_circle_green, R.drawable.shape_circle_blue, R.drawable.shape_circle_gray};

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Holds the same bean objects the adapter shows, so changing a bean here and calling
     * notifyDataSetChanged updates its row.
     */
    private final List<CommonBean> machines = new ArrayList<>();
    private TradingLilyAdapter adapter;
    /**
     * Stays false until initUserRealType reports a "200" code with data, so clicks made before
     * that callback arrives lead to the real-name prompt.
     */
    private boolean realNamed;
    private LoadingPopupView loadingPopupView;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerTradingLilyComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is kept and reused when the fragment's view is created again.
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_trading_lily, container, false);
        }
        return mView;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Clearing first keeps three rows if initData runs again, because the same list is
        // appended to.
        machines.clear();
        for (int i = 0; i < TYPES.length; i++) {
            CommonBean bean = new CommonBean();
            bean.setId(ICONS[i]);
            bean.setName(NAMES[i]);
            bean.setDescr(COSTS[i] + " BH 购买");
            bean.setHashrate(HASHRATES[i]);
            bean.setCycle("200");
            bean.setRatio(RATIOS[i]);
            machines.add(bean);
        }
        adapter = new TradingLilyAdapter(machines);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        // Only child-view clicks inside a row reach this listener, and position is the row index
        // that askPayPass maps to TYPES, COSTS and NAMES.
        adapter.setOnItemChildClickListener((a, view, position) -> {
            if (!realNamed) {
                ArmsUtils.makeText(mContext, "请先完成实名认证");
                ArmsUtils.startActivity(new Intent(mContext, VerifiedActivity.class));
                // Asks for the real-name state again so that realNamed can change if the check
                // passes in VerifiedActivity. onResume also asks when this page comes back.
                mPresenter.getUserRealType();
                return;
            }
            askPayPass(position);
        });
        // The counts and the real-name state are fetched independently, and their callbacks can
        // arrive in either order.
        mPresenter.getAllTradingLily();
        mPresenter.getUserRealType();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes realNamed each time the page returns, for example after the user leaves
        // VerifiedActivity.
        mPresenter.getUserRealType();
    }

    @OnClick(R.id.tv_my_machine)
    public void onViewClicked(View view) {
        ArmsUtils.startActivity(new Intent(mContext, LilyFixedActivity.class));
    }

    /**
     * The secondary-password dialog (dialog_input_pwd); confirming buys one machine of the row's
     * size.
     */
    private void askPayPass(int position) {
        AlertDialog dlg = new AlertDialog.Builder(mContext, R.style.MyDialog).create();
        dlg.setCanceledOnTouchOutside(true);
        dlg.show();
        Window window = dlg.getWindow();
        window.setContentView(R.layout.dialog_input_pwd);
        // The replaced dialog content has an EditText. Clearing this flag lets the soft keyboard
        // open for it.
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.findViewById(R.id.iv_img).setVisibility(View.GONE);
        ((TextView) window.findViewById(R.id.tv_title)).setText("请输入二级密码");
        ((TextView) window.findViewById(R.id.tv_desc)).setText("花费 " + COSTS[position] + " BH 购买一台" + NAMES[position]);
        EditText etPwd = window.findViewById(R.id.et_pwd);
        window.findViewById(R.id.btn_cancel).setOnClickListener(v -> dlg.dismiss());
        window.findViewById(R.id.btn_save).setOnClickListener(v -> {
            // An empty password keeps the dialog open with a toast, and nothing is sent.
            String payPass = AppUtils.getTextViewStr(etPwd);
            if (TextUtils.isEmpty(payPass)) {
                ArmsUtils.makeText(mContext, "请输入二级密码");
                return;
            }
            dlg.dismiss();
            // The size sent is TYPES[position], for example "middle" for the second row.
            mPresenter.buyTradingLily(TYPES[position], payPass);
        });
    }

    @Override
    public void onBuyTradingLilyResult() {
        ArmsUtils.makeText(mContext, "购买成功");
        // Reloads the counts so the bought machine appears in the running or queued number.
        mPresenter.getAllTradingLily();
    }

    /**
     * Each row's title shows how many of that size run (of the max) and how many are queued.
     */
    @Override
    public void onAllTradingLilyResult(TradingLilyBean bean) {
        // A null result leaves the titles as they were.
        if (bean == null) {
            return;
        }
        int[] running = {bean.getSmall_running(), bean.getMiddle_running(), bean.getLarge_running()};
        int[] max = {bean.getSmall_max(), bean.getMiddle_max(), bean.getLarge_max()};
        int[] waiting = {bean.getSmall_waiting(), bean.getMiddle_waiting(), bean.getLarge_waiting()};
        for (int i = 0; i < machines.size(); i++) {
            // The title is rebuilt from NAMES each time, so repeated results don't stack suffixes.
            // With running 2, max 5 and waiting 1 it reads "中型盘古晶体（运行 2/5，排队 1）".
            machines.get(i).setName(NAMES[i] + "（运行 " + running[i] + "/" + max[i] + "，排队 " + waiting[i] + "）");
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void initUserRealType(BaseData<RealNameData> tradingRecords) {
        // realNamed is true only when the code is exactly "200" and data is present. Any other
        // code, or null data, makes it false again.
        realNamed = "200".equals(tradingRecords.getCode()) && tradingRecords.getData() != null;
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void showLoading() {
        // One popup is created lazily and reused for every loading call.
        if (loadingPopupView == null) {
            loadingPopupView = new XPopup.Builder(mContext).asLoading();
        }
        loadingPopupView.show();
    }

    @Override
    public void hideLoading() {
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
}
