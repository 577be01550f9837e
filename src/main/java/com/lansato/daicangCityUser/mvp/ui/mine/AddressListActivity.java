/*
 * Shows the user's addresses in a paged, pull-to-refresh list. It asks the presenter for 10 rows
 * per page, and results arrive in initAddress, which appends them to addressList, the list the
 * adapter draws. Refreshing resets pageNum to 1 and clears the list before the request. Row
 * buttons set the default address, delete an address or edit it. When opened from the order screen
 * (fromWhere 1), tapping a row returns it as "addressData" with result 0x02. A 0x02 result from
 * AddAddressActivity triggers autoRefresh.
 */
package com.lansato.daicangCityUser.mvp.ui.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lansato.daicangCityUser.R;
import com.lansato.daicangCityUser.di.component.DaggerAddressListComponent;
import com.lansato.daicangCityUser.mvp.contract.AddressListContract;
import com.lansato.daicangCityUser.mvp.model.entity.AddressList;
import com.lansato.daicangCityUser.mvp.presenter.AddressListPresenter;
import com.lansato.daicangCityUser.mvp.ui.adapter.AddressListAdapter;
import com.lansato.daicangCityUser.mvp.ui.home.SubmitOrdersActivity;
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
 * 地址集合列表
 */
public class AddressListActivity extends BaseActivity<AddressListPresenter> implements AddressListContract.View {


    @BindView(R.id.btn_add_address)
    Button btnAddAddress;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Page last requested; initAddress uses it to tell a first load (1) from a load-more.
     */
    private int pageNum = 1;
    //定义数据容器
    private List<AddressList> addressList = new ArrayList<>();
    /**
     * 1 when opened through start(), otherwise 0; only 1 makes row taps return a result.
     */
    private int fromWhere;
    private AddressListAdapter adapter;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerAddressListComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_address_list; //如果你不需要框架帮你设置 setContentView(id) 需要自行设置,请返回 0
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle("收货地址");


        // Defaults to 0 when the extra is absent, so row taps then do nothing.
        fromWhere = getIntent().getIntExtra("fromWhere", 0);


        //跳到地址增加页
        btnAddAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the screen with request 0x01, which onActivityResult matches.
                AddAddressActivity.start(AddressListActivity.this);
            }
        });


        // The adapter gets the same list instance, so clear or remove followed by
        // notifyDataSetChanged updates the rows.
        adapter = new AddressListAdapter(R.layout.item_address, addressList);
        LinearLayoutManager manager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);

        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(manager);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                //如果当前页面是从 SubmitOrdersActivity 来的
                if (fromWhere == 1) {
                    // Sends the tapped row back as "addressData" with result 0x02 and closes.
                    Intent intent = new Intent(AddressListActivity.this, SubmitOrdersActivity.class);
                    intent.putExtra("addressData", (Parcelable) addressList.get(position));
                    setResult(0x02, intent);
                    finish();
                }
            }
        });
        // Loads the first page of 10.
        mPresenter.getAddress(pageNum, 10);


        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Increments before requesting, so after page 1 a load-more asks for page 2.
                pageNum++;
                mPresenter.getAddress(pageNum, 10);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clears and redraws before the request so old rows never mix with the new first
                // page.
                pageNum = 1;
                addressList.clear();
                adapter.notifyDataSetChanged();
                mPresenter.getAddress(pageNum, 10);
            }
        });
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

    /**
     * Sets fromWhere to 1 so a row tap returns the chosen address to the caller's requestCode.
     */
    public static void start(Activity context, int requestCode) {
        Intent starter = new Intent(context, AddressListActivity.class);
        starter.putExtra("fromWhere", 0x01);
        context.startActivityForResult(starter, requestCode);
    }

    @Override
    public void initAddress(List<AddressList> lists) {

        // Page 1 ends the refresh; the list was cleared beforehand, so adding here leaves only
        // fresh rows.
        if (pageNum == 1) {
            smartRefreshLayout.finishRefresh();
            addressList.addAll(lists);
            adapter.setNewData(addressList);
        } else {
            //上拉加载
            if (lists.size() == 0) {
                // An empty page ends paging with the no-more-data footer; pageNum stays at the
                // empty page's number, for example 3 after pages 1 and 2 held rows.
                smartRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                smartRefreshLayout.finishLoadMore();
                addressList.addAll(lists);
                adapter.setNewData(addressList);
            }
        }

        // With no rows at all, shows an empty view with its own image instead of a blank list.
        if (addressList.size() == 0) {
            View view = LayoutInflater.from(this).inflate(R.layout.view_empty, null);
            ImageView iv_empty = view.findViewById(R.id.iv_empty);
            iv_empty.setImageResource(R.drawable.zwdz);
            adapter.setEmptyView(view);
        }


        // The listener is set again on each result and reads addressList at click time, so it acts
        // on the current rows.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // The switch only acts on a non-default row, and only after confirmation; the
                    // reload in initSetDefAddressResult then shows the new default.
                    case R.id.switch1:
                        //判断是否已经是默认地址
                        if (addressList.get(position).isUserAddressType()) {
                            return;
                        }
                        new XPopup.Builder(AddressListActivity.this)
                                .asConfirm("提示", "确定要设置该地址为默认地址吗？",
                                        "取消", "确定", new OnConfirmListener() {
                                            @Override
                                            public void onConfirm() {
                                                mPresenter.setDefAddress(addressList.get(position).getUserAddressId());
                                            }

                                        }, new OnCancelListener() {
                                            @Override
                                            public void onCancel() {

                                            }
                                        }, false).show();
                        break;
                    // After confirmation the row is removed locally right after the delete request
                    // is sent; initDelResult only shows a toast.
                    case R.id.tv_del:
                        new XPopup.Builder(AddressListActivity.this)
                                .asConfirm("提示", "确定要删除该地址吗？",
                                        "取消", "确定", new OnConfirmListener() {
                                            @Override
                                            public void onConfirm() {

                                                mPresenter.delAddress(addressList.get(position).getUserAddressId());
                                                addressList.remove(position);
                                                adapter.notifyDataSetChanged();
                                            }

                                        }, new OnCancelListener() {
                                            @Override
                                            public void onCancel() {

                                            }
                                        }, false).show();
                        break;
                    case R.id.tv_edit:
                        // Opens edit mode with request 0x01, so a successful save triggers a
                        // refresh here.
                        AddAddressActivity.start(AddressListActivity.this, addressList.get(position));
                        break;
                }
            }
        });
    }

    @Override
    public void initDelResult(String valee) {
        // Shows a toast only; the row was already removed when the delete was confirmed.
        ArmsUtils.makeText(getApplicationContext(), "删除成功");
    }

    @Override
    public void initSetDefAddressResult(String value) {
        // Reloads from page 1 so every row's default flag matches the server.
        pageNum = 1;
        addressList.clear();
        adapter.notifyDataSetChanged();
        mPresenter.getAddress(pageNum, 10);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 0x01 with result 0x02, from a save on the add/edit screen, triggers
        // autoRefresh, which runs onRefresh.
        if (requestCode == 0x01 && resultCode == 0x02) {
            smartRefreshLayout.autoRefresh();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
