/*
 * Shows one opened push message. It reads the JPush extra JSON string from the launching intent,
 * parses the nested "content" JSON, and puts its "info" text and "createTime" timestamp into two
 * text views. Dependencies come from the component's injectPushMsg.
 */
package com.lorsabex.jpush.ui;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lorsabex.R;
import com.lorsabex.base.activity.BaseMvpActivity;
import com.lorsabex.jpush.contract.PushView;
import com.lorsabex.jpush.presenter.PushPresenterImpl;
import com.lorsabex.utils.DateUtils;
import com.lorsabex.utils.LogUtils;

import java.util.Date;

import org.json.JSONObject;

public class PushMsgActivity extends BaseMvpActivity< PushPresenterImpl > implements PushView {
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.msg)
    TextView msg;

    @Override
    protected void injectDependencies() {
        buildComponent().injectPushMsg(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_push_msg);
        setToolbarTitle("消息");

        Bundle extras = getIntent().getExtras();
        String str = extras.getString("cn.jpush.android.EXTRA");
        LogUtils.log("extras" + str);
        JSONObject jsonObject = null;
        String info;
        long createTime;
        try {
            jsonObject = new JSONObject(str);
            // The "content" value is itself a JSON string inside the extra, so it is parsed a
            // second time; if the key is missing, optString yields an empty string, which fails to
            // parse and lands in the catch.
            JSONObject obj = new JSONObject(jsonObject.optString("content"));
            info = obj.optString("info");
            LogUtils.log(info);
            createTime = obj.optLong("createTime");
        } catch (Exception e) {
            // On any parse failure the layout and title stay visible, but neither the message nor
            // the time text is set.
            return;
        }
        msg.setText(info);
        // createTime is treated as epoch milliseconds; if the key is absent, optLong gives 0,
        // which formats as the start of 1970 in the device's time zone.
        time.setText(DateUtils.format(new Date(createTime), "yyyy-MM-dd HH:mm:ss"));
    }
}
