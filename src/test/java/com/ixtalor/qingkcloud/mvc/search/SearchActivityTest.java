/*
 * Tests SearchActivity. Typed words and tapped hot words open the search result page in
 * CommonWebActivity and move to the front of the history. A blank entry only shows a toast, and
 * scanned QR text is routed by what it holds. setUp starts the test server with two hot words and
 * no items, then opens the activity. The helpers read back the opened address and the word grids.
 */
package com.ixtalor.qingkcloud.mvc.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.zxing.client.android.Intents;
import com.google.zxing.integration.android.IntentIntegrator;
import com.ixtalor.qingkcloud.TestServer;
import com.ixtalor.qingkcloud.mvc.search.views.SearchPresenter;
import com.ixtalor.qingkcloud.mvc.webpage.CommonWebActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.net.URLDecoder;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
    private SearchActivity activity;

    @Before
    public void setUp() {
        // StubServer's search/hotWords sorts the grades highest first. Served that way, 台风 (9)
        // becomes hot word 0, the word tapped below, and 公交 (2) becomes word 1.
        TestServer.start("{\"hotWords\":{\"台风\":9,\"公交\":2},\"items\":[]}");
        activity = Robolectric.setupActivity(SearchActivity.class);
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

    private Uri search(String word) throws Exception {
        activity.searchInputView.setText(word);
        activity.searchButton.performClick();
        return opened();
    }

    private Uri opened() throws Exception {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(CommonWebActivity.class.getName(), intent.getComponent().getClassName());
        // The url extra arrives encoded, so it is decoded before parsing.
        return Uri.parse(URLDecoder.decode(intent.getStringExtra("url"), "utf-8"));
    }

    private TextView word(SearchPresenter panel, int i) {
        // Child 0 of the panel is skipped and the words sit three to a row. Word 4, for example,
        // is in row child 2 at column 1.
        return (TextView) ((LinearLayout) panel.getChildAt(1 + i / 3)).getChildAt(i % 3);
    }

    private String history() {
        StringBuilder words = new StringBuilder();
        // Visits three slots per row. getChildAt returns null past a row's last word, so a partly
        // filled last row is skipped without error.
        for (int i = 0; i < 3 * (activity.historyPresenter.getChildCount() - 1); i++) {
            TextView view = word(activity.historyPresenter, i);
            if (view != null) words.append(view.getText()).append(' ');
        }
        return words.toString().trim();
    }

    @Test
    public void searchesTypedWordsThenTappedHotWord() throws Exception {
        Uri first = search("天气");
        assertEquals("/page/searchResultPage", first.getPath());
        assertEquals("天气", first.getQueryParameter("keyword"));
        assertEquals("全部", first.getQueryParameter("time"));
        // The surrounding spaces are trimmed before the word is searched and stored.
        assertEquals("交通", search(" 交通 ").getQueryParameter("keyword"));
        assertEquals("交通 天气", history());
        assertEquals("取消", activity.searchText.getText().toString());

        TestServer.await(() -> activity.hotPresenter.getChildCount() > 1);
        word(activity.hotPresenter, 0).performClick();
        assertEquals("台风", opened().getQueryParameter("keyword"));
        assertEquals("台风 交通 天气", history());
    }

    @Test
    public void repeatedWordMovesToFront() throws Exception {
        search("a");
        search("b");
        search("c");
        search("b");
        // Searching b again moves it to the front instead of adding a second b.
        assertEquals("b c a", history());
    }

    @Test
    public void whitespaceOnlyShowsToast() {
        activity.searchInputView.setText("   ");
        activity.searchButton.performClick();
        assertEquals("请输入搜索关键词", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    private void scan(String text) {
        // Feeds in a scan result the way ZXing's IntentIntegrator returns one: with its request
        // code and with the scanned text under Intents.Scan.RESULT.
        activity.onActivityResult(IntentIntegrator.REQUEST_CODE, Activity.RESULT_OK,
                new Intent().putExtra(Intents.Scan.RESULT, text));
    }

    @Test
    public void scannedLinks() throws Exception {
        // A link to the app's own search page reopens SearchActivity with its from parameter as an
        // extra. Other web links open in CommonWebActivity with page_style searchList.
        scan("http://127.0.0.1:8765/page/search?from=qr");
        Intent own = shadowOf(activity).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), own.getComponent().getClassName());
        assertEquals("qr", own.getStringExtra("from"));

        scan("https://example.com/news?id=1");
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals("searchList", web.getStringExtra("page_style"));
        assertEquals("https://example.com/news?id=1", URLDecoder.decode(web.getStringExtra("url"), "utf-8"));

        scan("just some text");
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
