/*
 * Shows three summary numbers and three status tabs (RUNNING, WAITING, DESTROY), each with its own
 * list, adapter and RecyclerView; only the selected tab's list or the shared empty placeholder is
 * visible. Selecting a tab stores its status and reloads page 1. Pull-to-refresh also reloads page
 * 1, and load-more asks for the next page of 10; every request goes through the presenter.
 * Presenter callbacks fill the summary, the tab captions, and the list chosen by the status the
 * callback passes back. Only the WAITING adapter gets the Handler, whose message 201 opens a
 * password dialog that asks the presenter to cancel one entry.
 */
package com.lansato.daicangCityUser.mvp.ui.mine.c2c;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansato.daicangCityUser.R;
import com.lansato.daicangCityUser.di.component.DaggerLilyFixedComponent;
import com.lansato.daicangCityUser.mvp.contract.LilyFixedContract;
import com.lansato.daicangCityUser.mvp.model.entity.BaseData;
import com.lansato.daicangCityUser.mvp.model.entity.CountBean;
import com.lansato.daicangCityUser.mvp.model.entity.LilyFixedBean;
import com.lansato.daicangCityUser.mvp.presenter.LilyFixedPresenter;
import com.lansato.daicangCityUser.mvp.ui.adapter.LilyFixedAdapter;
import com.jaeger.library.StatusBarUtil;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 百合定投
 */
public class LilyFixedActivity extends BaseActivity<LilyFixedPresenter> implements LilyFixedContract.View {

