/*
 * Robolectric tests for returning a purchase, following a return's progress, and writing and
 * reading reviews. Before each test the user 13800138000 logs in. Orders, screens and taps come
 * through helpers shared with MallOrderJobsTest. Each test drives the screens and then checks the
 * server's parts (AfterSalesApi returns, UploadApi images, ReviewApi reviews and the order
 * status).
 */
package com.lansato.daicangCityUser;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import androidx.recyclerview.widget.RecyclerView;

import com.lansato.daicangCityUser.mvp.model.entity.OrderHMDetail;
import com.lansato.daicangCityUser.mvp.ui.mine.AfterSalesProcessActivity;
import com.lansato.daicangCityUser.mvp.ui.mine.ApplyAfterSalesActivity;
import com.lansato.daicangCityUser.mvp.ui.mine.MyReviewListActivity;
import com.lansato.daicangCityUser.mvp.ui.mine.ReviewDetailActivity;
import com.lansato.daicangCityUser.mvp.ui.mine.ShouHouActivity;
import com.lansato.daicangCityUser.mvp.ui.mine.SubmitReviewActivity;
import com.lansato.daicangCityUser.mvp.ui.mine.order.OrderHMActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import apiserver.AfterSalesApi;
import apiserver.OrderStateApi;
import apiserver.ReviewApi;
import apiserver.UploadApi;

import static com.lansato.daicangCityUser.MallOrderJobsTest.click;
import static com.lansato.daicangCityUser.MallOrderJobsTest.find;
import static com.lansato.daicangCityUser.MallOrderJobsTest.fromMineTab;
import static com.lansato.daicangCityUser.MallOrderJobsTest.orders;
import static com.lansato.daicangCityUser.MallOrderJobsTest.row;
import static com.lansato.daicangCityUser.MallOrderJobsTest.server;
import static com.lansato.daicangCityUser.MallOrderJobsTest.service;
import static com.lansato.daicangCityUser.MallOrderJobsTest.shipped;
import static com.lansato.daicangCityUser.MallOrderJobsTest.tap;
import static com.lansato.daicangCityUser.MallOrderJobsTest.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Returns and their progress, reviewing a purchase and reading my reviews. */
@RunWith(RobolectricTestRunner.class)
public class AfterSalesReviewJobsTest {

    /**
     * Starts the shared server once for the class.
     */
    @BeforeClass
    public static void s() {
        TestServer.start();
    }

    @Before
    public void login() {
        // Logging in before each test matters because every test opens screens that need a
        // logged-in user.
        TestServer.loginAs("13800138000", "123456");
    }

