package com.ixtalor.qingkcloud;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.TextView;

import com.ixtalor.qingkcloud.general.baseactivity.BaseActivity;
import com.ixtalor.qingkcloud.helper.JavaScriptInterface;
import com.ixtalor.qingkcloud.mvc.tipoff.TipOffActivity;
import com.ixtalor.qingkcloud.mvc.webpage.CommonWebActivity;
import com.journeyapps.barcodescanner.CaptureActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.net.URLEncoder;
import java.util.ArrayList;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WebPageTest {
    static final String DATA = "{\"users\":[{\"customerId\":\"u1\"}],\"messages\":[{\"customerId\":\"u1\",\"read\":false}],"
            + "\"components\":[{\"componentId\":\"a\",\"componentName\":\"报料\",\"platformUrl\":\"http://m.qingk.cn/t?x=1\",\"status\":\"1\"},"
            + "{\"componentId\":\"b\",\"platformUrl\":\"http://qktest.cn/t?app_flag=true\"},{\"componentId\":\"c\",\"platformUrl\":\"http://www.qingk.cn/\"},"
            + "{\"componentId\":\"d\",\"platformUrl\":\"http://example.com/p\",\"status\":\"0\"},{\"componentId\":\"e\",\"componentName\":\"无地址\"}],"
            + "\"webUrls\":{\"help\":\"page/help\"},\"thirdLoginUrls\":{\"qq\":\"http://example.com/login\"}}";

    @After
    public void tearDown() {
        TestServer.stop();
    }

    /** Creates the activity up to initData; resuming it asks for the unread count. */
    static <T extends Activity> ActivityController<T> build(Class<T> c, String... extras) {
        Intent intent = new Intent();
        for (int i = 0; i < extras.length; i += 2) intent.putExtra(extras[i], extras[i + 1]);
        return Robolectric.buildActivity(c, intent).create().start().postCreate(null);
    }

    static <T extends Activity> T open(Class<T> c, String... extras) {
        return build(c, extras).get();
    }

    static ShadowWebView web(Activity a) {
        return shadowOf((WebView) a.findViewById(R.id.commonWeb_content));
    }

    static void awaitLoad(Activity a, String url) {
        TestServer.await(() -> url.equals(web(a).getLastLoadedUrl()));
    }

    @Test
    public void linkGetsFlagAndCookieThenScanAndUnreadCountReachThePage() throws Exception {
        TestServer.start(DATA);
        RuntimeEnvironment.getApplication().getSharedPreferences("qk_prefs", 0).edit().putString("user_customerId", "u1").commit();
        ActivityController<CommonWebActivity> c = build(CommonWebActivity.class, "url", URLEncoder.encode("http://m.qingk.cn/t?x=1", "utf-8"));
        CommonWebActivity a = c.get();
        web(a).performSuccessfulPageLoadClientCallbacks();
        awaitLoad(a, "http://m.qingk.cn/t?x=1&app_flag=true");
        TestServer.await(() -> ((ViewGroup) a.findViewById(R.id.webPageContent)).getChildCount() == 3);
        web(a).performNoPageLoadClientCallbacks();
        assertEquals("customerId=u1", CookieManager.getInstance().getCookie("http://m.qingk.cn/t"));
        c.resume();
        awaitLoad(a, "javascript:unreadMessage(1)");

        ((JavaScriptInterface) web(a).getJavascriptInterface("imagelistner")).scan();
        ShadowActivity.IntentForResult scan = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(CaptureActivity.class.getName(), scan.intent.getComponent().getClassName());
        shadowOf(a).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "qk"));
        assertEquals("javascript:scanResult({\"data\":\"qk\"})", web(a).getLastLoadedUrl());
    }

    @Test
    public void scannedLinkToAnotherSiteIsOnlyShown() throws Exception {
        CommonWebActivity a = open(CommonWebActivity.class, "url", URLEncoder.encode("http://example.com/p", "utf-8"), "page_style", "searchList");
        assertEquals(View.VISIBLE, a.findViewById(R.id.webPage_dangerousPart).getVisibility());
        assertTrue(((TextView) a.findViewById(R.id.commonWeb_dangerousText)).getText().toString().endsWith("http://example.com/p"));
        assertNull(web(a).getLastLoadedUrl());
        a.findViewById(R.id.base_share).performClick();
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertFalse(a.isFinishing());
    }

    @Test
    public void navigationGoesBackInThePageThenCloses() throws Exception {
        CommonWebActivity a = open(CommonWebActivity.class, "url", URLEncoder.encode("http://m.qingk.cn/t", "utf-8"));
        web(a).pushEntryToHistory("http://m.qingk.cn/t");
        web(a).pushEntryToHistory("http://m.qingk.cn/u");
        ArrayList<View> navigation = new ArrayList<>();
        a.findViewById(R.id.toolbar).findViewsWithText(navigation, "导航", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        navigation.get(0).performClick();
        assertEquals(1, web(a).getGoBackInvocations());
        assertFalse(a.isFinishing());
        navigation.get(0).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void fixedPagesLoginAndServicesLoadFromTheServer() {
        TestServer.start(DATA);
        awaitLoad(open(CommonWebActivity.class, "web_page_style", "helpCenter"), "http://127.0.0.1:8765/page/help?app_flag=true&version=5.4.0.0");
        awaitLoad(open(CommonWebActivity.class, "web_page_style", "loginPage", "login_type", "qq"), "http://example.com/login");
        awaitLoad(open(CommonWebActivity.class, "web_page_style", "facilitateList", "componentId", "a"), "http://m.qingk.cn/t?x=1");
        open(CommonWebActivity.class, "web_page_style", "facilitateList", "componentId", "d");
        TestServer.await(() -> "该服务暂未开通".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void fixedPageFailureShowsRetryThatAsksAgain() {
        CommonWebActivity a = open(CommonWebActivity.class, "web_page_style", "helpCenter");
        TestServer.await(() -> a.findViewById(R.id.netError_retry) != null);
        TestServer.start(DATA);
        a.findViewById(R.id.netError_retry).performClick();
        awaitLoad(a, "http://127.0.0.1:8765/page/help?app_flag=true&version=5.4.0.0");
    }

    @Test
    public void tipOffPageTitleSiteFlagAndShare() {
        TestServer.start(DATA);
        TipOffActivity a = open(TipOffActivity.class, "componentId", "a");
        awaitLoad(a, "http://m.qingk.cn/t?x=1&app_flag=true");
        assertEquals("报料", ((TextView) a.findViewById(R.id.base_title)).getText().toString());
        a.findViewById(R.id.base_share).performClick();
        Intent share = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("http://m.qingk.cn/t?x=1"));
        awaitLoad(open(TipOffActivity.class, "componentId", "b"), "http://qktest.cn/t?app_flag=true");
        awaitLoad(open(TipOffActivity.class, "componentId", "c"), "http://www.qingk.cn/");
        awaitLoad(open(TipOffActivity.class, "componentId", "d"), "http://example.com/p");
        TipOffActivity noAddress = open(TipOffActivity.class, "componentId", "e");
        TestServer.await(() -> "无地址".equals(((TextView) noAddress.findViewById(R.id.base_title)).getText().toString()));
    }

    @Test
    public void cancelledFileChoiceIsAnswered() {
        for (BaseActivity a : new BaseActivity[]{open(CommonWebActivity.class), open(TipOffActivity.class)}) {
            Uri[][] chosen = {null};
            a.openFileChooserImplForAndroid5(value -> chosen[0] = value);
            shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
            assertArrayEquals(new Uri[0], chosen[0]);
        }
    }
}
