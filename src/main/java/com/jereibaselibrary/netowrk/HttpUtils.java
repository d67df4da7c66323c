/*
 * Encodes the parameters as a UTF-8 form body, sends it over HttpURLConnection and returns the
 * response text, recording the status for getResponseCode. The connection is disconnected in
 * finally whether the call succeeds or throws.
 */
package com.jereibaselibrary.netowrk;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/**
 * 一次表单POST请求，保存响应码
 */
public class HttpUtils {

    private static final String CHARSET = "UTF-8";
    /**
     * Thirty seconds, applied separately to connecting and to each read.
     */
    private static final int TIMEOUT = 30 * 1000;

    private final String url;
    private final Map<String, Object> params;
    /**
     * Stays 0 until post has received the server's status line.
     */
    private int responseCode;

    public HttpUtils(String url, Map<String, Object> params) {
        this.url = url;
        this.params = params;
    }

    public String post() throws IOException {
        StringBuilder body = new StringBuilder();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            if (body.length() > 0) {
                body.append('&');
            }
            Object value = entry.getValue();
            // Null values become empty strings and others go through String.valueOf, so {a=1,
            // b=null} encodes as a=1&b=.
            body.append(URLEncoder.encode(entry.getKey(), CHARSET)).append('=')
                    .append(URLEncoder.encode(value == null ? "" : String.valueOf(value), CHARSET));
        }
        byte[] data = body.toString().getBytes(CHARSET);
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            conn.setRequestMethod("POST");
            conn.setConnectTimeout(TIMEOUT);
            conn.setReadTimeout(TIMEOUT);
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded;charset=" + CHARSET);
            // Fixed-length mode sends the Content-Length of the encoded bytes instead of buffering
            // the body.
            conn.setFixedLengthStreamingMode(data.length);
            OutputStream out = conn.getOutputStream();
            out.write(data);
            out.close();
            responseCode = conn.getResponseCode();
            // For statuses of 400 and above the body is on the error stream, and getInputStream
            // would throw instead.
            InputStream in = responseCode >= 400 ? conn.getErrorStream() : conn.getInputStream();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            // getErrorStream can return null, and in that case the result is an empty string.
            if (in != null) {
                byte[] buffer = new byte[4096];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    bytes.write(buffer, 0, len);
                }
                in.close();
            }
            return bytes.toString(CHARSET);
        } finally {
            conn.disconnect();
        }
    }

    public int getResponseCode() {
        return responseCode;
    }
}
