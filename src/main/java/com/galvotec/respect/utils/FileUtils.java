/*
 * Image file helpers: one picks a new JPEG location, named by timestamp, under external storage;
 * the other resolves a content URI to its file path through MediaStore.
 */
package com.galvotec.respect.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;

public class FileUtils {

    public static final int COVER_HEIGHT = 480;
    public static final int COVER_WIDHT = 1025;
    public static final int PROFILE_WIDTH_HEIGHT = 512;

    /**
     * Files are named by the current millisecond, so calls within one millisecond share a URI.
     * Uri.EMPTY means the folder could not be made, and the file itself is never created here.
     */
    public static Uri getNewUri() {
        Uri uri;
        File folder = new File(Environment.getExternalStorageDirectory().getPath() + "/myapp/temp");
        if (folder.exists() || folder.mkdirs()) {
            File file = new File(folder, System.currentTimeMillis() + ".jpg");
            uri = Uri.fromFile(file);
        } else {
            uri = Uri.EMPTY;
        }
        return uri;
    }



    /**
     * Returns the DATA value of the first row, or null when there is no cursor or no rows. The
     * finally block closes the cursor even if the column lookup throws.
     */
    public static String getPath(Context context, Uri uri) {
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
        String result = null;

        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                    result = cursor.getString(columnIndex);
                }
            } finally {
                cursor.close();
            }
        }
        return result;
    }


}
