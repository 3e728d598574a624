// Stand-in for uCrop (com.github.yalantis:ucrop): crops the image at once, centred to the aspect ratio, into the output Uri.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class UCrop {
    public static final int REQUEST_CROP = 69;
    public static final int RESULT_ERROR = 96;
    private static final String EXTRA_OUTPUT = "com.yalantis.ucrop.OutputUri", EXTRA_ERROR = "com.yalantis.ucrop.Error";
    private final Uri source, destination;
    private float aspectX, aspectY;

    private UCrop(Uri source, Uri destination) {
        this.source = source;
        this.destination = destination;
    }

    public static UCrop of(Uri source, Uri destination) {
        return new UCrop(source, destination);
    }

    public UCrop withAspectRatio(float x, float y) {
        aspectX = x;
        aspectY = y;
        return this;
    }

    /** Crops, then hands the result to fragment.onActivityResult(REQUEST_CROP, ...) from the main looper. */
    public void start(Context context, Fragment fragment) {
        Intent data = new Intent();
        int result;
        try {
            // Decoding and writing run on the caller's thread before start returns, unlike uCrop,
            // whose own activity lets the user adjust the crop.
            crop(context.getContentResolver());
            data.putExtra(EXTRA_OUTPUT, destination);
            result = Activity.RESULT_OK;
        } catch (Exception e) {
            data.putExtra(EXTRA_ERROR, e);
            result = RESULT_ERROR;
        }
        int r = result;
        new Handler(Looper.getMainLooper()).post(() -> fragment.onActivityResult(REQUEST_CROP, r, data));
    }

    private void crop(ContentResolver cr) throws IOException {
        Bitmap b;
        try (InputStream in = "file".equals(source.getScheme()) ? new FileInputStream(source.getPath()) : cr.openInputStream(source)) {
            // BitmapFactory ignores EXIF orientation, so a rotated photo is cropped as stored,
            // whereas uCrop turns it upright first.
            b = BitmapFactory.decodeStream(in);
        }
        if (b == null) throw new IOException("Cannot decode " + source);
        int w = b.getWidth(), h = b.getHeight();
        if (aspectX > 0 && aspectY > 0) {
            if (w * aspectY > h * aspectX) w = Math.round(h * aspectX / aspectY);
            else h = Math.round(w * aspectY / aspectX);
        }
        Bitmap c = Bitmap.createBitmap(b, (b.getWidth() - w) / 2, (b.getHeight() - h) / 2, Math.max(w, 1), Math.max(h, 1));
        if ("file".equals(destination.getScheme())) new File(destination.getPath()).getParentFile().mkdirs();
        try (OutputStream out = "file".equals(destination.getScheme()) ? new FileOutputStream(destination.getPath()) : cr.openOutputStream(destination)) {
            if (!c.compress(Bitmap.CompressFormat.JPEG, 90, out)) throw new IOException("Cannot write " + destination);
        }
    }

    public static Uri getOutput(Intent data) {
        return data.getParcelableExtra(EXTRA_OUTPUT);
    }

    public static Throwable getError(Intent data) {
        return (Throwable) data.getSerializableExtra(EXTRA_ERROR);
    }
}
