/*
 * Renders a view into a white-backed bitmap at its unconstrained measured size, and saves a bitmap
 * as a JPEG into a temporary cache file. The saved file is registered with MediaStore, a media
 * scan is broadcast for it, and then the file is deleted.
 */
package com.norlavio.cheersmall.ui.poster.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 海报 工具类
 */
public class PosterUtil {

    /**
     * 根据view生成一个 位图 对象
     */
    public static Bitmap generateBitmap(View view) {
        // An UNSPECIFIED spec with size 0 lets the view report its natural width and height; no
        // layout pass runs before drawing.
        int width = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int height = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        view.measure(width, height);

        Bitmap b = Bitmap.createBitmap(view.getMeasuredWidth(),
                view.getMeasuredHeight(), Bitmap.Config.ARGB_4444);

        Canvas c = new Canvas(b);
        // Filling with white first means that transparent areas of the view come out white in the
        // bitmap.
        c.drawColor(Color.WHITE);
        view.draw(c);
        return b;
    }


    /**
     * 保存图片 到手机相册
     */
    public static boolean saveImageToGallery(Context context, Bitmap bitmap) {
        // The temporary folder lives in the app cache directory; mkdir creates only this one
        // level.
        String dircPath = context.getCacheDir() + File.separator + "poster" ;
        File dir = new File(dircPath);
        if (!dir.exists()) dir.mkdir();

        // The name is the current time in milliseconds, so two saves within the same millisecond
        // would write the same path.
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(dir, fileName);

        boolean result = false;
        FileOutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(file);
            // JPEG quality is 60; the result of compress later becomes the method's result.
            boolean success = bitmap.compress(Bitmap.CompressFormat.JPEG, 60, outputStream);
            outputStream.flush();
            outputStream.close();

            // Registers the image at this path with MediaStore, using the file name as its title;
            // the return value is not checked.
            MediaStore.Images.Media.insertImage(context.getContentResolver(),
                    file.getAbsolutePath(), fileName, null);
            // 通知相册更新
            Uri uri = Uri.fromFile(file);
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
            // The result reflects only whether compression succeeded, not whether the MediaStore
            // insert or the broadcast worked.
            result = success;
        } catch (IOException e) {
            e.printStackTrace();
            result = false;
        }finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // The temporary file is removed on both the success and the failure paths, after the
            // MediaStore insert has run.
            if (file.exists()) file.delete();
        }
        return result;
    }

}
