// Stand-in for Gson under its obfuscated name: hands on to the real com.google.gson.Gson.
package com.google.gson;

public class e {
    private final Gson gson = new Gson();

    /** fromJson */
    public <T> T a(String json, Class<T> clazz) {
        return gson.fromJson(json, clazz);
    }
}
