/*
 * Sets up a WebView with JavaScript and DOM storage and routes its events to the hosting screen.
 * Page start records the address and any return link, and page end hides the loading overlay.
 * Titles and file choosers go to BaseActivity's hooks. The view must live in a BaseActivity,
 * because every event casts its context to one.
 */
package com.ixtalor.qingkcloud.general.commonview;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.net.Uri;
import android.util.AttributeSet;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ixtalor.qingkcloud.general.baseactivity.BaseActivity;

/**
 * The app's WebView: keeps the current page's URL ("" until a page starts) and title, hands page
 * titles, file choosing and the end of a page's loading to its BaseActivity.
 */
public class BaseWebView extends WebView {
    /** The page to return to after signing in (URL-encoded), from a link's {@code reditUrl}. */
    public String reditUrl;
    private String currentUrl = "";
    private String currentTitle;
    private boolean fromMore;

    public BaseWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                currentUrl = url;
                // Only a page carrying reditUrl replaces the stored value, so it survives later
                // pages without one; it is stored encoded, so decode it before use.
                String redit = Uri.parse(url).getQueryParameter("reditUrl");
                if (redit != null) {
                    reditUrl = Uri.encode(redit);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Harmless when no overlay is shown, since showLoadingView then only builds or
                // detaches the shared one.
                activity().showLoadingView(false);
            }
        });
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                currentTitle = title;
                // currentTitle is updated even when the screen title is kept, so getCurrentTitle
                // always has the page's own title.
                if (!fromMore) {
                    activity().setWebViewActivityTitle(title);
                }
            }

            @Override
            public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> callback, FileChooserParams params) {
                activity().openFileChooserImplForAndroid5(callback);
                // Returning true takes over the chooser; the screen's override must then deliver a
                // value to callback, or WebView will not open another chooser.
                return true;
            }

            /** Called by WebViews before Android 5. */
            public void openFileChooser(ValueCallback<Uri> callback, String acceptType, String capture) {
                activity().openFileChooserImpl(callback);
            }
        });
    }

    private BaseActivity activity() {
        // Throws ClassCastException when the view is inflated outside a BaseActivity.
        return (BaseActivity) getContext();
    }

    public String getCurrentUrl() {
        return currentUrl;
    }

    public String getCurrentTitle() {
        return currentTitle;
    }

    /** A page opened from the "more" page keeps the title it was opened with. */
    public void setFromMore(boolean fromMore) {
        this.fromMore = fromMore;
    }

    /** Takes the audio focus so that the page's sound stops while the screen is away. */
    public void removeAudioFocus() {
        AudioManager audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        // Requested transiently with no listener, so the app receives no focus-change events.
        audioManager.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
    }
}
