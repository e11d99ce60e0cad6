// Stand-in for Banner 1.4 (com.youth.banner): the page transformers by name, as the library's Transformer.
package com.youth.banner;

import android.support.v4.view.ViewPager.PageTransformer;

import com.youth.banner.transformer.CubeOutTransformer;
import com.youth.banner.transformer.DefaultTransformer;

public class Transformer {
    public static Class<? extends PageTransformer> Default = DefaultTransformer.class;
    public static Class<? extends PageTransformer> CubeOut = CubeOutTransformer.class;
}
