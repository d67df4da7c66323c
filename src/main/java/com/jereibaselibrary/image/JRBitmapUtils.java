/*
 * Writes a Bitmap as a PNG into the app's external cache directory, using the Context held by
 * JrApp.
 */
package com.jereibaselibrary.image;

import android.graphics.Bitmap;

import com.jereibaselibrary.application.JrApp;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class JRBitmapUtils {

    /**
     * 把图片以png存到存储卡的缓存目录，没有存储卡时返回null
     */
    public static File saveFile(Bitmap bitmap, String fileName) throws IOException {
        File dir = JrApp.getContext().getExternalCacheDir();
        if (dir == null) {
            return null;
        }
        File file = new File(dir, fileName);
        // try-with-resources closes the stream even if compress throws; a file with the same name
        // is overwritten, and the quality value 100 is ignored for lossless PNG.
        try (FileOutputStream fos = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
        return file;
    }
}
