/*
 * Tests MyTopicListActivity, whose pager holds a posts list and a replies list. With u1 signed in
 * and DATA on the test server, the posts tab must show only u1's topic, and the replies tab must
 * show u1's reply with the reply's own time. The second test opens with no server running and
 * checks that the error layout hides the pager. It then starts the server and retries.
 */
package com.ixtalor.qingkcloud.mvc.personal;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.TestServer;
import com.ixtalor.qingkcloud.mvc.circle.presenter.MyPostPresenter;
import com.ixtalor.qingkcloud.mvc.circle.presenter.MyReplyPresenter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class MyTopicListActivityTest {
    /**
     * Topic t1 is u1's and t2 is u2's. u1's only reply is on t2, so that reply must appear under
     * replies, while t2 must not appear under posts.
     */
    private static final String DATA = "{\"users\":[{\"customerId\":\"u1\"}],\"topics\":["
            + "{\"topicId\":\"t1\",\"customerId\":\"u1\",\"title\":\"春天的花\",\"showTime\":\"04-01\"},"
            + "{\"topicId\":\"t2\",\"customerId\":\"u2\",\"title\":\"好吃的面\"}],"
            + "\"replies\":[{\"customerId\":\"u1\",\"topicId\":\"t2\",\"content\":\"我也去过\",\"showTime\":\"04-02\"}]}";

    @Before
    public void signIn() {
        RuntimeEnvironment.getApplication().getSharedPreferences("qk_prefs", 0).edit()
                .putString("user_customerId", "u1").commit();
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

    /**
     * Finds the pager child that is an instance of the given presenter class. When no child is,
     * the AssertionError names the class.
     */
    private static ListView list(MyTopicListActivity activity, Class<?> type) {
        for (int i = 0; i < activity.viewPager.getChildCount(); i++) {
            if (type.isInstance(activity.viewPager.getChildAt(i))) return (ListView) activity.viewPager.getChildAt(i);
        }
        throw new AssertionError(type);
    }

    /**
     * Joins each row as its text, a space, its time and a semicolon, in the form the waits below
     * compare.
     */
    private static String rows(ListView list) {
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            rows.append(((TextView) row.findViewById(R.id.topic_textView)).getText()).append(' ')
                    .append(((TextView) row.findViewById(R.id.topic_timeView)).getText()).append(';');
        }
        return rows.toString();
    }

    /** Draws a frame, as the screen would: the pager's scroll moves on only while it is drawn. */
    private static boolean drawn(MyTopicListActivity activity) {
        activity.parentLayout.draw(new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)));
        // Returning true lets a wait condition use && to draw a frame before each check.
        return true;
    }

    @Test
    public void postsShowOnOpenAndTheRepliesTabShowsReplies() {
        TestServer.start(DATA);
        MyTopicListActivity activity = Robolectric.buildActivity(MyTopicListActivity.class).setup().get();
        TestServer.await(() -> rows(list(activity, MyPostPresenter.class)).equals("春天的花 04-01;"));
        activity.replyTab.performClick();
        // Runs the main looper's tasks that fall due within the next second, so the page change
        // from the tab click can begin.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        TestServer.await(() -> drawn(activity) && rows(list(activity, MyReplyPresenter.class)).equals("我也去过 04-02;"));
        assertEquals(1, activity.viewPager.getCurrentItem());
        assertEquals(View.GONE, activity.postSelectView.getVisibility());
        assertEquals(0xFF333333, activity.postTab.getCurrentTextColor());
    }

    @Test
    public void serverDownShowsErrorLayoutAndRetryBringsTheListBack() {
        MyTopicListActivity activity = Robolectric.buildActivity(MyTopicListActivity.class).setup().get();
        // No server was started, so the load fails and the pager is hidden in favour of the error
        // layout.
        TestServer.await(() -> activity.viewPager.getVisibility() == View.GONE);
        // The error layout is found as the retry button's parent.
        View retry = activity.findViewById(R.id.netError_retry), errorLayout = (View) retry.getParent();
        assertEquals(View.VISIBLE, errorLayout.getVisibility());

        TestServer.start(DATA);
        retry.performClick();
        TestServer.await(() -> rows(list(activity, MyPostPresenter.class)).equals("春天的花 04-01;"));
        assertEquals(View.VISIBLE, activity.viewPager.getVisibility());
        assertEquals(View.GONE, errorLayout.getVisibility());
    }
}
