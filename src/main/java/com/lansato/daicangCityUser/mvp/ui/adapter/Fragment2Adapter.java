package com.lansato.daicangCityUser.mvp.ui.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.lansato.daicangCityUser.mvp.ui.fragment.BaseFragment;

import java.util.List;

/**
 * Pages of fragments with tab titles, which also knows the page now shown (getCurrentFragment),
 * so a screen can pass data to it (BaseFragment.setData).
 */
public class Fragment2Adapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments;
    private final List<String> titles;
    private BaseFragment<?> currentFragment;

    public Fragment2Adapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
        this.titles = titles;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles == null || position >= titles.size() ? null : titles.get(position);
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.setPrimaryItem(container, position, object);
        if (object instanceof BaseFragment) {
            currentFragment = (BaseFragment<?>) object;
        }
    }

    /**
     * The page now shown, or null before the pager has shown one.
     */
    public BaseFragment<?> getCurrentFragment() {
        return currentFragment;
    }
}
