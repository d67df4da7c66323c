package com.jereibaselibrary.image;

import android.graphics.Bitmap;

import com.jereibaselibrary.application.JrApp;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class JRBitmapUtils {

    /**
     * 把图片存到存储卡的缓存目录，没有存储卡时返回null
     */
    public static File saveFile(Bitmap bitmap, String fileName) throws IOException {
        File dir = JrApp.getContext().getExternalCacheDir();
        if (dir == null) {
            return null;
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dir, fileName);
        Bitmap.CompressFormat format = fileName.toLowerCase().endsWith(".png")
                ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        FileOutputStream fos = new FileOutputStream(file);
        try {
            bitmap.compress(format, 100, fos);
            fos.flush();
        } finally {
            fos.close();
        }
        return file;
    }
}
