/*
 * Serves the page views prepared by ScaleImageDialog to a ViewPager, using each view as its own
 * page key; the dialog removes entries from the shared list on delete.
 */
package com.lorsabex.widget.scaleimage;

import android.app.Dialog;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

class ScaleImagePagerAdapter extends PagerAdapter {

    private List<View> views;

    private Dialog dialog;

    ScaleImagePagerAdapter(List<View> views, Dialog dialog) {
        this.views = views;
        this.dialog = dialog;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(View v, Object o) {
        return v == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(views.get(position));
        return views.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Once the last page is deleted the list is empty and the dialog is dismissed; a position
        // equal to the shortened size removes the last remaining view.
        if (position == 0 && views.size() == 0) {
            dialog.dismiss();
        } else container.removeView(position == views.size() ?
                views.get(position - 1) :
                views.get(position));
    }

    @Override
    public int getItemPosition(Object obj) {
        // POSITION_NONE makes every notifyDataSetChanged destroy and re-create all pages, which is
        // how deletions appear.
        return PagerAdapter.POSITION_NONE;
    }
}
