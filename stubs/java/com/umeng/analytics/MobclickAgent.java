/*
 * Stand-in for Umeng's MobclickAgent (the served Umeng common 9.5.6 fails bytecode verification
 * under Robolectric): an analytics service, not rebuilt; page and event calls reach no server.
 */
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {
    public static void onPageStart(String page) {
    }

    public static void onPageEnd(String page) {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void onEvent(Context context, String eventId) {
    }
}
