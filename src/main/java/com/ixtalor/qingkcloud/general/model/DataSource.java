/*
 * Posts a form of params to the server's api address through one shared OkHttp client and hands
 * the outcome to a DataCallback on the main thread. Raw requests return the response text. List
 * requests read results.ret, parse results.body with elementType, append to or replace the held
 * list by page, and save it with a timestamp in SharedPreferences under cacheKey. The cache-aware
 * constructor reloads that saved list, so getList and isOutOfDate work before any request. The
 * two-argument constructor leaves cacheKey and elementType unset, so use it for request only.
 */
package com.ixtalor.qingkcloud.general.model;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.general.callback.DataCallback;
import com.ixtalor.qingkcloud.helper.PrintLog;
import com.ixtalor.qingkcloud.helper.SharedPreUtils;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 数据源：表单 POST 到服务器的 api 地址，列表按页加载并缓存在 SharedPreferences 中，
 * 回调都切换到主线程。
 */
public class DataSource<T> {
    private static final String TAG = "DataSource";
    private static final long OUT_TIME = 5 * 60 * 1000;
    private static final int PAGE_SIZE = 10;
    private static final OkHttpClient client = new OkHttpClient();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Gson gson = new Gson();
    private final Map<String, String> params;
    private final Context context;
    private String cacheKey;
    private boolean paged;
    /**
     * Stays true unless the cache constructor sets it, so raw requests always carry the signed-in
     * user's customerId.
     */
    private boolean perUser = true;
    private Type elementType;
    private ArrayList<T> list = new ArrayList<>();
    private long cacheTime;
    private int pageNo;
    private int totalCount;

    public DataSource(String cacheKey, Boolean paged, Boolean perUser, HashMap<String, String> params, Context context,
             Class<T> clazz, Type elementType) {
        this(params, context);
        this.cacheKey = cacheKey;
        this.paged = paged;
        this.perUser = perUser;
        this.elementType = elementType;
        // A saved entry is JSON with time and list; elements are rebuilt with elementType, so that
        // type must match the one used when saving.
        String cache = cachePrefs().getString(cacheKey, null);
        if (cache != null) {
            JsonObject saved = gson.fromJson(cache, JsonObject.class);
            cacheTime = saved.get("time").getAsLong();
            list = parse(saved.getAsJsonArray("list"));
        }
    }

    public DataSource(Map params, Context context) {
        this.params = params;
        this.context = context;
    }

    /** 缓存的列表 */
    public List<T> getList() {
        return list;
    }

    /** 加载下一页（还没有加载过时为第一页），追加到列表 */
    public void loadNextPage(DataCallback<T> cb) {
        // Unpaged sources always reload page 1, which replaces the list. Example: after pages 1
        // and 2, the call loads page 3 and the result holds all three.
        load(paged ? pageNo + 1 : 1, cb);
    }

    /** 重新加载第一页，替换列表 */
    public void refresh(DataCallback<T> cb) {
        load(1, cb);
    }

    /** 缓存是否过期（超过5分钟或没有缓存） */
    public boolean isOutOfDate() {
        // With no cache, cacheTime is 0, so the difference is the whole clock value and the result
        // is true.
        return System.currentTimeMillis() - cacheTime > OUT_TIME;
    }

    /** 原样返回服务器的应答 */
    public void request(DataCallback<?> cb) {
        // Page 0 marks a raw request: no paging fields are sent, and the held list and cache stay
        // untouched.
        load(0, cb);
    }

    /** 最近一次应答的总条数 */
    public int getTotalCount() {
        return totalCount;
    }

    private SharedPreferences cachePrefs() {
        return context.getSharedPreferences("qk_cache", Context.MODE_PRIVATE);
    }

    private ArrayList<T> parse(JsonArray array) {
        ArrayList<T> items = new ArrayList<>();
        for (JsonElement item : array) {
            items.add(gson.<T>fromJson(item, elementType));
        }
        return items;
    }

    /** page 为 0 时返回原始应答，否则按列表解析 */
    private void load(final int page, final DataCallback cb) {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (entry.getValue() != null) {
                form.add(entry.getKey(), entry.getValue());
            }
        }
        if (perUser) {
            form.add("customerId", SharedPreUtils.getPreStringInfo(context, "user_customerId"));
        }
        if (paged && page > 0) {
            form.add("pageNo", String.valueOf(page));
            form.add("pageSize", String.valueOf(PAGE_SIZE));
        }
        final Request request = new Request.Builder()
                .url(context.getString(R.string.server_url) + "api").post(form.build()).build();
        // enqueue runs these callbacks on OkHttp's worker threads, hence the posts to the
        // main-thread handler.
        client.newCall(request).enqueue(new Callback() {
            public void onFailure(Call call, final IOException ex) {
                PrintLog.printError(TAG, "请求失败：" + ex);
                handler.post(new Runnable() {
                    public void run() {
                        cb.systemError(request, "网络请求失败", ex);
                    }
                });
            }

            public void onResponse(Call call, Response response) throws IOException {
                if (!response.isSuccessful()) {
                    // Non-2xx codes take the failure path; for a 500, the exception message reads
                    // HTTP 500.
                    onFailure(call, new IOException("HTTP " + response.code()));
                    return;
                }
                final String text = response.body().string();
                handler.post(new Runnable() {
                    public void run() {
                        if (page == 0) {
                            cb.loadString(text);
                        } else {
                            deliver(request, text, page, cb);
                        }
                    }
                });
            }
        });
    }

    private void deliver(Request request, String text, int page, DataCallback<T> cb) {
        String refused = null;
        ArrayList<T> got = null;
        try {
            JsonObject results = gson.fromJson(text, JsonObject.class).getAsJsonObject("results");
            // Any ret other than 100 is a refusal, and its msg goes to retLoad; list, page and
            // cache stay unchanged.
            if (results.get("ret").getAsInt() != 100) {
                refused = results.get("msg").getAsString();
            } else {
                got = parse(results.getAsJsonArray("body"));
                // Without totalCount the count falls back to this page's size, not the whole list.
                totalCount = results.has("totalCount") ? results.get("totalCount").getAsInt() : got.size();
            }
        } catch (RuntimeException ex) {
            cb.systemError(request, "数据解析失败", ex);
            return;
        }
        if (refused != null) {
            cb.retLoad(refused);
            return;
        }
        // Later pages put the earlier items first: with 20 held and 10 received, the list becomes
        // 30 in server order; page 1 replaces it.
        if (page > 1) {
            got.addAll(0, list);
        }
        list = got;
        pageNo = page;
        cacheTime = System.currentTimeMillis();
        JsonObject cache = new JsonObject();
        cache.addProperty("time", cacheTime);
        cache.add("list", gson.toJsonTree(list));
        cachePrefs().edit().putString(cacheKey, cache.toString()).apply();
        cb.loadList(list);
    }
}
