package com.ixtalor.qingkcloud;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import com.ixtalor.qingkcloud.mvc.circle.CircleDetailActivity;
import com.ixtalor.qingkcloud.mvc.circle.RecomActivity;
import com.ixtalor.qingkcloud.mvc.paike.JoinActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.net.URLDecoder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class JoinActivityTest {
    private static final String DRAFT = "topicContent_xpsstevprrpvsooxwrfpqbtsofxexxxt_";

    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("qk_prefs", 0);
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

    /** Opens the screen for the circle, checks the draft it shows, writes text and taps post. */
    private static ActivityController<JoinActivity> post(String pageFrom, String cusId, String draft, String text) {
        Intent intent = new Intent().putExtra("pageFrom", pageFrom).putExtra("cusId", cusId);
        ActivityController<JoinActivity> c = Robolectric.buildActivity(JoinActivity.class, intent).setup();
        TextView box = (TextView) c.get().findViewById(R.id.join_content);
        assertEquals(draft, box.getText().toString());
        box.setText(text);
        c.get().findViewById(R.id.join_post).performClick();
        return c;
    }

    @Test
    public void twoPostsInTurnOpenTheirPagesAndClearTheDraft() throws Exception {
        TestServer.start("{\"postScore\":\"10\",\"users\":[{\"customerId\":\"u1\"}],"
                + "\"circles\":[{\"cusId\":\"c1\"}],\"topics\":[{\"topicId\":\"t1\",\"cusId\":\"c1\"}]}");
        prefs().edit().putString("user_customerId", "u1").putString("user_customerName", "Ann")
                .putString("user_customerImg", "a.png").putString(DRAFT + "c1", "草稿").commit();
        String[][] runs = {{"circleDetailPage", CircleDetailActivity.class.getName(), "t2", "草稿"},
                {"recomTopicList", RecomActivity.class.getName(), "t3", ""}};
        for (String[] run : runs) {
            ActivityController<JoinActivity> c = post(run[0], "c1", run[3], "新话题");
            TestServer.await(() -> c.get().isFinishing());
            ShadowActivity a = shadowOf(c.get());
            assertEquals(Activity.RESULT_OK, a.getResultCode());
            assertEquals(run[1], a.getResultIntent().getComponent().getClassName());
            assertEquals("http://127.0.0.1:8765/page/topicDetailPage?topicId=" + run[2],
                    URLDecoder.decode(a.getNextStartedActivity().getStringExtra("url"), "UTF-8"));
            assertEquals("发布成功 +10积分", ShadowToast.getTextOfLatestToast());
            assertEquals("Ann&_&a.png", prefs().getString(run[2], null));
            c.pause().stop().destroy();
        }
    }

    @Test
    public void refusedPostStaysAndLeavingKeepsTheDraft() {
        TestServer.start("{\"circles\":[]}");
        ActivityController<JoinActivity> c = post("", "c9", "", "写了一半");
        TestServer.await(() -> "圈子不存在，无法发布话题".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(c.get().isFinishing());
        c.pause();
        assertEquals("写了一半", prefs().getString(DRAFT + "c9", null));
    }

    @Test
    public void serverDownToastsRetryAndHidesTheSpinner() {
        JoinActivity a = post("", "c1", "", "内容").get();
        assertEquals(View.VISIBLE, a.findViewById(R.id.join_loading).getVisibility());
        TestServer.await(() -> "发布话题失败，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, a.findViewById(R.id.join_loading).getVisibility());
    }

    @Test
    public void emptyContentSendsNothing() {
        JoinActivity a = post("", "c1", "", "").get();
        assertEquals("请输入话题内容", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, a.findViewById(R.id.join_loading).getVisibility());
    }
}
