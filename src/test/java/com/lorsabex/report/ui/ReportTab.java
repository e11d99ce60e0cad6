package com.lorsabex.report.ui;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.lorsabex.R;
import com.lorsabex.Screens;
import com.lorsabex.main.activity.MainActivity;
import com.lorsabex.main.fragment.ui.ReportFragment;

import org.robolectric.Robolectric;

/** The report tab of the main screen as the user opens it, and the page shown on it. */
final class ReportTab {
    private ReportTab() {
    }

    /** Starts the main screen and taps its report tab. */
    static MainActivity open() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.report).performClick();
        return main;
    }

    /** Pages the report tab to page (0 day, 1 week, 2 month, 3 year) and returns that page once shown. */
    @SuppressWarnings("unchecked")
    static <T extends Fragment> T page(MainActivity main, int page) {
        Fragment[] found = new Fragment[1];
        Screens.waitUntil(() -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f instanceof ReportFragment && f.getView() != null) {
                    ViewPager pager = f.getView().findViewById(R.id.viewPager);
                    if (pager.getAdapter() != null && pager.getCurrentItem() != page) {
                        pager.setCurrentItem(page);
                    }
                    for (Fragment child : f.getChildFragmentManager().getFragments()) {
                        if (pager.getCurrentItem() == page && child.getUserVisibleHint() && child.getView() != null) {
                            found[0] = child;
                        }
                    }
                }
            }
            return found[0] != null;
        });
        return (T) found[0];
    }
}
