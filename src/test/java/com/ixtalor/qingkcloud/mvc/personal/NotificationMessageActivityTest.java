/*
 * Tests NotificationMessageActivity, which lists the signed-in user's messages of the type given
 * in the msg_type extra. open writes the user id to shared preferences before it builds the
 * activity, so each call can act as a different user. The tests cover paging and links, a cache
 * kept apart per user and type, and the empty state both signed in and signed out.
 */
package com.ixtalor.qingkcloud.mvc.personal;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.TestServer;
import com.ixtalor.qingkcloud.bean.NotificationMessage;
import com.ixtalor.qingkcloud.mvc.webpage.CommonWebActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.URLDecoder;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NotificationMessageActivityTest {
    @After
    public void tearDown() {
        TestServer.stop();
    }

    /** Twelve messages of type 1 (the newest with a link) and two of type 2 for u1, one of type 1 for u2. */
    private static String data() {
        StringBuilder b = new StringBuilder("{\"messages\":[{\"customerId\":\"u2\",\"messageType\":\"1\",\"title\":\"他人\"}");
        // Day 10 + i makes message 12 the newest of type 1, so it is row 0. Every other linkUrl is
        // an empty string.
        for (int i = 1; i <= 14; i++) {
            b.append(",{\"customerId\":\"u1\",\"messageType\":\"").append(i > 12 ? 2 : 1).append("\",\"title\":\"消息")
                    .append(i).append("\",\"showTime\":\"2024-04-").append(10 + i).append("\",\"linkUrl\":\"")
                    .append(i == 12 ? "http://127.0.0.1:8765/page/help" : "").append("\"}");
        }
        return b + "]}";
    }

    private static NotificationMessageActivity open(String user, String type) {
        RuntimeEnvironment.getApplication().getSharedPreferences("qk_prefs", 0).edit()
                .putString("user_customerId", user).commit();
        // An empty user id stands for a signed-out user, as the last test uses.
        return Robolectric.buildActivity(NotificationMessageActivity.class,
                new Intent().putExtra("msg_type", type)).setup().get();
    }

    private static String title(NotificationMessageActivity activity, int position) {
        return ((NotificationMessage) activity.adapter.getItem(position)).getTitle();
    }

    @Test
    public void showsTheAskedTypeLoadsMoreAndOpensALink() throws Exception {
        TestServer.start(data());
        NotificationMessageActivity activity = open("u1", "1");
        TestServer.await(() -> activity.adapter.getCount() >= 10);
        assertEquals(2, activity.notiMsgLayout.getChildCount());
        View row = activity.adapter.getView(0, null, activity.listView);
        assertEquals("消息12", ((TextView) row.findViewById(R.id.notiMsg_titleView)).getText().toString());

        // First visible 0 plus 10 visible rows reaches the total of 10. That is the list-end case
        // that loads the second page, messages 2 and 1.
        activity.xRefreshview.onScroll(activity.listView, 0, 10, 10);
        TestServer.await(() -> activity.adapter.getCount() == 12);
        assertEquals("消息1", title(activity, 11));

        // Row 1 is message 11, whose linkUrl is empty, so nothing opens. Row 0 is message 12 and
        // opens its link in CommonWebActivity.
        activity.listView.performItemClick(null, 1, 1);
        assertNull(shadowOf(activity).getNextStartedActivity());
        activity.listView.performItemClick(null, 0, 0);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(CommonWebActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("http://127.0.0.1:8765/page/help", URLDecoder.decode(opened.getStringExtra("url"), "utf-8"));
    }

    @Test
    public void eachUserAndTypeKeepsItsOwnCache() {
        TestServer.start(data());
        NotificationMessageActivity first = open("u1", "1");
        TestServer.await(() -> first.adapter.getCount() == 10);
        // With the server stopped, whatever the next activities show right after setup can only
        // come from a cache. That gives ten rows for u1 and type 1, and none for another type or
        // another user.
        TestServer.stop();
        assertEquals(10, open("u1", "1").adapter.getCount());
        assertEquals(0, open("u1", "2").adapter.getCount());
        assertEquals(0, open("u2", "1").adapter.getCount());
    }

    @Test
    public void noMessagesShowThePromptAndSignedOutTheLoginButton() {
        TestServer.start("{\"messages\":[]}");
        NotificationMessageActivity out = open("", "1");
        TestServer.await(() -> out.noContentPart.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, out.loginButton.getVisibility());
        // When signed out, the login button opens a page that asks for the weixin login; both
        // values are passed as extras.
        out.loginButton.performClick();
        Intent login = shadowOf(out).getNextStartedActivity();
        assertEquals("loginPage", login.getStringExtra("web_page_style"));
        assertEquals("weixin", login.getStringExtra("login_type"));

        // The same empty answer, when signed in, shows the prompt text in place of the login
        // button.
        NotificationMessageActivity in = open("u1", "1");
        TestServer.await(() -> in.noContentPart.getVisibility() == View.VISIBLE);
        assertEquals("暂无消息", in.prompt.getText().toString());
        assertEquals(View.GONE, in.loginButton.getVisibility());
    }
}
