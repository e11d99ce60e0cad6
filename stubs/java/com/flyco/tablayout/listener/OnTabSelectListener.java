// Stand-in for FlycoTabLayout (com.flyco.tablayout): the tab-click callback, as the library's listener.OnTabSelectListener.
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
