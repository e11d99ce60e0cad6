/*
 * Stand-in for Bugly's CrashReport: a crash-reporting service, not rebuilt. The served SDK
 * (3.4.4) reaches out to its servers and takes over the uncaught-exception handler, neither of
 * which may happen here; this one reports nothing.
 */
package com.tencent.bugly.crashreport;

import android.content.Context;

public class CrashReport {
    public static void initCrashReport(Context context, String appId, boolean isDebug) {
    }
}
