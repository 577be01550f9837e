/*
 * Shows one merchant's products as a list with an extra header row for paying a self-chosen
 * amount. newInstance(data) stores the merchant's ShopDetailData in the arguments under
 * "storeData". initData reads it back and asks the presenter for that merchant's products. The
 * presenter answers through initShopProduce, which builds the adapter, header and click handlers
 * from the list and the same storeData. Every click handler first checks AppUtils.getIsLogin and
 * does nothing when it is false.
 */
package com.lansato.daicangCityUser.mvp.ui.business;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lansato.daicangCityUser.R;
import com.lansato.daicangCityUser.app.utils.AppUtils;
import com.lansato.daicangCityUser.di.component.DaggerShopProduceComponent;
import com.lansato.daicangCityUser.mvp.contract.ShopProduceContract;
import com.lansato.daicangCityUser.mvp.model.entity.ShopDetailData;
import com.lansato.daicangCityUser.mvp.model.entity.ShopProduceData;
import com.lansato.daicangCityUser.mvp.presenter.ShopProducePresenter;
import com.lansato.daicangCityUser.mvp.ui.adapter.ShopProduceAdapter;
import com.lansato.daicangCityUser.mvp.ui.fragment.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.List;

public class ShopProduceFragment extends BaseFragment<ShopProducePresenter> implements ShopProduceContract.View {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Merchant record read from the arguments in initData; the click handlers and initShopProduce
     * read its id, service charge and honey proportion, so it must be set before the product
     * callback arrives.
     */
    private ShopDetailData storeData;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Without arguments (the no-argument newInstance) or without a "storeData" parcel nothing
        // is requested and the list stays empty.
        if (getArguments() != null) {
            storeData = getArguments().getParcelable("storeData");
            if (storeData != null) {
                String shopId = storeData.getTmcMerchantId();
                // The request is skipped when the presenter was not injected or the merchant id is
                // null or empty.
                if (mPresenter != null && !TextUtils.isEmpty(shopId))
                    mPresenter.getShopProduce(shopId, null);
            }
        }
    }

    @Override
    public void initShopProduce(final List<ShopProduceData> produceData) {
        Log.e("produceLog", "initShopProduce: " + produceData);
        // The merchant's service charge and honey proportion go to the adapter along with the
        // product list.
        ShopProduceAdapter adapter = new ShopProduceAdapter(R.layout.item_shop_produce, produceData, storeData.getTmcServiceCharge(), storeData.getTmcHoneyProportion());
        // The header reuses the product row layout but is reconfigured: the tv_hm_num value is
        // hidden (INVISIBLE keeps its space), tv_self_set_money is shown and the button is
        // relabelled. It belongs to no product, so its button opens CustomPayActivity with the
        // whole merchant record rather than a product id.
        View headerView = ArmsUtils.inflate(mContext, R.layout.item_shop_produce);
        TextView tvSelfSetMoney = headerView.findViewById(R.id.tv_self_set_money);
        TextView tvMoney = headerView.findViewById(R.id.tv_hm_num);
        tvMoney.setVisibility(View.INVISIBLE);
        tvSelfSetMoney.setVisibility(View.VISIBLE);
        Button tv_buy = headerView.findViewById(R.id.tv_buy);
        tv_buy.setText(mContext.getResources().getText(R.string.pay1));
        tv_buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When not logged in the click is dropped without feedback from this code.
                if (!AppUtils.getIsLogin())
                    return;
                CustomPayActivity.startToAct(mContext, storeData);
            }
        });
        // Added before the adapter is attached, so the header appears above the first product row.
        adapter.addHeaderView(headerView);
        LinearLayoutManager llm = new LinearLayoutManager(mContext);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(llm);
        // Only clicks on a row's tv_buy child are handled; clicks on other child views with
        // listeners are ignored.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (!AppUtils.getIsLogin())
                    return;
                if (view.getId() == R.id.tv_buy) {
                    // Opens the same detail screen as a tap on the whole row, passing the product
                    // id plus the merchant's service charge and honey proportion.
                    ProduceDetailActivity.startToAct(mContext, produceData.get(position).getTdmGoodId(), storeData.getTmcServiceCharge(), storeData.getTmcHoneyProportion());
                }
            }
        });
        // A tap anywhere on a product row opens its detail page with the same arguments as the
        // row's buy button.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!AppUtils.getIsLogin())
                    return;
                //跳转产品详情页
                ProduceDetailActivity.startToAct(mContext, produceData.get(position).getTdmGoodId(), storeData.getTmcServiceCharge(), storeData.getTmcHoneyProportion());
            }
        });

    }


    /**
     * Preferred factory: the merchant record travels in the argument Bundle, so it is restored
     * with the fragment.
     */
    public static ShopProduceFragment newInstance(ShopDetailData data) {
        ShopProduceFragment fragment = new ShopProduceFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("storeData", data);
        fragment.setArguments(bundle);
        return fragment;

    }

    /**
     * Creates the fragment with no arguments, so initData finds nothing and no products are
     * requested.
     */
    public static ShopProduceFragment newInstance() {
        ShopProduceFragment fragment = new ShopProduceFragment();
        return fragment;
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is kept in mView and returned again on later calls instead of being
        // inflated twice.
        if (mView == null)
            mView= inflater.inflate(R.layout.fragment_recyclerview, container, false);
        return mView;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the component from the app component and this view, then injects, which fills
        // mPresenter used in initData.
        DaggerShopProduceComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message throws here instead of reaching the snackbar.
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

    }
}
