/*
 * Robolectric tests cover real-name verification, ID and bank card capture, changing the payout
 * accounts and binding a bank card, all against TestServer. Screens are built by hand from the
 * intents the app starts, and results such as 2 for done and 3 for left with back are passed
 * between them with receiveResult. Capture is driven by feeding the camera one preview frame, and
 * photo uploads go through the picker popup. Server state is read and changed through
 * RealNameApi's records and the store's users, and the helpers mirror those of the mine-tab tests.
 */
package com.lansato.daicangCityUser;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.lansato.daicangCityUser.app.utils.AppUtils;
import com.lansato.daicangCityUser.app.utils.SharedPreferencesUtil;
import com.lansato.daicangCityUser.mvp.ui.activity.FaceVerifacePhotoActivity;
import com.lansato.daicangCityUser.mvp.ui.activity.MainsActivity;
import com.lansato.daicangCityUser.mvp.ui.activity.ScannerResultActivity;
import com.lansato.daicangCityUser.mvp.ui.mine.AccountSafeActivity;
import com.lansato.daicangCityUser.mvp.ui.mine.BindBankCardActivity;
import com.lansato.daicangCityUser.mvp.ui.mine.EditMorePwdActivity;
import com.lansato.daicangCityUser.mvp.ui.mine.VerifiedActivity;
import com.lansato.daicangCityUser.mvp.ui.mine.bill.WithdrawActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import apiserver.RealNameApi;
import apiserver.Store;
import apiserver.UploadApi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Real-name verification, card capture, payout accounts and the bank card. */
@RunWith(RobolectricTestRunner.class)
public class RealNameJobsTest {

    /**
     * One server is shared by every test in the class, so changes to the records stay visible to
     * the tests that follow.
     */
    @BeforeClass
    public static void s() {
        TestServer.start();
    }

    /** ButterKnife's click guard is static: a click at the very end of an earlier test leaves it shut. */
    @Before
    public void openButterKnifeClicks() {
        // Re-opens the static debounce flag before each test so that the test's first click is not
        // dropped.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
    }

    @Test
    public void verifyMyRealNameFromTheMineTab() throws Exception {
        // User 10002 has no real-name record yet, so the mine tab shows the unverified label.
        login("13900139000", "abc12345");
        MainsActivity main = mineTab();
        TestServer.waitFor(() -> "未实名".equals(text(main, R.id.tv_real_type)));
        click(main, R.id.tv_real_type);
        VerifiedActivity verify = follow(VerifiedActivity.class);

        type(verify, R.id.et_name, "王芳");
        click(verify, R.id.btn_up_load);
        // The form is checked field by field: with only the name filled, the ID number fails
        // first.
        assertEquals("身份证号不能为空", ShadowToast.getTextOfLatestToast());
        type(verify, R.id.et_id_num, "12345");
        click(verify, R.id.btn_up_load);
        // An ID number is present, so the missing front photo is the next to fail; the number's
        // format is not checked on the screen.
        assertEquals("身份证正面不能为空", ShadowToast.getTextOfLatestToast());

        // The front photo is picked and uploaded before the back one, and the assertions on the
        // record below depend on that order.
        pickPhoto(verify, R.id.iv_ID_zm);
        pickPhoto(verify, R.id.iv_ID_fm);
        type(verify, R.id.et_pay_pwd, "246810");
        type(verify, R.id.et_yhkh, "6225880212345678");
        click(verify, R.id.btn_up_load);
        // A card number without a bank is refused; clearing the number below makes the bank
        // unneeded.
        assertEquals("开户行不能为空", ShadowToast.getTextOfLatestToast());
        type(verify, R.id.et_yhkh, "");
        type(verify, R.id.et_wechat_num, "wangfang_wx");

        // The server checks the ID number: a wrong one is refused and the form stays.
        click(verify, R.id.btn_up_load);
        // The refusal shows nothing on the screen, so after waiting the test checks that the form
        // is still open and no record was stored.
        settle();
        assertFalse(verify.isFinishing());
        assertNull(realName().record("10002"));

        type(verify, R.id.et_id_num, "310104199205154321");
        click(verify, R.id.btn_up_load);
        waitForToast("提交成功");
        assertTrue(verify.isFinishing());
        RealNameApi.Record record = realName().record("10002");
        assertEquals("王芳", record.userRealName);
        assertEquals("wangfang_wx", record.userWechat);
        // The front photo was uploaded just before the back one.
        List<String> images = new ArrayList<>(TestServer.get().part(UploadApi.class).images.keySet());
        // The record's two photo paths end with the last two keys in UploadApi's images: the front
        // with the second to last, the back with the last.
        assertTrue(record.userIdNumberFront.endsWith("/" + images.get(images.size() - 2)));
        assertTrue(record.usesIdNumberVersa.endsWith("/" + images.get(images.size() - 1)));
        // The pay password typed in the form is saved on the user.
        assertEquals("246810", user("10002").payPassword);

        MainsActivity again = mineTab();
        // A fresh mine tab reads the new record and shows the verified label.
        TestServer.waitFor(() -> "已实名".equals(text(again, R.id.tv_real_type)));
    }

