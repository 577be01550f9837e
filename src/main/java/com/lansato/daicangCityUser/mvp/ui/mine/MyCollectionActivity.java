/*
 * Shows the user's collected goods as a paged list with pull-to-refresh and load-more, plus an
 * edit mode for selecting and removing them. initData builds the adapter over the shared list and
 * asks the presenter for page 1. The presenter answers through initCollectionList, which replaces
 * or appends rows depending on pageNum, so pageNum must be set before each request. In edit mode,
 * items are toggled by child clicks or by the select-all icon. Confirming the delete sends one
 * request per selected item, and delCollection counts the answers against the isSelect field,
 * reloading page 1 once the two match.
 */
package com.lansato.daicangCityUser.mvp.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lansato.daicangCityUser.R;
import com.lansato.daicangCityUser.di.component.DaggerMyCollectionComponent;
import com.lansato.daicangCityUser.mvp.contract.MyCollectionContract;
import com.lansato.daicangCityUser.mvp.model.entity.BaseData;
import com.lansato.daicangCityUser.mvp.model.entity.CollectionDetail;
import com.lansato.daicangCityUser.mvp.presenter.MyCollectionPresenter;
import com.lansato.daicangCityUser.mvp.ui.adapter.CollectionAdapter;
import com.lansato.daicangCityUser.mvp.ui.home.ProduceDetailsActivity;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the view for MyCollectionContract; mPresenter, used throughout, is set by the injection
 * in setupActivityComponent.
 */
