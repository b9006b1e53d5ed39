package com.youth.banner.listener;

/**
 * Stand-in for youth Banner 1.4 (not served in that API version): a tap on the page with this
 * index.
 */
public interface OnBannerListener {
    void OnBannerClick(int position);
}