    @Test
    public void captureAnIdCardIntoTheVerifyForm() {
        login("13900139000", "abc12345");
        // The camera permission is granted so that the scanner screen goes on to start the capture
        // screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        click(launch(AccountSafeActivity.class, null), R.id.ll_verified);
        VerifiedActivity verify = follow(VerifiedActivity.class);
        click(verify, R.id.iv_sys_ID);
        Intent scan = next();
        // The scanner screen starts the capture screen as soon as it is built, which the next()
        // below picks up.
        ScannerResultActivity result = launch(ScannerResultActivity.class, scan);
        assertEquals("您的身份证", text(result, R.id.tv_title));
        Intent capture = next();
        FaceVerifacePhotoActivity camera = launch(FaceVerifacePhotoActivity.class, capture);

        // The picture is taken and handled, and the capture screen then finishes with result 2.
        takePicture(camera);
        TestServer.waitFor(camera::isFinishing);
        assertEquals(2, shadowOf(camera).getResultCode());
        // The captured image is handed over as a non-empty "bitmap" value in SharedPreferences.
        assertFalse(((String) SharedPreferencesUtil.getData("bitmap", "")).isEmpty());
        shadowOf(result).receiveResult(capture, 2, shadowOf(camera).getResultIntent());
        // Once it gets the capture result, the scanner screen shows the name and ID number read
        // from the picture.
        assertEquals("姓名：王芳\n身份证号：310104199205154321", text(result, R.id.tv_message));
        assertNotNull(((ImageView) result.findViewById(R.id.iv_result)).getDrawable());

        click(result, R.id.btn_next);
        // Next returns result 2, whose intent fills the name and ID number on the verify form.
        assertEquals(2, shadowOf(result).getResultCode());
        shadowOf(verify).receiveResult(scan, 2, shadowOf(result).getResultIntent());
        assertEquals("王芳", text(verify, R.id.et_name));
        assertEquals("310104199205154321", text(verify, R.id.et_id_num));
    }

    @Test
    public void captureABankCardOnlyWithTheCameraAndLeaveWithBack() {
        login("13800138000", "123456");
        BindBankCardActivity bind = launch(BindBankCardActivity.class, null);
        // Without the camera permission the capture screen does not open.
        click(bind, R.id.iv_sys);
        // Without the permission, the scanner screen is built but starts no capture screen, so the
        // queue is empty.
        launch(ScannerResultActivity.class, next());
        assertNull(next());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        click(bind, R.id.iv_sys);
        Intent scan = next();
        ScannerResultActivity result = launch(ScannerResultActivity.class, scan);
        Intent capture = next();
        FaceVerifacePhotoActivity camera = launch(FaceVerifacePhotoActivity.class, capture);
        assertEquals("请将银行卡正面放入框内拍摄", text(camera, R.id.tv_tip));
        // Leaving with back sets result 3, and the scanner screen finishes when it gets that
        // result.
        camera.onBackPressed();
        assertEquals(3, shadowOf(camera).getResultCode());
        shadowOf(result).receiveResult(capture, 3, null);
        assertTrue(result.isFinishing());

        // The same scan intent builds a new scanner screen, which starts a new capture.
        result = launch(ScannerResultActivity.class, scan);
        capture = next();
        camera = launch(FaceVerifacePhotoActivity.class, capture);
        takePicture(camera);
        // Copied into a final local because the lambda cannot use the reassigned camera variable.
        FaceVerifacePhotoActivity taken = camera;
        TestServer.waitFor(taken::isFinishing);
        shadowOf(result).receiveResult(capture, 2, shadowOf(camera).getResultIntent());
        click(result, R.id.btn_next);
        shadowOf(bind).receiveResult(scan, 2, shadowOf(result).getResultIntent());
        // Next hands the recognised card number and bank name back to the bind form.
        assertEquals("6225880212345678", text(bind, R.id.et_yhkh));
        assertEquals("招商银行", text(bind, R.id.et_bank_name));
    }

