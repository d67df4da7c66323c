/*
 * Uploads images for a view and reports the results back through ImageUpLoadView, which gets all
 * view callbacks. uploadImage writes a bitmap to a PNG file, Base64-encodes it and sends it
 * through ApiManager's myUpload, showing progress around the request. uploadFile posts an existing
 * file through FileUpload to a fixed common path and turns the data object in the JSON reply into
 * a CommAttachmentDetail. A private helper saves a bitmap as a JPEG, registers it with the media
 * store and broadcasts a scan, reporting the outcome through a Handler message.
 */
package com.lansatix.housekeeper.widget.upload_image;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;

import com.jereibaselibrary.application.JrApp;
import com.jereibaselibrary.constant.SystemConfig;
import com.jereibaselibrary.image.JRBitmapUtils;
import com.jereibaselibrary.tools.JRLogUtils;
import com.lansatix.housekeeper.R;
import com.lansatix.housekeeper.retrofitApi.ApiManager;
import com.lansatix.housekeeper.retrofitApi.JRCallback;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Base64;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class UploadImagePresenter
{

    private ImageUpLoadView imageUpLoadView;

    public UploadImagePresenter(ImageUpLoadView imageUpLoadView)
    {
        this.imageUpLoadView = imageUpLoadView;
    }

    /**
     * Message codes read by mHandler; saveImageToPhotos posts SAVE_SUCCESS or SAVE_FAILURE.
     */
    private static final int SAVE_SUCCESS = 0;//保存图片成功
    private static final int SAVE_FAILURE = 1;//保存图片失败
    private static final int SAVE_BEGIN = 2;//开始保存

    /**
     * The no-argument Handler binds to the Looper of the thread that builds the presenter, so the
     * failure message reaches the view on that thread.
     */
    private Handler mHandler = new Handler() {

        @SuppressWarnings("deprecation")

        @Override

        public void handleMessage(Message msg) {

            switch (msg.what) {

                // Success needs no view update; only failure is shown.
                case SAVE_SUCCESS:

                    break;

                case SAVE_FAILURE:

                    imageUpLoadView.showMessage("图片保存失败,请稍后再试...");

                    break;

            }

        }

    };

    /**
     * 保存图片到图库
     *
     * @param context
     * @param bmp     bitmap 对象

     */
    private void saveImageToPhotos(Context context, Bitmap bmp) {

        // 首先保存图片

        File appDir = new File(Environment.getExternalStorageDirectory(), "Boohee");

        if (!appDir.exists()) {

            // mkdir creates only the last directory level, and its result is not checked.
            appDir.mkdir();

        }

        // A timestamp name keeps successive saves from overwriting each other unless two fall in
        // the same millisecond.
        String fileName = System.currentTimeMillis() + ".jpg";

        File file = new File(appDir, fileName);

        // try-with-resources closes the stream even if compress or flush throws; 100 is the
        // highest JPEG quality.
        try (FileOutputStream fos = new FileOutputStream(file)) {

            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);

            fos.flush();

        } catch (IOException e) {

            e.printStackTrace();

            mHandler.obtainMessage(SAVE_FAILURE).sendToTarget();

            // Returning here keeps a failed write out of the media store.
            return;

        }

        // 其次把文件插入到系统图库

        try {

            // insertImage copies the file into the media store with fileName as its title and no
            // description.
            MediaStore.Images.Media.insertImage(context.getContentResolver(),

                    file.getAbsolutePath(), fileName, null);

        } catch (FileNotFoundException e) {

            e.printStackTrace();

            mHandler.obtainMessage(SAVE_FAILURE).sendToTarget();

            return;

        }


        // 最后通知图库更新


        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        // The scan broadcast asks the media scanner to index the file at its own path as well.
        intent.setData(Uri.fromFile(file));
        context.sendBroadcast(intent);

        mHandler.obtainMessage(SAVE_SUCCESS).sendToTarget();

    }


    public void uploadImage(Bitmap bitmap)
    {
        File file = null;

        try
        {
            String filename = System.currentTimeMillis() + ".png";
            file = JRBitmapUtils.saveFile(bitmap, filename);
        } catch (IOException e)
        {
            e.printStackTrace();
        }

        // A throw from saveFile leaves file null, which is reported as the no-SD-card message.
        if (file == null)
        {
            imageUpLoadView.uploadImageFail(JrApp.getContext().getString(R.string.func_no_sd_card));
            return;
        }


        // Progress is shown only once a file exists; both callbacks below close it.
        imageUpLoadView.showProgress("");

        // The whole PNG goes as one Base64 string, about four thirds of the file size: 3000 bytes
        // become 4000 characters.
        String baseStr = fileToBase64(file.getPath());
        Call<ResponseBody> call = ApiManager.getInstance().myUpload(baseStr);

        call.enqueue(new JRCallback<ResponseBody>() {
            @Override
            public void onSuc(Response<ResponseBody> response) throws IOException {
                // body().string() reads the whole reply; on success the view gets a message rather
                // than uploadImageSuccess.
                String result = response.body().string();
                imageUpLoadView.closeProgress();
                if (ApiManager.isSuccess(result))
                {
                    imageUpLoadView.showMessage("成功");
                } else
                {
                    imageUpLoadView.uploadImageFail("失败");
                }
            }

            @Override
            public void onFail(String msg) {
                imageUpLoadView.closeProgress();
                imageUpLoadView.uploadImageFail("失败");
            }
        });
    }


    //转Base64字符串,参数为文件路径
    public static String fileToBase64(String filePath)
    {
        String base64 = null;
        InputStream in = null;
        try
        {
            File file = new File(filePath);
            in = new FileInputStream(file);
            // The buffer is sized to the file length, cast to int.
            byte[] bytes = new byte[(int) file.length()];

            in.read(bytes);


            // Each 3 bytes become 4 characters, so 10 bytes encode to 16 characters including
            // padding.
            base64 = Base64.getEncoder().encodeToString(bytes);


        } catch (Exception e)
        {
            // Any failure leaves base64 null, and that null is returned.
            e.printStackTrace();
        } finally
        {
            // in is still null if opening the file failed, so close is skipped.
            if (in != null)
            {
                try
                {
                    in.close();
                } catch (IOException e)
                {
                    e.printStackTrace();
                }
            }
        }
        return base64;
    }


    public void uploadFile(File file)
    {

        // A null file gives the same no-SD-card message as uploadImage.
        if (file == null)
        {
            imageUpLoadView.uploadImageFail(JrApp.getContext().getString(R.string.func_no_sd_card));
            return;
        }

        // The endpoint is the configured base URL plus the _COMMON prefix and the upload path.
        FileUpload fileUpload = new FileUpload(SystemConfig.getFullUrl() + "_COMMON" + "/sys/oss/upload4IOS");
        // Sets FileUpload's CHARSET field to the multipart content type before the upload starts.
        fileUpload.CHARSET = "multipart/form-data";

        fileUpload.uploadFile(file, new FileUpload.FileUploadListener()
        {
            @Override
            public void uploadFileSuccess(String responseStr)
            {
                JRLogUtils.json("responseStr", responseStr);
                // Progress closes before parsing, so it clears whether or not parsing succeeds.
                imageUpLoadView.closeProgress();
                CommAttachmentDetail attachmentDetail = new CommAttachmentDetail();
                JSONObject json = null;
                try
                {
                    json = new JSONObject(responseStr);
                    // getJSONObject throws when data is missing, which sends control to the catch;
                    // the opt getters return 0 or an empty string for missing keys.
                    JSONObject object = json.getJSONObject("data");
                    attachmentDetail.setAttachmentId(object.optLong("id"));
                    // The URL joins the base URL, _COMMON and the returned pathName; pathName is
                    // also stored unchanged below.
                    attachmentDetail.setUrl(SystemConfig.getFullUrl() + "_COMMON" + object.optString("pathName"));

                    attachmentDetail.setOriginalName(object.optString("originalName"));
                    attachmentDetail.setFileSize(object.optLong("fileSize"));
                    attachmentDetail.setFileType(object.optString("fileType"));
                    attachmentDetail.setPathName(object.optString("pathName"));
                    attachmentDetail.setFileName(object.optString("fileName"));
                    imageUpLoadView.uploadImageSuccess(attachmentDetail);

                } catch (JSONException e)
                {
                    e.printStackTrace();
                    imageUpLoadView.uploadImageFail("上传失败");
                }
            }

            @Override
            public void uploadFileFail(String message)
            {
                imageUpLoadView.closeProgress();
                imageUpLoadView.uploadImageFail(message);
            }

            // Progress updates are ignored.
            @Override
            public void fileUploadProgress(int progress)
            {

            }

        });

    }

}
