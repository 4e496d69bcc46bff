package com.norlavio.cheersmall.ui.comment.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;

import com.norlavio.cheersmall.utils.FileUtil;

import java.io.File;

/**
 * 评价图片：读取拍摄角度并旋转
 */
public class ImageCompressUtils {

    /** 相册 Uri 对应的文件；取不到路径时用 Uri 自身的路径 */
    public static File getFileFromMediaUri(Context context, Uri uri) {
        String path = FileUtil.getFilePathByUri(context, uri);
        return new File(path != null ? path : String.valueOf(uri.getPath()));
    }

    /** EXIF 中记录的旋转角度，读不到时为 0 */
    public static int readPictureDegree(String path) {
        try {
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (Exception e) {
            return 0;
        }
    }

    public static Bitmap rotateBitmap(Bitmap bitmap, int degree) {
        if (bitmap == null || degree == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
