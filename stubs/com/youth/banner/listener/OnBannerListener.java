package com.youth.banner.listener;

/**
 * Replacement for Banner 1.4's OnBannerListener, written from this app's callers (anonymous classes
 * passed to Banner.setOnBannerListener): receives the position of the clicked page.
 */
public interface OnBannerListener {
    void OnBannerClick(int position);
}
