/*
 * Robolectric tests of the forum tab against TestServer: liking and unliking growth-diary posts,
 * the login a like needs, reading and commenting on a post, writing a post with photos through the
 * real PictureSelector screen, and opening an article. Lists fill from replies that arrive on
 * other threads, so row idles the main looper in small steps until the asked-for holder is laid
 * out with real data. Results are checked both in the widgets and in the server's ForumApi and
 * UploadApi lists. Unlike the two other classes, this one has no @After idle; instead a @Before
 * resets ButterKnife's static click guard by reflection. It uses its own find and text helpers.
 */
package com.lansato.daicangCityUser;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.lansato.daicangCityUser.mvp.ui.activity.LoginActivity;
import com.lansato.daicangCityUser.mvp.ui.activity.MainsActivity;
import com.lansato.daicangCityUser.mvp.ui.activity.WebActivity;
import com.lansato.daicangCityUser.mvp.ui.forum.ForumFragment;
import com.lansato.daicangCityUser.mvp.ui.forum.ForumListFragment;
import com.lansato.daicangCityUser.mvp.ui.forum.GrowthDetailActivity;
import com.lansato.daicangCityUser.mvp.ui.forum.GrowthDiaryFragment;
import com.lansato.daicangCityUser.mvp.ui.forum.SubmitGrowthActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import apiserver.ForumApi;
import apiserver.UploadApi;
import butterknife.internal.DebouncingOnClickListener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ForumJobsTest {

    @BeforeClass
    public static void s() {
        // Static because @BeforeClass needs it; the server then serves every test of the class.
        TestServer.start();
    }

    /** See AccountJobsTest: a test that ended right after a ButterKnife tap leaves taps disabled. */
    @Before
    public void tapsAreTaken() throws Exception {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        // The field is static, so setBoolean takes a null target, and the change holds for every
        // DebouncingOnClickListener.
        enabled.setBoolean(null, true);
    }

    @Test
    public void likeAndUnlikeAPostFromTheForumTab() {
        TestServer.loginAs("13800138000", "123456");
        // No login is kept between tests here: tests that need one log in themselves, and the
        // logged-out test does not.
        RecyclerView rows = diaryRows(forumTab(Robolectric.buildActivity(MainsActivity.class).setup().get()));
        String post = "今天给孩子买了第一本绘本，成长日记第一天。";
        // The post starts with no likes.
        assertEquals("0", text(rowWith(rows, post), R.id.tv_dz_num));

        // Tapping the heart icon likes the post; the count changes once the reply arrives.
        rowWith(rows, post).findViewById(R.id.imageView7).performClick();
        TestServer.waitFor(() -> "1".equals(text(rowWith(rows, post), R.id.tv_dz_num)));
        // The liked state is told by the drawable resource the heart was created from: dzzd when
        // liked, lt_dz when not.
        assertEquals(R.drawable.dzzd, likeIcon(rowWith(rows, post)));
        assertTrue(post("c1002").likes.contains("10001"));

        // Tapping the count unlikes, so both views toggle the like.
        rowWith(rows, post).findViewById(R.id.tv_dz_num).performClick();
        TestServer.waitFor(() -> "0".equals(text(rowWith(rows, post), R.id.tv_dz_num)));
        assertEquals(R.drawable.lt_dz, likeIcon(rowWith(rows, post)));
        assertTrue(post("c1002").likes.isEmpty());
    }

    /** Logged out, the list shows no likes of the user: a tap asks to log in; after it the server refuses a second like. */
    @Test
    public void aLikeNeedsALoginAndARefusedLikeChangesNothing() {
        // No login here, so the list carries none of the user's likes.
        MainsActivity main = Robolectric.buildActivity(MainsActivity.class).setup().get();
        RecyclerView rows = diaryRows(forumTab(main));
        String post = "阳台上的百合开花了，记录一下第一朵花。";
        rowWith(rows, post).findViewById(R.id.imageView7).performClick();
        // A like while logged out starts the login screen instead of calling the server.
        assertStarted(LoginActivity.class);

        TestServer.loginAs("13800138000", "123456");
        // The list was loaded logged out and still shows the post as not liked by this user, so
        // this tap sends a second like.
        rowWith(rows, post).findViewById(R.id.imageView7).performClick();
        // The refusal is looked for as text anywhere in the window, not as a toast.
        TestServer.waitFor(() -> shows(main.getWindow().getDecorView(), "您已点过赞"));
        assertEquals("1", text(rowWith(rows, post), R.id.tv_dz_num));
        assertEquals(R.drawable.lt_dz, likeIcon(rowWith(rows, post)));
        // The server keeps only the one earlier like.
        assertEquals(1, post("c1003").likes.size());
    }

    @Test
    public void readAPostAndCommentOnIt() {
        TestServer.loginAs("13800138000", "123456");
        MainsActivity main = Robolectric.buildActivity(MainsActivity.class).setup().get();
        rowWith(diaryRows(forumTab(main)), "阳台上的百合开花了，记录一下第一朵花。").performClick();
        // follow waits for the started detail screen and builds it.
        GrowthDetailActivity detail = (GrowthDetailActivity) follow(GrowthDetailActivity.class);
        TestServer.waitFor(() -> "阳台上的百合开花了，记录一下第一朵花。".equals(text(detail.getWindow().getDecorView(), R.id.tv_content)));
        // The post starts with one comment.
        assertEquals("全部评论(1)", text(detail.getWindow().getDecorView(), R.id.tv_comment_num));
        RecyclerView comments = detail.findViewById(R.id.recyclerView_comment);
        assertEquals("好漂亮！是什么品种？", text(row(comments, 0), R.id.tv_content));

        // Spaces only count as empty and are refused.
        comment(detail, "   ");
        TestServer.waitFor(() -> shows(detail.getWindow().getDecorView(), "评论内容不能为空"));
        comment(detail, "真好看，求种球");
        TestServer.waitFor(() -> "评论成功".equals(ShadowToast.getTextOfLatestToast()));
        // The new comment is listed first, at position 0.
        TestServer.waitFor(() -> comments.getAdapter().getItemCount() == 2);
        assertEquals("真好看，求种球", text(row(comments, 0), R.id.tv_content));
        // Index 0 of the server's comment list holds the new comment, made by user 10001.
        assertEquals("10001", TestServer.get().part(ForumApi.class).comments.get(0).userId);
    }

    @Test
    public void writeAPostWithPhotos() throws Exception {
        TestServer.loginAs("13800138000", "123456");
        MainsActivity main = Robolectric.buildActivity(MainsActivity.class).setup().get();
        // The growth diary is a child fragment of the forum tab.
        GrowthDiaryFragment diary = child(forumTab(main), GrowthDiaryFragment.class);
        RecyclerView rows = diary.getView().findViewById(R.id.recyclerView);
        diary.getView().findViewById(R.id.image_submit).performClick();
        // The submit screen's start is looked for among the application's started activities.
        Intent open = nextStartedWhen(SubmitGrowthActivity.class);
        SubmitGrowthActivity submit = Robolectric.buildActivity(SubmitGrowthActivity.class, open).setup().get();

        submit.findViewById(R.id.btn_print).performClick();
        // Posting with no photo is refused with a synchronous toast.
        assertEquals("请选择图片", ShadowToast.getTextOfLatestToast());
        int uploaded = TestServer.get().part(UploadApi.class).images.size();
        pick(submit, photos(2));
        // 2 photos plus the add tile gives 3 items.
        assertEquals(3, ((RecyclerView) submit.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        ((TextView) submit.findViewById(R.id.et_content)).setText("新种的百合发芽了");
        submit.findViewById(R.id.btn_print).performClick();
        TestServer.waitFor(() -> "发布成功".equals(ShadowToast.getTextOfLatestToast()));
        // Posting sets result code 2 and finishes the screen.
        assertEquals(2, shadowOf(submit).getResultCode());
        assertTrue(submit.isFinishing());

        ForumApi.Post post = post0();
        assertEquals("新种的百合发芽了", post.circleContent);
        assertEquals(2, post.circleImages.size());
        // Each uploaded photo is referred to by a URL under the server's base URL plus
        // "oss/image/".
        assertTrue(post.circleImages.get(0).startsWith(TestServer.get().baseUrl() + "oss/image/"));
        assertEquals(uploaded + 2, TestServer.get().part(UploadApi.class).images.size());

        // Handing result code 2 back to the main screen reloads the diary with the new post first.
        shadowOf(main).receiveResult(open, 2, null);
        TestServer.waitFor(() -> "新种的百合发芽了".equals(text(row(rows, 0), R.id.tv_content)));
    }

    @Test
    public void aPostNeedsTextAndTakesAtMostNinePhotos() throws Exception {
        TestServer.loginAs("13800138000", "123456");
        SubmitGrowthActivity submit = Robolectric.buildActivity(SubmitGrowthActivity.class).setup().get();
        RecyclerView grid = submit.findViewById(R.id.recyclerView);
        List<String> photos = photos(9);
        pick(submit, photos.subList(0, 2));
        Intent picker = pickerOpenedFrom(submit);
        // With 2 of the 9 photos already picked, the picker is opened allowing 9 − 2 = 7 more.
        assertEquals(7, PictureSelectionConfig.getInstance().maxSelectNum);
        shadowOf(submit).receiveResult(picker, Activity.RESULT_OK, result(photos.subList(2, 9)));
        shadowOf(Looper.getMainLooper()).idle();
        // At nine photos the grid no longer shows the add tile.
        assertEquals(9, grid.getAdapter().getItemCount()); // nine photos, the add tile is gone

        int before = TestServer.get().part(ForumApi.class).posts.size();
        // Nine photos but no text: the post is refused and the screen stays open.
        submit.findViewById(R.id.btn_print).performClick();
        TestServer.waitFor(() -> shows(submit.getWindow().getDecorView(), "内容不能为空"));
        assertFalse(submit.isFinishing());
        // No post was added on the server.
        assertEquals(before, TestServer.get().part(ForumApi.class).posts.size());
    }

    @Test
    public void readAnArticleFromTheForumTab() {
        MainsActivity main = Robolectric.buildActivity(MainsActivity.class).setup().get();
        ForumFragment forum = forumTab(main);
        ((ViewPager) forum.getView().findViewById(R.id.vp_forum)).setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rows = child(forum, ForumListFragment.class).getView().findViewById(R.id.recyclerView);
        assertEquals("百合的种植与养护视频教程", text(row(rows, 0), R.id.tv_forum_title));
        // The video article shows the play icon.
        assertEquals(View.VISIBLE, row(rows, 0).findViewById(R.id.iv_video_play).getVisibility());
        assertEquals("春季花卉选购指南", text(row(rows, 1), R.id.tv_forum_title));

        row(rows, 1).performClick();
        WebActivity web = (WebActivity) follow(WebActivity.class);
        assertEquals("春季花卉选购指南", web.getTitle().toString());
        assertEquals("2021-03-01 09:00:00", text(web.getWindow().getDecorView(), R.id.tv_time));
        // The article body is loaded into the WebView with loadDataWithBaseURL.
        assertTrue(shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadDataWithBaseURL().data.contains("郁金香"));
    }

    private static ForumApi.Post post(String id) {
        try {
            // post declares a checked exception; wrapping it in AssertionError lets tests and
            // lambdas call this without a throws clause.
            return TestServer.get().part(ForumApi.class).post(id);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static ForumApi.Post post0() {
        // Index 0 is the newest post.
        return TestServer.get().part(ForumApi.class).posts.get(0);
    }

    private static ForumFragment forumTab(MainsActivity main) {
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.tab_forum);
        // Idling lets the tab switch attach the fragment before the fragment list is read.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ForumFragment) {
                return (ForumFragment) f;
            }
        }
        // The test fails if the forum fragment was never attached.
        throw new AssertionError("no forum tab");
    }

    private static <T extends Fragment> T child(Fragment parent, Class<T> type) {
        for (Fragment f : parent.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static RecyclerView diaryRows(ForumFragment forum) {
        // The growth-diary list lives inside its child fragment's view.
        return child(forum, GrowthDiaryFragment.class).getView().findViewById(R.id.recyclerView);
    }

    /** The row at the position once the list has it laid out (the replies come in on other threads). */
    private static View row(RecyclerView list, int position) {
        TestServer.waitFor(() -> {
            // Each poll advances the main looper 20 ms, so delayed and posted work runs between
            // checks.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            // The holder must exist, have the view type the adapter now reports (not one left from
            // before the data changed), and not be the iv_empty placeholder row.
            return list.findViewHolderForAdapterPosition(position) != null
                    && list.getAdapter().getItemViewType(position) == list.findViewHolderForAdapterPosition(position).getItemViewType()
                    && list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.iv_empty) == null;
        });
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The growth-diary row showing the post text, scrolled into view. */
    private static View rowWith(RecyclerView list, String content) {
        // Waits for the first real row, so the item count below reflects loaded data.
        row(list, 0);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Scrolling brings the position into view so that a holder exists for it.
            list.scrollToPosition(i);
            View row = row(list, i);
            if (content.equals(text(row, R.id.tv_content))) {
                return row;
            }
        }
        // The test fails if no row shows that text.
        throw new AssertionError("no row " + content);
    }

    private static int likeIcon(View row) {
        // Robolectric's drawable shadow reports the resource id the drawable was created from.
        return shadowOf(((ImageView) row.findViewById(R.id.imageView7)).getDrawable()).getCreatedFromResId();
    }

    private static String text(View root, int id) {
        View view = root.findViewById(id);
        // Returns null when the view is missing, unlike CartJobsTest.text, which throws.
        return view == null ? null : ((TextView) view).getText().toString();
    }

    private static void comment(GrowthDetailActivity detail, String text) {
        // The comment bar opens a dialog; its first EditText takes the text, and 确定 sends it.
        detail.findViewById(R.id.ll_comment).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) find(dialog.getWindow().getDecorView(), EditText.class)).setText(text);
        clickText(dialog.getWindow().getDecorView(), "确定");
    }

    /** Taps the add tile, chooses the album and answers the real PictureSelector's screen with the photos. */
    private static void pick(SubmitGrowthActivity submit, List<String> photos) throws InterruptedException {
        Intent picker = pickerOpenedFrom(submit);
        // The photos are handed back as the selector's result, and the looper idle lets the grid
        // update.
        shadowOf(submit).receiveResult(picker, Activity.RESULT_OK, result(photos));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent pickerOpenedFrom(SubmitGrowthActivity submit) throws InterruptedException {
        Thread.sleep(800); // PictureSelector ignores a second opening within 800 ms
        RecyclerView grid = submit.findViewById(R.id.recyclerView);
        // Position 0 of the grid is the add tile, which opens a dialog of photo sources.
        row(grid, 0).findViewById(R.id.iv_one_pic).performClick();
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "从相册选取图片");
        ShadowActivity.IntentForResult started = shadowOf(submit).getNextStartedActivityForResult();
        // The picker is started with request code 188, and its screen belongs to the
        // PictureSelector library.
        assertEquals(188, started.requestCode);
        assertTrue(started.intent.getComponent().getClassName().startsWith("com.luck.picture.lib."));
        return started.intent;
    }

    private static Intent result(List<String> photos) {
        List<LocalMedia> picked = new ArrayList<>();
        for (String path : photos) {
            LocalMedia media = new LocalMedia();
            media.setPath(path);
            media.setCompressPath(path);
            media.setCompressed(true);
            picked.add(media);
        }
        // putIntentResult packs the list into the Intent that the selector's screen returns.
        return PictureSelector.putIntentResult(picked);
    }

    private static List<String> photos(int n) throws Exception {
        List<String> paths = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            // Each photo is a 4 × 4 PNG in a temp file that is removed when the JVM exits.
            File file = File.createTempFile("photo", ".png");
            file.deleteOnExit();
            Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            paths.add(file.getPath());
        }
        return paths;
    }

    private static View find(View view, Class<? extends View> type) {
        // Depth-first; it returns the first view of that type, visible or not.
        if (type.isInstance(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static View withText(View view, String text) {
        // Exact text match, depth-first; unlike CartJobsTest.find it does not check visibility.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static boolean shows(View root, String text) {
        return withText(root, text) != null;
    }

    private static void clickText(View root, String text) {
        View view = withText(root, text);
        // The missing text is the assertion message, so a failure names what was not found.
        assertNotNull(text, view);
        // performClick runs the listener synchronously, and the idle runs what it posted.
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent nextStartedWhen(Class<? extends Activity> type) {
        Intent[] found = new Intent[1];
        TestServer.waitFor(() -> {
            Intent i;
            // Drains the application's started list on each poll; Intents that do not match are
            // discarded for good.
            while ((i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                // Intents with no component are skipped.
                if (i.getComponent() != null && type.getName().equals(i.getComponent().getClassName())) {
                    found[0] = i;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    private static void assertStarted(Class<? extends Activity> type) {
        assertNotNull(nextStartedWhen(type));
    }

    private static Activity follow(Class<? extends Activity> type) {
        // The screen is built from the Intent the app started, so the extras it passed are kept.
        return Robolectric.buildActivity(type, nextStartedWhen(type)).setup().get();
    }
}
