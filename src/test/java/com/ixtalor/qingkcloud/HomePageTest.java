package com.ixtalor.qingkcloud;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.ixtalor.qingkcloud.mvc.homepage.HomePageActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomePageTest {
    @After
    public void tearDown() {
        TestServer.stop();
    }

    static HomePageActivity start() {
        TestServer.start("{\"components\":[{\"componentId\":\"home\",\"componentName\":\"本地首页\",\"platformUrl\":\"http://www.qingk.cn/h?x=1\"}]}");
        HomePageActivity a = Robolectric.setupActivity(HomePageActivity.class);
        TestServer.await(() -> "http://www.qingk.cn/h?x=1&app_flag=true".equals(web(a).getLastLoadedUrl()));
        return a;
    }

    static ShadowWebView web(HomePageActivity a) {
        return shadowOf((WebView) a.findViewById(R.id.commonWeb_content));
    }

    @Test
    public void homeComponentTitlePageAndShare() {
        HomePageActivity a = start();
        assertEquals("本地首页", ((TextView) a.findViewById(R.id.base_title)).getText().toString());
        web(a).performSuccessfulPageLoadClientCallbacks();
        ((WebView) a.findViewById(R.id.commonWeb_content)).loadUrl("http://www.qingk.cn/next");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, a.findViewById(R.id.base_share).getVisibility());
        a.findViewById(R.id.base_share).performClick();
        Intent share = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(" http://www.qingk.cn/next"));
    }

    @Test
    public void backStepsThroughHistoryThenFinishes() {
        HomePageActivity a = start();
        web(a).pushEntryToHistory("http://www.qingk.cn/h?x=1&app_flag=true");
        web(a).pushEntryToHistory("http://www.qingk.cn/next");
        a.onBackPressed();
        assertFalse(a.isFinishing());
        assertEquals(1, web(a).getGoBackInvocations());
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }

    @Test
    public void cancelledFileChoiceIsAnsweredAndOtherResultWithoutPageIsIgnored() {
        HomePageActivity a = start();
        Uri[][] chosen = {null};
        a.openFileChooserImplForAndroid5(value -> chosen[0] = value);
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertArrayEquals(new Uri[0], chosen[0]);
        RuntimeEnvironment.getApplication().getSharedPreferences("qk_prefs", 0).edit().putString("user_customerId", "u1").commit();
        a.getFragmentManager().findFragmentById(R.id.home_content).onActivityResult(0, Activity.RESULT_OK, null);
    }

    @Test
    public void pageComesBackAfterViewAndActivityRecreation() {
        HomePageActivity a = start();
        Fragment f = a.getFragmentManager().findFragmentById(R.id.home_content);
        a.getFragmentManager().beginTransaction().detach(f).commitNow();
        a.getFragmentManager().beginTransaction().attach(f).commitNow();
        TestServer.await(() -> "http://www.qingk.cn/h?x=1&app_flag=true".equals(web(a).getLastLoadedUrl()));
        ActivityController<HomePageActivity> c = Robolectric.buildActivity(HomePageActivity.class).setup().recreate();
        TestServer.await(() -> "http://www.qingk.cn/h?x=1&app_flag=true".equals(web(c.get()).getLastLoadedUrl()));
    }
}
