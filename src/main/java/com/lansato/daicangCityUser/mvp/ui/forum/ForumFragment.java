/*
 * Forum tab that only builds a pager of two child pages and links it to the tabs. The titles list
 * is kept in the same order as the fragments list, and FragmentAdapter hands those titles to the
 * TabLayout. The ForumContract callbacks initForumList and setData do nothing here, because the
 * child pages have their own presenters and requests.
 */
package com.lansato.daicangCityUser.mvp.ui.forum;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.lansato.daicangCityUser.R;
import com.lansato.daicangCityUser.di.component.DaggerForumComponent;
import com.lansato.daicangCityUser.mvp.contract.ForumContract;
import com.lansato.daicangCityUser.mvp.model.entity.ForumDetail;
import com.lansato.daicangCityUser.mvp.presenter.ForumPresenter;
import com.lansato.daicangCityUser.mvp.ui.adapter.FragmentAdapter;
import com.lansato.daicangCityUser.mvp.ui.fragment.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.ArrayList;
import java.util.List;

/**
 * The forum tab (page 2 of MainsActivity): two tabs, the growth-diary posts (GrowthDiaryFragment,
 * publish type "4", the type SubmitGrowthActivity posts with) and the articles (ForumListFragment,
 * publish type "1"). The pages load their own lists.
 */
public class ForumFragment extends BaseFragment<ForumPresenter> implements ForumContract.View {
    /**
     * circlePublishType of growth-diary posts and of articles.
     */
    public static final String TYPE_GROWTH_DIARY = "4";
    /**
     * Passed to ForumListFragment as the circlePublishType it sends with every request.
     */
    public static final String TYPE_ARTICLE = "1";

    @BindView(R.id.tab_layout_forum)
    TabLayout tabLayout;
    @BindView(R.id.vp_forum)
    ViewPager viewPager;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerForumComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_forum, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        List<Fragment> fragments = new ArrayList<>();
        // Page 0; the type is handed to the page through its factory.
        fragments.add(GrowthDiaryFragment.newInstance(TYPE_GROWTH_DIARY));
        fragments.add(ForumListFragment.newInstance(TYPE_ARTICLE));
        List<String> titles = new ArrayList<>();
        // Titles match the fragments by index: 0 is the diary and 1 is the articles.
        titles.add("成长日记");
        titles.add("论坛资讯");
        // The child fragment manager keeps the pages; on a new view the adapter finds them again.
        viewPager.setAdapter(new FragmentAdapter(getChildFragmentManager(), fragments, titles));
        // Must come after setAdapter, since the tabs are built from the adapter's page titles.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void initForumList(List<ForumDetail> forumDetailList) {
        // The pages load their own lists.
    }

    /**
     * Nothing is pushed into this tab from outside.
     */
    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // Shown as a snackbar through ArmsUtils; a null message fails the check.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }
}
