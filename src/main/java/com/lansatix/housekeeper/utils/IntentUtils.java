/*
 * Starts activities for result with request code 0, optionally with Property pairs converted to
 * strings or one Serializable extra, and reads Serializable extras back. setBeforeData puts the
 * value under "data", sets the result code and finishes the activity.
 */
package com.lansatix.housekeeper.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.io.Serializable;

public class IntentUtils {

    public static void intentClass(Context context, Class<?> cls) {
        start(context, new Intent(context, cls));
    }

    /**
     * 参数以字符串传递，用getStringExtra读取
     */
    public static void intentClass(Context context, Class<?> cls, Property... properties) {
        Intent intent = new Intent(context, cls);
        for (Property property : properties) {
            // String.valueOf turns a null value into the text "null" and the number 5 into "5".
            intent.putExtra(property.key, String.valueOf(property.value));
        }
        start(context, intent);
    }

    public static void intentClass(Context context, Class<?> cls, String key, Serializable value) {
        Intent intent = new Intent(context, cls);
        intent.putExtra(key, value);
        start(context, intent);
    }

    public static Serializable getBundleData(Activity activity, String key) {
        // Returns null when the extra is absent.
        return activity.getIntent().getSerializableExtra(key);
    }

    /**
     * 把数据放在"data"里返回给上一个页面
     */
    public static void setBeforeData(Activity activity, Serializable data, int resultCode) {
        Intent intent = new Intent();
        intent.putExtra("data", data);
        activity.setResult(resultCode, intent);
        // finish comes after setResult so that the result intent reaches the caller.
        activity.finish();
    }

    /**
     * 调用方都是Activity，请求码为0，结果回到onActivityResult
     */
    private static void start(Context context, Intent intent) {
        ((Activity) context).startActivityForResult(intent, 0);
    }

    /**
     * Key and value pair for the varargs overload; the enclosing class reads its private fields
     * directly.
     */
    public static class Property {
        private String key;
        private Object value;

        public Property(String key, Object value) {
            this.key = key;
            this.value = value;
        }
    }
}
