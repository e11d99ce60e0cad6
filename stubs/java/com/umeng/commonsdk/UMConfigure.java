/*
 * Stand-in for Umeng's UMConfigure (the served Umeng common 9.5.6 fails bytecode verification
 * under Robolectric): an analytics service, not rebuilt; it reaches no server.
 */
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static void init(Context context, int deviceType, String pushSecret) {
    }
}
