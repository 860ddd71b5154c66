/*
 * Reads one member of a JSON object as raw JSON text, for callers that dig through nested
 * responses one key at a time. Anything that is not an object holding the key gives null, and so
 * does text that does not parse.
 */
package com.ixtalor.qingkcloud.helper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

/**
 * json 解析工具
 */
public class GsonUtils {
    /**
     * 取 json 对象中 key 对应的 json 文本（字符串带引号），没有该字段或不是 json 对象时返回 null
     */
    public static String getNoteJsonString(String json, String key) {
        try {
            JsonElement element = new Gson().fromJson(json, JsonElement.class);
            if (element == null || !element.isJsonObject() || !element.getAsJsonObject().has(key)) {
                return null;
            }
            // The result is the member re-serialized as JSON, not its plain value: for {"a":"x"}
            // and key "a" it returns "\"x\"" with the quotes, and for {"a":5} it returns "5".
            return element.getAsJsonObject().get(key).toString();
        } catch (JsonParseException e) {
            return null;
        }
    }
}
