/*
 * Shows the user's sign-in week and signs today in. initData lays out seven cells in one row and
 * asks for the current run. The answer, initUserSignInData, rebuilds the days from the run length
 * and today's state. Tapping the button asks the presenter to sign in, and initUserSignIn shows
 * the result and then reloads the week, so the cells always come from the server's latest count.
 */
package com.lansato.daicangCityUser.mvp.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansato.daicangCityUser.R;
import com.lansato.daicangCityUser.di.component.DaggerSignInActivityComponent;
import com.lansato.daicangCityUser.mvp.contract.SignInActivityContract;
import com.lansato.daicangCityUser.mvp.model.entity.SignInData;
import com.lansato.daicangCityUser.mvp.presenter.SignInActivityPresenter;
import com.lansato.daicangCityUser.mvp.ui.adapter.SignInAdapter;
import com.lansato.daicangCityUser.mvp.ui.customview.PopSignInSuccessView;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;

import java.util.ArrayList;
import java.util.List;

/**
 * 每日签到: a week of seven days, the days of the current run marked as signed. Signing in today
 * shows the nectar it earned (PopSignInSuccessView) and reloads the week.
 */
public class SignInActivity extends BaseActivity<SignInActivityPresenter> implements SignInActivityContract.View {

    /**
     * A run counts up to seven days; the server starts again at 0 after that.
     */
    private static final int WEEK = 7;

    @BindView(R.id.tv_sign_days)
    TextView tvSignDays;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.btn_sign_in)
    Button btnSignIn;

    private SignInAdapter adapter;
    /**
     * Rebuilt from scratch on each answer and kept as the same list object the adapter shows.
     */
    private final List<SignInData> days = new ArrayList<>();
    private LoadingPopupView loadingPopupView;

    public static void start(Context context) {
        context.startActivity(new Intent(context, SignInActivity.class));
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerSignInActivityComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_sign_in;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle("每日签到");
        adapter = new SignInAdapter(R.layout.item_sign_in, days);
        // WEEK columns, so the seven days fit in a single row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, WEEK));
        recyclerView.setAdapter(adapter);
        mPresenter.getUserSignInData();
    }

    @OnClick(R.id.btn_sign_in)
    public void onViewClicked() {
        // The answer comes back through initUserSignIn.
        mPresenter.getUserSignIn();
    }

    @Override
    public void initUserSignIn(SignInData signInData) {
        // A successful sign-in shows the nectar it earned. Otherwise the server's message, if
        // there is one, is shown as a toast.
        if (signInData.isSignIn()) {
            new XPopup.Builder(this)
                    .asCustom(new PopSignInSuccessView(this, String.valueOf(signInData.getNectars())))
                    .show();
        } else if (signInData.getMsg() != null) {
            ArmsUtils.makeText(getApplicationContext(), signInData.getMsg());
        }
        // Reloads in both cases, so the week and the button follow the server's state even when
        // the sign-in failed.
        mPresenter.getUserSignInData();
    }

    /**
     * userCheckDay is the length of the current run (today included once signed); isSignIn says
     * whether today is signed.
     */
    @Override
    public void initUserSignInData(SignInData signInData) {
        int run = signInData.getUserCheckDay();
        // Today is the day after the run until it is signed. For example, a run of 3 not yet
        // signed marks days 1-3 signed and day 4 as today. Once signed the run is 4 and day 4 is
        // today. A run of 7 not yet signed gives today 8, which no cell matches.
        int today = signInData.isSignIn() ? run : run + 1;
        days.clear();
        // Each cell gets its day number, whether it falls within the run, and whether it is today.
        for (int day = 1; day <= WEEK; day++) {
            days.add(new SignInData(day, day <= run, day == today));
        }
        adapter.setNewData(days);
        tvSignDays.setText("已连续签到" + run + "天");
        // Disabled once today is signed, so a second sign-in cannot be sent from this screen.
        btnSignIn.setEnabled(!signInData.isSignIn());
        btnSignIn.setText(signInData.isSignIn() ? "今日已签到" : "立即签到");
    }

    @Override
    public void showLoading() {
        if (loadingPopupView == null) {
            loadingPopupView = new XPopup.Builder(this).asLoading();
        }
        loadingPopupView.show();
    }

    @Override
    public void hideLoading() {
        if (loadingPopupView == null) {
            loadingPopupView = new XPopup.Builder(this).asLoading();
        }
        loadingPopupView.dismiss();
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
        // Binds tvSignDays, recyclerView and btnSignIn, and connects the @OnClick handler to
        // btn_sign_in.
        ButterKnife.bind(this);
    }
}
