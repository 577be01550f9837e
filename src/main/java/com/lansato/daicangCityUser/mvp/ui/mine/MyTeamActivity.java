/*
 * Hosts the two levels of the user's team as tabs in a ViewPager. Each tab is a MyTeamFragment
 * created with its own type and loads its own pages through its own presenter, so this screen's
 * presenter answer, initMyTeamList, is left empty. The view overrides show messages, start screens
 * and close the activity.
 */
package com.lansato.daicangCityUser.mvp.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.lansato.daicangCityUser.R;
import com.lansato.daicangCityUser.di.component.DaggerMyTeamComponent;
import com.lansato.daicangCityUser.mvp.contract.MyTeamContract;
import com.lansato.daicangCityUser.mvp.model.entity.MyTeamData;
import com.lansato.daicangCityUser.mvp.presenter.MyTeamPresenter;
import com.lansato.daicangCityUser.mvp.ui.adapter.FragmentAdapter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的团队: two tabs of MyTeamFragment, the users the user recommended (type "1") and the users
 * those recommended (type "2"). Each tab loads its own pages.
 */
public class MyTeamActivity extends BaseActivity<MyTeamPresenter> implements MyTeamContract.View {

    @BindView(R.id.tab_team)
    TabLayout tabTeam;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    /**
     * Needs no extras. The tabs decide what they load.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, MyTeamActivity.class));
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component from the app graph and this view, then injects mPresenter. Each tab
        // fragment builds its own component separately.
        DaggerMyTeamComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_my_team;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle("我的团队");
        List<Fragment> fragments = new ArrayList<>();
        // The type strings go to the server as sent. Their order here sets the tab order: "1"
        // first, "2" second.
        fragments.add(MyTeamFragment.newInstance("1"));
        fragments.add(MyTeamFragment.newInstance("2"));
        List<String> titles = new ArrayList<>();
        // Titles pair with fragments by index, so both lists have to stay in the same order.
        titles.add("直推成员");
        titles.add("间推成员");
        // The FragmentAdapter uses the activity's fragment manager, so the tabs live as long as
        // this screen.
        viewpager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), fragments, titles));
        // Builds one tab per page from the adapter's titles and keeps the selected tab and page in
        // step.
        tabTeam.setupWithViewPager(viewpager);
    }

    /**
     * The lists are loaded by the tabs, not by this screen.
     */
    @Override
    public void initMyTeamList(MyTeamData myTeamData) {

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
        ButterKnife.bind(this);
    }
}
