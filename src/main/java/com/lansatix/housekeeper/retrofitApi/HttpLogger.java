/*
 * Collects OkHttp log lines for each thread and prints one combined entry per exchange. It keeps
 * only lines starting with <--, token, { or [.
 */
package com.lansatix.housekeeper.retrofitApi;

import com.jereibaselibrary.tools.JRLogUtils;
import com.lansatix.housekeeper.utils.JsonUtil;

import okhttp3.logging.HttpLoggingInterceptor;

public class HttpLogger implements HttpLoggingInterceptor.Logger {

    private final ThreadLocal<StringBuilder> mMessage = ThreadLocal.withInitial(StringBuilder::new);

    @Override
    public void log(String message) {
        // Any other line is dropped, including request lines starting with -->.
        if (message.startsWith("<--") ||
                message.startsWith("token") || message.startsWith("{") || message.startsWith("[")) {
            if ((message.startsWith("{") && message.endsWith("}"))
                    || (message.startsWith("[") && message.endsWith("]"))) {
                // Only a line that both opens and closes as a JSON object or array is unescaped
                // and pretty-printed.
                message = JsonUtil.formatJson(JsonUtil.decodeUnicode(message));
            }
            mMessage.get().append(message.concat("\n"));
        } else return;
        // 请求或者响应结束，打印整条日志
        if (message.startsWith("<-- END HTTP")) {
            // The end marker has already been added, so the full entry prints and the buffer is
            // cleared for this thread's next exchange.
            JRLogUtils.d("ghost", mMessage.get().toString());
            mMessage.get().setLength(0);
        }
    }
}
