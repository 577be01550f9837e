/*
 * Shows one growth post with its images and comments, and lets the user add a comment. initData
 * reads the post id from the launch Intent and asks the presenter for the detail and for the first
 * page of ten comments. The presenter answers through initDetail, initCommentList and initResult,
 * which fill the views bound by ButterKnife. A comment goes from the input popup set up in
 * initDetail to addGrowthComment, and a successful result reloads the comment list. Every request
 * uses the growthId field, so it must be set before any request is sent.
 */
package com.lansato.daicangCityUser.mvp.ui.forum;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lansato.daicangCityUser.R;
import com.lansato.daicangCityUser.di.component.DaggerGrowthDetailComponent;
import com.lansato.daicangCityUser.mvp.contract.GrowthDetailContract;
import com.lansato.daicangCityUser.mvp.model.entity.BaseData;
import com.lansato.daicangCityUser.mvp.model.entity.GrowthCommentData;
import com.lansato.daicangCityUser.mvp.model.entity.GrowthDetailData;
import com.lansato.daicangCityUser.mvp.presenter.GrowthDetailPresenter;
import com.lansato.daicangCityUser.mvp.ui.activity.PhotoActivity;
import com.lansato.daicangCityUser.mvp.ui.adapter.GrowthCommentAdapter;
import com.lansato.daicangCityUser.mvp.ui.adapter.OnePictureAdapter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnInputConfirmListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GrowthDetailActivity extends BaseActivity<GrowthDetailPresenter> implements GrowthDetailContract.View {

    @BindView(R.id.iv_user_avatar)
    ImageView ivUserAvatar;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll_comment)
    LinearLayout llComment;
    @BindView(R.id.tv_comment_num)
    TextView tvCommentNum;
    @BindView(R.id.recyclerView_comment)
    RecyclerView recyclerViewComment;
    /**
     * Page index for comment requests; nothing here changes it, so every comment request asks for
     * page 1.
     */
    private int pageNum = 1;
    /**
     * Post id taken from the "growthId" extra; it is null if the activity was started without that
     * extra.
     */
    private String growthId;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle("资讯详情");
        growthId = getIntent().getStringExtra("growthId");
        // Both requests go out together, and each answer fills only its own views, so initDetail
        // and initCommentList do not depend on each other.
        mPresenter.getDetail(growthId, "1");
        mPresenter.getGrowthCommentList(growthId, String.valueOf(pageNum), "10");
    }

    @Override
    public void initDetail(GrowthDetailData growthDetailData) {
        ImageLoader imageLoader = ArmsUtils.obtainAppComponentFromContext(this).imageLoader();
        // The avatar is center-cropped into a circle, with the hct drawable shown while loading
        // and on failure.
        ImageConfigImpl imageBuilder = ImageConfigImpl.builder().isCenterCrop(true).isCircle(true)
                .url(growthDetailData.getUserHead()).errorPic(R.drawable.hct).placeholder(R.drawable.hct).imageView(ivUserAvatar).build();
        imageLoader.loadImage(this, imageBuilder);
        tvUserName.setText(growthDetailData.getUsername());
        tvTime.setText(growthDetailData.getCirclePublishTime());
        tvContent.setText(growthDetailData.getCircleContent());
        tvCommentNum.setText("全部评论(" + growthDetailData.getCircleCommentNum() + ")");

        String circleImages = growthDetailData.getCircleImages();
        // The empty check matters because "".split(",") yields one empty string, which would
        // become a blank image row; with the check, a null or empty field gives no rows.
        boolean noImages = circleImages == null || circleImages.isEmpty();
        // Example: "a.jpg,b.jpg" becomes two URLs and so two rows in the vertical list.
        List<String> imageUrls = noImages ? new ArrayList<String>() : Arrays.asList(circleImages.split(","));

        String[] strings = noImages ? new String[0] : circleImages.split(",");
        // A separate mutable copy of the same URLs goes to PhotoActivity, so the viewer gets every
        // image plus the tapped position.
        final ArrayList<String> stringList = new ArrayList<>(Arrays.asList(strings));
        OnePictureAdapter adapter = new OnePictureAdapter(R.layout.item_one_picture_match_width, imageUrls);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                PhotoActivity.start(GrowthDetailActivity.this, stringList, position);
            }
        });

        // The popup posts the typed text for this post, and the reply arrives in initResult. Each
        // initDetail call replaces this listener.
        llComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new XPopup.Builder(GrowthDetailActivity.this)
                        .asInputConfirm("评论", "请输入评论内容",
                                new OnInputConfirmListener() {
                                    @Override
                                    public void onConfirm(String text) {
                                        mPresenter.addGrowthComment(text, growthId);
                                    }
                                }).show();
            }
        });
    }

    @Override
    public void initCommentList(List<GrowthCommentData> growthCommentDataList) {
        // A new adapter replaces the previous one each time, so a reload shows only the newly
        // fetched page and does not append.
        GrowthCommentAdapter adapter = new GrowthCommentAdapter(R.layout.item_growth_comment, growthCommentDataList);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerViewComment.setLayoutManager(manager);
        recyclerViewComment.setAdapter(adapter);
    }

    @Override
    public void initResult(BaseData result) {
        // Only code "200" counts as success, and any other code does nothing here. On success the
        // first comment page is fetched again so the new comment can appear.
        if (result.getCode().equals("200")) {
            ArmsUtils.makeText(getApplicationContext(), "评论成功");
            mPresenter.getGrowthCommentList(growthId, String.valueOf(pageNum), "10");
        }
    }

    /**
     * Opening the screen through this stores the id under the key that initData reads.
     */
    public static void start(Context context, String growthId) {
        Intent intent = new Intent(context, GrowthDetailActivity.class);
        intent.putExtra("growthId", growthId);
        context.startActivity(intent);
    }

    /**
     * Builds the Dagger component from the app component and this view, then injects the presenter
     * that initData uses.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerGrowthDetailComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_growth_detail;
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
        // Binding comes after super.onCreate; the @BindView fields stay null until it runs.
        ButterKnife.bind(this);
    }
}
