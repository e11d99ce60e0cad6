// Stand-in for an internal of the Tencent map vector SDK that the app's tiles/BaseMapView.java calls:
// string helpers, as the SDK's com.tencent.map.lib.util.StringUtil.
package com.tencent.map.lib.util;

public class StringUtil {
    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }
}
