/*
 * Shows one message-center entry. start puts the MessageCenterData into the intent under
 * "messageData", and initData reads it back as a Parcelable to fill the time and content views.
 */
package com.lansato.daicangCityUser.mvp.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansato.daicangCityUser.R;
import com.lansato.daicangCityUser.mvp.model.entity.MessageCenterData;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;

/**
 * One message of the message center, shown from the row the list passed in ("messageData"). It has
 * no presenter, so setupActivityComponent injects nothing.
 */
public class MessageCenterDetailActivity extends BaseActivity {

    @BindView(R.id.tv_message_time)
    TextView tvMessageTime;
    @BindView(R.id.tv_message_content)
    TextView tvMessageContent;

    public static void start(Context context, MessageCenterData data) {
        Intent intent = new Intent(context, MessageCenterDetailActivity.class);
        // The key has to match the one initData reads back. The entry travels as a Parcelable.
        intent.putExtra("messageData", data);
        context.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_message_center_detail;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle("消息详情");
        MessageCenterData data = getIntent().getParcelableExtra("messageData");
        // With no extra the two views keep whatever text the layout gives them.
        if (data != null) {
            tvMessageTime.setText(data.getMsgCreateTime());
            tvMessageContent.setText(data.getMsgContent());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Connects tvMessageTime and tvMessageContent to the inflated layout.
        ButterKnife.bind(this);
    }
}
