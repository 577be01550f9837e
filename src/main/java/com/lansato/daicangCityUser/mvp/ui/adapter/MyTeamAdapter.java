/*
 * Binds each team member entry into a row with a circular avatar, the name and ID, sign-in time,
 * phone, nectar count, and a grade label with its icon. Taps on the call button are forwarded to
 * the host through the adapter's child click listener.
 */
package com.lansato.daicangCityUser.mvp.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lansato.daicangCityUser.R;
import com.lansato.daicangCityUser.app.utils.AppUtils;
import com.lansato.daicangCityUser.mvp.model.entity.MyTeamData;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;

import java.util.List;

public class MyTeamAdapter extends BaseQuickAdapter<MyTeamData.MyTeamListBean, BaseViewHolder> {

    public MyTeamAdapter(int layoutResId, @Nullable List<MyTeamData.MyTeamListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MyTeamData.MyTeamListBean item) {
        ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader()
                .loadImage(mContext, ImageConfigImpl.builder()
                        .isCenterCrop(true)
                        .url(item.getUserHead())
                        .errorPic(R.drawable.hct)
                        .placeholder(R.drawable.hct)
                        .isCircle(true)
                        .imageView(helper.getView(R.id.iv_user_pic))
                        .build());


        // The grade text and icon are shown together only when AppUtils.getGrade returns a
        // non-empty label, and both are hidden otherwise.
        if (TextUtils.isEmpty(AppUtils.getGrade(item.getUserGrade()))) {
            helper.setGone(R.id.tv_leavel, false);
            helper.setGone(R.id.iv_leavel, false);
        }else {
            helper.setGone(R.id.tv_leavel, true);
            helper.setGone(R.id.iv_leavel, true);
        }

        // The name cell is the name followed by the ID in parentheses, so a user number of 1024
        // gives "name(ID:1024)".
        helper.setText(R.id.tv_user_name, item.getUsername()+"(ID:"+item.getUserNumber()+")")
                .setText(R.id.tv_time, "推荐时间："+item.getUserSignInTime())
                .setText(R.id.tv_phone, "手机号码："+item.getUserPhone())
                .setText(R.id.tv_hm_num, "花蜜："+item.getUserNectarNum())
                .setText(R.id.tv_leavel, AppUtils.getGrade(item.getUserGrade()))
                .addOnClickListener(R.id.tv_call_phone)
        ;

        // The icon resource is set on every bind, even when the icon is hidden, so a recycled row
        // does not show the previous member's icon.
        ImageView imageView = helper.getView(R.id.iv_leavel);
        imageView.setImageResource(AppUtils.getGradeImage(item.getUserGrade()));

    }
}
