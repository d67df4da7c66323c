/*
 * Uploads one file per call as a multipart/form-data POST on a new background thread. Each call
 * builds the part header and closing boundary first, so the exact body length is known and the
 * body can be streamed at a fixed length. The response text or an error message is then posted to
 * the main thread through the listener.
 */
package com.lansatix.housekeeper.widget.upload_image;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * 以multipart/form-data上传文件（表单字段"file"），在子线程中请求，结果回到主线程（不报进度：调用方不用）
 */
public class FileUpload {

    /**
     * Only sent as the value of a Charset request header; the body itself is always encoded as
     * UTF-8.
     */
    public String CHARSET = "utf-8";
    private String url;
    /**
     * Bound to the main looper, so every listener callback runs on the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    public FileUpload(String url) {
        this.url = url;
    }

    public void uploadFile(final File file, final FileUploadListener listener) {
        new Thread(() -> {
            HttpURLConnection conn = null;
            try {
                // A random UUID as the boundary makes it unlikely that the boundary text appears
                // inside the file bytes.
                String boundary = UUID.randomUUID().toString();
                String type = URLConnection.guessContentTypeFromName(file.getName());
                byte[] head = ("--" + boundary + "\r\n"
                        + "Content-Disposition: form-data; name=\"file\"; filename=\"" + file.getName() + "\"\r\n"
                        + "Content-Type: " + (type == null ? "application/octet-stream" : type) + "\r\n\r\n")
                        .getBytes(StandardCharsets.UTF_8);
                byte[] end = ("\r\n--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8);
                // With fixed-length streaming, the bytes written must match this exact count. The
                // closing part is 4 + 36 + 4 = 44 bytes, so a 1000-byte file with a 150-byte head
                // gives 1194. If the file's size changes during the upload, the write fails and
                // reaches the catch below.
                long total = head.length + file.length() + end.length;

                conn = (HttpURLConnection) new URL(url).openConnection();
                conn.setDoOutput(true);
                conn.setConnectTimeout(60000);
                conn.setReadTimeout(60000);
                conn.setRequestMethod("POST");
                conn.setRequestProperty("Charset", CHARSET);
                conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
                // Streaming at a fixed length sends the body as it is written, instead of
                // buffering the whole file in memory first.
                conn.setFixedLengthStreamingMode(total);

                OutputStream out = conn.getOutputStream();
                out.write(head);
                byte[] buffer = new byte[8192];
                try (InputStream in = new FileInputStream(file)) {
                    int len;
                    while ((len = in.read(buffer)) != -1) {
                        out.write(buffer, 0, len);
                    }
                }
                out.write(end);
                out.close();

                int code = conn.getResponseCode();
                // Statuses of 400 or above are read from the error stream, which can be null; the
                // null check then leaves the body empty.
                InputStream in = code < 400 ? conn.getInputStream() : conn.getErrorStream();
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                if (in != null) {
                    int len;
                    while ((len = in.read(buffer)) != -1) {
                        body.write(buffer, 0, len);
                    }
                    in.close();
                }
                String response = new String(body.toByteArray(), StandardCharsets.UTF_8);
                // Only 2xx counts as success; a redirect or error code goes to the fail callback
                // with the code in the message.
                if (code >= 200 && code < 300) {
                    handler.post(() -> listener.uploadFileSuccess(response));
                } else {
                    handler.post(() -> listener.uploadFileFail("上传失败(" + code + ")"));
                }
            } catch (Exception e) {
                // Any exception, including a failed file read or a bad URL, gives the same generic
                // failure message.
                handler.post(() -> listener.uploadFileFail("网络异常"));
            } finally {
                if (conn != null) {
                    conn.disconnect();
                }
            }
        }).start();
    }

    public interface FileUploadListener {
        void uploadFileSuccess(String responseStr);

        void uploadFileFail(String message);

        void fileUploadProgress(int progress);
    }
}
