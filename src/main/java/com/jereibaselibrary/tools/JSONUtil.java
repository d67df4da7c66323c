/*
 * Parses a JSON string once with Gson's parser, reads values by dotted paths through nested
 * objects and converts them with a shared Gson. Input that cannot be parsed becomes JsonNull, so
 * every lookup then returns null or an empty list instead of throwing.
 */
package com.jereibaselibrary.tools;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

/**
 * json解析，key可用"."取下级，如"data.user"、"data.list"
 */
public class JSONUtil {

    private static final Gson gson = new Gson();
    private JsonElement root;

    public JSONUtil(String json) {
        try {
            root = JsonParser.parseString(json);
        } catch (Exception e) {
            root = JsonNull.INSTANCE;
        }
    }

    private JsonElement get(String key) {
        JsonElement element = root;
        // Each segment needs the current element to be an object, so "data.list.0" stops at the
        // array and returns null.
        for (String name : key.split("\\.")) {
            if (element == null || !element.isJsonObject()) {
                return null;
            }
            element = element.getAsJsonObject().get(name);
        }
        return element;
    }

    /**
     * 取key对应的值，不存在时返回null；取String时对象/数组返回其json文本
     */
    public <T> T getObject(Class<T> clazz, String key) {
        JsonElement element = get(key);
        if (element == null || element.isJsonNull()) {
            return null;
        }
        // Primitives go through Gson, so the number 5 read as a String gives "5".
        if (clazz == String.class && !element.isJsonPrimitive()) {
            return clazz.cast(element.toString());
        }
        return gson.fromJson(element, clazz);
    }

    /**
     * 取key对应的数组，不存在时返回空列表；每项都按clazz读取（beans不影响读取）
     */
    public <T> List<T> getList(Class<T> clazz, String key, Class... beans) {
        List<T> list = new ArrayList<>();
        JsonElement element = get(key);
        if (element != null && element.isJsonArray()) {
            for (JsonElement item : element.getAsJsonArray()) {
                // A JSON null item converts to null and is added to the list as null.
                list.add(gson.fromJson(item, clazz));
            }
        }
        return list;
    }
}
