package com.lansato.daicangCityUser.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.lansato.daicangCityUser.R;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.IPresenter;

import okhttp3.HttpUrl;

/**
 * Shows a web page: a URL with a title (the user agreement, from LoginActivity), or an article's
 * HTML with its title and publish time (home notices, forum articles). Pages are taken from the
 * configured API server (the api.base.url setting, as the app's requests are): a URL keeps its path
 * and query but gets that server's scheme, host and port, and so do links followed in the page.
 */
public class WebActivity extends BaseActivity<IPresenter> {
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.web_view)
    WebView webView;

    public static void startToAct(Context context, String url, String title) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    public static void startToAct(Context context, String html, String title, String time) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("html", html);
        intent.putExtra("title", title);
        intent.putExtra("time", time);
        context.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // No presenter.
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_web;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle(getIntent().getStringExtra("title"));
        String time = getIntent().getStringExtra("time");
        tvTime.setVisibility(TextUtils.isEmpty(time) ? View.GONE : View.VISIBLE);
        tvTime.setText(time);

        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                view.loadUrl(onServer(request.getUrl().toString()));
                return true;
            }
        });

        String url = getIntent().getStringExtra("url");
        String html = getIntent().getStringExtra("html");
        if (html != null && (html.startsWith("http://") || html.startsWith("https://"))) {
            url = html;
        }
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(onServer(url));
        } else {
            webView.loadDataWithBaseURL(baseUrl(), html == null ? "" : html, "text/html", "utf-8", null);
        }
    }

    private String baseUrl() {
        return System.getProperty("api.base.url", getString(R.string.api_base_url));
    }

    /**
     * The URL with the configured server's scheme, host and port; a URL that is not http(s) is
     * left as it is.
     */
    private String onServer(String url) {
        HttpUrl target = HttpUrl.parse(url);
        HttpUrl base = HttpUrl.parse(baseUrl());
        if (target == null || base == null) {
            return url;
        }
        return target.newBuilder().scheme(base.scheme()).host(base.host()).port(base.port()).build().toString();
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        webView.destroy();
        super.onDestroy();
    }
}
