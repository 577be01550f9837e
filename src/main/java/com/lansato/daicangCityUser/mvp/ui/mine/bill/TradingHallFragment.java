/*
 * Shows three fixed hall rows built locally, without any request to the server. initData fills
 * halls with an icon, a name and an amount range for each row. A row click opens
 * TradingHallListActivity, using the row's name as the title and the level at the same position as
 * the level.
 */
package com.lansato.daicangCityUser.mvp.ui.mine.bill;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lansato.daicangCityUser.R;
import com.lansato.daicangCityUser.di.component.DaggerTradingHallComponent;
import com.lansato.daicangCityUser.mvp.contract.TradingHallContract;
import com.lansato.daicangCityUser.mvp.model.entity.CommonBean;
import com.lansato.daicangCityUser.mvp.presenter.TradingHallPresenter;
import com.lansato.daicangCityUser.mvp.ui.adapter.TradingHallAdapter;
import com.lansato.daicangCityUser.mvp.ui.fragment.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

/**
 * 交易大厅: the halls by level (the size of the listed amount); a hall opens its buy and sell
 * listings (TradingHallListActivity). A row's id is its icon.
 */
public class TradingHallFragment extends BaseFragment<TradingHallPresenter> implements TradingHallContract.View {

    /** The levels the server files listings under, in the order of the rows. */
    private static final String[] LEVELS = {"1", "2", "3"};

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private final List<CommonBean> halls = new ArrayList<>();

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerTradingHallComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_recyclerview, container, false);
        }
        return mView;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Cleared first so that a second initData call, for example after the view is rebuilt,
        // does not duplicate the rows.
        halls.clear();
        // The row order fixes the level: 初级 is LEVELS[0] "1", 中级 is "2" and 高级 is "3".
        halls.add(hall(R.drawable.shape_circle_green, "初级大厅", "单笔 1 ~ 99 BH"));
        halls.add(hall(R.drawable.shape_circle_blue, "中级大厅", "单笔 100 ~ 999 BH"));
        halls.add(hall(R.drawable.shape_circle_gray, "高级大厅", "单笔 1000 BH 及以上"));
        TradingHallAdapter adapter = new TradingHallAdapter(R.layout.item_trading_hall, halls);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        // position indexes both halls and LEVELS; tapping the second row opens 中级大厅 with level
        // "2". A new row needs a matching entry in LEVELS.
        adapter.setOnItemClickListener((a, view, position) ->
                TradingHallListActivity.start(mContext, halls.get(position).getName(), LEVELS[position]));
    }

    /**
     * The int drawable id is stored in the bean's id field, and the range text in content.
     */
    private static CommonBean hall(int icon, String name, String range) {
        CommonBean bean = new CommonBean();
        bean.setId(icon);
        bean.setName(name);
        bean.setContent(range);
        return bean;
    }

    @Override
    public void setData(@Nullable Object data) {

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
