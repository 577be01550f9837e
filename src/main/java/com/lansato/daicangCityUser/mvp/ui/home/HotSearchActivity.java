/*
 * Search screen that shows server-supplied hot search terms and a locally stored search history as
 * tag layouts, where each tag opens the result screen. History lives in shared preferences under
 * search_history as one comma-joined string, newest first. save rewrites that string and
 * notifyData reads it back and redraws the history layout, so every change is followed by
 * notifyData. Hot terms arrive through initHotSearchList after initData asks the presenter for
 * them. Typed searches and history taps open results with status and id 0, while hot terms pass
 * their own status and id.
 */
package com.lansato.daicangCityUser.mvp.ui.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansato.daicangCityUser.R;
import com.lansato.daicangCityUser.app.utils.SharedPreferencesUtil;
import com.lansato.daicangCityUser.di.component.DaggerHotSearchComponent;
import com.lansato.daicangCityUser.mvp.contract.HotSearchContract;
import com.lansato.daicangCityUser.mvp.model.entity.HotSearchData;
import com.lansato.daicangCityUser.mvp.presenter.HotSearchPresenter;
import com.lansato.daicangCityUser.mvp.ui.customview.WarpLinearLayout;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HotSearchActivity extends BaseActivity<HotSearchPresenter> implements HotSearchContract.View {
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.btn_search)
    Button btnSearch;
    @BindView(R.id.tv_clear)
    TextView tvClear;
    @BindView(R.id.search_last1)
    WarpLinearLayout searchLast1;
    @BindView(R.id.ll_history)
    LinearLayout llHistory;
    @BindView(R.id.search_last)
    WarpLinearLayout searchLast;


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerHotSearchComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_hot_search;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle("搜索");
        notifyData();
        mPresenter.getHotList();
        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The trimmed text is what gets saved and checked for emptiness, while the field
                // text as typed is passed as the query.
                String data = etSearch.getText().toString().trim();
                if (!TextUtils.isEmpty(data)) {
                    save(data);
                    //刷新历史标记
                    notifyData();
                    SearchResultActivity.start(HotSearchActivity.this, 0, 0, etSearch.getText().toString());
                }
            }
        });
        tvClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new XPopup.Builder(HotSearchActivity.this).asConfirm(null, "确认删除全部历史搜索？",
                        "取消", "确定",
                        new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                // Removing the key makes notifyData read the empty default and
                                // hide the history layout.
                                SharedPreferencesUtil.remove("search_history");
                                notifyData();
                            }
                        }, new OnCancelListener() {
                            @Override
                            public void onCancel() {

                            }
                        }, false)
                        .show();
            }
        });
    }

    @Override
    public void initHotSearchList(List<HotSearchData> searchDataList) {
        List<String> strings = new ArrayList<>();
        for (int i = 0; i < searchDataList.size(); i++) {
            strings.add(searchDataList.get(i).getSearchName());
        }
        // The name list and the data list are built in the same order, so a tag's index selects
        // its HotSearchData.
        ScrollViewLayout(HotSearchActivity.this, strings, searchLast1, searchDataList);
    }

    //流布局
    public void ScrollViewLayout(Context context, final List<String> list, WarpLinearLayout lay_gallery, final List<HotSearchData> searchDataList) {
        //首先清空
        lay_gallery.removeAllViews();
        //把list里面的数据通过代码添加到WrapLayout里面
        LayoutInflater mInflater = LayoutInflater.from(context);
        //遍历集合list
        if (list != null && list.size() != 0) {
            for (int i = 0; i < list.size(); i++) {
                final View view = mInflater.inflate(R.layout.item_textview, lay_gallery, false);
                TextView tv_search_tag_name = view.findViewById(R.id.tv_search_name);
                tv_search_tag_name.setText(list.get(i));

                final int finalI = i;
                tv_search_tag_name.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // finalI copies the loop index so the listener can use it to pick the
                        // matching entry from both lists.
                        HotSearchData data = searchDataList.get(finalI);
                        SearchResultActivity.start(HotSearchActivity.this, data.getSearchStatus(), data.getSearchId(), list.get(finalI));
                    }
                });
                lay_gallery.addView(view);
            }
        }
    }


    //历史流布局
    public void ScrollViewLayout(Context context, final List<String> list, WarpLinearLayout lay_gallery) {
        //首先清空
        lay_gallery.removeAllViews();
        //把list里面的数据通过代码添加到WrapLayout里面
        LayoutInflater mInflater = LayoutInflater.from(context);
        //遍历集合list
        if (list != null && list.size() != 0) {
            for (int i = 0; i < list.size(); i++) {
                final View view = mInflater.inflate(R.layout.item_textview, lay_gallery, false);
                TextView tv_search_tag_name = view.findViewById(R.id.tv_search_name);
                tv_search_tag_name.setText(list.get(i));
                final int finalI = i;
                tv_search_tag_name.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a history tag saves it again, which moves it to the front of the
                        // history before the result screen opens.
                        save(list.get(finalI));
                        notifyData();
                        SearchResultActivity.start(HotSearchActivity.this, 0, 0, list.get(finalI));
                    }
                });
                lay_gallery.addView(view);

            }
        }
    }

    private void notifyData() {
        String searchData = (String) SharedPreferencesUtil.getData("search_history", "");
        // split drops trailing empty pieces, so the trailing comma that save leaves after a first
        // entry adds no blank tag.
        List<String> strings = Arrays.asList(searchData.split(","));
        if (TextUtils.isEmpty(searchData)) {
            searchLast.setVisibility(View.GONE);
        } else {
            if (searchLast.getVisibility() == View.GONE)
                searchLast.setVisibility(View.VISIBLE);
            ScrollViewLayout(this, strings, searchLast);
        }
    }


    private void save(String keyword) {
        // Puts the keyword first and the old history after it. For example, old "tea,rice" with
        // keyword "milk" gives "milk,tea,rice", and with keyword "rice" gives "rice,tea". With
        // empty history, "milk" is stored as "milk,".
        String old_text = (String) SharedPreferencesUtil.getData("search_history", "");
        StringBuilder builder = new StringBuilder(keyword);
        // When the keyword already occurs in the stored text, removeOne takes it out first, so an
        // exact existing entry moves to the front.
        if (!old_text.contains(keyword)) {
            builder.append(",");
            builder.append(old_text);
        } else {
            old_text = removeOne(old_text, keyword);
            builder.append(",");
            builder.append(old_text);
        }
        SharedPreferencesUtil.putData("search_history", builder.toString());
    }

    /**
     * Splits on commas, removes the first exact match of removeStr, and rejoins the rest without a
     * trailing comma. Text with no comma yields an empty result; for example, "rice," minus "rice"
     * also gives "".
     */
    private String removeOne(String oldStr, String removeStr) {
        String result = "";
        if (oldStr.contains(",")) {
            String[] userIdArray = oldStr.split(",");
            List<String> userIdList = new ArrayList<>(Arrays.asList(userIdArray));
            userIdList.remove(removeStr);
            StringBuilder sb = new StringBuilder();
            for (String _symbol : userIdList) {
                sb.append(_symbol).append(",");
            }
            // The last character is stripped only when something was appended, so an empty list
            // gives an empty string.
            if (!TextUtils.isEmpty(sb.toString())) {
                sb.delete(sb.length() - 1, sb.length());
            }
            result = sb.toString();
        }
        return result;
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
