/*
 * Lets the user pick one of four feedback categories, type a problem and a contact phone, and
 * submit them through the presenter; a response code of "200" shows thanks and closes the screen.
 * The category grid and the `type` field share the selection: each click clears every `EasyData`
 * flag, sets the tapped one and copies its label into `type`. On submit, both text fields must be
 * non-empty, and `getType` turns the stored label into the category code sent in the request map.
 * Dagger supplies the presenter in `setupActivityComponent`, and ButterKnife fills the view fields
 * in `onCreate`.
 */
package com.lansato.daicangCityUser.mvp.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lansato.daicangCityUser.R;
import com.lansato.daicangCityUser.app.utils.AppUtils;
import com.lansato.daicangCityUser.di.component.DaggerFeedbackComponent;
import com.lansato.daicangCityUser.mvp.contract.FeedbackContract;
import com.lansato.daicangCityUser.mvp.model.entity.BaseData;
import com.lansato.daicangCityUser.mvp.model.entity.EasyData;
import com.lansato.daicangCityUser.mvp.presenter.FeedbackPresenter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FeedbackActivity extends BaseActivity<FeedbackPresenter> implements FeedbackContract.View {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.et_problem)
    EditText etProblem;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.btn_up_load)
    Button btnUpLoad;
    /**
     * Holds the display label of the selected category, not the request code; `getType` converts
     * it only when the request is built.
     */
    private String type;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerFeedbackComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_feedback;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle("问题反馈");
        // The first label starts selected, and `type` is set to that same label below, so
        // submitting without tapping a chip sends the highlighted category.
        List<EasyData> easyDataList = new ArrayList<>();
        easyDataList.add(new EasyData("功能建议", true));
        easyDataList.add(new EasyData("体验建议", false));
        easyDataList.add(new EasyData("内容建议", false));
        easyDataList.add(new EasyData("其他", false));
        type = "功能建议";
        FeedbackAdapter adapter = new FeedbackAdapter(R.layout.item_feedback, easyDataList);
        // A span count of 4 puts all four category labels in a single row.
        GridLayoutManager manager = new GridLayoutManager(this, 4);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(manager);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Every flag is cleared before the tapped one is set, so exactly one item is
                // selected; `notifyDataSetChanged` then rebinds each row so `convert` recolours
                // them.
                for (int i = 0; i < easyDataList.size(); i++) {
                    easyDataList.get(i).setEasyBoolean(false);
                }
                easyDataList.get(position).setEasyBoolean(true);
                adapter.notifyDataSetChanged();
                // For example, tapping position 2 stores the third label, which `getType` maps to
                // "CONTENT" on submit.
                type = easyDataList.get(position).getEasyStr();
            }
        });

        btnUpLoad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String problem = AppUtils.getTextViewStr(etProblem);
                String phone = AppUtils.getTextViewStr(etPhone);
                // The problem is checked before the phone, and each failure shows its own toast
                // and returns early; only emptiness is tested.
                if (TextUtils.isEmpty(problem)) {
                    ArmsUtils.makeText(getApplicationContext(), "请输入要反馈的问题");
                    return;
                }
                if (TextUtils.isEmpty(phone)) {
                    ArmsUtils.makeText(getApplicationContext(), "请输入联系手机号");
                    return;
                }
                // Four keys are sent: the two trimmed inputs, the fixed platform value "Android",
                // and the category code derived from `type`.
                Map<String, Object> map = new HashMap<>();
                map.put("userProblem", problem);
                map.put("userPhone", phone);
                map.put("userType", "Android");
                map.put("userCommitProblemtype", getType(type));
                mPresenter.updateUserFeedback(map);
            }
        });

    }

    @Override
    public void initUserFeedback(BaseData<String> result) {
        // Any code other than "200" leaves the screen open with the input kept, so the user can
        // resubmit.
        if(result.getCode().equals("200")) {
            ArmsUtils.makeText(getApplicationContext(), "感谢您的反馈");
            finish();
        }
    }

    /**
     * 获取类型
     */
    private String getType(String data) {
        // Maps a category label to its request code by exact string match; a label with no
        // matching case returns the empty string that `need` starts with.
        String need = "";
        switch (data) {
            case "功能建议":
                need = "FEATURE_SUGGESTIONS";
                break;
            case "体验建议":
                need = "EXPERIENCE_SUGGEST";
                break;
            case "内容建议":
                need = "CONTENT";
                break;
            case "其他":
                need = "OTHER";
                break;
        }
        return need;
    }

    /**
     * Both loading callbacks do nothing, so no progress indicator is shown while a request runs.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message throws here before anything is shown.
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The `@BindView` fields stay null until this bind runs after `super.onCreate`.
        ButterKnife.bind(this);
    }

    /**
     * Binds each `EasyData` to a text label whose colours follow its selection flag.
     */
    class FeedbackAdapter extends BaseQuickAdapter<EasyData, BaseViewHolder> {

        public FeedbackAdapter(int layoutResId, @Nullable List<EasyData> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, EasyData item) {
            TextView textView = helper.getView(R.id.tv_feedback);
            textView.setText(item.getEasyStr());
            // Both branches set the text colour and the background, because recycled holders would
            // otherwise keep the previous item's selected look.
            if (item.isEasyBoolean()) {
                // 选中
                textView.setTextColor(mContext.getResources().getColor(R.color.white));
                textView.setBackground(mContext.getResources().getDrawable(R.drawable.ll_back_shape_5dp_green));
            } else {
                // 没选中
                textView.setTextColor(mContext.getResources().getColor(R.color.black));
                textView.setBackground(mContext.getResources().getDrawable(R.drawable.ll_back_shape_5dp_main_color));
            }
        }
    }
}