public class MyCollectionActivity extends BaseActivity<MyCollectionPresenter> implements MyCollectionContract.View {

    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.btn_del_collection)
    Button btnDelCollection;
    @BindView(R.id.iv_select_all)
    ImageView ivSelectAll;
    @BindView(R.id.tv_select_all)
    TextView tvSelectAll;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    /**
     * Backing list shared with the adapter: it is handed to the constructor and again to
     * setNewData, so items are changed in place and the adapter is then told to redraw.
     */
    private List<CollectionDetail> list = new ArrayList<>();
    private CollectionAdapter adapter;
    /**
     * One-based page number; 1 means the next response replaces list, and any higher value means
     * it is appended.
     */
    private int pageNum = 1;
    private boolean isSelectAll = false;
    /**
     * Number of delete answers received so far, compared with isSelect in delCollection.
     */
    private int isDel = 0;
    /**
     * Number of delete requests sent from the confirm dialog; the child-click listener declares
     * its own local of the same name, which leaves this field untouched.
     */
    private int isSelect = 0;


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_my_collection;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle("我的收藏");
        adapter = new CollectionAdapter(R.layout.item_collection, list);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(manager);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes list directly, which holds because list is the adapter's own
                // data.
                ProduceDetailsActivity.startToAct(MyCollectionActivity.this, list.get(position).getTdmGoodId());
            }
        });
        // First load: pageNum is 1 here, so the answer replaces list; the page size is fixed at
        // 10, and both values are sent as strings.
        mPresenter.getCollectionList(String.valueOf(pageNum), "10");
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: after page 1, a pull-up sets pageNum to 2 and the answer is appended.
                pageNum++;
                mPresenter.getCollectionList(String.valueOf(pageNum), "10");
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 before the request makes initCollectionList clear list rather
                // than append to it.
                pageNum = 1;
                mPresenter.getCollectionList(String.valueOf(pageNum), "10");
            }
        });
    }

    @Override
    public void initCollectionList(BaseData<List<CollectionDetail>> listBaseData) {
        // The total comes from the response's count, not from list.size(), so it can exceed the
        // number of items loaded so far.
        tvTotal.setText(String.format("共%d件商品", listBaseData.getCount()));
        // The branch depends on pageNum as it stands when the answer arrives.
        if (pageNum == 1) {
            list.clear();
            smartRefreshLayout.finishRefresh();
            list.addAll(listBaseData.getData());
            adapter.setNewData(list);
        } else {
            // An empty later page ends load-more with no more data; pageNum keeps its incremented
            // value, and list is left as it is.
            if (listBaseData.getData().size() == 0) {
                smartRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                smartRefreshLayout.finishLoadMore();
                list.addAll(listBaseData.getData());
                adapter.setNewData(list);
            }
        }
        // The empty view, using the zwsc drawable, is installed only when nothing is left after
        // merging.
        if (list.size() == 0) {
            View view = LayoutInflater.from(this).inflate(R.layout.view_empty, null);
            ImageView ivEmpty = view.findViewById(R.id.iv_empty);
            ivEmpty.setImageResource(R.drawable.zwsc);
            adapter.setEmptyView(view);
        }

        // Set anew on every response, so it always reads the current list.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The select-all icon is lit only when the selected count equals this item count.
                int selectSize = adapter.getItemCount();
                // Counts the selected items before the toggle, then moves the count by one for the
                // tapped item. Example: with 3 items and 2 selected, tapping the third gives 3 ==
                // 3, so right_circle is shown; tapping a selected one gives 1, so dx_wxz is shown.
                int isSelect = 0;
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).isSelect()) {
                        isSelect++;
                    }
                }
                CollectionDetail periodAccountDetail = list.get(position);
                if (periodAccountDetail.isSelect()) {
                    isSelect--;
                    periodAccountDetail.setSelect(false);
                } else {
                    isSelect++;
                    periodAccountDetail.setSelect(true);
                }
                if (isSelect == selectSize) {
                    ivSelectAll.setImageResource(R.drawable.right_circle);
                } else {
                    ivSelectAll.setImageResource(R.drawable.dx_wxz);
                }
                // Full redraw so every row reflects its select flag.
                adapter.notifyDataSetChanged();
            }
        });
        // With an empty list, the edit control and bottom bar are hidden; otherwise only the edit
        // control is shown, and the bottom bar keeps whatever state edit mode left it in.
        if (list.size() == 0) {
            llBottom.setVisibility(View.GONE);
            tvEdit.setVisibility(View.GONE);
        } else {
            tvEdit.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Example: three selected items make isSelect 3; the third answer makes isDel 3, and page 1 is
     * requested again with pageNum reset, so the answer replaces list.
     */
    @Override
    public void delCollection(BaseData data) {
        isDel++;
        // reload the first page once every requested deletion has answered
        if (isDel == isSelect) {
            pageNum = 1;
            mPresenter.getCollectionList("1", "10");
        }
    }


    /**
     * Left empty; the refresh layout's indicators are ended by the finish calls in
     * initCollectionList.
     */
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

    @OnClick({R.id.tv_edit, R.id.btn_del_collection, R.id.iv_select_all})
    public void onViewClicked(View view) {
        // Dispatches on the id of the clicked view among the three ids bound by @OnClick.
        switch (view.getId()) {
            case R.id.tv_edit:
                // Edit mode is tracked by the label text itself: the 编辑 label means not editing,
                // so a tap enters edit mode, shows the bottom bar and passes true to the adapter's
                // setIsShow; any other label switches back.
                if (tvEdit.getText().toString().equals("编辑")) {
                    llBottom.setVisibility(View.VISIBLE);
                    tvEdit.setText("完成");
                    adapter.setIsShow(true);
                } else {
                    llBottom.setVisibility(View.GONE);
                    tvEdit.setText("编辑");
                    adapter.setIsShow(false);
                }
                break;
            case R.id.btn_del_collection:
                // Nothing is removed until the user confirms; cancelling does nothing.
                new XPopup.Builder(this)
                        .asConfirm("提示", "确定要取消收藏吗？",
                                "取消", "确定",
                                new OnConfirmListener() {
                                    @Override
                                    public void onConfirm() {
                                        // Sends one delete request per selected item, keyed by its
                                        // goods id, and counts each one in the isSelect field for
                                        // delCollection; with nothing selected, no request is sent
                                        // and no reload follows.
                                        for (int i = 0; i < list.size(); i++) {
                                            CollectionDetail collectionDetail = list.get(i);
                                            if (collectionDetail.isSelect()) {
                                                isSelect++;
                                                mPresenter.delCollection(collectionDetail.getTdmGoodId());
                                            }
                                        }
                                    }
                                }, new OnCancelListener() {
                            @Override
                            public void onCancel() {

                            }
                        }, false)
                        .show();
                break;
            case R.id.iv_select_all:

                // Select-all acts only while the adapter reports edit mode.
                if (adapter.getIsShow()) {
                    // Starts true and drops to false at the first unselected item. Example: with 5
                    // items and one unselected, all five get selected; with all 5 selected, all
                    // are cleared. An empty list leaves the flag true, so only the icon is reset
                    // to dx_wxz.
                    isSelectAll = true;
                    for (int i = 0; i < list.size(); i++) {
                        if (!list.get(i).isSelect()) {
                            isSelectAll = false;
                        }
                    }
                    if (!isSelectAll) {
                        for (int i = 0; i < list.size(); i++) {
                            list.get(i).setSelect(true);
                        }
                        ivSelectAll.setImageResource(R.drawable.right_circle);
                    } else {
                        for (int i = 0; i < list.size(); i++) {
                            list.get(i).setSelect(false);
                        }
                        ivSelectAll.setImageResource(R.drawable.dx_wxz);
                    }
                    // The flag follows the new state; the next tap reads it again from the items.
                    isSelectAll = !isSelectAll;
                    adapter.notifyDataSetChanged();
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds this screen's component from the app component and this view, then injects the
        // activity, which sets mPresenter.
        DaggerMyCollectionComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

}
