package com.lansato.daicangCityUser;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.google.zxing.qrcode.QRCodeWriter;
import com.jess.arms.utils.ArmsUtils;
import com.lansato.daicangCityUser.app.utils.SharedPreferencesUtil;
import com.lansato.daicangCityUser.mvp.model.api.CommonService;
import com.lansato.daicangCityUser.mvp.model.entity.ShopDetailData;
import com.lansato.daicangCityUser.mvp.ui.activity.ConfirmPayActivity;
import com.lansato.daicangCityUser.mvp.ui.activity.MainsActivity;
import com.lansato.daicangCityUser.mvp.ui.business.CustomPayActivity;
import com.lansato.daicangCityUser.mvp.ui.home.MainsFragment;
import com.lansato.daicangCityUser.mvp.ui.mine.MineFragment;
import com.lansato.daicangCityUser.mvp.ui.mine.SubmitReviewActivity;
import com.lansato.daicangCityUser.mvp.ui.mine.order.CircleOrderDetailActivity;
import com.lansato.daicangCityUser.mvp.ui.mine.order.OrderCircleActivity;
import com.lansato.daicangCityUser.mvp.ui.mine.order.OrderCirclesFragment;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import apiserver.BusinessApi;
import apiserver.Store;
import butterknife.internal.DebouncingOnClickListener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Issue 9, local merchants: my local-merchant orders and vouchers, an order's detail, and scanning
 * a merchant's QR code. Real pictures are drawn and read (QR codes), hence native graphics.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CircleOrderJobsTest {

    private static final String PHONE = "13800138000";

    @BeforeClass
    public static void s() {
        TestServer.start();
    }

    @Before
    public void login() {
        TestServer.loginAs(PHONE, "123456");
    }

    // ---- helpers ----

    /** An order of one voucher of cg-1002 (25 yuan, nectar pays 10%), made as the buy screens make it. */
    private static BusinessApi.CircleOrder order(boolean paid) throws Exception {
        Map<String, Object> form = new HashMap<>();
        form.put("orderPostscript", "");
        form.put("orderIntegralSum", 2.5);
        form.put("goodsId", "cg-1002");
        form.put("goodsSkuId", 9002);
        form.put("goodsSkuValue", "");
        form.put("goodsNum", 1);
        String id = ArmsUtils.obtainAppComponentFromContext(RuntimeEnvironment.getApplication()).repositoryManager()
                .obtainRetrofitService(CommonService.class).submitCircleOrder(form).blockingFirst().getData().getOrderId();
        BusinessApi.CircleOrder order = business().order(id);
        if (paid) {
            // Payment is an outside service; this stands in for its notice.
            business().paid(order);
        }
        return order;
    }

    private static BusinessApi business() {
        return TestServer.get().part(BusinessApi.class);
    }

    private static Store.User user() {
        return TestServer.get().store().userByPhone(PHONE);
    }

    /** My local orders as the mine tab opens them. */
    private static OrderCircleActivity myLocalOrders() {
        MainsActivity main = Robolectric.buildActivity(MainsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainsActivity.class).putExtra("splashData", ""))
                .setup().get();
        tap(main.findViewById(R.id.tab_mine));
        tap(fragment(main, MineFragment.class).getView().findViewById(R.id.tv_order_circle));
        Intent intent = started(OrderCircleActivity.class);
        assertEquals(0, intent.getIntExtra("position", -1));
        return Robolectric.buildActivity(OrderCircleActivity.class, intent).setup().get();
    }

    private static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The list of the orders tab of the state ("" = all). */
    private static RecyclerView tab(FragmentActivity activity, String status) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof OrderCirclesFragment && status.equals(f.getArguments().getString("orderCircleStatus"))) {
                return f.getView().findViewById(R.id.recyclerView);
            }
        }
        throw new AssertionError("no tab " + status);
    }

    /** The rows of the list, laid out tall enough for each to be bound. */
    private static List<View> rows(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(40000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 40000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).findViewById(R.id.btn_confirm) != null) {
                rows.add(list.getChildAt(i));
            }
        }
        return rows;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * A tap. ButterKnife's click listeners ignore a tap until the main looper has run since the
     * last one (a paused looper here, reset between tests), so each tap is let through.
     */
    private static void tap(View view) {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        view.performClick();
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static Intent started(Class<? extends Activity> type) {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("nothing started, expected " + type.getSimpleName(), next);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return next;
    }

    /** The text of the QR code in the picture. */
    private static String readQr(Bitmap bitmap) throws Exception {
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
    }

    // ---- jobs ----

    /** Job 47: my local orders from the mine tab; an unused voucher shows its code as a QR code. */
    @Test
    public void showVoucherOfMyOrder() throws Exception {
        BusinessApi.CircleOrder paid = order(true);
        BusinessApi.CircleOrder unpaid = order(false);
        OrderCircleActivity orders = myLocalOrders();
        RecyclerView all = tab(orders, "");
        TestServer.waitFor(() -> rows(all).size() >= 2);
        // Newest first.
        View unpaidRow = rows(all).get(0);
        assertEquals("待付款", text(unpaidRow, R.id.tv_order_type));
        assertEquals("取消订单", text(unpaidRow, R.id.btn_cancel));
        assertEquals("支付", text(unpaidRow, R.id.btn_confirm));
        assertEquals("合计：￥22.5", text(unpaidRow, R.id.tv_total_money));
        View paidRow = rows(all).get(1);
        assertEquals("待消费", text(paidRow, R.id.tv_order_type));
        assertEquals(View.GONE, paidRow.findViewById(R.id.btn_cancel).getVisibility());

        tap(paidRow.findViewById(R.id.btn_confirm));
        Dialog pop = ShadowDialog.getLatestDialog();
        assertTrue(pop.isShowing());
        View popView = pop.getWindow().getDecorView();
        assertEquals(paid.orderCircleConsumerCode, text(popView, R.id.tv_num));
        assertEquals("老焦作烩面馆", text(popView, R.id.tv_shop_name));
        Bitmap qr = ((BitmapDrawable) ((ImageView) popView.findViewById(R.id.iv_erweima)).getDrawable()).getBitmap();
        assertEquals("orderId=" + paid.orderId + "&code=" + paid.orderCircleConsumerCode + "&orderSn=" + paid.orderSn, readQr(qr));

        // The unpaid order goes to the pay screen.
        tap(unpaidRow.findViewById(R.id.btn_confirm));
        Intent pay = started(ConfirmPayActivity.class);
        assertEquals(unpaid.orderCircleSn, pay.getStringExtra("orderId"));
        assertEquals(22.5, pay.getDoubleExtra("payMoney", 0), 1e-9);
        assertEquals("CIRCLE_TYPE", pay.getStringExtra("goodsType"));
        assertEquals(6, SharedPreferencesUtil.getData("PAYTYPE", 0));
    }

    /** Job 47's voucher states: an unpaid order is cancelled (its nectar comes back); the tabs follow the states. */
    @Test
    public void cancelUnpaidOrder() throws Exception {
        BusinessApi.CircleOrder paid = order(true);
        BusinessApi.CircleOrder unpaid = order(false);
        double nectar = user().userNectarNum;
        OrderCircleActivity orders = myLocalOrders();
        RecyclerView all = tab(orders, "");
        RecyclerView toPay = tab(orders, "CIRCLE_STAY_PAYMENT");
        TestServer.waitFor(() -> rows(all).size() >= 2 && rows(toPay).size() >= 1);
        for (View row : rows(toPay)) {
            assertEquals("待付款", text(row, R.id.tv_order_type));
        }

        tap(rows(all).get(0).findViewById(R.id.btn_cancel));
        tap(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        TestServer.waitFor(() -> "取消".equals(text(rows(all).get(0), R.id.tv_order_type)));
        assertEquals(BusinessApi.CANCELLED, unpaid.orderCircleStatus);
        assertEquals(nectar + 2.5, user().userNectarNum, 1e-9);
        assertEquals(View.GONE, rows(all).get(0).findViewById(R.id.btn_confirm).getVisibility());
        assertEquals(BusinessApi.STAY_USED, paid.orderCircleStatus);
    }

    /** Job 48: an order's detail; the voucher is used at the merchant, then it waits for a review. */
    @Test
    public void useVoucherFromOrderDetail() throws Exception {
        BusinessApi.CircleOrder paid = order(true);
        OrderCircleActivity orders = myLocalOrders();
        RecyclerView all = tab(orders, "");
        TestServer.waitFor(() -> rows(all).size() >= 1);
        tap(rows(all).get(0).findViewById(R.id.include16));
        Intent intent = started(CircleOrderDetailActivity.class);
        assertEquals(paid.orderId, intent.getStringExtra("orderId"));

        CircleOrderDetailActivity detail = Robolectric.buildActivity(CircleOrderDetailActivity.class, intent).setup().get();
        View screen = detail.getWindow().getDecorView();
        TestServer.waitFor(() -> "待消费".equals(text(screen, R.id.tv_order_status)));
        assertEquals("券码：" + paid.orderCircleConsumerCode, text(screen, R.id.tv_consumer_code));
        assertEquals("花蜜抵扣：2.5粒", text(screen, R.id.tv_integral_sum));
        assertEquals("实付金额：￥22.5", text(screen, R.id.tv_actual_price));
        assertEquals(View.GONE, screen.findViewById(R.id.btn_cancel).getVisibility());

        tap(screen.findViewById(R.id.btn_used));
        tap(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        TestServer.waitFor(() -> "待评价".equals(text(screen, R.id.tv_order_status)));
        assertEquals(BusinessApi.STAY_EVALUATE, paid.orderCircleStatus);
        assertEquals(View.GONE, screen.findViewById(R.id.btn_used).getVisibility());

        // Back in the list, the order now offers its review.
        OrderCircleActivity again = myLocalOrders();
        RecyclerView list = tab(again, "");
        TestServer.waitFor(() -> rows(list).size() >= 1 && "评价晒单".equals(text(rows(list).get(0), R.id.btn_confirm)));
        tap(rows(list).get(0).findViewById(R.id.btn_confirm));
        Intent review = started(SubmitReviewActivity.class);
        assertEquals(paid.orderCircleSn, review.getStringExtra("orderSn"));
    }

    /** Job 46: a scanned merchant QR code opens the pay screen of that merchant; an unknown code is refused. */
    @Test
    public void scanMerchantQrCode() throws Exception {
        MainsActivity main = Robolectric.buildActivity(MainsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainsActivity.class).putExtra("splashData", ""))
                .setup().get();
        View home = fragment(main, MainsFragment.class).getView();

        tap(home.findViewById(R.id.tv_scan));
        ShadowActivity.IntentForResult pick = pickPicture(main);
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(qrPicture(BusinessApi.qrText("cm-002"))));
        TestServer.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent pay = started(CustomPayActivity.class);
        assertEquals("cm-002", ((ShopDetailData) pay.getParcelableExtra("storeData")).getTmcMerchantId());

        tap(home.findViewById(R.id.tv_scan));
        pick = pickPicture(main);
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(qrPicture("https://example.com/not-a-merchant")));
        TestServer.waitFor(() -> find(main.getWindow().getDecorView(), "无法识别的商家二维码") != null);
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
    }

    /** The picture picker the scan opened (the camera is a device: the user picks a picture). */
    private static ShadowActivity.IntentForResult pickPicture(Activity activity) {
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return pick;
    }

    /** A picture file of the QR code of the text, as the user would pick it. */
    private static Uri qrPicture(String text) throws Exception {
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        BufferedImage image = new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 300; x++) {
            for (int y = 0; y < 300; y++) {
                image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
        }
        File file = File.createTempFile("qrcode", ".png");
        file.deleteOnExit();
        ImageIO.write(image, "png", file);
        return Uri.fromFile(file);
    }
}
