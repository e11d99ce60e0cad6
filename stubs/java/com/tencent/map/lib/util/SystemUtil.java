// Stand-in for an internal of the Tencent map vector SDK that the app's tiles/BaseMapView.java calls:
// device helpers, as the SDK's com.tencent.map.lib.util.SystemUtil.
package com.tencent.map.lib.util;

import android.content.Context;

public class SystemUtil {
    public static float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }
}
