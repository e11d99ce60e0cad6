/*
 * Reacts to JPush broadcast intents according to their action string. A registration broadcast
 * stores the registration id under the "push-token" key through AppHelper. A received-notification
 * broadcast is only logged, and an opened notification starts PushMsgActivity with the broadcast's
 * own extras. Any other action is ignored.
 */
package com.lorsabex.jpush.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorsabex.App;
import com.lorsabex.jpush.ui.PushMsgActivity;
import com.lorsabex.utils.AppHelper;
import com.lorsabex.utils.LogUtils;

public class PushBroadcaseReceiver extends BroadcastReceiver {

    private void startPushActivity(Context c, Bundle bundle) {
        Intent i = new Intent(c, PushMsgActivity.class);
        i.putExtras(bundle);
        // NEW_TASK is required because the start comes from a receiver's Context rather than an
        // Activity; CLEAR_TOP closes any activities stacked above an existing PushMsgActivity in
        // that task.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        c.startActivity(i);
    }

    private void saveRegistrationId(String registrationId) {
        // The helper is built from the application instance, not from the receiver's Context.
        AppHelper appHelper = new AppHelper(App.getInstance());
        appHelper.put("push-token", registrationId);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Each of the three handled branches reads from this bundle, so the extras are expected to
        // be present for those actions.
        Bundle bundle = intent.getExtras();
        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
            String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
            LogUtils.log("[MyReceiver] 接收Registration Id : " + regId);
            saveRegistrationId(regId);
        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
            LogUtils.log("[MyReceiver] 接收到推送下来的通知");
            LogUtils.log("[MyReceiver] 接收到推送下来的通知的ID: " + bundle.getInt("cn.jpush.android.NOTIFICATION_ID"));
        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            LogUtils.log("[MyReceiver] 用户点击打开了通知");
            startPushActivity(context, bundle);
        }
    }
}
