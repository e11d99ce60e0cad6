// Stand-in for Banner 1.4 (com.youth.banner): the page-click callback, as the library's listener.OnBannerListener.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
