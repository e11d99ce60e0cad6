/*
 * Stand-in for the JPush client SDK's JPushMessageReceiver (not served by any registry here): the
 * SDK's callback receiver. No push service runs here, so it takes broadcasts and calls nothing.
 */
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class JPushMessageReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
