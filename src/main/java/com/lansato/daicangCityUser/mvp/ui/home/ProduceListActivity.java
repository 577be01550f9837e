/*
 * Presents products of one category as swipeable tabs, with one ProduceListsFragment for each
 * child category passed in the launching intent, and lets the user sort the page on screen.
 * startToAct writes the title, type, position and list extras, and initData reads them back to
 * build the fragments, the tab titles and the starting tab. Each sort tap flips a direction flag
 * for its criterion and swaps the arrow icon. It then passes a numeric code in a Message to
 * whichever fragment the adapter reports as current: 0 for all, 1 or 2 for sales, 3 or 4 for
 * score. The presenter is supplied through the Dagger component built in setupActivityComponent.
 */
package com.lansato.daicangCityUser.mvp.ui.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansato.daicangCityUser.R;
import com.lansato.daicangCityUser.di.component.DaggerProduceListComponent;
import com.lansato.daicangCityUser.mvp.contract.ProduceListContract;
import com.lansato.daicangCityUser.mvp.model.entity.ProduceDetailList;
import com.lansato.daicangCityUser.mvp.presenter.ProduceListPresenter;
import com.lansato.daicangCityUser.mvp.ui.adapter.Fragment2Adapter;
import com.lansato.daicangCityUser.mvp.ui.fragment.ProduceListsFragment;
import com.google.android.material.tabs.TabLayout;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品列表
 */
public class ProduceListActivity extends BaseActivity<ProduceListPresenter> implements ProduceListContract.View {


    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;

    @BindView(R.id.viewpager)
    ViewPager viewpager;

    @BindView(R.id.iv_sales)
    ImageView ivSales;

    @BindView(R.id.iv_score)
    ImageView ivScore;
    /**
     * Sales sort direction: true means the next sales tap sends code 1 with the sx_xia icon, false
     * means it sends code 2 with sx_shang; it flips on every sales tap, and the tv_all tap does
     * not reset it.
     */
    private boolean clickCount = true;
    /**
     * Same alternation for score taps, with codes 3 and 4.
     */
    private boolean clickCount1 = true;
    /**
     * Kept as a field so onViewClicked can reach the fragment currently shown by the pager.
     */
    private Fragment2Adapter adapter;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerProduceListComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    /**
     * The list is cast to ArrayList for putParcelableArrayListExtra, so callers must pass an
     * ArrayList whose ChildrenBean items are Parcelable; position selects the starting tab.
     */
    public static void startToAct(Context context,String type,String  title,int position,List<ProduceDetailList.ChildrenBean> childrenBeanList) {
        Intent intent = new Intent(context, ProduceListActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("title",title);
        intent.putExtra("position",position);
        intent.putParcelableArrayListExtra("list", (ArrayList<? extends Parcelable>) childrenBeanList);
        context.startActivity(intent);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_prodece_list;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        String title = getIntent().getStringExtra("title");
        String type = getIntent().getStringExtra("type");
        // Falls back to 商品列表 when no title extra was given.
        setTitle(title == null ? "商品列表" : title);
        // Null when the activity is started without the list extra, in which case the size() call
        // below throws, so launch through startToAct.
        List<ProduceDetailList.ChildrenBean> childrenBeanList = getIntent().getParcelableArrayListExtra("list");
        List<Fragment> fragmentList = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        // Fragments and titles are added at the same index, so tab i shows category i; a null type
        // is passed on as an empty string.
        for (int i = 0; i < childrenBeanList.size(); i++) {
            fragmentList.add(ProduceListsFragment.newInstance(type == null ? "" : type,childrenBeanList.get(i).getCaId()));
            titles.add(childrenBeanList.get(i).getCaName());
        }
        adapter = new Fragment2Adapter(getSupportFragmentManager(), fragmentList, titles);
        viewpager.setAdapter(adapter);
        // Four or more categories get scrollable tabs, fewer get fixed, centred tabs; for example,
        // three categories share the width in fixed mode.
        if (titles.size() >= 4) {
            tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
            tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        } else {
            tabLayout.setTabGravity(TabLayout.GRAVITY_CENTER);
            tabLayout.setTabMode(TabLayout.MODE_FIXED);
        }
        // Called after setAdapter so the tabs are created from the adapter's pages.
        tabLayout.setupWithViewPager(viewpager);
        // Defaults to 0, the first tab, when no position extra is present.
        int position = getIntent().getIntExtra("position", 0);
        viewpager.setCurrentItem(position);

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
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_sales, R.id.iv_score, R.id.tv_sales, R.id.tv_score, R.id.tv_all})
    public void onViewClicked(View view) {
        // The Message only carries the sort code in its what field.
        Message data = new Message();
        switch (view.getId()) {
            // Falls through, so the score label and the score icon behave the same.
            case R.id.tv_score:

            case R.id.iv_score:
                if (clickCount1) {
                    data.what = 3;
                    ivScore.setImageDrawable(getResources().getDrawable(R.drawable.sx_xia));
                } else {
                    data.what = 4;
                    ivScore.setImageDrawable(getResources().getDrawable(R.drawable.sx_shang));
                }
                clickCount1 = !clickCount1;
                // The code goes only to the page on screen, as reported by the adapter.
                adapter.getCurrentFragment().setData(data);
                break;
            case R.id.tv_sales:
            case R.id.iv_sales:
                if (clickCount) {
                    data.what = 1;
                    ivSales.setImageDrawable(getResources().getDrawable(R.drawable.sx_xia));
                } else {
                    data.what = 2;
                    ivSales.setImageDrawable(getResources().getDrawable(R.drawable.sx_shang));
                }
                clickCount = !clickCount;
                adapter.getCurrentFragment().setData(data);
                break;
            // Resets both icons to sx_qb and sends code 0, leaving both direction flags as they
            // were.
            case R.id.tv_all://全部
                ivScore.setImageDrawable(getResources().getDrawable(R.drawable.sx_qb));
                ivSales.setImageDrawable(getResources().getDrawable(R.drawable.sx_qb));
                data.what = 0;
                adapter.getCurrentFragment().setData(data);
                break;
        }
    }
}
