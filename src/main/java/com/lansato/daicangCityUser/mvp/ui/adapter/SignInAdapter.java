/*
 * Binds one row per sign-in day. Each row gets a status icon and link colour chosen by isSignIn, a
 * day label built from getUserCheckDay, and a link view whose visibility depends on whether the
 * row is last in the list.
 */
package com.lansato.daicangCityUser.mvp.ui.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lansato.daicangCityUser.R;
import com.lansato.daicangCityUser.mvp.model.entity.SignInData;

import java.util.List;

public class SignInAdapter extends BaseQuickAdapter<SignInData, BaseViewHolder> {
    public SignInAdapter(int layoutResId, @Nullable List<SignInData> data) {
        super(layoutResId, data);
        this.data = data;
    }

    /**
     * Same list reference the constructor hands to the base adapter; it is read here only for its
     * size.
     */
    private List<SignInData> data;

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SignInData item) {

        // The setGone flag is false only for the last row. With 7 days, layout position 6 gives 7
        // != 6 + 1, which is false.
        helper.setImageResource(R.id.iv_sign_status, item.isSignIn() ? R.drawable.qd_dh : R.drawable.qd_wxd)
                .setBackgroundRes(R.id.tv_link_color, item.isSignIn() ? R.color.orange_color : R.color.main_bg)
                .setText(R.id.tv_which_day, "第" + item.getUserCheckDay() + "天")
                .setGone(R.id.tv_link_color, data.size() != helper.getLayoutPosition()+1);

    }
}
