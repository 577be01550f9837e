package com.lansato.daicangCityUser.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.lansato.daicangCityUser.R;

import okhttp3.HttpUrl;

/**
 * The mall's H5 campaign pages that HomeFragment opens (精品特惠, 花蜜兑换, 臻品名店, 黛仓公会; the URL
 * carries the login token). The page is asked of the configured API server (the api.base.url
 * setting, as for every request of the app): the URL keeps its path, query and fragment and takes
 * the server's scheme, host and port. It has no presenter.
 */
public class WebHtmlActivity extends BaseActivity {

    @BindView(R.id.webView)
    WebView webView;

    public static void startToAct(Context context, String url, String title) {
        Intent intent = new Intent(context, WebHtmlActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_web_html;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle(getIntent().getStringExtra("title"));
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(localUrl(getIntent().getStringExtra("url")));
    }

    /** The page's URL on the configured server. */
    String localUrl(String url) {
        HttpUrl base = HttpUrl.get(System.getProperty("api.base.url", getString(R.string.api_base_url)));
        return HttpUrl.get(url).newBuilder()
                .scheme(base.scheme()).host(base.host()).port(base.port()).build().toString();
    }

    @Override
    protected void onDestroy() {
        webView.destroy();
        super.onDestroy();
    }
}
