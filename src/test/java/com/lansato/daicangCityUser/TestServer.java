package com.lansato.daicangCityUser;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import androidx.core.content.FileProvider;

import com.jess.arms.utils.ArmsUtils;
import com.lansato.daicangCityUser.app.utils.SharedPreferencesUtil;
import com.lansato.daicangCityUser.mvp.model.api.CommonService;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import com.lansato.daicangCityUser.mvp.model.entity.OrderHMDetail;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Callable;

import apiserver.ApiServer;
import apiserver.BusinessApi;
import apiserver.OrderApi;
import apiserver.WalletApi;
import butterknife.internal.DebouncingOnClickListener;

import static org.robolectric.Shadows.shadowOf;

/**
 * The API server replacement for tests: a fresh one (fresh seed data) for each test class, on a
 * free loopback port, started from @BeforeClass, before the Application is created, so that the
 * api.base.url setting points the app at it.
 */
public final class TestServer {
    private static ApiServer server;
    private static int vouchers;

    private TestServer() {
    }

    /** Starts a fresh server; call it from @BeforeClass. */
    public static synchronized ApiServer start() {
        if (server != null) {
            server.stop();
        }
        try {
            server = new ApiServer(0);
            server.start();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        System.setProperty("api.base.url", server.baseUrl());
        forgetFileProviderPaths();
        return server;
    }

    /**
     * FileProvider keeps, once per process, the app's directories of the first test that used it,
     * while each Robolectric test gets new ones (a device keeps its own): start each class afresh.
     */
    private static void forgetFileProviderPaths() {
        try {
            Field cache = FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * ButterKnife takes one click per main-looper turn through a static switch that a posted
     * message turns back on; a test that ended before that message ran leaves every later click
     * dead. Waiting runs the looper, so it turns the switch on as that message would.
     */
    private static void takeClicksAgain() {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static ApiServer get() {
        return server;
    }

    /**
     * Logs in as a seed user through the server's login/auth and stores the token as the login
     * screen does, for jobs that start behind the login gate.
     */
    public static void loginAs(String phone, String password) {
        String token = ArmsUtils.obtainAppComponentFromContext(RuntimeEnvironment.getApplication())
                .repositoryManager().obtainRetrofitService(CommonService.class)
                .voidLogin(phone, password, "1").blockingFirst().getData().getToken();
        SharedPreferencesUtil.putData("token", token);
    }

    /**
     * Stands in for the payment service's notice, which only tests give (the server replacement
     * answers every payment as unpaid): a mall order then waits for delivery.
     */
    public static void markPaid(OrderHMDetail order) {
        synchronized (server.store()) {
            order.setOrderStatus(OrderApi.STAY_DELIVER);
            order.setOrderStatusCn("待发货");
        }
    }

    /**
     * The same for a local-merchant order: goods get an 8-digit voucher code valid for 30 days, a
     * typed amount waits for its review, and the user gets the nectar the payment earns.
     */
    public static void markPaid(BusinessApi.CircleOrder order) {
        synchronized (server.store()) {
            if (order.orderDetailsGoodId == null) {
                order.expTime = "";
                order.orderCircleStatus = BusinessApi.STAY_EVALUATE;
                order.orderCircleStatusCn = "待评价";
            } else {
                order.orderCircleConsumerCode = String.format(Locale.US, "%08d", 10000000 + ++vouchers);
                order.expTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
                        .format(new Date(System.currentTimeMillis() + 30L * 24 * 3600 * 1000));
                order.orderCircleStatus = BusinessApi.STAY_USED;
                order.orderCircleStatusCn = "待消费";
            }
            WalletApi.nectar(server.store(), server.store().userById(order.userId), order.returnNectar, "商家消费返还花蜜");
        }
    }

    /**
     * Stands in for the WeChat app, which can't run here: sends its answer through the WeChat
     * SDK's own channel to the app's callback screen, and creates that screen as the system would.
     */
    public static <T extends Activity> T answerFromWeChat(Class<T> callback, BaseResp resp) {
        Application app = RuntimeEnvironment.getApplication();
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = callback.getName();
        args.content = "weixin://sendresp";
        args.bundle = new Bundle();
        resp.toBundle(args.bundle);
        args.bundle.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        MMessageActV2.send(app, args);
        Intent intent = shadowOf(app).getNextStartedActivity();
        while (!callback.getName().equals(intent.getComponent().getClassName())) {
            intent = shadowOf(app).getNextStartedActivity();
        }
        return Robolectric.buildActivity(callback, intent).setup().get();
    }

    /** Runs the main looper until the condition holds (replies arrive on other threads). */
    public static void waitFor(Callable<Boolean> condition) {
        takeClicksAgain();
        long end = System.currentTimeMillis() + 10000;
        try {
            while (!condition.call()) {
                if (System.currentTimeMillis() > end) {
                    throw new AssertionError("timed out waiting");
                }
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
        } catch (AssertionError e) {
            throw e;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
