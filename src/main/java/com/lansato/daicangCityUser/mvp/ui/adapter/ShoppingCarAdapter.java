/*
 * Renders the cart as shop rows with goods rows under them, reusing recycled row views through
 * holders stored as view tags, and turns taps into data changes plus callbacks. Tapping a shop or
 * goods selector first scans every shop for one that already holds a selected item, and refuses
 * when that is a different shop. The quantity buttons change the count in place and call the edit
 * listener. Delete asks for confirmation, then removes the item, or its whole shop when it is the
 * last item. Each recompute resets and refills totalGoodsNum, totalMoney and selectList before
 * passing them to the money listener.
 */
package com.lansato.daicangCityUser.mvp.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansato.daicangCityUser.R;
import com.lansato.daicangCityUser.app.GlideRoundTransform;
import com.lansato.daicangCityUser.app.utils.AppUtils;
import com.lansato.daicangCityUser.mvp.model.entity.ShoppingCarData;
import com.lansato.daicangCityUser.mvp.ui.home.ProduceDetailsActivity;
import com.lansato.daicangCityUser.mvp.ui.home.StoreDetailActivity;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Expandable cart list in which each group is a shop (ShoppingCarData) and its children are that
 * shop's goods. mGroupList and mChildList are index-aligned, so child list i belongs to group i.
 * Every selection change, quantity change of a selected item or deletion recomputes the totals for
 * the one shop holding the selection and reports them through OnMoneyChangedListener.
 */
public class ShoppingCarAdapter extends BaseExpandableListAdapter {

    /**
     * None of the three listeners is null-checked before it is called, so the matching setters
     * must run before the user can tap a row.
     */
    private OnMoneyChangedListener listener;
    private OnDelGoodListener delListener;
    private OnEditGoodNumLintener editListener;
    private Context mContext;
    private List<ShoppingCarData> mGroupList;
    private List<List<ShoppingCarData.ListBean>> mChildList;
    private ConfirmPopupView confirmPopupView;
    /**
     * totalGoodsNum, totalMoney and selectList are scratch state shared by every click handler;
     * each handler zeroes them before summing, so nothing carries over from one recompute to the
     * next.
     */
    private int totalGoodsNum = 0;
    private String totalMoney;
    /**
     * The same list instance is handed to moneyChange every time and later cleared and refilled,
     * so a listener that keeps it sees it change on the next recompute.
     */
    private List<ShoppingCarData.ListBean> selectList = new ArrayList<>();

    /**
     * The lists are stored as given, not copied, so deletions made in onConfirm also change the
     * caller's lists.
     */
    public ShoppingCarAdapter(Context context, List<ShoppingCarData> groupList, List<List<ShoppingCarData.ListBean>> childList) {
        mGroupList = groupList;
        mChildList = childList;
        mContext = context;
    }


    public void setOnMoneyChangedListener(OnMoneyChangedListener onMoneyChangedListener) {
        listener = onMoneyChangedListener;
    }

    public void setOnDelGood(OnDelGoodListener listener) {
        delListener = listener;
    }

    public void setOnEidtGoodNum(OnEditGoodNumLintener listener) {
        editListener = listener;
    }