    @Test
    public void changeMyAlipayAccount() {
        login("13800138000", "123456");
        // The current payout account from user 10001's record is what the old-account field must
        // match.
        String old = realName().record("10001").userAlipy;
        click(launch(AccountSafeActivity.class, null), R.id.ll_alipay);
        EditMorePwdActivity edit = follow(EditMorePwdActivity.class);
        assertEquals("原支付宝账号", text(edit, R.id.tv_old_account));
        type(edit, R.id.et_old_account, old);
        type(edit, R.id.et_new_account, "wf@example.com");
        type(edit, R.id.et_confrim_account, "wf@example.co");
        click(edit, R.id.btn_save);
        // The ID number is checked before the two new accounts are compared.
        assertEquals("身份证号不能为空", ShadowToast.getTextOfLatestToast());
        type(edit, R.id.et_id_num, "110101199003071234");
        click(edit, R.id.btn_save);
        // One character differs between the two new accounts, so the screen refuses them.
        assertEquals("两次输入的账号不一致，请重新输入", ShadowToast.getTextOfLatestToast());

        // The server checks the ID number against the real-name record.
        type(edit, R.id.et_confrim_account, "wf@example.com");
        type(edit, R.id.et_id_num, "110101199003079999");
        click(edit, R.id.btn_save);
        // The server refuses an ID number that differs from the record, shows nothing, and leaves
        // the account unchanged.
        settle();
        assertFalse(edit.isFinishing());
        assertEquals(old, realName().record("10001").userAlipy);

        type(edit, R.id.et_id_num, "110101199003071234");
        click(edit, R.id.btn_save);
        waitForToast("修改成功");
        assertEquals("wf@example.com", realName().record("10001").userAlipy);
    }

    @Test
    public void changeMyBankCard() {
        login("13800138000", "123456");
        RealNameApi.Record record = realName().record("10001");
        // The record object is changed in place; the test keeps the same reference, so the
        // assertions below read what the server saved.
        record.userCreditCard = "6222021234567890123";
        click(launch(AccountSafeActivity.class, null), R.id.ll_bank_card);
        EditMorePwdActivity edit = follow(EditMorePwdActivity.class);
        // The old card is shown masked by AppUtils.hideCardNo, and it appears only once the record
        // has loaded.
        TestServer.waitFor(() -> AppUtils.hideCardNo("6222021234567890123").equals(text(edit, R.id.tv_old_bank_card)));
        // In this bank-card mode, the old and new account fields take the new card number and the
        // bank name.
        type(edit, R.id.et_old_account, "6217000010001234567");
        type(edit, R.id.et_new_account, "中国建设银行");
        type(edit, R.id.et_id_num, "110101199003071234");
        click(edit, R.id.btn_save);
        waitForToast("修改成功");
        assertEquals("6217000010001234567", record.userCreditCard);
        assertEquals("中国建设银行", record.userBankDep);
    }

    @Test
    public void bindABankCardWhenNoneIsBound() {
        login("13800138000", "123456");
        // With no card on the record, the bank-card form opens a popup instead of the form.
        realName().record("10001").userCreditCard = null;
        // The bank-card form offers to bind one first.
        EditMorePwdActivity edit = launch(EditMorePwdActivity.class, new Intent().putExtra("type", 3));
        clickInDialog("确定");
        // Confirming starts the bind screen and closes the form.
        assertEquals(BindBankCardActivity.class.getName(), next().getComponent().getClassName());
        assertTrue(edit.isFinishing());

        // Withdrawing binds it for a result: 2 when bound, 3 when left with back.
        WithdrawActivity withdraw = launch(WithdrawActivity.class, null);
        click(withdraw, R.id.btn_bind_card);
        Intent request = next();
        BindBankCardActivity left = launch(BindBankCardActivity.class, request);
        // Leaving with back sets result 3, so the withdraw screen can tell a bind left undone from
        // a bind done.
        left.onBackPressed();
        assertEquals(3, shadowOf(left).getResultCode());

        click(withdraw, R.id.btn_bind_card);
        request = next();
        BindBankCardActivity bind = launch(BindBankCardActivity.class, request);
        type(bind, R.id.et_bank_name, "招商银行");
        click(bind, R.id.btn_up_load);
        // With only the bank filled, the empty card number fails first.
        assertEquals("银行卡号不能为空", ShadowToast.getTextOfLatestToast());
        type(bind, R.id.et_yhkh, "6225-8802");
        click(bind, R.id.btn_up_load);
        // A malformed number is refused by the server; the screen stays open and the record is
        // unchanged.
        settle();
        assertFalse(bind.isFinishing());
        assertNull(realName().record("10001").userCreditCard);

        type(bind, R.id.et_yhkh, "6225880212345678");
        click(bind, R.id.btn_up_load);
        waitForToast("绑定银行卡成功");
        assertEquals(2, shadowOf(bind).getResultCode());
        assertEquals("6225880212345678", realName().record("10001").userCreditCard);
        // Result 2 makes the withdraw screen reload the account, which then shows the bank and the
        // masked card.
        shadowOf(withdraw).receiveResult(request, 2, null);
        TestServer.waitFor(() -> text(withdraw, R.id.tv_account).equals("银行卡：招商银行 " + AppUtils.hideCardNo("6225880212345678")));
    }

