// Stand-in for Banner 1.4 (com.youth.banner): the plain page change, as the library's transformer.DefaultTransformer.
package com.youth.banner.transformer;

import android.support.v4.view.ViewPager;
import android.view.View;

public class DefaultTransformer implements ViewPager.PageTransformer {
    @Override
    public void transformPage(View page, float position) {
        page.setAlpha(1f);
        page.setTranslationX(0f);
        page.setRotationY(0f);
    }
}
