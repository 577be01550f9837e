/*
 * Lists the platform's customer-service numbers and lets the user send one to the phone's dialer.
 * initData builds the list and asks the presenter for the numbers. The presenter's answer comes
 * back through initPlatformCallList, which refills mList. The adapter shows mList, and the dial
 * listener reads the tapped row's number from it. The loading popup is created once and reused for
 * every request.
 */
package com.lansato.daicangCityUser.mvp.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansato.daicangCityUser.R;
import com.lansato.daicangCityUser.di.component.DaggerConsumerPhoneComponent;
import com.lansato.daicangCityUser.mvp.contract.ConsumerPhoneContract;
import com.lansato.daicangCityUser.mvp.model.entity.PlatformCallData;
import com.lansato.daicangCityUser.mvp.presenter.ConsumerPhonePresenter;
import com.lansato.daicangCityUser.mvp.ui.adapter.EasyLinearAdapter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;

import java.util.ArrayList;
import java.util.List;

/**
 * 联系客服: the platform's customer-service numbers; "拨打" opens the dialer with the number.
 */
public class ConsumerPhoneActivity extends BaseActivity<ConsumerPhonePresenter> implements ConsumerPhoneContract.View {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private EasyLinearAdapter adapter;
    /**
     * The adapter displays this list and the dial listener indexes it by position. It is therefore
     * refilled in place and never replaced.
     */
    private final List<PlatformCallData> mList = new ArrayList<>();
    /**
     * Created on the first call to showLoading or hideLoading, then reused for later requests.
     */
    private LoadingPopupView loadingPopupView;

    /**
     * Needs no extras, so any Context can open the screen.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, ConsumerPhoneActivity.class));
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component from the app graph and this view, then injects mPresenter. initData
        // calls the presenter, so injection has to come first.
        DaggerConsumerPhoneComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_consumer_phone;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle("联系客服");
        adapter = new EasyLinearAdapter(R.layout.item_consumer_phone, mList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // Only the row's dial view reacts. position indexes mList, which holds the rows the
        // adapter shows because both use the same list.
        adapter.setOnItemChildClickListener((quickAdapter, view, position) -> {
            if (view.getId() == R.id.tv_dial) {
                // ACTION_DIAL only fills the number into the dialer, and the user still places the
                // call. For example, a number 4001234567 becomes "tel:4001234567".
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mList.get(position).getPlatformCallIphone()));
                startActivity(intent);
            }
        });
        // The list stays empty until this request answers through initPlatformCallList.
        mPresenter.getPlatformCallList();
    }

    @Override
    public void initPlatformCallList(List<PlatformCallData> list) {
        // Clearing and refilling keeps mList the same object the dial listener reads, so positions
        // stay in line with the rows. A null list from the presenter would make addAll throw.
        mList.clear();
        mList.addAll(list);
        adapter.setNewData(mList);
        // The empty picture is set only when the server returned no numbers.
        if (mList.isEmpty()) {
            View view = LayoutInflater.from(this).inflate(R.layout.view_empty, null);
            ImageView iv = view.findViewById(R.id.iv_empty);
            iv.setImageResource(R.drawable.zwxx);
            adapter.setEmptyView(view);
        }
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
        // Throws at once on a null message instead of passing it on to the snackbar.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        // Throws on a null intent before it is handed to ArmsUtils to start.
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
        // Binds the @BindView fields to this activity's layout after the base class has set it.
        ButterKnife.bind(this);
    }
}
