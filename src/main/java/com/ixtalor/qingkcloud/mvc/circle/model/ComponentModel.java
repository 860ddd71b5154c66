/*
 * Fetches one component's details (model component, method detail) through DataSource and reports
 * the result to a DataLoadListener. The response is parsed step by step with GsonUtils. When
 * results.ret is 100, results.body becomes a single CompenInfo that is passed on as a one-element
 * list. Any other answer, or a network failure, reports an error instead.
 */
package com.ixtalor.qingkcloud.mvc.circle.model;

import android.content.Context;

import com.google.gson.Gson;
import com.ixtalor.qingkcloud.bean.CompenInfo;
import com.ixtalor.qingkcloud.general.callback.DataCallback;
import com.ixtalor.qingkcloud.general.listener.DataLoadListener;
import com.ixtalor.qingkcloud.general.model.DataSource;
import com.ixtalor.qingkcloud.helper.GsonUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import okhttp3.Request;

/**
 * Asks the server for one component and reports it to the listener as a list of one CompenInfo.
 */
public class ComponentModel {
    private final Context context;
    /**
     * Receives either the single-item success or the error flag.
     */
    private final DataLoadListener listener;

    public ComponentModel(Context context, DataLoadListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void getCompenInfo(String componentId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("model", "component");
        params.put("method", "detail");
        params.put("componentId", componentId);
        // Only loadString and systemError pass anything on to the listener. The list and retLoad
        // callbacks do nothing here.
        new DataSource(params, context).request(new DataCallback() {
            @Override
            public void loadList(List list) {
            }

            @Override
            public void retLoad(String msg) {
            }

            @Override
            public void loadString(String response) {
                // results holds JSON text, such as an object's serialized form, or null when the
                // key is missing. In the null case the next lookups also return null, and the
                // error branch runs.
                String results = GsonUtils.getNoteJsonString(response, "results");
                // The comparison is made on JSON text, so it matches only a numeric 100. A string
                // "100" comes back as "\"100\"" with quotes and takes the error branch.
                if ("100".equals(GsonUtils.getNoteJsonString(results, "ret"))) {
                    CompenInfo info = new Gson().fromJson(GsonUtils.getNoteJsonString(results, "body"), CompenInfo.class);
                    // The info goes to the listener as a list of one, with 0 as the second
                    // argument.
                    listener.loadDataSuccess(Collections.singletonList(info), 0);
                } else {
                    listener.loadDataError(true);
                }
            }

            @Override
            public void systemError(Request request, String msg, Exception ex) {
                listener.loadDataError(true);
            }
        });
    }
}
