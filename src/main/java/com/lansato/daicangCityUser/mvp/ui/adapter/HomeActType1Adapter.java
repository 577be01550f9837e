/*
 * Shows a list of goods in a RecyclerView and appends one extra footer row after them.
 * getItemViewType marks the position equal to the list size as type 1, onCreateViewHolder inflates
 * either the goods row into ViewHolder or the footer layout into ViewHolder1, and onBindViewHolder
 * fills whichever holder it receives. The list and context given to the constructor are kept by
 * reference and read on every bind and count. Clicks on every row, footer included, go with the
 * bound position to the listener stored by setOnItemClickListener.
 */
package com.lansato.daicangCityUser.mvp.ui.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansato.daicangCityUser.R;
import com.lansato.daicangCityUser.mvp.model.entity.HomeDataV2;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;

import java.util.List;

public class HomeActType1Adapter extends RecyclerView.Adapter {
    private List<HomeDataV2.HomeChildDataBean> mList;
    private Context mContext;
    public HomeActType1Adapter(List<HomeDataV2.HomeChildDataBean> mList, Context mContext) {
        this.mList = mList;
        this.mContext = mContext;
    }

    // the extra position after the list is the "more" footer
    @Override
    public int getItemViewType(int position) {
        // With an empty list the only position is 0, which equals the size, so the adapter shows
        // the footer alone.
        if (position==mList.size()) {
            return 1;
        }
    return 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Type 0 is the goods row; any other value gets the footer layout.
        if (viewType==0){
            View view= LayoutInflater.from(mContext).inflate(R.layout.item_home_act_type1,parent,false);
            return new ViewHolder(view);
        }
        View view1= LayoutInflater.from(mContext).inflate(R.layout.foot_home_act_type2,parent,false);
        return new ViewHolder1(view1);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The holder's class, not the view type, picks the branch here; ViewHolder1 is the footer.
        if (holder instanceof ViewHolder){
            ViewHolder holder1 = (ViewHolder) holder;
            HomeDataV2.HomeChildDataBean homeChildDataBean = mList.get(position);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder1.ivGoodPic.getLayoutParams();
            // The picture becomes a square half as wide as the screen minus 24dp: on a 1080 px
            // screen where 24dp converts to 72 px, width and height both become (1080 - 72) / 2 =
            // 504 px. The cast requires the picture's parent to be a LinearLayout.
            params.width =(ArmsUtils.getScreenWidth(mContext)- ArmsUtils.dip2px(mContext,24))/2;
            params.height =params.width;
            // Only the right margin is set, so every card gets the same 8dp gap whatever its
            // position; the cast requires the card's parent to be a FrameLayout.
            FrameLayout.LayoutParams param = (FrameLayout.LayoutParams) holder1.cardView.getLayoutParams();
            param.rightMargin =ArmsUtils.dip2px (mContext,8);
            // The same placeholder drawable shows while loading and on failure, and center crop
            // fills the square sized above.
            ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader().loadImage(mContext, ImageConfigImpl
                    .builder()
                    .url(homeChildDataBean.getTdmGoodPicture())
                    .isCenterCrop (true)
                    .errorPic (R.drawable.hct)
                    .placeholder (R.drawable.hct)
                    .imageView(holder1.ivGoodPic).build());
            // The name is limited to one line here, while HomeActType2Adapter gives it two lines.
            holder1.tvGoodName.setMaxLines (1);
            holder1.tvGoodName.setEllipsize ( TextUtils.TruncateAt.END);
            holder1.tvGoodName.setText (homeChildDataBean.getTdmGoodName ());
            holder1.tvGoodPrice.setText ( "\uffe5"+homeChildDataBean.getTdmGoodFinalprice ());
            holder1.tvGoodPriceOld.setText (homeChildDataBean.getTdmGoodPrice ());
            // The strike-through flag is added to the paint's existing flags.
            holder1.tvGoodPriceOld.getPaint().setFlags(holder1.tvGoodPriceOld.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            holder1.tvGoodQuantity.setText ( "已售:"+homeChildDataBean.getTdmGoodSalesVolume ());
        }else {
            HomeActType1Adapter.ViewHolder1 viewHolder1= (HomeActType1Adapter.ViewHolder1)holder;
            viewHolder1.tvXsqgMore.setVisibility (View.VISIBLE);
        }
        // The listener covers the whole row view and reports the position captured at bind time,
        // so a footer click reports a position equal to the list size.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.onItemClick (view,position);
            }
        });
    }


    @Override
    public int getItemCount() {
        return mList.size ()+1;
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        onItemClickListener = mOnItemClickListener;
    }

    /**
     * Receives the clicked row view and its position; a position equal to the list size means the
     * footer was clicked.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int postion); }


    /**
     * Goods row holder; its fields are filled by HomeActType1Adapter$ViewHolder_ViewBinding when
     * ButterKnife.bind runs in the constructor.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_good_pic)
        ImageView ivGoodPic;
        @BindView(R.id.tv_good_name)
        TextView tvGoodName;
        @BindView(R.id.tv_good_price)
        TextView tvGoodPrice;
        @BindView(R.id.tv_good_price_old)
        TextView tvGoodPriceOld;
        @BindView(R.id.tv_good_quantity)
        TextView tvGoodQuantity;
        @BindView(R.id.cardView)
        CardView cardView;
        ViewHolder(@NonNull View itemView) {
            super (itemView);
            ButterKnife.bind (this,itemView);
        }
    }

    /**
     * Footer holder whose one field is filled by HomeActType1Adapter$ViewHolder1_ViewBinding.
     */
    static class ViewHolder1 extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_xsqg_more)
        TextView tvXsqgMore;


        ViewHolder1(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
