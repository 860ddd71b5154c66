package com.ixtalor.qingkcloud.general.c;

import android.content.Context;
import android.content.Intent;

import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.mvc.webpage.CommonWebActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * Opens a page of the site by its code.
 */
public class a {

    /**
     * Opens {@code <server_url>page/<pageCode>?<params>} in CommonWebActivity. The last argument
     * is passed by the callers and not read.
     */
    public static void a(Context context, String pageCode, HashMap<String, String> params, Boolean b) {
        try {
            StringBuilder url = new StringBuilder(context.getString(R.string.server_url)).append("page/").append(pageCode).append('?');
            for (Map.Entry<String, String> param : params.entrySet()) {
                url.append(URLEncoder.encode(param.getKey(), "utf-8")).append('=')
                        .append(URLEncoder.encode(param.getValue(), "utf-8")).append('&');
            }
            Intent intent = new Intent(context, CommonWebActivity.class);
            intent.putExtra("url", URLEncoder.encode(url.substring(0, url.length() - 1), "utf-8"));
            context.startActivity(intent);
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