    // ---- helpers ----

    /** Takes a picture: the camera's platform stand-in hands the screen one preview frame. */
    private static void takePicture(FaceVerifacePhotoActivity screen) {
        // Clicks the take button, then reads the screen's private camera field through reflection
        // and feeds it one preview frame of width×height×3/2 bytes, the size of a 4:2:0 frame; a
        // 640×480 preview would take 460,800 bytes.
        click(screen, R.id.btn_take);
        Camera camera = ReflectionHelpers.getField(screen, "camera");
        Camera.Size size = camera.getParameters().getPreviewSize();
        shadowOf(camera).invokePreviewCallback(new byte[size.width * size.height * 3 / 2]);
    }

    /**
     * Picks a photo for the image view through the picker popup, as the gallery would answer, and
     * waits while the screen shows it is uploading.
     */
    private static void pickPhoto(Activity screen, int id) throws Exception {
        // The click opens the picker popup for the chosen image view; the delay keeps the picker
        // from ignoring the open.
        click(screen, id);
        settle(); // the picker ignores an open within 800 ms of the last one, as a double tap
        clickInDialog("从相册选取图片");
        File file = File.createTempFile("idcard", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10, 0, 0, 0, 0});
        }
        LocalMedia media = new LocalMedia();
        media.setCompressPath(file.getPath());
        // The picker's request is taken from the queue and answered with RESULT_OK and a one-item
        // media list.
        shadowOf(screen).receiveResult(next(), Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        // The upload popup closes when the reply arrives, so waiting for it to go keeps the front
        // and back uploads in order.
        TestServer.waitFor(() -> dialogWith("正在上传图片.....") == null);
    }

    private static void login(String phone, String password) {
        // The phone is stored because screens fill it in from SharedPreferences.
        TestServer.loginAs(phone, password);
        SharedPreferencesUtil.putData("phone", phone);
    }

    private static MainsActivity mineTab() {
        MainsActivity main = Robolectric.buildActivity(MainsActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.tab_mine);
        // A non-empty tv_name shows that the account has loaded.
        TestServer.waitFor(() -> !text(main, R.id.tv_name).isEmpty());
        while (next() != null) {
            // drop what the main screen started on its own
        }
        return main;
    }

    private static RealNameApi realName() {
        // The server's real-name part, whose records the tests read and change directly.
        return TestServer.get().part(RealNameApi.class);
    }

    private static Store.User user(String id) {
        return TestServer.get().store().userById(id);
    }

    private static void settle() {
        // Waits a second of wall time through TestServer.waitFor, for refusals that leave nothing
        // on the screen to wait for.
        long end = System.currentTimeMillis() + 1000;
        TestServer.waitFor(() -> System.currentTimeMillis() > end);
    }

    private static Intent next() {
        // Pops the oldest started intent; null when none is left.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static <T extends Activity> T launch(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static <T extends Activity> T follow(Class<T> type) {
        Intent intent = next();
        // Fails unless the last click started exactly this screen.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return launch(type, intent);
    }

    /** A click, then the main looper runs (ButterKnife takes the next click only after that). */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Idling the main looper lets the click take effect and lets ButterKnife take the next
        // click.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    private static String text(Activity activity, int id) {
        // Looks the view up on the activity itself, not under a list row.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void waitForToast(String text) {
        // Polls because the toast may come from a server reply.
        TestServer.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static void clickInDialog(String text) {
        // Waits for the popup, clicks the view with the text, and then idles the looper.
        TestServer.waitFor(() -> dialogWith(text) != null);
        dialogWith(text).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View dialogWith(String text) {
        // Newest shown dialog first; closed dialogs are skipped.
        for (int i = ShadowDialog.getShownDialogs().size() - 1; i >= 0; i--) {
            Dialog dialog = ShadowDialog.getShownDialogs().get(i);
            View view = dialog.isShowing() ? find(dialog.getWindow().getDecorView(), text) : null;
            if (view != null) {
                return view;
            }
        }
        return null;
    }

    private static View find(View view, String text) {
        // Depth-first search that returns the first TextView whose text matches exactly.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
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
}
