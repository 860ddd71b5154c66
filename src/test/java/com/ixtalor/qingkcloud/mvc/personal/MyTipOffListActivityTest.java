/*
 * Tests MyTipOffListActivity against the local test server. Each test seeds the server with report
 * JSON and signs in as u1 through shared preferences. It then checks the rows and their status
 * icons, load-more and the detail link, or the empty state, or the error page's retry. The helpers
 * build that JSON, render one row through the list's adapter and read back which mipmap a row's
 * status icon was loaded from.
 */
package com.ixtalor.qingkcloud.mvc.personal;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.TestServer;
import com.ixtalor.qingkcloud.mvc.webpage.CommonWebActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.URLDecoder;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyTipOffListActivityTest {
    @Before
    public void signIn() {
        RuntimeEnvironment.getApplication().getSharedPreferences("qk_prefs", 0).edit()
                .putString("user_customerId", "u1").putString("user_customerName", "张三").commit();
    }

    @After
    public void tearDown() {
        // The server-down test opens its activity before any start call, so a server left running
        // by an earlier test would break it.
        TestServer.stop();
    }

    private static String reports(int n) {
        // The leading report belongs to u2 and must be filtered out, since the list ends at
        // exactly n rows after load-more.
        StringBuilder b = new StringBuilder("{\"reports\":[{\"reportId\":\"x\",\"customerId\":\"u2\",\"schedule\":\"0\"}");
        for (int i = 1; i <= n; i++) {
            // Report i gets schedule "0134".charAt(i % 4) and day 10 + i. For n = 12 the newest
            // rows are therefore r12 (0), r11 (4), r10 (3) and r9 (1), the four tags asserted
            // below.
            b.append(",{\"reportId\":\"r").append(i).append("\",\"customerId\":\"u1\",\"title\":\"报料").append(i)
                    .append("\",\"schedule\":\"").append("0134".charAt(i % 4)).append("\",\"showTime\":\"2024-03-")
                    .append(10 + i).append("\"}");
        }
        return b + "]}";
    }

    private static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    private static int tag(View row) {
        // Robolectric's drawable shadow reports the resource id the icon was created from, which
        // is compared here with mipmap ids.
        return shadowOf(((ImageView) row.findViewById(R.id.tip_statusImg)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void showsTheUsersReportsWithTagsLoadsMoreAndOpensTheDetailPage() throws Exception {
        TestServer.start(reports(12));
        MyTipOffListActivity activity = Robolectric.setupActivity(MyTipOffListActivity.class);
        ListView list = activity.recyclerview;
        // Only the first page of ten is awaited; its newest report, r12, is row 0.
        TestServer.await(() -> list.getAdapter().getCount() >= 10);
        View first = row(list, 0);
        assertEquals("报料12", ((TextView) first.findViewById(R.id.tip_titleView)).getText().toString());
        assertEquals("2024-03-22", ((TextView) first.findViewById(R.id.tip_timeView)).getText().toString());
        assertEquals(R.mipmap.tag_wait_check, tag(first));
        assertEquals(R.mipmap.tag_has_checked, tag(row(list, 1)));
        assertEquals(R.mipmap.tag_checking, tag(row(list, 2)));
        assertEquals(R.mipmap.tag_refuse, tag(row(list, 3)));

        // First visible 0 plus 10 visible reaches the total of 10. That is the list-end case in
        // which XRefreshView calls onLoadMore.
        activity.xRefreshView.onScroll(list, 0, 10, 10);
        TestServer.await(() -> list.getAdapter().getCount() == 12);
        assertEquals("报料1", ((TextView) row(list, 11).findViewById(R.id.tip_titleView)).getText().toString());

        // Row 11 is the oldest report, r1. The url extra arrives encoded, so it is decoded before
        // it is compared with r1's detail address.
        list.performItemClick(null, 11, 11);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(CommonWebActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("http://127.0.0.1:8765/page/reportDetail?reportId=r1",
                URLDecoder.decode(opened.getStringExtra("url"), "utf-8"));
    }

    @Test
    public void noReportsShowNoContent() {
        TestServer.start(reports(0));
        MyTipOffListActivity activity = Robolectric.setupActivity(MyTipOffListActivity.class);
        TestServer.await(() -> activity.noContentView.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.xRefreshView.getVisibility());
    }

    @Test
    public void serverDownShowsErrorPageWhoseRetryLoadsTheList() {
        MyTipOffListActivity activity = Robolectric.setupActivity(MyTipOffListActivity.class);
        // With no server started, the first load fails, and that failure is what puts the retry
        // button into rootView.
        TestServer.await(() -> activity.rootView.findViewById(R.id.netError_retry) != null);
        TestServer.start(reports(3));
        activity.rootView.findViewById(R.id.netError_retry).performClick();
        TestServer.await(() -> activity.recyclerview.getAdapter().getCount() == 3);
    }
}