    @Test
    public void aReturnNeedsAReasonAndSendsItsPhoto() throws Exception {
        // The order comes from the shared shipped helper, and each test passes it a different
        // argument.
        OrderHMDetail order = shipped("SF2001");
        OrderHMActivity orders = orders(3);
        // The first row of the list's MALL_STAY_DELIVERY_GOODS group has a button that opens the
        // return form.
        row(orders, "MALL_STAY_DELIVERY_GOODS", 0).findViewById(R.id.btn_other).performClick();
        Intent next = shadowOf(orders).getNextStartedActivity();
        assertEquals(ApplyAfterSalesActivity.class.getName(), next.getComponent().getClassName());
        ApplyAfterSalesActivity apply = Robolectric.buildActivity(ApplyAfterSalesActivity.class, next).setup().get();
        // The refund amount is prefilled with the order's price, formatted with String.valueOf.
        assertEquals(String.valueOf(order.getOrderPrice()), text(apply, R.id.et_return_money));

        // No reason: refused, the form stays.
        tap(apply.findViewById(R.id.btn_up_load));
        // The refusal is looked for as text inside the form's window, not as a toast, and the form
        // stays open.
        TestServer.waitFor(() -> find(apply.getWindow().getDecorView(), "请选择退货原因") != null);
        assertFalse(apply.isFinishing());

        // One photo from the gallery, through PictureSelector.
        RecyclerView pictures = apply.findViewById(R.id.recyclerView);
        // The picture list fills in after layout, so the test waits until its first item exists
        // before tapping it.
        TestServer.waitFor(() -> pictures.findViewHolderForAdapterPosition(0) != null);
        pictures.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_one_pic).performClick();
        click(ShadowDialog.getLatestDialog(), "从相册选取图片");
        ShadowActivity.IntentForResult picker = shadowOf(apply).getNextStartedActivityForResult();
        // The screen asks PictureSelector for a result with request code 188.
        assertEquals(188, picker.requestCode);
        File photo = File.createTempFile("return", ".png");
        // A few bytes are written to a real temp file; they are compared byte for byte against the
        // uploaded image at the end.
        byte[] bytes = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3};
        Files.write(photo.toPath(), bytes);
        LocalMedia media = new LocalMedia();
        // Path and compress path point at the same file, so the upload sends the same bytes
        // whichever of the two the screen reads.
        media.setPath(photo.getPath());
        media.setCompressPath(photo.getPath());
        // The gallery result is delivered as PictureSelector would send it, wrapping a list with
        // the one photo.
        shadowOf(apply).receiveResult(picker.intent, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));

        chooseReason(apply, "收到商品破损");
        ((EditText) apply.findViewById(R.id.et_return_reason)).setText("盒子压坏了");
        tap(apply.findViewById(R.id.btn_up_load));
        // The form finishes only after the upload and the return request have both gone through.
        TestServer.waitFor(apply::isFinishing);

        assertEquals(1, returns(order).size());
        AfterSalesApi.Return r = returns(order).get(0);
        assertEquals("收到商品破损", r.orderReturnReason);
        assertEquals("盒子压坏了", r.orderReturnDescribe);
        // The voucher is the address under which the server stored the upload, named 1.png, and
        // the bytes stored under that name are the ones written above.
        assertEquals(TestServer.get().baseUrl() + "oss/image/1.png", r.orderVoucherPicture);
        assertArrayEquals(bytes, TestServer.get().part(UploadApi.class).images.get("1.png"));
        // Applying for a return moves the order to the RETURN status.
        assertEquals(OrderStateApi.RETURN, server(order).getOrderStatus());
    }

    @Test
    public void afterSalesOrdersShowTheirProgressAndAreReturnedOnce() throws Exception {
        OrderHMDetail order = shipped("SF2002");
        // The return is created directly through the service, skipping the form, so that the
        // progress screens have data to show.
        Map<String, Object> params = new HashMap<>();
        params.put("orderId", order.getOrderId());
        params.put("goodsId", "g1006");
        params.put("orderReturnReason", "发错货");
        params.put("orderReturnDescribe", "");
        params.put("orderVoucherPicture", "");
        assertEquals("200", service().returnOrder(params).blockingFirst().getCode());

        // The after-sales list is opened with the Intent the mine tab's entry starts.
        ShouHouActivity shouHou = Robolectric.buildActivity(ShouHouActivity.class, fromMineTab(R.id.tv_shou_hou, ShouHouActivity.class)).setup().get();
        RecyclerView list = shouHou.findViewById(R.id.recyclerView);
        TestServer.waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("退货/售后", text(row, R.id.tv_order_type));
        assertNotNull(find(row, "退货审核中"));

        row.findViewById(R.id.btn_confirm).performClick();
        Intent progress = shadowOf(shouHou).getNextStartedActivity();
        assertEquals(AfterSalesProcessActivity.class.getName(), progress.getComponent().getClassName());
        AfterSalesProcessActivity first = Robolectric.buildActivity(AfterSalesProcessActivity.class, progress).setup().get();
        TestServer.waitFor(() -> text(first, R.id.tv_tuihuo_status).equals("退货申请已提交，等待商家处理"));
        assertEquals("订单编号：" + order.getOrderSn(), text(first, R.id.tv_tuihuo_num));
        // The second step has no time yet, because the return has not moved past its first stage.
        assertEquals("", text(first, R.id.tv_time2));

        // advance moves the server's return on to its next stage. A new screen built from the same
        // Intent then loads the new state.
        TestServer.get().part(AfterSalesApi.class).advance(order.getOrderSn());
        AfterSalesProcessActivity second = Robolectric.buildActivity(AfterSalesProcessActivity.class, progress).setup().get();
        TestServer.waitFor(() -> text(second, R.id.tv_tuihuo_status).equals("商家已同意退货，等待退款"));
        assertFalse(text(second, R.id.tv_time2).isEmpty());
        assertEquals("", text(second, R.id.tv_time3));

        // Applying again for the same goods is refused.
        row.findViewById(R.id.btn_other).performClick();
        ApplyAfterSalesActivity again = Robolectric.buildActivity(ApplyAfterSalesActivity.class,
                shadowOf(shouHou).getNextStartedActivity()).setup().get();
        chooseReason(again, "商品质量问题");
        tap(again.findViewById(R.id.btn_up_load));
        TestServer.waitFor(() -> find(again.getWindow().getDecorView(), "该商品已申请过退货") != null);
        assertEquals(1, returns(order).size());
    }

    @Test
    public void aReceivedOrderIsReviewedWithAScoreAndTheReviewIsListed() {
        OrderHMDetail order = shipped("SF2003");
        // Confirming receipt moves the order into the group that can be reviewed, which orders(4)
        // lists.
        service().isGetOrder(order.getOrderId()).blockingFirst();
        OrderHMActivity orders = orders(4);
        row(orders, "MALL_STAY_EVALUATE", 0).findViewById(R.id.btn_confirm).performClick();
        Intent next = shadowOf(orders).getNextStartedActivity();
        assertEquals(SubmitReviewActivity.class.getName(), next.getComponent().getClassName());
        SubmitReviewActivity review = Robolectric.buildActivity(SubmitReviewActivity.class, next).setup().get();
        assertEquals("手工肉松饼 500g", text(review, R.id.tv_produce_name));

        // No stars: refused before anything is sent.
        tap(review.findViewById(R.id.btn_submit));
        // With no stars the screen refuses on the spot, and the server receives no review.
        assertEquals("请为商品评分", ShadowToast.getTextOfLatestToast());
        assertTrue(TestServer.get().part(ReviewApi.class).reviews.isEmpty());

        ((RatingBar) review.findViewById(R.id.ratingBar)).setRating(4.5f);
        // The score label follows the rating bar and shows one decimal.
        assertEquals("4.5分", text(review, R.id.tv_score));
        ((EditText) review.findViewById(R.id.et_content)).setText("松软好吃");
        tap(review.findViewById(R.id.btn_submit));
        TestServer.waitFor(review::isFinishing);
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());
        ReviewApi.Review saved = TestServer.get().part(ReviewApi.class).reviews.get(0);
        // The grade is sent as twice the stars: 4.5 × 2 = 9.
        assertEquals(9, saved.orderEvaluateCowryGrade);
        // Reviewing moves the order to HAVE_EVALUATE.
        assertEquals(OrderStateApi.HAVE_EVALUATE, server(order).getOrderStatus());

        // My reviews, from the mine tab, and the review's detail.
        MyReviewListActivity mine = Robolectric.buildActivity(MyReviewListActivity.class,
                fromMineTab(R.id.tv_my_review, MyReviewListActivity.class)).setup().get();
        RecyclerView list = mine.findViewById(R.id.recyclerView);
        TestServer.waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("手工肉松饼 500g", text(row, R.id.tv_produce_name));
        row.findViewById(R.id.btn_look).performClick();
        Intent detailIntent = shadowOf(mine).getNextStartedActivity();
        assertEquals(ReviewDetailActivity.class.getName(), detailIntent.getComponent().getClassName());
        ReviewDetailActivity detail = Robolectric.buildActivity(ReviewDetailActivity.class, detailIntent).setup().get();
        TestServer.waitFor(() -> text(detail, R.id.tv_content).equals("松软好吃"));
        // The detail screen turns 9 back into 4.5 and shows it with two decimals, both in the
        // label and on the rating bar.
        assertEquals("4.50分", text(detail, R.id.tv_score));
        assertEquals(4.5f, ((RatingBar) detail.findViewById(R.id.ratingBar)).getRating(), 0.01);
        assertEquals("手工肉松饼 500g", text(detail, R.id.tv_produce_name));
    }

    // ---- helpers ----

    /** The return applications the server holds for the order. */
    private static List<AfterSalesApi.Return> returns(OrderHMDetail order) {
        // Collects, in server order, the returns whose orderId equals the order's id.
        List<AfterSalesApi.Return> found = new ArrayList<>();
        for (AfterSalesApi.Return r : TestServer.get().part(AfterSalesApi.class).returns) {
            if (r.orderId.equals(order.getOrderId())) {
                found.add(r);
            }
        }
        return found;
    }

    /** Picks the reason from the screen's list of reasons, once they have arrived. */
    private static void chooseReason(ApplyAfterSalesActivity activity, String reason) {
        // The reasons arrive from the server, so the field is tapped again until a dialog newer
        // than the last one shows the wanted reason. The shown != before check keeps an older
        // dialog from counting.
        TestServer.waitFor(() -> {
            Dialog before = ShadowDialog.getLatestDialog();
            tap(activity.findViewById(R.id.tv_return_reason));
            Dialog shown = ShadowDialog.getLatestDialog();
            return shown != before && find(shown.getWindow().getDecorView(), reason) != null;
        });
        // The reason is clicked in the latest dialog, which the wait has just proven to contain
        // it.
        click(ShadowDialog.getLatestDialog(), reason);
    }
}
