/*
 * Maps a page code to a destination. Codes in OWN_SCREENS start the matching activity; others open
 * the site page in CommonWebActivity, with the address passed as an extra.
 * CommonUtils.changeToActivity reads the same table, so adding a code here also makes web links to
 * it open natively.
 */
package com.ixtalor.qingkcloud.general.router;

import android.content.Context;
import android.content.Intent;

import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.mvc.personal.MyTipOffListActivity;
import com.ixtalor.qingkcloud.mvc.personal.MyTopicListActivity;
import com.ixtalor.qingkcloud.mvc.personal.NotificationMessageActivity;
import com.ixtalor.qingkcloud.mvc.search.SearchActivity;
import com.ixtalor.qingkcloud.mvc.webpage.CommonWebActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * Opens a page of the site by its code.
 */
public class PageRouter {
    /**
     * Codes naming this app's own screens, with their activities: opened directly, the params as
     * string extras.
     */
    public static final Map<String, Class<?>> OWN_SCREENS = new HashMap<>();

    static {
        OWN_SCREENS.put("myTipOffList", MyTipOffListActivity.class);
        OWN_SCREENS.put("notificationMessage", NotificationMessageActivity.class);
        OWN_SCREENS.put("myTopicList", MyTopicListActivity.class);
        OWN_SCREENS.put("search", SearchActivity.class);
    }

    /**
     * Opens the own screen of pageCode, else {@code <server_url>page/<pageCode>?<params>} in
     * CommonWebActivity. The last argument is passed by the callers and not read.
     */
    public static void openPage(Context context, String pageCode, HashMap<String, String> params, Boolean b) {
        Class<?> screen = OWN_SCREENS.get(pageCode);
        if (screen != null) {
            Intent intent = new Intent(context, screen);
            for (Map.Entry<String, String> param : params.entrySet()) {
                intent.putExtra(param.getKey(), param.getValue());
            }
            context.startActivity(intent);
            return;
        }
        try {
            // Every pair ends with '&', and with no params only '?' follows the code; either way
            // the last character is cut below.
            StringBuilder url = new StringBuilder(context.getString(R.string.server_url)).append("page/").append(pageCode).append('?');
            for (Map.Entry<String, String> param : params.entrySet()) {
                url.append(URLEncoder.encode(param.getKey(), "utf-8")).append('=')
                        .append(URLEncoder.encode(param.getValue(), "utf-8")).append('&');
            }
            Intent intent = new Intent(context, CommonWebActivity.class);
            // The whole address is encoded once more, so the receiver must decode the url extra.
            // Example: code help with id=5 gives <server_url>page/help?id=5 before that step.
            intent.putExtra("url", URLEncoder.encode(url.substring(0, url.length() - 1), "utf-8"));
            context.startActivity(intent);
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is always supported, so this is not expected to happen.
            throw new IllegalStateException(e);
        }
    }
}
