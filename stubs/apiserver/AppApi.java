/*
 * Replacement of the shop's API server for local runs and tests: app-level endpoints of
 * CommonService that need no login.
 *   GET slideshow-advertising/appSlideshow  slideshowAdvertisingMeasure -> SplashData: the first
 *       active seed "splash" entry with that measure, else the first active one (none: no data)
 *   GET app-version/selectNewAppVersion     appType, appClassify -> VersionData from the seed's
 *       "appVersion" (a test may replace store().appVersion to offer an update)
 */
package apiserver;

import com.lansato.daicangCityUser.mvp.model.entity.SplashData;

public class AppApi {

    static void register(ApiServer server) {
        Store store = server.store();

        server.route("slideshow-advertising/appSlideshow", req -> {
            String measure = req.param("slideshowAdvertisingMeasure");
            SplashData first = null;
            for (SplashData s : store.splash) {
                if (!s.isSlideshowAdvertisingStatus()) {
                    continue;
                }
                if (measure != null && measure.equals(s.getSlideshowAdvertisingMeasure())) {
                    return s;
                }
                if (first == null) {
                    first = s;
                }
            }
            return first;
        });

        server.route("app-version/selectNewAppVersion", req -> store.appVersion);
    }
}
