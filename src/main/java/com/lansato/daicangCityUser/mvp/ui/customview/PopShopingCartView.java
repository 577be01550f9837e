/*
 * Bottom popup for choosing a product's spec values and quantity, then adding it to the cart or
 * buying it. onCreate binds the views and shows name, price and stock from the first default SKU.
 * It then splits each SKU's dash-separated spec ids into allSelects and flags every spec value
 * that appears in none of them. Each tap from SkuAdapter toggles a value in select and reruns
 * compareSelect or compareData to mark which other values can still form a listed SKU. Once every
 * row has a value, the matching SKU sets mSkuId, mSelectPrice and mSelectRepertory, which the
 * quantity, cart and buy buttons then read.
 */
package com.lansato.daicangCityUser.mvp.ui.customview;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansato.daicangCityUser.R;
import com.lansato.daicangCityUser.app.utils.AppUtils;
import com.lansato.daicangCityUser.app.utils.SharedPreferencesUtil;
import com.lansato.daicangCityUser.mvp.model.entity.ProductDetails;
import com.lansato.daicangCityUser.mvp.model.entity.SKUDetail;
import com.lansato.daicangCityUser.mvp.ui.activity.PhotoActivity;
import com.lansato.daicangCityUser.mvp.ui.adapter.SkuAdapter;
import com.lansato.daicangCityUser.mvp.ui.home.SubmitOrdersActivity;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.ArrayList;
import java.util.List;

