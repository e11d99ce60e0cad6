/*
 * Runs an Alipay payment on a new background thread, because the SDK's payV2 call blocks until the
 * payment flow ends. The result map is then handed to the given Handler as a message with what set
 * to 2. The caller's Handler must read msg.obj as a Map<String, String>.
 */
package com.lorsabex.pay;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

public class PayManager {
    private Handler handler;
    private Activity activity;
    public PayManager(Handler handler, Activity activity) {
        this.handler = handler;
        this.activity = activity;
    }

    public void pay(String payInfo) {
        final Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(activity);
                // true asks the SDK to show its loading view while it works.
                Map<String, String> result = alipay.payV2(payInfo, true);
                Log.i("", result.toString());
                Message msg = new Message();
                msg.what = 2;
                msg.obj = result;
                // The Handler runs the message on its own looper thread, so its code can safely
                // touch the UI when it is bound to the main thread.
                handler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }
}
