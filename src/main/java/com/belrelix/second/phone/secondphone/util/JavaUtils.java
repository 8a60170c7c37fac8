package com.belrelix.second.phone.secondphone.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

/** Reads the picture that a content or file Uri points at, for sending and previewing images. */
public final class JavaUtils {

    /** Longest side that getBitmapByUri decodes at; the picture is sub-sampled down to about it. */
    private static final int MAX_DECODE_SIZE = 2048;

    private JavaUtils() {
    }

    /**
     * The picture, sub-sampled by powers of two until its longer side is at most MAX_DECODE_SIZE,
     * and turned upright by its EXIF orientation. Null when the Uri can't be read as an image.
     */
    public static Bitmap getBitmapByUri(Context context, Uri uri) {
        try {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            try (InputStream input = context.getContentResolver().openInputStream(uri)) {
                if (input == null) {
                    return null;
                }
                BitmapFactory.decodeStream(input, null, bounds);
            }
            if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
                return null;
            }
            int sampleSize = 1;
            while (Math.max(bounds.outWidth, bounds.outHeight) / sampleSize > MAX_DECODE_SIZE) {
                sampleSize *= 2;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = sampleSize;
            Bitmap bitmap;
            try (InputStream input = context.getContentResolver().openInputStream(uri)) {
                bitmap = BitmapFactory.decodeStream(input, null, options);
            }
            if (bitmap == null) {
                return null;
            }
            int rotation = readRotation(context, uri);
            if (rotation == 0) {
                return bitmap;
            }
            Matrix matrix = new Matrix();
            matrix.postRotate(rotation);
            Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            if (rotated != bitmap) {
                bitmap.recycle();
            }
            return rotated;
        } catch (IOException | SecurityException e) {
            return null;
        }
    }

    /** The picture at full size, as stored; null when the Uri can't be read as an image. */
    public static Bitmap openFileByUriJava(Context context, Uri uri) {
        try (InputStream input = context.getContentResolver().openInputStream(uri)) {
            return input == null ? null : BitmapFactory.decodeStream(input);
        } catch (IOException | SecurityException e) {
            return null;
        }
    }

    private static int readRotation(Context context, Uri uri) {
        try (InputStream input = context.getContentResolver().openInputStream(uri)) {
            if (input == null) {
                return 0;
            }
            ExifInterface exif = new ExifInterface(input);
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            return UtilsKt.getImageRotationByExif(orientation);
        } catch (IOException e) {
            return 0;
        }
    }
}
