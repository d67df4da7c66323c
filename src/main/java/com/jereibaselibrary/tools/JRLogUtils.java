package com.jereibaselibrary.tools;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JRLogUtils {

    private static final String TAG = "JRLog";

    public static void d(String msg) {
        d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg == null ? "null" : msg);
    }

    /**
     * 格式化打印json
     */
    public static void json(String tag, String json) {
        String msg = json;
        try {
            if (json != null && json.trim().startsWith("{")) {
                msg = new JSONObject(json).toString(4);
            } else if (json != null && json.trim().startsWith("[")) {
                msg = new JSONArray(json).toString(4);
            }
        } catch (JSONException e) {
            msg = json;
        }
        d(tag, msg);
    }
}
