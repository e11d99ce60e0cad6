package com.lorsabex.jpush.receiver;

import cn.jpush.android.service.JPushMessageReceiver;

/**
 * Subclass of JPushMessageReceiver that overrides none of its callbacks.
 */
public class PushMessageReceiver extends JPushMessageReceiver {
}
