package com.ixtalor.qingkcloud;

import android.content.Context;

import com.ixtalor.qingkcloud.general.a.a;
import com.ixtalor.qingkcloud.general.d.e;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.List;

import okhttp3.Request;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class DataSourceTest {
    static class Row {
        String reportId;
    }

    static class Calls implements e<Row> {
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

    private a<Row> source(String method) {
        HashMap<String, String> params = new HashMap<>();
        params.put("model", "report");
        params.put("method", method);
        return new a<>("reports", true, true, params, ctx, Row.class, Row.class);
    }

    private static List<Row> load(a<Row> source, boolean refresh) {
        Calls calls = new Calls();
        if (refresh) source.b(calls); else source.a(calls);
        TestServer.await(() -> calls.list != null);
        return calls.list;
    }

    @Test
    public void nextPageAppendsRefreshReplacesAndTheListIsCached() {
        a<Row> source = source("ucenterlist");
        assertTrue(source.f().isEmpty());
        assertTrue(source.b());
        assertEquals(10, load(source, false).size());
        List<Row> all = load(source, false);
        assertEquals(12, all.size());
        assertEquals(12, source.k());
        assertEquals("r12", all.get(0).reportId);
        assertEquals("r1", all.get(11).reportId);
        assertEquals(10, load(source, true).size());

        a<Row> cached = source("ucenterlist");
        assertEquals(10, cached.f().size());
        assertEquals("r12", cached.f().get(0).reportId);
        assertFalse(cached.b());

        long sixMinutesAgo = System.currentTimeMillis() - 6 * 60 * 1000;
        ctx.getSharedPreferences("qk_cache", 0).edit()
                .putString("reports", "{\"time\":" + sixMinutesAgo + ",\"list\":[{\"reportId\":\"old\"}]}").commit();
        a<Row> old = source("ucenterlist");
        assertEquals("old", old.f().get(0).reportId);
        assertTrue(old.b());
    }

    @Test
    public void refusalReachesRetLoadAndTransportFailureSystemError() {
        Calls calls = new Calls();
        source("none").b(calls);
        TestServer.await(() -> calls.refused != null);
        assertEquals("不支持的接口：report/none", calls.refused);

        TestServer.stop();
        source("ucenterlist").a(calls);
        TestServer.await(() -> calls.error != null);
        assertNull(calls.list);
    }
}
