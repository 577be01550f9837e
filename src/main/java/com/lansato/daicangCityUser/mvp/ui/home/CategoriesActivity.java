/*
 * Shows the mall's top categories, each with its child categories, in a vertical list. initData
 * sets up the adapter on mList and asks the presenter for the data once; the reply arrives in
 * initCategoriesList and replaces the whole list.
 */
package com.lansato.daicangCityUser.mvp.ui.home;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.lansato.daicangCityUser.R;
import com.lansato.daicangCityUser.di.component.DaggerCategoriesComponent;
import com.lansato.daicangCityUser.mvp.contract.CategoriesContract;
import com.lansato.daicangCityUser.mvp.model.entity.ProduceDetailList;
import com.lansato.daicangCityUser.mvp.presenter.CategoriesPresenter;
import com.lansato.daicangCityUser.mvp.ui.adapter.ProduceCateListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 全部分类: the mall's categories, one section per top category (its advert and a grid of its
 * child categories); a child opens ProduceListActivity through ProduceCateListAdapter.
 */
public class CategoriesActivity extends BaseActivity<CategoriesPresenter> implements CategoriesContract.View {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private ProduceCateListAdapter adapter;
    /**
     * The adapter's backing list; initCategoriesList changes it in place and hands the same list
     * back to the adapter.
     */
    private List<ProduceDetailList> mList = new ArrayList<>();

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerCategoriesComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_categories;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle("全部分类");
        // The adapter is set up before the request so that it already exists when the reply
        // arrives.
        adapter = new ProduceCateListAdapter(R.layout.item_produce_cate, mList);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // There is no null check on the presenter here; this relies on the injection in
        // setupActivityComponent having already run.
        mPresenter.getProduceList();
    }

    @Override
    public void initCategoriesList(List<ProduceDetailList> categoryList) {
        // Clearing before adding makes each reply a full replacement, so a repeated reply never
        // duplicates categories.
        mList.clear();
        mList.addAll(categoryList);
        adapter.setNewData(mList);
        // An empty reply shows the empty-view layout in place of the list.
        if (mList.size() == 0) {
            adapter.setEmptyView(R.layout.view_empty, recyclerView);
        }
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