    /**
     * Filled by ButterKnife.bind in onCreate through LilyFixedActivity_ViewBinding, and set back
     * to null by its unbind.
     */
    @BindView(R.id.toolbar_back)
    RelativeLayout toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_hashrate)
    TextView tvHashrate;
    @BindView(R.id.tv_output)
    TextView tvOutput;
    @BindView(R.id.tv_mill_output)
    TextView tvMillOutput;
    @BindView(R.id.btn_one)
    TextView btnOne;
    @BindView(R.id.btn_two)
    TextView btnTwo;
    @BindView(R.id.btn_three)
    TextView btnThree;
    @BindView(R.id.recly_view_one)
    RecyclerView reclyViewOne;
    @BindView(R.id.recly_view_two)
    RecyclerView reclyViewTwo;
    @BindView(R.id.recly_view_three)
    RecyclerView reclyViewThree;
    @BindView(R.id.fl_no_data)
    LinearLayout flNoData;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_opr)
    TextView tvOpr;
    /**
     * Created lazily by whichever of showLoading or hideLoading runs first, then reused.
     */
    private LoadingPopupView loadingPopupView;
    /**
     * One adapter per tab, each wrapping its own backing list below, so any clear or append on a
     * list must be followed by that adapter's notifyDataSetChanged.
     */
    private LilyFixedAdapter adapterOne;
    private LilyFixedAdapter adapterTwo;
    private LilyFixedAdapter adapterThree;
    /**
     * Status string of the selected tab: set only in pageSelected and sent with every list
     * request, including load-more.
     */
    private String status;
    private List<LilyFixedBean> listOne = new ArrayList<>();
    private List<LilyFixedBean> listTwo = new ArrayList<>();
    private List<LilyFixedBean> listThree = new ArrayList<>();
    /**
     * One-based page number shared by all three tabs: getDatas resets it to 1 and load-more
     * increments it before requesting.
     */
    private int currentPage;
    /**
     * Cached from the last summary result and passed as the totalBenefit extra when the income row
     * is tapped; stays 0.0 until a summary arrives.
     */
    private double totalBenefit;
    /**
     * Id taken from the last message 201; the confirm button reads this field at click time, so a
     * later message replaces the id that an open dialog will send.
     */
    private String machineId;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component from the app component and this view, then injects the
        // presenter.
        DaggerLilyFixedComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_lily_fixed;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs in onStart, so the status bar color is reapplied each time the activity becomes
        // visible again.
        StatusBarUtil.setColorNoTranslucent(LilyFixedActivity.this, getResources().getColor(R.color.trading_hall_bg));
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle("百合定投");
        // Fixes the empty placeholder at 300 dp, converted to pixels for the screen density; the
        // cast expects its parent to be a LinearLayout.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) flNoData.getLayoutParams();
        params.height = ArmsUtils.dip2px(this, 300);
        flNoData.setLayoutParams(params);
        adapterOne = new LilyFixedAdapter(listOne, 0);
        reclyViewOne.setLayoutManager(new LinearLayoutManager(this));
        // Nested scrolling and focus are turned off; the same three settings repeat for each list.
        reclyViewOne.setNestedScrollingEnabled(false);
        reclyViewOne.setFocusable(false);
        reclyViewOne.setAdapter(adapterOne);

        // Only the WAITING adapter gets the handler; handleMessage below reacts to message 201 by
        // opening the cancel dialog.
        adapterTwo = new LilyFixedAdapter(listTwo, 1, handler);
        reclyViewTwo.setLayoutManager(new LinearLayoutManager(this));
        reclyViewTwo.setNestedScrollingEnabled(false);
        reclyViewTwo.setFocusable(false);
        reclyViewTwo.setAdapter(adapterTwo);

        adapterThree = new LilyFixedAdapter(listThree, 2);
        reclyViewThree.setLayoutManager(new LinearLayoutManager(this));
        reclyViewThree.setNestedScrollingEnabled(false);
        reclyViewThree.setFocusable(false);
        reclyViewThree.setAdapter(adapterThree);

        // Pull-to-refresh restarts the selected tab at page 1.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getDatas();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is bumped before the request, so after page 1 the first load-more asks
                // for page 2 with 10 rows.
                currentPage++;
                mPresenter.getLilyFixedStatusList(currentPage, 10, status);
            }
        });

        // The summary and tab counts are fetched once here; pageSelected(0) then selects RUNNING
        // and requests its first page.
        mPresenter.getLilyFixedCount();
        mPresenter.getLilyFixedStatusCount();
        pageSelected(0);
    }

    /**
     * onLilyFixedStatusListSucc treats page 1 as a replacement of the list rather than an append.
     */
    private void getDatas() {
        currentPage = 1;
        mPresenter.getLilyFixedStatusList(currentPage, 10, status);
    }

    @Override
    public void showLoading() {
        // Either method may run first, so both create the popup when missing, and dismiss never
        // meets a null popup.
        if (loadingPopupView == null) {
            loadingPopupView = new XPopup.Builder(this)
                    .asLoading();
        }
        loadingPopupView.show();
    }

    @Override
    public void hideLoading() {
        if (loadingPopupView == null) {
            loadingPopupView = new XPopup.Builder(this)
                    .asLoading();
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
        // Binds the @BindView fields and the click handlers through LilyFixedActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.btn_one, R.id.btn_two, R.id.btn_three, R.id.lay_income})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_one:
                pageSelected(0);
                break;
            case R.id.btn_two:
                pageSelected(1);
                break;
            case R.id.btn_three:
                pageSelected(2);
                break;
            case R.id.lay_income:
                // Sends the double from the last summary, or 0.0 if none has arrived yet.
                ArmsUtils.startActivity(new Intent(LilyFixedActivity.this, LilyIncomeActivity.class).putExtra("totalBenefit", totalBenefit));
                break;
        }
    }

    /**
     * Updates status, button backgrounds and visibility from the rows already cached for that tab,
     * then always reloads page 1; status must be set first because getDatas reads it. Example: pos
     * 1 sets WAITING and shows tvOpr, then shows listTwo if it holds rows or the placeholder
     * otherwise, until the reload answers.
     */
    private void pageSelected(int pos) {
        switch (pos) {
            case 0:
                status = "RUNNING";
                tvOpr.setVisibility(View.GONE);
                btnOne.setBackgroundResource(R.drawable.shape_blue_left);
                // The middle button gets a plain color when unselected, while the end buttons use
                // left and right drawables.
                btnTwo.setBackgroundColor(getResources().getColor(R.color.trading_bg));
                btnThree.setBackgroundResource(R.drawable.shape_trading_bg_right);
                reclyViewTwo.setVisibility(View.GONE);
                reclyViewThree.setVisibility(View.GONE);
                if (listOne.size() > 0) {
                    reclyViewOne.setVisibility(View.VISIBLE);
                    flNoData.setVisibility(View.GONE);
                } else {
                    reclyViewOne.setVisibility(View.GONE);
                    flNoData.setVisibility(View.VISIBLE);
                }
                break;
            case 1:
                status = "WAITING";
                tvOpr.setVisibility(View.VISIBLE);
                btnOne.setBackgroundResource(R.drawable.shape_trading_bg_left);
                btnTwo.setBackgroundResource(R.drawable.shape_blue);
                btnThree.setBackgroundResource(R.drawable.shape_trading_bg_right);
                reclyViewOne.setVisibility(View.GONE);
                reclyViewThree.setVisibility(View.GONE);
                if (listTwo.size() > 0) {
                    reclyViewTwo.setVisibility(View.VISIBLE);
                    flNoData.setVisibility(View.GONE);
                } else {
                    reclyViewTwo.setVisibility(View.GONE);
                    flNoData.setVisibility(View.VISIBLE);
                }
                break;
            case 2:
                status = "DESTROY";
                tvOpr.setVisibility(View.GONE);
                btnOne.setBackgroundResource(R.drawable.shape_trading_bg_left);
                btnTwo.setBackgroundColor(getResources().getColor(R.color.trading_bg));
                btnThree.setBackgroundResource(R.drawable.shape_blue_right);
                reclyViewOne.setVisibility(View.GONE);
                reclyViewTwo.setVisibility(View.GONE);
                if (listThree.size() > 0) {
                    reclyViewThree.setVisibility(View.VISIBLE);
                    flNoData.setVisibility(View.GONE);
                } else {
                    reclyViewThree.setVisibility(View.GONE);
                    flNoData.setVisibility(View.VISIBLE);
                }
                break;
        }
        getDatas();
    }

    @Override
    public void onLilyFixedCountSucc(CountBean result) {
        if (result != null) {
            // Prefixing "" turns each value into its string form for display.
            tvHashrate.setText("" + result.getCalculate());
            tvOutput.setText("" + result.getTodayBenefit());
            tvMillOutput.setText("" + result.getTotalBenefit());
            totalBenefit = result.getTotalBenefit();
        }
    }

    @Override
    public void onLilyFixedStatusCountSucc(CountBean result) {
        if (result != null) {
            // Each caption carries that status's count in parentheses.
            btnOne.setText("运行中(" + result.getRunning() + ")");
            btnTwo.setText("排队中(" + result.getWaiting() + ")");
            btnThree.setText("已停止(" + result.getDestroy() + ")");
        }
    }

    @Override
    public void onLilyFixedStatusListSucc(BaseData<List<LilyFixedBean>> result, String status) {
        // Both finish calls run on every answer, whichever gesture started the request.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();

        // The status argument, not the field, picks the list; anything other than RUNNING or
        // WAITING goes to the third list.
        if (result.getData() != null && result.getData().size() > 0) {
            // On page 1 the list is cleared before appending, so a refresh replaces rows; later
            // pages append.
            if (currentPage == 1) {
                if ("RUNNING".equals(status)) {
                    listOne.clear();
                } else if ("WAITING".equals(status)) {
                    listTwo.clear();
                } else {
                    listThree.clear();
                }
            }
            flNoData.setVisibility(View.GONE);
            if ("RUNNING".equals(status)) {
                listOne.addAll(result.getData());
                adapterOne.notifyDataSetChanged();
                reclyViewOne.setVisibility(View.VISIBLE);
            } else if ("WAITING".equals(status)) {
                listTwo.addAll(result.getData());
                adapterTwo.notifyDataSetChanged();
                reclyViewTwo.setVisibility(View.VISIBLE);
            } else {
                listThree.addAll(result.getData());
                adapterThree.notifyDataSetChanged();
                reclyViewThree.setVisibility(View.VISIBLE);
            }
        } else {
            // An empty later page changes no rows; only an empty page 1 clears the list and shows
            // the placeholder.
            if (currentPage == 1) {
                flNoData.setVisibility(View.VISIBLE);
                if ("RUNNING".equals(status)) {
                    listOne.clear();
                    adapterOne.notifyDataSetChanged();
                    reclyViewOne.setVisibility(View.GONE);
                } else if ("WAITING".equals(status)) {
                    listTwo.clear();
                    adapterTwo.notifyDataSetChanged();
                    reclyViewTwo.setVisibility(View.GONE);
                } else {
                    listThree.clear();
                    adapterThree.notifyDataSetChanged();
                    reclyViewThree.setVisibility(View.GONE);
                }
            }
        }
        // Load-more stays on while the reported total exceeds the rows requested so far. Example:
        // count 25 gives 25 <= 10 false after page 1 and 25 <= 20 false after page 2, so load-more
        // stays on; after page 3, 25 <= 30 turns it off.
        if (result.getCount() <= currentPage * 10) {
            refreshLayout.setEnableLoadMore(false);
        } else {
            refreshLayout.setEnableLoadMore(true);
        }
    }

    /**
     * After a cancel, the tab counts and page 1 of the current tab are reloaded.
     */
    @Override
    public void onCancelWaitingSucc() {
        ArmsUtils.makeText(getApplicationContext(), "撤回成功");
        mPresenter.getLilyFixedStatusCount();
        getDatas();
    }

    /**
     * Bound to the main looper, so handleMessage runs on the UI thread, where the dialog can be
     * built.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Message 201 carries the entry id in obj; other codes are ignored.
            if (msg.what == 201) {
                machineId = msg.obj.toString();
                AlertDialog dlg = new AlertDialog.Builder(LilyFixedActivity.this, R.style.MyDialog).create();
                dlg.setCanceledOnTouchOutside(true);
                dlg.setCancelable(true);
                dlg.show();
                Window window = dlg.getWindow();
                // The content view is set after show(), replacing the dialog's default layout with
                // the password layout.
                window.setContentView(R.layout.dialog_input_pwd);
                // AlertDialog blocks the soft keyboard when its own content has no text field;
                // clearing this flag lets the password field open it.
                window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                TextView tv_title = window.findViewById(R.id.tv_title);
                TextView tv_desc = window.findViewById(R.id.tv_desc);
                ImageView iv_img = window.findViewById(R.id.iv_img);
                iv_img.setVisibility(View.GONE);
                EditText et_pwd = window.findViewById(R.id.et_pwd);
                Button btn_cancel = window.findViewById(R.id.btn_cancel);
                Button btn_save = window.findViewById(R.id.btn_save);
                tv_title.setText("提示");
                tv_desc.setText("确定要取消排队中的矿机吗？");
                btn_cancel.setText("取消");
                btn_save.setText("确认");
                btn_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dlg.dismiss();
                    }
                });
                btn_save.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The emptiness check uses the raw text, while the value sent is trimmed;
                        // the dialog closes only after a request is sent.
                        if (TextUtils.isEmpty(et_pwd.getText().toString())) {
                            ArmsUtils.makeText(LilyFixedActivity.this, "请输入密码");
                        } else {
                            mPresenter.cancelWaiting(machineId, et_pwd.getText().toString().trim());
                            dlg.dismiss();
                        }
                    }
                });
            }
        }
    };
}
