/*
 * Robolectric tests of the App's component. One checks that its API reaches the server started on
 * the default port. The other checks that a logged-in member saved through the config DAO is found
 * again after Realm is re-initialised and the component is rebuilt.
 */
package com.lorsabex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.lorsabex.config.DaoHolder;
import com.lorsabex.constants.DataCode;
import com.lorsabex.model.bean.Member;
import com.lorsabex.model.http.response.ResHttpResponse;

import io.realm.Realm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Server;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Test
    public void componentCallsTheConfiguredServer() {
        Server.start(Server.DEFAULT_PORT);
        App app = (App) RuntimeEnvironment.getApplication();

        // A token the server does not know is answered with code 1003, which shows the request
        // travelled through the component's configured API.
        ResHttpResponse<?> answer = app.getComponent().getApiManager().indexApi.index("no-such-token").blockingFirst();

        assertEquals(DataCode._1003.key(), answer.getCode().intValue());
    }

    @Test
    public void loggedInMemberSurvivesARestartOfTheStore() {
        App app = (App) RuntimeEnvironment.getApplication();
        assertNull(app.getToken());
        Member member = new Member();
        member.setId("m1");
        member.setToken("token-1");
        member.setLoginStatus(true);
        app.getComponent().getConfigManager().configDao.saveOrUpdateMember(member);

        // Re-initialising Realm and clearing the component makes getComponent build a new one, so
        // the token and id below must come from the stored member.
        Realm.init(app);
        app.component = null;
        DaoHolder daos = app.getComponent().getConfigManager();

        assertEquals("token-1", daos.configDao.findLoginMember().getToken());
        assertEquals("m1", app.getLoginUserId());
    }
}
