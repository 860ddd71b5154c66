package com.ixtalor.qingkcloud;

import android.content.Context;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.ixtalor.qingkcloud.general.callback.DataCallback;
import com.ixtalor.qingkcloud.general.model.DataSource;

import java.util.HashMap;
import java.util.List;

import okhttp3.Request;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class DataSourceTest {
    static class Row {
        String reportId;
    }

    static class Calls implements DataCallback<Row> {
        List<Row> list;
        String refused;
        Exception error;

        public void loadList(List<Row> list) {
            this.list = list;
        }

        public void retLoad(String msg) {
            refused = msg;
        }

        public void loadString(String response) {
        }

        public void systemError(Request request, String msg, Exception e) {
            error = e;
        }
    }

    private final Context ctx = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        StringBuilder data = new StringBuilder("{\"reports\":[{\"reportId\":\"x\",\"customerId\":\"u2\"}");
        for (int i = 1; i <= 12; i++) {
            data.append(",{\"reportId\":\"r").append(i).append("\",\"customerId\":\"u1\",\"showTime\":\"2024-03-")
                    .append(10 + i).append("\"}");
        }
        TestServer.start(data + "]}");
        ctx.getSharedPreferences("qk_prefs", 0).edit().putString("user_customerId", "u1").commit();
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

    private DataSource<Row> source(String method) {
        HashMap<String, String> params = new HashMap<>();
        params.put("model", "report");
        params.put("method", method);
        return new DataSource<>("reports", true, true, params, ctx, Row.class, Row.class);
    }

    private static List<Row> load(DataSource<Row> source, boolean refresh) {
        Calls calls = new Calls();
        if (refresh) source.refresh(calls); else source.loadNextPage(calls);
        TestServer.await(() -> calls.list != null);
        return calls.list;
    }

    @Test
    public void nextPageAppendsRefreshReplacesAndTheListIsCached() {
        DataSource<Row> source = source("ucenterlist");
        assertTrue(source.getList().isEmpty());
        assertTrue(source.isOutOfDate());
        assertEquals(10, load(source, false).size());
        List<Row> all = load(source, false);
        assertEquals(12, all.size());
        assertEquals(12, source.getTotalCount());
        assertEquals("r12", all.get(0).reportId);
        assertEquals("r1", all.get(11).reportId);
        assertEquals(10, load(source, true).size());

        DataSource<Row> cached = source("ucenterlist");
        assertEquals(10, cached.getList().size());
        assertEquals("r12", cached.getList().get(0).reportId);
        assertFalse(cached.isOutOfDate());

        long sixMinutesAgo = System.currentTimeMillis() - 6 * 60 * 1000;
        ctx.getSharedPreferences("qk_cache", 0).edit()
                .putString("reports", "{\"time\":" + sixMinutesAgo + ",\"list\":[{\"reportId\":\"old\"}]}").commit();
        DataSource<Row> old = source("ucenterlist");
        assertEquals("old", old.getList().get(0).reportId);
        assertTrue(old.isOutOfDate());
    }

    @Test
    public void refusalReachesRetLoadAndTransportFailureSystemError() {
        Calls calls = new Calls();
        source("none").refresh(calls);
        TestServer.await(() -> calls.refused != null);
        assertEquals("不支持的接口：report/none", calls.refused);

        TestServer.stop();
        source("ucenterlist").loadNextPage(calls);
        TestServer.await(() -> calls.error != null);
        assertNull(calls.list);
    }
}
