package com.ixtalor.qingkcloud;

import android.content.Intent;

import com.ixtalor.sdjjpd.wxapi.WXEntryActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {
    @After
    public void tearDown() {
        TestServer.stop();
    }

    private static WXEntryActivity reply(String user, int errCode) {
        RuntimeEnvironment.getApplication().getSharedPreferences("qk_prefs", 0).edit()
                .putString("user_customerId", user).commit();
        Intent intent = new Intent().putExtra("_wxapi_baseresp_errcode", errCode);
        return Robolectric.buildActivity(WXEntryActivity.class, intent).setup().get();
    }

    @Test
    public void sharedShowsServerScoreCancelShowsToastAndScreenCloses() {
        TestServer.start("{\"shareScore\":\"7\",\"users\":[{\"customerId\":\"u1\"}]}");
        assertTrue(reply("u1", 0).isFinishing());
        TestServer.await(() -> "分享成功 +7积分".equals(ShadowToast.getTextOfLatestToast()));

        reply("u9", 0);
        TestServer.await(() -> "用户不存在，无法获得积分".equals(ShadowToast.getTextOfLatestToast()));

        assertTrue(reply("u1", -2).isFinishing());
        assertEquals("取消分享", ShadowToast.getTextOfLatestToast());
    }
}
