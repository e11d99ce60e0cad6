/*
 * Follows push messages through the app and the in-process backend. lastPush picks a member's
 * latest push out of the server state while holding Server.LOCK. The first test waits for the
 * JPush registration id to reach the member's record, makes the band report a fall, and then
 * replays the notification-opened broadcast built from that stored push. The second test has the
 * messages tab list the one push already made, then lists a second one after a fall and a refresh.
 */
package com.lorsabex.jpush;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import cn.jpush.android.api.JPushInterface;

import com.lorsabex.App;
import com.lorsabex.R;
import com.lorsabex.Screens;
import com.lorsabex.jpush.ui.PushMsgActivity;
import com.lorsabex.main.activity.MainActivity;
import com.lorsabex.main.fragment.ui.MessageFragment;
import com.lorsabex.recharge.BoundBand;
import com.lorsabex.utils.DateUtils;

import java.util.Date;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Band;
import backend.Server;
import backend.Store;

/** Push: the registration id reaches the server; a tapped notification opens; the messages tab lists them. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
    private final App app = (App) RuntimeEnvironment.getApplication();

    /**
     * Keeps the last matching push in list order and returns null when the member has none; the
     * scan holds Server.LOCK, as the other reads of server state do.
     */
    private static Store.PushMsg lastPush(String memberId) {
        synchronized (Server.LOCK) {
            Store.PushMsg last = null;
            for (Store.PushMsg p : Server.state().pushes) if (p.toMember.equals(memberId)) last = p;
            return last;
        }
    }

    @Test
    public void registrationIdIsSentAndATappedNotificationOpens() throws Exception {
        BoundBand.withService(app, "13770000001", "865100000000011");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        String member = app.getComponent().getConfigManager().configDao.findLoginMember().getId();
        String regId = JPushInterface.getRegistrationID(app);
        // Polls until the server's record for the logged-in member holds this device's
        // registration id.
        Screens.waitUntil(() -> {
            synchronized (Server.LOCK) {
                return regId.equals(Server.state().members.get(member).pushId);
            }
        });

        // The fall is expected to make the server store a push for this member, which lastPush
        // then returns.
        Band.of("865100000000011").fall(39.9, 116.4, Band.GPS, "北京市东城区", System.currentTimeMillis());
        Store.PushMsg push = lastPush(member);
        // The notification extra is JSON whose content field is itself a JSON string holding info
        // and createTime, so the payload is encoded twice.
        JSONObject content = new JSONObject().put("info", push.content).put("createTime", push.createTime);
        app.sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).setPackage(app.getPackageName())
                .putExtra(JPushInterface.EXTRA_EXTRA, new JSONObject().put("content", content.toString()).toString()));
        PushMsgActivity msg = Screens.nextOf(main, PushMsgActivity.class);   // past the home's report popup
        assertTrue(Screens.texts(msg).contains(push.content));
        // The message screen shows the push time from createTime, to the second.
        assertTrue(Screens.texts(msg).contains(DateUtils.format(new Date(push.createTime), "yyyy-MM-dd HH:mm:ss")));
    }

    @Test
    public void theMessagesTabListsMessagesAndPullsNewOnes() {
        // Bound without paying for service, unlike the first test.
        BoundBand.bind(app, "13770000002", "865100000000012");
        String member = app.getComponent().getConfigManager().configDao.findLoginMember().getId();
        // A single heart rate of 150 from a minute ago; the tab is then expected to list exactly
        // one message.
        Band band = Band.of("865100000000012").heartRate(150, System.currentTimeMillis() - 60_000);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.click(main, R.id.message);
        RecyclerView list = main.findViewById(R.id.recyclerView);
        Screens.waitUntil(() -> list.getAdapter().getItemCount() == 1);
        Screens.waitUntil(() -> Screens.texts(main).contains(lastPush(member).content));

        band.fall(39.9, 116.4, Band.GPS, "北京市东城区", System.currentTimeMillis());
        // onRefresh is called on the MessageFragment found among the activity's fragments, in
        // place of the pull gesture.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MessageFragment) ((MessageFragment) f).onRefresh();   // the list pulled down
        }
        Screens.waitUntil(() -> list.getAdapter().getItemCount() == 2);
        Screens.waitUntil(() -> Screens.texts(main).contains(lastPush(member).content));
    }
}
