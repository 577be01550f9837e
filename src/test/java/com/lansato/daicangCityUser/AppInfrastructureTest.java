/*
 * Checks that the real MyBaseApplication builds its Retrofit services against the TestServer: the
 * app-version request made through the application's own component returns code "200" and the
 * store's version code.
 */
package com.lansato.daicangCityUser;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.lansato.daicangCityUser.app.MyBaseApplication;
import com.lansato.daicangCityUser.mvp.model.api.CommonService;
import com.lansato.daicangCityUser.mvp.model.entity.BaseData;
import com.lansato.daicangCityUser.mvp.model.entity.VersionData;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AppInfrastructureTest {

    @BeforeClass
    public static void startServer() {
        TestServer.start();
    }

    @Test
    public void theApplicationReachesTheServerThroughItsBaseUrlSetting() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyBaseApplication);
        // The component comes from the application, so the request uses the base URL and client
        // the app itself configured.
        AppComponent component = ArmsUtils.obtainAppComponentFromContext(RuntimeEnvironment.getApplication());
        BaseData<VersionData> reply = component.repositoryManager().obtainRetrofitService(CommonService.class)
                .getNewAppVersion("1", "1").blockingFirst();
        assertEquals("200", reply.getCode());
        assertEquals(TestServer.get().store().appVersion.getVersionCode(), reply.getData().getVersionCode());
    }
}