    @Override
    public int getGroupCount() {
        return mGroupList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Child lists are looked up by the group index, which relies on mChildList having one
        // entry per group in the same order.
        return mChildList.get(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mGroupList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return mChildList.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, which is why hasStableIds reports false: an id moves to another
        // item once a group or child is removed.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder groupHolder;
        if (convertView == null) {
            // Passing parent with attachToRoot false gives the row the parent's layout params
            // without adding it to the parent, which the list does itself.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_shopping_car_group, parent, false);
            groupHolder = new GroupViewHolder(convertView);
            // Storing the holder as the tag lets a recycled convertView skip the id lookups on
            // later binds.
            convertView.setTag(groupHolder);
        } else {
            groupHolder = (GroupViewHolder) convertView.getTag();
        }
        ShoppingCarData carData = (ShoppingCarData) getGroup(groupPosition);
        groupHolder.tvShopName.setText(carData.getMerchantName());
        // The image loader is taken from the app component of mContext on each bind; the shop logo
        // is shown circular, with the same drawable used as placeholder and as error image.
        ImageLoader imageLoader = ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader();
        imageLoader.loadImage(mContext, ImageConfigImpl.builder()
                .isCenterCrop(true)
                .url(carData.getMerchantLogo())
                .isCircle(true)
                .errorPic(R.drawable.dianpu)
                .placeholder(R.drawable.dianpu)
                .imageView(groupHolder.ivShopPic)
                .build());
        carData.getList();
        // The group selector icon follows the shop's own isSelectedAll flag, not the current
        // states of its items.
        if (carData.isSelectedAll()) {
            groupHolder.ivGroupSelect.setImageResource(R.drawable.right_circle);
        } else {
            groupHolder.ivGroupSelect.setImageResource(R.drawable.dx_wxz);
        }


        groupHolder.ivGroupSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // only one shop may have selected goods at a time
                int selected = -1;
                int mSize = mGroupList.size();
                // selected ends as the last shop index with any selected item. For example, if
                // shop 2 holds a selected item and shop 0 is tapped, selected is 2, so the message
                // is shown and nothing changes.
                for (int i = 0; i < mSize; i++) {
                    int LSize = mGroupList.get(i).getList().size();
                    List<ShoppingCarData.ListBean> list = mGroupList.get(i).getList();
                    for (int ii = 0; ii < LSize; ii++) {
                        if (list.get(ii).isSelected()) {
                            selected = i;
                        }
                    }
                }
                // The tap goes ahead only when nothing is selected anywhere, or when the selection
                // already lies in this same shop.
                if (groupPosition == selected || selected == -1) {

                    // The flag read here decides the direction of the toggle: false selects every
                    // item and sums them, true deselects them all.
                    boolean isAllSelect = carData.isSelectedAll();
                    List<ShoppingCarData.ListBean> listBean = carData.getList();
                    int size = listBean.size();
                    totalGoodsNum = 0;
                    totalMoney = "0.00";
                    // In the deselect branch nothing is added after this reset, so the listener
                    // receives 0, "0.00" and an empty list.
                    selectList.clear();
                    if (!isAllSelect) {
                        for (int i = 0; i < size; i++) {
                            ShoppingCarData.ListBean bean = listBean.get(i);
                            bean.setSelected(true);
                            // Items are summed one by one: a shop with counts 2 and 3 leaves
                            // totalGoodsNum at 5.
                            countMoney(bean.getOrderCatGoodsNum(), bean.getOrderCatGoodsPrice());
                            selectList.add(bean);
                        }
                    } else {
                        for (int i = 0; i < size; i++) {
                            ShoppingCarData.ListBean bean = listBean.get(i);
                            bean.setSelected(false);
                        }
                    }

                    listener.moneyChange(totalGoodsNum, totalMoney, selectList, carData);
                    notifyDataSetChanged();
                    // The flag is flipped only after the items are changed, so the next tap on
                    // this shop goes in the other direction.
                    carData.setSelectedAll(!isAllSelect);

                } else {
                    // Shown when another shop already holds selected items; the message states
                    // that a shop is already being settled.
                    ArmsUtils.makeText(mContext.getApplicationContext(),"已经有一个店铺正在的结算");
                }
            }
        });

        groupHolder.llShopName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the store detail page for this shop's merchant id.
                StoreDetailActivity.start(mContext,carData.getMerchantId(),1);
            }
        });

        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder childHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_shopping_car_child, parent, false);
            childHolder = new ChildViewHolder(convertView);
            convertView.setTag(childHolder);
        } else {
            childHolder = (ChildViewHolder) convertView.getTag();
        }
        ShoppingCarData.ListBean bean = (ShoppingCarData.ListBean) getChild(groupPosition, childPosition);

        // Only the last goods row of a shop gets the drawable background; every other row is plain
        // white. Both branches must set a background, because a recycled row keeps whatever it was
        // given before.
        if (childPosition != mChildList.get(groupPosition).size() - 1) {
            childHolder.LlGoodName.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        } else {
            childHolder.LlGoodName.setBackground(mContext.getResources().getDrawable(R.drawable.ll_back_shape_10dp_white_top));
        }

        ImageLoader imageLoader = ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader();
        imageLoader.loadImage(mContext, ImageConfigImpl.builder()
                .isCenterCrop(true)
                .url(bean.getOrderCatGoodsImage())
                .transformation(new GlideRoundTransform(mContext,8))
                .errorPic(R.drawable.hct)
                .placeholder(R.drawable.hct)
                .imageView(childHolder.ivProducePic)
                .build());

        childHolder.tvProduceName.setText(bean.getTdmGoodName());
        // The price is shown with a yuan sign in front of its double value.
        childHolder.tvProducePrice.setText(String.format("￥%s", bean.getOrderCatGoodsPrice()));
        childHolder.tvNum.setText(String.valueOf(bean.getOrderCatGoodsNum()));
        // The style text is always cleared, so a recycled row never shows text left by an earlier
        // bind.
        childHolder.tvProduceStyle.setText("");

        if (bean.isSelected()) {
            childHolder.ivGroupSelect.setImageResource(R.drawable.right_circle);
        } else {
            childHolder.ivGroupSelect.setImageResource(R.drawable.dx_wxz);
        }

        childHolder.ivGroupSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int selected = -1;
                int mSize = mGroupList.size();
                for (int i = 0; i < mSize; i++) {
                    int LSize = mGroupList.get(i).getList().size();
                    List<ShoppingCarData.ListBean> list = mGroupList.get(i).getList();
                    for (int ii = 0; ii < LSize; ii++) {
                        if (list.get(ii).isSelected()) {
                            selected = i;
                        }
                    }
                }
                // The same single-shop rule as the group selector: the toggle is refused when a
                // different shop holds the selection.
                if (groupPosition == selected || selected == -1) {
                    boolean isSelect = bean.isSelected();
                    // The item is toggled first, so the sum below already includes or leaves out
                    // this item. The shop's isSelectedAll flag is not touched here.
                    bean.setSelected(!isSelect);
                    notifyDataSetChanged();
                    int CSize = mChildList.get(groupPosition).size();
                    List<ShoppingCarData.ListBean> CList = mChildList.get(groupPosition);
                    totalGoodsNum = 0;
                    totalMoney = "0.00";
                    selectList.clear();
                    // Only the selected items of this shop are summed; the rule above keeps every
                    // other shop without a selected item.
                    for (int i = 0; i < CSize; i++) {
                        ShoppingCarData.ListBean cBean = CList.get(i);
                        if (cBean.isSelected()) {
                            countMoney(cBean.getOrderCatGoodsNum(), cBean.getOrderCatGoodsPrice());
                            selectList.add(cBean);
                        }
                    }
                    listener.moneyChange(totalGoodsNum, totalMoney, selectList, mGroupList.get(groupPosition));
                }else {
                    ArmsUtils.makeText(mContext.getApplicationContext(),"已经有一个店铺正在的结算");
                }
            }
        });


        childHolder.ivJs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int goodsNum = bean.getOrderCatGoodsNum();
                // The count never drops below 1. At 1, the message is shown and the edit listener
                // still gets the unchanged value 1.
                if (goodsNum <= 1) {
                    ArmsUtils.makeText(mContext.getApplicationContext(),"商品数量不能少于1");
                } else {
                    goodsNum = goodsNum - 1;
                    bean.setOrderCatGoodsNum(goodsNum);
                }
                childHolder.tvNum.setText(String.valueOf(bean.getOrderCatGoodsNum()));
                // The listener receives the cart entry id as a string along with the new count.
                editListener.editGoodNum(String.valueOf(bean.getOrderCatId()), goodsNum);

                // Totals cover only the selected items, which all sit in one shop, so editing an
                // unselected item leaves the sums unchanged.
                if (!bean.isSelected()) {
                    return;
                }
                int CSize = mChildList.get(groupPosition).size();
                List<ShoppingCarData.ListBean> CList = mChildList.get(groupPosition);
                totalGoodsNum = 0;
                totalMoney = "0.00";
                selectList.clear();
                for (int i = 0; i < CSize; i++) {
                    ShoppingCarData.ListBean cBean = CList.get(i);
                    if (cBean.isSelected()) {
                        countMoney(cBean.getOrderCatGoodsNum(), cBean.getOrderCatGoodsPrice());
                        selectList.add(cBean);
                    }
                }
                listener.moneyChange(totalGoodsNum, totalMoney, selectList, mGroupList.get(groupPosition));
            }
        });


        childHolder.ivZj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int goodsNum = bean.getOrderCatGoodsNum();
                // Increase has no upper limit; the count is simply raised by one.
                goodsNum = goodsNum + 1;
                bean.setOrderCatGoodsNum(goodsNum);
                childHolder.tvNum.setText(String.valueOf(bean.getOrderCatGoodsNum()));
                editListener.editGoodNum(String.valueOf(bean.getOrderCatId()), goodsNum);

                // The same rule as the decrease button: an unselected item leaves the totals
                // untouched.
                if (!bean.isSelected()) {
                    return;
                }
                int CSize = mChildList.get(groupPosition).size();
                List<ShoppingCarData.ListBean> CList = mChildList.get(groupPosition);
                totalGoodsNum = 0;
                totalMoney = "0.00";
                selectList.clear();
                for (int i = 0; i < CSize; i++) {
                    ShoppingCarData.ListBean cBean = CList.get(i);
                    if (cBean.isSelected()) {
                        countMoney(cBean.getOrderCatGoodsNum(), cBean.getOrderCatGoodsPrice());
                        selectList.add(cBean);
                    }
                }
                listener.moneyChange(totalGoodsNum, totalMoney, selectList,mGroupList.get(groupPosition));
            }
        });

        childHolder.btnDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // built per click so the dialog deletes the item that was tapped
                confirmPopupView = (ConfirmPopupView) new XPopup.Builder(mContext)
                        .asConfirm("提示", "确定要从购物车删除该商品吗？", "取消", "确定",
                                new OnConfirmListener() {
                                    @Override
                                    public void onConfirm() {
                                        // When the item is the last one in its shop, the shop and
                                        // its child list are removed together. Removing both keeps
                                        // the two lists index-aligned, so no empty shop is left
                                        // behind.
                                        if (mChildList.get(groupPosition).size() == 1) {
                                            mChildList.remove(groupPosition);
                                            mGroupList.remove(groupPosition);
                                        } else {
                                            mChildList.get(groupPosition).remove(childPosition);
                                        }
                                        // The list is refreshed before the delete callback, so the
                                        // row is gone from the screen whatever the listener does
                                        // next.
                                        notifyDataSetChanged();
                                        delListener.delGood(String.valueOf(bean.getOrderCatId()));

                                        // The shop that still holds selected items is counted,
                                        // or none (-1) when nothing is selected any more.
                                        int shop = -1;
                                        for (int i = 0; i < mGroupList.size(); i++) {
                                            for (ShoppingCarData.ListBean cBean : mChildList.get(i)) {
                                                if (cBean.isSelected()) {
                                                    shop = i;
                                                }
                                            }
                                        }
                                        // When no shop has a selected item, CSize is 0, so the
                                        // loop never reads the null CList.
                                        int CSize = shop < 0 ? 0 : mChildList.get(shop).size();
                                        List<ShoppingCarData.ListBean> CList = shop < 0 ? null : mChildList.get(shop);
                                        totalGoodsNum = 0;
                                        totalMoney = "0.00";
                                        selectList.clear();
                                        for (int i = 0; i < CSize; i++) {
                                            ShoppingCarData.ListBean cBean = CList.get(i);
                                            if (cBean.isSelected()) {
                                                countMoney(cBean.getOrderCatGoodsNum(), cBean.getOrderCatGoodsPrice());
                                                selectList.add(cBean);
                                            }
                                        }
                                        // With the cart empty, the listener gets zero totals and
                                        // null for both the list and the shop instead of the
                                        // shared selectList.
                                        if (mGroupList.size() == 0) {
                                            listener.moneyChange(0, "0.00", null, null);
                                        } else {
                                            // The shop passed here is the one that still holds the
                                            // selection, which may differ from the shop the item
                                            // was deleted from.
                                            listener.moneyChange(totalGoodsNum, totalMoney, selectList, shop < 0 ? null : mGroupList.get(shop));
                                        }

                                    }
                                }, new OnCancelListener() {
                                    @Override
                                    public void onCancel() {

                                    }
                                }, false);
                // The dialog is built as non-dismissible on outside tap by the last Builder
                // argument and then shown; cancel does nothing.
                confirmPopupView.show();
            }
        });

        childHolder.LlGoodName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens product details for the goods referenced by this cart entry.
                ProduceDetailsActivity.startToAct(mContext,bean.getOrderCatGoods());
            }
        });

        return convertView;
    }

    /**
     * 计算商品的总价
     */
    private void countMoney(int goodsNum, double orderCatGoodsPrice) {
        // The unit price and count go to AppUtils.countMoney as strings with "*", and that result
        // is added to the running total with "+". The running total is treated as "0" when it is
        // empty.
        String goodsMoney = AppUtils.countMoney(String.valueOf(orderCatGoodsPrice), String.valueOf(goodsNum), "*");
        // The item count is a plain int sum of the counts, for example 2 + 3 = 5 for two selected
        // items.
        totalGoodsNum = totalGoodsNum + goodsNum;
        totalMoney = AppUtils.countMoney(TextUtils.isEmpty(totalMoney) ? "0" : totalMoney, goodsMoney, "+");
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Goods rows report themselves as selectable to the ExpandableListView.
        return true;
    }


    /**
     * Holds the views of a shop row. ButterKnife.bind fills each field from the id given in its
     * annotation when the holder is created.
     */
    static class GroupViewHolder {
        @BindView(R.id.iv_group_select)
        ImageView ivGroupSelect;
        @BindView(R.id.iv_shop_pic)
        ImageView ivShopPic;
        @BindView(R.id.tv_shop_name)
        TextView tvShopName;
        @BindView(R.id.ll_shop_name)
        LinearLayout llShopName;

        GroupViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

    /**
     * Holds the views of a goods row. iv_group_select is the selector id that shop rows also use,
     * but here it is looked up inside the child layout.
     */
    static class ChildViewHolder {
        @BindView(R.id.iv_group_select)
        ImageView ivGroupSelect;
        @BindView(R.id.iv_produce_pic)
        ImageView ivProducePic;
        @BindView(R.id.tv_produce_name)
        TextView tvProduceName;
        @BindView(R.id.tv_produce_price)
        TextView tvProducePrice;
        @BindView(R.id.tv_produce_style)
        TextView tvProduceStyle;
        @BindView(R.id.iv_js)
        ImageView ivJs;
        @BindView(R.id.tv_num)
        TextView tvNum;
        @BindView(R.id.iv_zj)
        ImageView ivZj;
        @BindView(R.id.tv_del)
        Button btnDel;
        @BindView(R.id.ll_good_name)
        LinearLayout LlGoodName;

        ChildViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Receives the item count, the money total as a string, the selected items and the shop they
     * belong to. On an empty cart the last two are null.
     */
    public interface OnMoneyChangedListener {
        void moneyChange(int totalGoodsNum, String totalMoney, List<ShoppingCarData.ListBean> list, ShoppingCarData carData);
    }

    /**
     * Called after confirmation with the cart entry id of the removed goods, once the row is
     * already gone locally.
     */
    public interface OnDelGoodListener {
        void delGood(String orderCatId);
    }

    /**
     * Called on every quantity tap with the cart entry id and the count after the change, even
     * when the count stayed at 1.
     */
    public interface OnEditGoodNumLintener {
        void editGoodNum(String orderCatId, int num);
    }

}
