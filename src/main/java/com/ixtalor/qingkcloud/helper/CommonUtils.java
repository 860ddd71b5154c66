/*
 * Static helpers shared by screens. They cover view setup (refresh views, theme colour, error
 * panel), input and login checks, and web cookies for the signed-in user. They also hold a
 * tap-rate guard, link routing to native screens, and two server calls through DataSource that
 * answer on the main thread.
 */
package com.ixtalor.qingkcloud.helper;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.widget.TextView;
import android.widget.Toast;

import com.andview.refreshview.XRefreshView;
import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.general.callback.DataCallback;
import com.ixtalor.qingkcloud.general.commonview.NetErrorLayout;
import com.ixtalor.qingkcloud.general.commonview.RefreshListener;
import com.ixtalor.qingkcloud.general.model.DataSource;
import com.ixtalor.qingkcloud.general.router.PageRouter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

/**
 * 公共方法
 */
public class CommonUtils {
    private static final String TAG = "CommonUtils";
    /**
     * Shared by every caller of isFastClick across the app, so taps on different buttons count
     * against each other.
     */
    private static long lastClickTime;

    public static boolean isEmpty(String str) {
        return TextUtils.isEmpty(str);
    }

    /** 去掉 json 字符串两端的引号 */
    public static String removeQuotes(String str) {
        // Drops at most one quote at each end, so "\"12\"" becomes 12; inner quotes stay.
        return str == null ? null : str.replaceAll("^\"|\"$", "");
    }

    public static void setXrefreshViewBasicProperty(XRefreshView view, boolean pullLoad) {
        view.setPullRefreshEnable(true);
        view.setPullLoadEnable(pullLoad);
    }

    public static void setXrefreshViewBasicProperty(XRefreshView view, boolean pullLoad, boolean autoLoadMore) {
        setXrefreshViewBasicProperty(view, pullLoad);
        view.setAutoLoadMore(autoLoadMore);
    }

    /** 在 group 上盖一层网络错误页面，点击重新加载时回调 listener */
    public static void showErrorView(ViewGroup group, RefreshListener listener) {
        // Added as the last child, so in a frame-style parent it draws over the content; each call
        // adds a new panel.
        group.addView(new NetErrorLayout(group.getContext(), listener));
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /** 设置为主题色（用户设置的 statusColor 优先） */
    public static void setThemeBackground(Activity activity, View view) {
        int color = SharedPreUtils.getPreIntInfo(activity, "statusColor");
        // A saved value of 0 means no saved colour, so the theme colour from resources is used.
        view.setBackgroundColor(color != 0 ? color : ContextCompat.getColor(activity, R.color.theme_color));
    }

    /** 内容为空时返回 true，toast 不为 null 时提示 */
    public static boolean checkIsNull(Context context, TextView view, String toast) {
        // Only an empty text counts; spaces count as content.
        if (view.getText().length() == 0) {
            if (toast != null) {
                ToaskShow.showToast(context, toast, Toast.LENGTH_SHORT);
            }
            return true;
        }
        return false;
    }

    /**
     * Opens this app's own screen for a link {@code <server_url>page/<code>?<params>} whose code is
     * in the router's table of own screens. Returns true only when it opened one.
     */
    public static boolean changeToActivity(Context context, String url) {
        String prefix = context.getString(R.string.server_url) + "page/";
        // The code is the path part after the prefix, up to '?' or '#':
        // "<server_url>page/search?key=a" gives search. Other addresses give null, which the table
        // never holds, so they return false.
        String code = url.startsWith(prefix) ? url.substring(prefix.length()).split("[?#]")[0] : null;
        if (!PageRouter.OWN_SCREENS.containsKey(code)) {
            return false;
        }
        Uri uri = Uri.parse(url);
        HashMap<String, String> params = new HashMap<>();
        for (String name : uri.getQueryParameterNames()) {
            params.put(name, uri.getQueryParameter(name));
        }
        PageRouter.openPage(context, code, params, true);
        return true;
    }

    public static boolean isLogin(Context context) {
        // Signed in means a non-empty stored customer id; signing out must clear that value.
        return !isEmpty(SharedPreUtils.getPreStringInfo(context, "user_customerId"));
    }

    /** 把登录用户写入网页的 cookie */
    public static void setWebViewCookie(Context context, String url) {
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.setCookie(url, "customerId=" + SharedPreUtils.getPreStringInfo(context, "user_customerId"));
        // flush writes the cookie store to storage right away.
        cookieManager.flush();
    }

    public static void cleanCookie(Context context) {
        // Removes every cookie of every site, not only customerId.
        CookieManager.getInstance().removeAllCookies(null);
        CookieManager.getInstance().flush();
    }

    /** 两次点击间隔小于 0.5 秒时返回 true */
    public static boolean isFastClick() {
        long time = System.currentTimeMillis();
        // Always records the time, even for a rejected tap: taps at t, t+300 and t+900 ms give
        // false, true, false. The very first call is always false, since lastClickTime starts at
        // 0.
        boolean fast = time - lastClickTime < 500;
        lastClickTime = time;
        return fast;
    }

    /** 查询未读消息数，应答交给 callback.loadString */
    public static void isHasUnreadMessage(Context context, DataCallback callback) {
        Map<String, String> map = new HashMap<>();
        map.put("model", "message");
        map.put("method", "unreadCount");
        // The two-argument DataSource sends the stored customerId and, with page 0, delivers the
        // raw text.
        new DataSource(map, context).request(callback);
    }

    /**
     * 分享成功后通知服务器加积分，showToast 为 true 时提示获得的积分（或服务器拒绝的原因）
     */
    public static void shareAddScore(Context context, final boolean showToast) {
        // The application context is kept for the toasts, which may show after the screen is gone.
        final Context appContext = context.getApplicationContext();
        Map<String, String> map = new HashMap<>();
        map.put("model", "score");
        map.put("method", "share");
        // A raw request only ever ends in loadString or systemError, so loadList and retLoad stay
        // empty.
        new DataSource(map, context).request(new DataCallback() {
            public void loadList(List list) {
            }

            public void retLoad(String msg) {
            }

            public void loadString(String response) {
                if (!showToast) {
                    return;
                }
                String results = GsonUtils.getNoteJsonString(response, "results");
                // ret 100 means success and its body's score is shown; other answers show the
                // server's msg.
                if ("100".equals(GsonUtils.getNoteJsonString(results, "ret"))) {
                    String score = GsonUtils.getNoteJsonString(GsonUtils.getNoteJsonString(results, "body"), "score");
                    ToaskShow.getInstance().ToastShow(appContext, null, removeQuotes(score), "分享成功");
                } else {
                    ToaskShow.showToast(appContext, removeQuotes(GsonUtils.getNoteJsonString(results, "msg")), Toast.LENGTH_SHORT);
                }
            }

            public void systemError(Request request, String msg, Exception e) {
                PrintLog.printError(TAG, "分享加积分失败：" + msg);
            }
        });
    }
}
