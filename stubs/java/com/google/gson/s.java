// Stand-in for Gson's JsonObject under its obfuscated name: hands on to the real JsonObject.
package com.google.gson;

public class s {
    private final JsonObject object = new JsonObject();

    /** addProperty */
    public void a(String property, String value) {
        object.addProperty(property, value);
    }

    @Override
    public String toString() {
        return object.toString();
    }
}
