/*
 * Searches products by name and shows the results page by page in a two-column grid with
 * pull-to-refresh and load-more. getData writes the page index and the current key into one shared
 * parameter map, which already holds a page size of 10, and asks the presenter. The presenter's
 * answer comes back through initSearchList, which reads the pageNum field to decide whether to
 * replace or append results. The search button restarts from page 1 with the edited text and
 * records it in a comma-separated history string kept in SharedPreferences. Tapping a result opens
 * its product detail page.
 */
package com.lansato.daicangCityUser.mvp.ui.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lansato.daicangCityUser.R;
import com.lansato.daicangCityUser.app.utils.SharedPreferencesUtil;
import com.lansato.daicangCityUser.di.component.DaggerSearchResultComponent;
import com.lansato.daicangCityUser.mvp.contract.SearchResultContract;
import com.lansato.daicangCityUser.mvp.model.entity.SearchDetail;
import com.lansato.daicangCityUser.mvp.presenter.SearchResultPresenter;
import com.lansato.daicangCityUser.mvp.ui.adapter.SearchResultAdapter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 搜索显示商品
 */
public class SearchResultActivity extends BaseActivity<SearchResultPresenter> implements SearchResultContract.View {

    private int cateId;

    private int type;
    /**
     * Current search term, sent as goodName; it starts from the key extra and is replaced by each
     * accepted button search.
     */
    private String key;
    @BindView(R.id.et_search)
    EditText etSearch;

    @BindView(R.id.btn_search)
    Button btnSearch;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    private SearchResultAdapter adapter;
    /**
     * Request parameters reused for every call: pageSize stays 10, while pageIndex and goodName
     * are overwritten in getData.
     */
    private Map<String, Object> map = new HashMap<>();
    /**
     * One-based page last requested; initSearchList relies on it, so it must be set before getData
     * is called.
     */
    private int pageNum = 1;
    /**
     * Backing list shared by the adapter and the item click handler; it accumulates pages.
     */
    private List<SearchDetail> mList = new ArrayList<>();

    @BindView(R.id.fl_no_data)
    LinearLayout flNoData;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle("搜索");
        key = getIntent().getStringExtra("key");
        etSearch.setText(key);
        adapter = new SearchResultAdapter(R.layout.item_commodity, mList);
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(manager);
        // Hidden until initSearchList receives a non-empty result.
        smartRefreshLayout.setVisibility(View.GONE);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ProduceDetailsActivity.startToAct(SearchResultActivity.this,mList.get(position).getTdmGoodId());
            }
        });
        map.put("pageSize", 10);
        getData(1);
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request, so after pages 1 and 2 have loaded, the next
                // load-more asks for page 3.
                pageNum += 1;
                getData(pageNum);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNum = 1;
                getData(pageNum);
            }
        });
        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Blank or whitespace-only input is ignored; otherwise the untrimmed text becomes
                // the key.
                if (TextUtils.isEmpty(etSearch.getText().toString().trim())) {
                    return;
                }
                key = etSearch.getText().toString();
                // Resetting to 1 makes initSearchList replace the list instead of appending to it.
                pageNum = 1;
                save(key);
                getData(pageNum);
            }
        });
    }

    @Override
    public void initSearchList(List<SearchDetail> searchDetails) {
        // Page 1 clears and refills the list and ends the refresh indicator.
        if (pageNum == 1) {
            mList.clear();
            smartRefreshLayout.finishRefresh();
            mList.addAll(searchDetails);
            adapter.setNewData(mList);
        } else {
            // An empty later page marks the end of data and stops further load-more; a non-empty
            // one is appended.
            if (searchDetails.size() == 0) {
                smartRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                smartRefreshLayout.finishLoadMore();
                mList.addAll(searchDetails);
                adapter.setNewData(mList);
            }
        }
        // Empty results show the no-data layout and an empty view with the zwtd image; the refresh
        // layout's visibility is left as it was.
        if (mList.size() == 0) {
            flNoData.setVisibility(View.VISIBLE);
            View view = LayoutInflater.from(this).inflate(R.layout.view_empty, null);
            ImageView imageView = view.findViewById(R.id.iv_empty);
            imageView.setImageResource(R.drawable.zwtd);
            adapter.setEmptyView(view);
        } else {
            flNoData.setVisibility(View.GONE);
            smartRefreshLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The parameter shadows the pageNum field; callers pass the field, so both match.
     */
    private void getData(int pageNum) {
        map.put("pageIndex", pageNum);
        map.put("goodName", key);
        mPresenter.getSearchList(map);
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

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerSearchResultComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_search_result;
    }

    /**
     * Puts the type, cateId and key extras; key becomes the first search term.
     */
    public static void start(Context context, int type, int cateId, String key) {
        Intent starter = new Intent(context, SearchResultActivity.class);
        starter.putExtra("type", type);
        starter.putExtra("cateId", cateId);
        starter.putExtra("key", key);
        context.startActivity(starter);
    }

    /**
     * 添加历史搜索记录
     */
    private void save(String search_history) {
        // Builds the new history with the term first: term tea with history milk,rice gives
        // tea,milk,rice, while an empty history gives tea with a trailing comma. The contains
        // check is a substring test on the whole string.
        String old_text = (String) SharedPreferencesUtil.getData("search_history", "");
        StringBuilder builder = new StringBuilder(search_history);
        if (!old_text.contains(search_history)) {
            builder.append(",").append(old_text);
        } else {
            //包含
            old_text = removeOne(old_text, search_history);
            // Any existing entry is removed first, so the term moves to the front: milk in
            // tea,milk,rice gives milk,tea,rice.
            builder.append(",").append(old_text);
        }
        SharedPreferencesUtil.putData("search_history", builder.toString());
    }


    /**
     * Splits on commas, removes the first entry equal to removeStr and rejoins the rest without a
     * trailing comma, e.g. tea,milk,rice minus milk gives tea,rice. Text without a comma returns
     * an empty string; split drops trailing empties, so milk, minus milk also gives an empty
     * string.
     */
    private String removeOne(String oldStr, String removeStr) {
        //去除oldStr中的removeStr
        String result = "";
        if (oldStr.contains(",")) {
            String[] userIdArray = oldStr.split(",");
            List<String> userIdList = new ArrayList<>(Arrays.asList(userIdArray));
            userIdList.remove(removeStr);
            StringBuilder sb = new StringBuilder();
            for (String _symbol : userIdList) {
                sb.append(_symbol).append(",");
            }
            // Skips the trailing-comma delete when every entry was removed and the builder is
            // empty.
            if (!TextUtils.isEmpty(sb.toString())) {
                sb.delete(sb.length() - 1, sb.length());
            }
            result = sb.toString();
        }
        return result;

    }
}
