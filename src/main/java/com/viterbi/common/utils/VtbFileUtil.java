/*
 * Saves a bitmap as a full-quality JPEG into a named folder under the shared Pictures directory,
 * choosing MediaStore or a direct file write by Android version.
 */
package com.viterbi.common.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class VtbFileUtil {

    /**
     * Writes the bitmap as a JPEG into the gallery album dirName: through MediaStore from Android 10
     * on, as a file under Pictures before that (scanned into the gallery when notify is set).
     *
     * @return whether the image was written
     */
    public static boolean saveImageToGalleryJPG(Context context, Bitmap bitmap, String dirName, String fileName, boolean notify) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentResolver resolver = context.getContentResolver();
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/" + dirName);
            // Inserting creates the gallery entry first; a null URI means the provider refused it.
            Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (uri == null) {
                return false;
            }
            try (OutputStream out = resolver.openOutputStream(uri)) {
                // Quality 100 is the highest JPEG setting; a null stream or a failed compress
                // returns false.
                return out != null && bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            } catch (IOException e) {
                // On a write error, the entry just inserted is removed so no broken image stays in
                // the gallery.
                resolver.delete(uri, null, null);
                return false;
            }
        }
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), dirName);
        File file = new File(dir, fileName);
        // The folder is created if missing; failing to create it ends the save before any file is
        // opened.
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return false;
        }
        try (OutputStream out = new FileOutputStream(file)) {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                return false;
            }
        } catch (IOException e) {
            return false;
        }
        if (notify) {
            // A file written straight to storage may not appear in gallery apps until it is
            // scanned; the MediaStore path needs no scan.
            MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, new String[]{"image/jpeg"}, null);
        }
        return true;
    }
}
