/*
 * Runs UploadImagePresenter against the backend AppTest starts: a head photo taken through
 * UserInfoActivity's camera intent, a plain file, and uploads whose replies fail. The recording
 * view appends each success detail or failure message to results in arrival order, and progress
 * tracks whether a progress indicator is still open. Waiting on the size of results marks when
 * each upload has reported.
 */
package com.lansatix.housekeeper.widget.upload_image;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.lansatix.housekeeper.AppTest;
import com.lansatix.housekeeper.R;
import com.lansatix.housekeeper.main.activity.UserInfoActivity;
import com.lansatix.housekeeper.retrofitApi.ApiManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class UploadImagePresenterTest extends AppTest {

    private final List<Object> results = new ArrayList<>();
    /**
     * Set by showProgress and cleared by closeProgress; the failure test expects it false once all
     * four uploads have reported.
     */
    private boolean progress;
    private final ImageUpLoadView view = new ImageUpLoadView() {
        public void uploadImageSuccess(CommAttachmentDetail detail) {
            results.add(detail);
        }

        public void uploadImageFail(String msg) {
            results.add(msg);
        }

        public void showProgress(String msg) {
            progress = true;
        }

        public void closeProgress() {
            progress = false;
        }

        public void showMessage(String msg) {
        }

        public void errorMessage(String msg) {
        }

        public void getDetails(Object data) {
        }
    };

    @Test
    public void uploadsAPhotoAndAFile() throws Exception {
        member(newPhone(), "secret7");
        UserInfoActivity info = start(UserInfoActivity.class);
        Bitmap photo = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        photo.eraseColor(0xFF2E9BF0);
        click(info, R.id.headLayout);
        // Tapping the head row is expected to start the camera capture intent; the result fed back
        // hands over an 8 x 8 bitmap under the data extra.
        Intent camera = shadowOf(info).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        shadowOf(info).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", photo));
        waitForToast("成功");
        String face = ApiManager.getObject(String.class, "data.face_img", post("app/api/v1/member/query", ""));
        // The app is expected to write exactly one PNG to its external cache, and the face URL the
        // member query reports must serve those same bytes.
        File[] saved = info.getExternalCacheDir().listFiles((dir, name) -> name.endsWith(".png"));
        assertEquals(1, saved.length);
        try (InputStream in = new URL(face).openStream()) {
            assertArrayEquals(Files.readAllBytes(saved[0].toPath()), in.readAllBytes());
        }

        File file = new File(info.getCacheDir(), "report.txt");
        byte[] bytes = "体检报告".getBytes(StandardCharsets.UTF_8);
        Files.write(file.toPath(), bytes);
        new UploadImagePresenter(view).uploadFile(file);
        waitFor(() -> !results.isEmpty());
        // The detail is turned into JSON with Gson so its url field can be read from the
        // serialized form.
        String url = JsonParser.parseString(new Gson().toJson(results.get(0))).getAsJsonObject().get("url").getAsString();
        try (InputStream in = new URL(url).openStream()) {
            assertArrayEquals(bytes, in.readAllBytes());
        }

        // Nothing listens on loopback port 1, so this upload fails at connection and is expected
        // to report 网络异常; the finally points later tests at the backend again.
        System.setProperty("backend.url", "http://127.0.0.1:1/");
        try {
            new UploadImagePresenter(view).uploadFile(file);
            waitFor(() -> results.size() == 2);
        } finally {
            System.setProperty("backend.url", backend.baseUrl());
        }
        assertEquals("网络异常", results.get(1));
    }

    @Test
    public void tellsTheViewOfEachFailedUploadOnce() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "report.txt");
        Files.write(file.toPath(), new byte[]{1});
        // A one-slot array lets the job change the reply midway: first a page that is not JSON,
        // then JSON carrying code 500.
        String[] reply = {"<html><body>502 Bad Gateway</body></html>"};
        against(reply, () -> {
            new UploadImagePresenter(view).uploadFile(null);
            new UploadImagePresenter(view).uploadFile(file);
            waitFor(() -> results.size() == 2);
            new UploadImagePresenter(view).uploadImage(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
            waitFor(() -> results.size() == 3);
            reply[0] = "{\"code\":500,\"msg\":\"服务器错误\",\"data\":null}";
            new UploadImagePresenter(view).uploadFile(file);
            waitFor(() -> results.size() == 4);
        });
        String noCard = RuntimeEnvironment.getApplication().getString(R.string.func_no_sd_card);
        // Four uploads give exactly four messages: the no-SD-card text for the null file, then one
        // per failed reply.
        assertEquals(Arrays.asList(noCard, "上传失败", "失败", "上传失败"), results);
        assertFalse(progress);
    }
}
