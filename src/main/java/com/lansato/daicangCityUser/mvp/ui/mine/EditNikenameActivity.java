/*
 * Nickname editing screen. start opens it for a result with request code 1 and the current name,
 * which initData puts into the input. Saving sends the entered text to the presenter only when it
 * is non-empty. On code 200, initEditResult returns the text to the caller under userName with
 * result code 2 and closes the screen.
 */
package com.lansato.daicangCityUser.mvp.ui.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansato.daicangCityUser.R;
import com.lansato.daicangCityUser.app.utils.AppUtils;
import com.lansato.daicangCityUser.di.component.DaggerEditNikenameComponent;
import com.lansato.daicangCityUser.mvp.contract.EditNikenameContract;
import com.lansato.daicangCityUser.mvp.model.entity.BaseData;
import com.lansato.daicangCityUser.mvp.presenter.EditNikenamePresenter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

public class EditNikenameActivity extends BaseActivity<EditNikenamePresenter> implements EditNikenameContract.View {

    @BindView(R.id.et_nickname)
    EditText etNickname;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_edit_nikename;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle("修改昵称");
        String oldName = getIntent().getStringExtra("oldName");
        // A missing oldName extra gives null, which leaves the field empty.
        etNickname.setText(oldName);
    }

    @OnClick(R.id.btn_save)
    public void onViewClicked() {
        String userName = AppUtils.getTextViewStr(etNickname);
        if (TextUtils.isEmpty(userName)) {
            ArmsUtils.makeText(getApplicationContext(), "修改的昵称不能为空");
        } else {
            mPresenter.editUserNick(userName);
        }
    }

    @Override
    public void initEditResult(BaseData data) {
        // Any code other than 200 leaves the screen open and sets no result.
        if (data.getCode().equals("200")) {
            ArmsUtils.makeText(getApplicationContext(), "修改成功");
            // This intent only carries the userName extra back to the caller; its target class is
            // not started.
            Intent intent = new Intent(this, UserMessageActivity.class);
            intent.putExtra("userName", AppUtils.getTextViewStr(etNickname));
            setResult(2, intent);
            finish();
        }
    }

    public static void start(Activity context, String oldName) {
        Intent starter = new Intent(context, EditNikenameActivity.class);
        starter.putExtra("oldName", oldName);
        // Request code 1 here and result code 2 from initEditResult are the pair the caller sees
        // in onActivityResult.
        context.startActivityForResult(starter, 1);
    }

    /**
     * No loading indicator is shown while the nickname request runs.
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

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerEditNikenameComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
