/*
 * Serves a fixed list of prebuilt views to a ViewPager. It attaches a view when its page is needed
 * and detaches it when the pager drops it, and each view serves as its own page key.
 */
package com.lorsabex.main.guide;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class PageViewAdapter extends PagerAdapter {

    /**
     * Kept by reference, so the page count and pages follow the caller's list.
     */
    private List<View> views;

    public PageViewAdapter(List<View> views) {
        this.views = views;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(views.get(position));
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(views.get(position));
        return views.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // An identity check works because instantiateItem returns the view itself.
        return view == object;
    }
}
