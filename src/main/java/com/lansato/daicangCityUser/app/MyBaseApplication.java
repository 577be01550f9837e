/*
 * Sets up app-wide services once at startup. onCreate stores the static instance first, prepares
 * AppManager and the Activity tracker, then builds one OkHttpClient whose interceptor rewrites
 * every request. Glide, the RepositoryManager and a hand-built Component all share that client and
 * one Gson. The Component is what getAppComponent hands out. Until onCreate has run, getContext()
 * returns null and getAppComponent() returns null, so nothing may use them earlier. Network errors
 * caught by the RxErrorHandler end in showError, which toasts the message on the main thread.
 */
package com.lansato.daicangCityUser.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.google.gson.Gson;
import com.jess.arms.base.App;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.integration.RepositoryManager;
import com.jess.arms.utils.ArmsUtils;
import com.lansato.daicangCityUser.R;
import com.lansato.daicangCityUser.app.utils.SharedPreferencesUtil;

import java.io.InputStream;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * The Application: builds the framework's AppComponent by hand and keeps track of the live
 * Activities for AppManager and ActivityCollector.
 * The API base URL is the system property api.base.url when set, else R.string.api_base_url.
 * Every request goes to that server (the absolute URLs in CommonService are sent there with their
 * path and query) and carries "Authorization: Bearer <token>" once SharedPreferencesUtil holds a
 * login "token". Glide loads its images through the same OkHttp client, so they go there too.
 */
public class MyBaseApplication extends Application implements App {
    /**
     * Shared by static helpers such as SharedPreferencesUtil, AppUtils and the request
     * interceptor, all of which reach preferences through getContext().
     */
    private static MyBaseApplication instance;
    private AppComponent appComponent;

    public static Context getContext() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before anything else so that every later step of startup, and every request,
        // can already read preferences through getContext().
        instance = this;
        AppManager.getAppManager().init(this);
        // The tracker's callbacks call AppManager, so AppManager is set up before the tracker is
        // registered.
        registerActivityLifecycleCallbacks(new ActivityTracker());

        // When the property is absent, getProperty returns the resource string. HttpUrl.get throws
        // on text that is not a valid http or https URL, so a bad value stops onCreate here.
        String baseUrl = System.getProperty("api.base.url", getString(R.string.api_base_url));
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(toBaseServer(HttpUrl.get(baseUrl)))
                .build();
        // Replaces Glide's default network loader, so image requests pass through the same
        // interceptor and carry the same token.
        Glide.get(this).getRegistry().replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(client));
        Gson gson = new Gson();
        // Errors reported to this handler are turned into a toast by showError.
        RxErrorHandler errorHandler = RxErrorHandler.builder().with(this)
                .responseErrorListener(MyBaseApplication::showError)
                .build();
        // The same baseUrl, client and Gson that Glide uses are passed on here.
        appComponent = new Component(this, gson, new RepositoryManager(baseUrl, client, gson), errorHandler,
                new ImageLoader(), AppManager.getAppManager());
    }

    @NonNull
    @Override
    public AppComponent getAppComponent() {
        return appComponent;
    }

    /** Sends every request to the base URL's scheme, host and port, with the login token. */
    private static Interceptor toBaseServer(HttpUrl base) {
        return chain -> {
            Request request = chain.request();
            // Only the scheme, host and port come from the base URL, while path and query stay as
            // the request had them. A path inside the base URL is therefore never prefixed.
            HttpUrl url = request.url().newBuilder()
                    .scheme(base.scheme()).host(base.host()).port(base.port()).build();
            Request.Builder builder = request.newBuilder().url(url);
            // The token is read on every request, so logging in or out takes effect without
            // rebuilding the client.
            String token = (String) SharedPreferencesUtil.getData("token", "");
            // An empty token adds no header. An Authorization header the caller already set is
            // kept unchanged.
            if (!TextUtils.isEmpty(token) && request.header("Authorization") == null) {
                builder.header("Authorization", "Bearer " + token);
            }
            return chain.proceed(builder.build());
        };
    }

    private static void showError(Context context, Throwable t) {
        // Some throwables carry no message, so their class name is shown instead.
        String message = t.getMessage() != null ? t.getMessage() : t.getClass().getSimpleName();
        // ArmsUtils.makeText runs only on the main thread; a call from any other thread is posted
        // to the main looper.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            ArmsUtils.makeText(context, message);
        } else {
            new Handler(Looper.getMainLooper()).post(() -> ArmsUtils.makeText(context, message));
        }
    }

    /**
     * Holds the objects built in onCreate and returns each one unchanged from its accessor.
     */
    private static class Component implements AppComponent {
        private final Application application;
        private final Gson gson;
        private final IRepositoryManager repositoryManager;
        private final RxErrorHandler rxErrorHandler;
        private final ImageLoader imageLoader;
        private final AppManager appManager;

        Component(Application application, Gson gson, IRepositoryManager repositoryManager,
                  RxErrorHandler rxErrorHandler, ImageLoader imageLoader, AppManager appManager) {
            this.application = application;
            this.gson = gson;
            this.repositoryManager = repositoryManager;
            this.rxErrorHandler = rxErrorHandler;
            this.imageLoader = imageLoader;
            this.appManager = appManager;
        }

        @Override
        public Application application() {
            return application;
        }

        @Override
        public Gson gson() {
            return gson;
        }

        @Override
        public IRepositoryManager repositoryManager() {
            return repositoryManager;
        }

        @Override
        public RxErrorHandler rxErrorHandler() {
            return rxErrorHandler;
        }

        @Override
        public ImageLoader imageLoader() {
            return imageLoader;
        }

        @Override
        public AppManager appManager() {
            return appManager;
        }
    }

    /**
     * Feeds AppManager and ActivityCollector with the live Activities, and shows the title of a
     * screen whose layout has its own title bar in its toolbar_title (such screens have no action bar).
     */
    private static class ActivityTracker implements ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {
            AppManager.getAppManager().addActivity(activity);
            ActivityCollector.addActivity(activity);
        }

        @Override
        public void onActivityStarted(@NonNull Activity activity) {
            // onActivityCreated runs inside super.onCreate, usually before setContentView, so the
            // view is looked up at start instead. Layouts without toolbar_title get null and are
            // skipped. The lookup repeats on every start, which picks up a title changed in
            // between.
            TextView title = activity.findViewById(R.id.toolbar_title);
            if (title != null) {
                title.setText(activity.getTitle());
            }
        }

        @Override
        public void onActivityResumed(@NonNull Activity activity) {
            // The most recently resumed Activity becomes AppManager's current one.
            AppManager.getAppManager().setCurrentActivity(activity);
        }

        @Override
        public void onActivityPaused(@NonNull Activity activity) {
        }

        @Override
        public void onActivityStopped(@NonNull Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(@NonNull Activity activity) {
            // Removing on destroy mirrors adding on create, so neither list keeps destroyed
            // Activities.
            AppManager.getAppManager().removeActivity(activity);
            ActivityCollector.removeActivity(activity);
        }
    }
}
