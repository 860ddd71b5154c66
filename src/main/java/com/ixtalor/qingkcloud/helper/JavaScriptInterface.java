/*
 * Exposes a QR-scan action to a page's script through the WebView bridge. The page calls scan(),
 * which starts the ZXing scanner from the activity this bridge was built with.
 */
package com.ixtalor.qingkcloud.helper;

import android.app.Activity;
import android.content.Context;
import android.webkit.JavascriptInterface;

import com.google.zxing.integration.android.IntentIntegrator;

/**
 * The page's bridge (named {@code imagelistner} in the page's script).
 */
public class JavaScriptInterface {
    /**
     * Has to be an Activity, because scan() casts it to one.
     */
    private final Context context;

    public JavaScriptInterface(Context context) {
        this.context = context;
    }

    /**
     * Starts the QR scanner; its result comes back to the activity's onActivityResult.
     */
    @JavascriptInterface
    public void scan() {
        // A non-Activity context fails here with a ClassCastException when the page calls scan.
        new IntentIntegrator((Activity) context).initiateScan();
    }
}
