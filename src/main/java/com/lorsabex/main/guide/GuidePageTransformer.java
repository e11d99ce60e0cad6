package com.lorsabex.main.guide;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Fades and slightly shrinks the guide pages as they slide: the page in the middle is fully shown,
 * and a page one width away is faded out.
 */
public class GuidePageTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.9f;

    @Override
    public void transformPage(View page, float position) {
        if (position < -1 || position > 1) {
            page.setAlpha(0f);
            return;
        }
        float fraction = 1 - Math.abs(position);
        float scale = MIN_SCALE + (1 - MIN_SCALE) * fraction;
        page.setAlpha(fraction);
        page.setScaleX(scale);
        page.setScaleY(scale);
    }
}