public class PopShopingCartView extends BottomPopupView {
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.iv_js)
    ImageView ivJs;
    @BindView(R.id.tv_buy_num)
    TextView tvBuyNum;
    @BindView(R.id.iv_zj)
    ImageView ivZj;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_add_shop_cart)
    TextView tvAddShopCart;
    @BindView(R.id.tv_buy)
    TextView tvBuy;
    private Context context;
    private ProductDetails productDetails;
    private SKUDetail skuDetail;
    /**
     * -1 means no complete SKU is chosen; the cart and buy buttons refuse to proceed while it
     * stays -1 and the product has a SKU list.
     */
    private int mSkuId = -1;
    /**
     * 0 doubles as "no SKU chosen", so the quantity buttons fall back to the default SKU's price
     * and stock whenever this is 0.
     */
    private double mSelectPrice = 0;
    private int mSelectRepertory = 0;//库存
    private int type;//为 2 时不显示加入购物车

    private OnAddShoppingCarListener listener;

    /**
     * Must be called before the add-to-cart button is tapped, because onViewClicked calls listener
     * without a null check.
     */
    public void setOnAddShoppingCarListener(OnAddShoppingCarListener listener) {
        this.listener = listener;
    }

    public interface OnAddShoppingCarListener {
        void addShoppingCar(int buyNum, int buySkuId);
    }

    private SkuAdapter adapter;

    private ArrayList<String> imageList = new ArrayList<>();

    /**
     * 选择的数据，必须将规格（skus）个数都要选完，才能算作一个完整的已选数据，有可能返回空，
     * 通过这个可以判断规格是不是选完了
     */
    private Integer[] select;
    /**
     * 所有的规格可选择列表数据
     */
    private List<Integer[]> allSelects;


    public PopShopingCartView(@NonNull Context context, ProductDetails productDetails, SKUDetail skuDetail, int type) {
        super(context);
        this.context = context;
        this.productDetails = productDetails;
        this.skuDetail = skuDetail;
        this.type = type;
    }

    /**
     * Only changes the button's visibility once onCreate has bound tvAddShopCart; it does not
     * update the type field, so an earlier call has no effect and onCreate applies the
     * constructor's type.
     */
    public void setType(int type){
        if(tvAddShopCart!=null){
            if(type==2){
                tvAddShopCart.setVisibility(View.GONE);
            }else{
                tvAddShopCart.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_add_shoping_cart_buy;
    }

    private String actType;//为 NECTAR_FOR 时显示花蜜价格，按钮为立即兑换

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        if(type==2){
            tvAddShopCart.setVisibility(View.GONE);
        }
        // Reads the stored "ActivityType" with a "" default, so the equals checks below need no
        // null test.
        actType = (String) SharedPreferencesUtil.getData("ActivityType","");
        if(actType.equals("NECTAR_FOR")){
            tvBuy.setText("立即兑换");
        }
        ArmsUtils.obtainAppComponentFromContext(context)
                .imageLoader()
                .loadImage(context, ImageConfigImpl.builder()
                        .url(productDetails.getTdmGoodPicture().get(0))
                        .isCenterCrop(true)
                        .imageRadius(10)
                        .errorPic(R.drawable.hct)
                        .placeholder(R.drawable.hct)
                        .imageView(ivPic)
                        .build());
        // The cover picture is kept as the first element so that PhotoActivity, opened at index 0,
        // shows it.
        imageList.add(productDetails.getTdmGoodPicture().get(0));
        tvName.setText(productDetails.getTdmGoodName());
        if(actType.equals("NECTAR_FOR")){
            tvPrice.setText(String.format("%s花蜜",productDetails.getTdmGoodFinalprice()));
        }else{
            tvPrice.setText(String.format("￥%s",productDetails.getTdmGoodFinalprice()));
        }
        tvNum.setText("库存："+skuDetail.getDefultSku().get(0).getGoodsRepertory());

        ivPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhotoActivity.start(context,imageList,0);
            }
        });

        if (skuDetail == null || skuDetail.getSkus() == null) {
            return;
        }
        select = new Integer[skuDetail.getSkus().size()];
        allSelects = new ArrayList<>();
        //现将有库存的规格数据摘出来存到集合中
        String noIds = ",";
        if (skuDetail.getSkuList() != null && skuDetail.getSkuList().size() > 0) {
            for (SKUDetail.SkuListBean sku : skuDetail.getSkuList()) {
                if (sku == null || TextUtils.isEmpty(sku.getGoodsSpecificationIds())) {
                    continue;
                }
                // Each part must parse as a decimal integer or Integer.valueOf throws; the
                // resulting array is expected to hold one id per spec row, in row order, because
                // later code reads it by row index.
                String[] strs = sku.getGoodsSpecificationIds().split("-");
                Integer[] ids = new Integer[strs.length];
                for (int i = 0; i < strs.length; i++) {
                    ids[i] = Integer.valueOf(strs[i]);
                    if (!noIds.contains("," + ids[i] + ",")) {
                        noIds += ids[i] + ",";
                    }
                }
                allSelects.add(ids);
            }
        }
        //初始化规格标签是否可用
        for (SKUDetail.SkusBean skus : skuDetail.getSkus()) {
            if (skus == null || skus.getValues() == null || skus.getValues().size() <= 0) {
                continue;
            }
            for (SKUDetail.SkusBean.ValuesBean value : skus.getValues()) {
                if (!noIds.contains("," + value.getId() + ",")) {
                    //选择状态为不可用
                    value.setTrue(true);
                } else {
                    // A value found in at least one SKU starts out available; values flagged with
                    // setTrue are skipped by compareData and so stay unavailable.
                    value.setHave(true);
                }
            }
        }
        adapter = new SkuAdapter(R.layout.item_sku, skuDetail.getSkus());
        LinearLayoutManager manager = new LinearLayoutManager(context);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(manager);
        adapter.setSelectListener(new SkuAdapter.OnSelectListener() {
            @Override
            public void selectData(int skuPosition, int valuePosition) {
                // Tapping an already-selected value deselects it and resets price and stock to the
                // default SKU.
                if (skuDetail.getSkus().get(skuPosition).getValues().get(valuePosition).isSelect()) {
                    //当前选中状态是已经选中了，再去点击就应该是取消选中
                    mSkuId = -1;
                    mSelectPrice = 0;
                    tvPrice.setText(String.format("￥%s", productDetails.getTdmGoodFinalprice()));
                    tvNum.setText("库存：" + skuDetail.getDefultSku().get(0).getGoodsRepertory());
                    skuDetail.getSkus().get(skuPosition).getValues().get(valuePosition).setSelect(false);
                    select[skuPosition] = null;
                    boolean isReset = false;
                    //判断是否全没有选中
                    for (int i = 0; i < select.length; i++) {
                        if (select[i] != null && select[i] >= 0) {
                            isReset = true;
                            break;
                        }
                    }
                    // If another row still has a value, availability is recomputed from the
                    // remaining selections; otherwise every value is reopened.
                    if (isReset) {
                        //依然有其他选中项，需要进行筛选
                        compareData();
                    } else {
                        //把筛选不可用逻辑还原
                        for (SKUDetail.SkusBean skus : skuDetail.getSkus()) {
                            for (SKUDetail.SkusBean.ValuesBean value : skus.getValues()) {
                                value.setHave(true);
                            }
                        }
                    }
                } else {
                    // Only one value per row may be selected, so the row's old selection is
                    // cleared before the new one is marked.
                    if (select[skuPosition] != null && select[skuPosition] >= 0) {
                        for (SKUDetail.SkusBean.ValuesBean value : skuDetail.getSkus().get(skuPosition).getValues()) {
                            value.setSelect(false);
                        }
                    }
                    skuDetail.getSkus().get(skuPosition).getValues().get(valuePosition).setSelect(true);
                    // The slot stores the value's id, not its position, so it can be compared
                    // directly with the ids in allSelects.
                    select[skuPosition] = skuDetail.getSkus().get(skuPosition).getValues().get(valuePosition).getId();
                    //根据之前已选中的其他选项进行重新筛选可不可用的标签
                    compareSelect(skuPosition);
                    // Selected ids are joined with "-" in row order to match
                    // goodsSpecificationIds; e.g. select [1, 3] gives "1-3".
                    String selectIds = null;
                    //判断是否全选中，全选中才能算完整数据
                    boolean isAll = true;
                    for (int i = 0; i < select.length; i++) {
                        if (select[i] == null) {
                            isAll = false;
                            break;
                        } else {
                            if (TextUtils.isEmpty(selectIds)) {
                                selectIds = "" + select[i];
                            } else {
                                selectIds += "-" + select[i];
                            }
                        }
                    }
                    if (!isAll) {
                        //未全选中，需要筛选可选择项
                        compareData();
                    } else {
                        for (SKUDetail.SkuListBean sku : skuDetail.getSkuList()) {
                            if (selectIds.equals(sku.getGoodsSpecificationIds())) {
                                ArmsUtils.obtainAppComponentFromContext(context)
                                        .imageLoader()
                                        .loadImage(context, ImageConfigImpl.builder()
                                                .url(sku.getImage())
                                                .isCenterCrop(true)
                                                .errorPic(R.drawable.hct)
                                                .placeholder(R.drawable.hct)
                                                .imageView(ivPic)
                                                .build());

                                // Inserting at index 0 makes PhotoActivity open on the SKU's image
                                // first.
                                imageList.add(0,sku.getImage());
                                mSkuId = sku.getId();
                                mSelectPrice = sku.getGoodsPrice();
                                mSelectRepertory = sku.getGoodsRepertory();
                                tvPrice.setText(String.format("￥%s", mSelectPrice));
                                tvNum.setText("库存：" + mSelectRepertory);
                            }
                        }
                    }
                }
                // Both branches change select, have or availability flags, so the whole list is
                // redrawn.
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 根据所有的规格可选择列表数据  和   已点击选中项 select 进行对比，然后
     * 筛选新的当前规格下其他规格的可选项，
     * 点击规格项1有4种可选择种规格，进行点击，然后点击规格2，此时2规格选择的选项，可能在1中选择的项中无效,
     * 那么就需要进行筛选哪些有效，哪些无效
     */
    private void compareSelect(int position) {
        // Precondition: select[position] has just been set. Worked case: color ids 1 and 2, size
        // ids 3 and 4, SKUs "1-3" and "2-4". With size 4 chosen, tapping color 1 gives select [1,
        // 4]; only "1-3" matches color 1, so checkIds becomes ",3,", size 4 is missing from it,
        // and size 4 is deselected.
        int selectNum = 0;
        for (Integer i : select) {
            if (i != null && i >= 0) {
                selectNum++;
            }
        }
        if (selectNum == 1) {
            //只选择了当前一个，其他的选项都可选择，无需再进行筛选
            return;
        }
        //遍历所有的规格可选择列表数据，将仅选中当前点击的规格数据放出来，其他规格数据选中其中一个就行，组合起来就是当前规格项对应的其他数据可选项
        StringBuilder checkIds = new StringBuilder(",");
        for (Integer[] allSelect : allSelects) {
            int num = 0;//与当前点击项相同的个数
            StringBuilder ids = new StringBuilder();
            for (int i = 0; i < select.length; i++) {
                // Only the clicked row must match; the ids of every other row in a matching SKU
                // are collected as compatible.
                if (i == position) {
                    if (allSelect[i].intValue() == select[i].intValue()) {
                        num++;
                    }
                } else {
                    ids.append(allSelect[i]).append(",");
                }
            }
            if (num > 0) {
                checkIds.append(ids);
            }
        }
        //拿到所有有效的数据之后，去遍历当前选择的数据，筛选出无效的并取消选中
        for (int i = 0; i < select.length; i++) {
            // Values of 0 or below are skipped here as well, so such an id is never cleared by
            // this check.
            if (i == position || select[i] == null || select[i] <= 0) {
                //跳过当前点击项，空选择项
                continue;
            }
            if (!checkIds.toString().contains("," + select[i] + ",")) {
                //在选择数据中找到它，将它取消
                for (SKUDetail.SkusBean.ValuesBean value : skuDetail.getSkus().get(i).getValues()) {
                    if (value.getId() == select[i]) {
                        value.setSelect(false);
                    }
                }
                select[i] = null;
            }
        }
    }

    /**
     * 根据已点击选中项 select 进行对比，然后筛选新的标签可选项，
     * 如果当前只有一个选项，仅为当前点击的那个markButton，那么其他无选中项的标签全是可选的
     */
    private void compareData() {
        // position ends at the last selected row, and the "i == position" test below only matters
        // when it is the only one. Worked case: with SKUs "1-3" and "2-4" and only color 1
        // selected, checkIds becomes ",1,3,"; both colors stay available, size 3 is available and
        // size 4 is not.
        int selectNum = 0;
        int position = -1;
        StringBuilder checkIds = new StringBuilder(",");
        for (int i = 0; i < select.length; i++) {
            if (select[i] != null && select[i] >= 0) {
                selectNum++;
                position = i;
                checkIds.append(select[i]).append(",");
            }
        }
        //遍历所有的可选择列表数据，将选中项在可选择列表中出现的拿出来，判断其他项id是否在可选择列表中，如果满足，则说明该项可用
        for (Integer[] allSelect : allSelects) {
            int num = 0;//与已选项相同的个数
            StringBuilder ids = new StringBuilder();
            for (int i = 0; i < select.length; i++) {
                if (select[i] != null && select[i] >= 0) {
                    if (allSelect[i].intValue() == select[i].intValue()) {
                        num++;
                    }
                } else {
                    ids.append(allSelect[i]).append(",");
                }
            }
            // A SKU counts only when it matches every selected value (num equals selectNum); its
            // ids in the unselected rows then become choosable.
            if (num > 0 && num == selectNum) {
                checkIds.append(ids);
            }
        }
        //拿到所有有效的数据之后，去遍历所有已开放供用户选择的规格项，判断出是否有被选中，如果没出现，则设置成不可用
        for (int i = 0; i < skuDetail.getSkus().size(); i++) {
            for (SKUDetail.SkusBean.ValuesBean value : skuDetail.getSkus().get(i).getValues()) {
                if (value.isTrue()) {
                    continue;
                }
                // With a single selected row, all values in that row stay available so the user
                // can switch within it.
                if (i == position && selectNum == 1 || checkIds.toString().contains("," + value.getId() + ",")) {
                    value.setHave(true);
                } else {
                    value.setHave(false);
                }
            }
        }
    }

    @OnClick({R.id.iv_close, R.id.iv_js, R.id.iv_zj, R.id.tv_add_shop_cart, R.id.tv_buy})
    public void onViewClicked(View view) {
        // The quantity shown is parsed on every click, so tvBuyNum must always hold an integer.
        int buyNum = Integer.valueOf(tvBuyNum.getText().toString());
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.iv_js:
                // The quantity never drops below 1; at 1 a toast is shown instead.
                if(buyNum<=1){
                    ArmsUtils.makeText(context,"商品数量不能小于1");
                }else{
                    tvBuyNum.setText(String.valueOf(buyNum - 1));
                    if(mSelectPrice==0){
                        tvPrice.setText(String.format("￥%s", getGoodPrice(String.valueOf(skuDetail.getDefultSku().get(0).getGoodsPrice()),tvBuyNum.getText().toString())));
                        // Shown stock is the repertory minus one less than the new quantity: with
                        // stock 10 and quantity 3, decreasing to 2 shows 10 - (3 - 2) = 9.
                        tvNum.setText("库存：" + (skuDetail.getDefultSku().get(0).getGoodsRepertory()-(buyNum-2)));
                    }else{
                        tvPrice.setText(String.format("￥%s", getGoodPrice(String.valueOf(mSelectPrice),tvBuyNum.getText().toString())));
                        tvNum.setText("库存：" + (mSelectRepertory-(buyNum-2)));
                    }

                }
                break;
            case R.id.iv_zj:
                tvBuyNum.setText(String.valueOf(buyNum + 1));
                if(mSelectPrice==0){
                    tvPrice.setText(String.format("￥%s", getGoodPrice(String.valueOf(skuDetail.getDefultSku().get(0).getGoodsPrice()),tvBuyNum.getText().toString())));
                    // buyNum is still the old quantity: with stock 10 and quantity 3, increasing
                    // to 4 shows 10 - 3 = 7.
                    tvNum.setText("库存：" + (skuDetail.getDefultSku().get(0).getGoodsRepertory()-buyNum));
                }else{
                    tvPrice.setText(String.format("￥%s", getGoodPrice(String.valueOf(mSelectPrice),tvBuyNum.getText().toString())));
                    tvNum.setText("库存：" + (mSelectRepertory-buyNum));
                }

                break;
            case R.id.tv_add_shop_cart:
                // Products with a SKU list need a complete selection; products without one use the
                // first default SKU's id.
                if(skuDetail.getSkuList()!=null&&skuDetail.getSkuList().size()>0){
                    if(mSkuId!=-1){
                        listener.addShoppingCar(Integer.valueOf(tvBuyNum.getText().toString()),mSkuId);
                    }else{
                        ArmsUtils.makeText(context.getApplicationContext(),"请选择商品属性");
                    }

                }else{
                    listener.addShoppingCar(Integer.valueOf(tvBuyNum.getText().toString()),skuDetail.getDefultSku().get(0).getId());
                }

                break;
            case R.id.tv_buy://立即购买
                if(skuDetail.getSkuList()!=null&&skuDetail.getSkuList().size()>0){
                    if(mSkuId!=-1){
                        // The unit price is passed, not the multiplied total shown in tvPrice.
                        SubmitOrdersActivity.start(context,mSkuId,Integer.valueOf(tvBuyNum.getText().toString()),productDetails,mSelectPrice);
                        dismiss();
                    }else{
                        ArmsUtils.makeText(context.getApplicationContext(),"请选择商品属性");
                    }
                }else{
                    SubmitOrdersActivity.start(context,skuDetail.getDefultSku().get(0).getId(),Integer.valueOf(tvBuyNum.getText().toString()),productDetails,skuDetail.getDefultSku().get(0).getGoodsPrice());
                    dismiss();
                }

                break;
        }
    }
    /**
     * Passes the unit price and the quantity as strings to AppUtils.countMoney together with the
     * "*" operator.
     */
    private String getGoodPrice(String prices, String num){
        return AppUtils.countMoney(prices, num, "*");
    }

}
