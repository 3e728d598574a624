// Stand-in for Matisse (com.zhihu.android:matisse): asks the system for content of the chosen types and reads back the Uris.
package com.zhihu.matisse;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.zhihu.matisse.engine.impl.FrescoEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class Matisse {
    private final Activity activity;
    private final Fragment fragment;

    private Matisse(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    public static Matisse from(Activity activity) {
        return new Matisse(activity, null);
    }

    public static Matisse from(Fragment fragment) {
        return new Matisse(null, fragment);
    }

    public static List<Uri> obtainResult(Intent data) {
        List<Uri> uris = new ArrayList<>();
        if (data == null) return uris;
        ClipData clip = data.getClipData();
        if (clip != null) for (int i = 0; i < clip.getItemCount(); i++) uris.add(clip.getItemAt(i).getUri());
        else if (data.getData() != null) uris.add(data.getData());
        return uris;
    }

    public SelectionCreator choose(Set<MimeType> types) {
        return new SelectionCreator(types);
    }

    /**
     * mediaTypeExclusive is dropped here. In Matisse it controls whether images and videos may be
     * picked together.
     */
    public SelectionCreator choose(Set<MimeType> types, boolean mediaTypeExclusive) {
        return new SelectionCreator(types);
    }

    /** Only maxSelectable changes what is asked; the other options shape the library's own picker screen. */
    public final class SelectionCreator {
        private final Set<MimeType> types;
        private int maxSelectable = 1;

        SelectionCreator(Set<MimeType> types) {
            this.types = types;
        }

        public SelectionCreator countable(boolean countable) {
            return this;
        }

        public SelectionCreator maxSelectable(int n) {
            maxSelectable = n;
            return this;
        }

        public SelectionCreator thumbnailScale(float scale) {
            return this;
        }

        public SelectionCreator imageEngine(FrescoEngine engine) {
            return this;
        }

        public SelectionCreator theme(int themeId) {
            return this;
        }

        public SelectionCreator captureStrategy(CaptureStrategy strategy) {
            return this;
        }

        public SelectionCreator capture(boolean enable) {
            return this;
        }

        public void forResult(int requestCode) {
            String[] mimes = new String[types.size()];
            int i = 0;
            String group = null;
            for (MimeType t : types) {
                mimes[i++] = t.mime;
                String g = t.mime.substring(0, t.mime.indexOf('/'));
                group = group == null || group.equals(g) ? g : "*";
            }
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE)
                    .setType(group == null ? "*/*" : group + "/*").putExtra(Intent.EXTRA_MIME_TYPES, mimes);
            // The system picker gets no upper bound, so more items than maxSelectable can come
            // back. Matisse itself stops the selection at the limit.
            if (maxSelectable > 1) intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            if (fragment != null) fragment.startActivityForResult(intent, requestCode);
            else activity.startActivityForResult(intent, requestCode);
        }
    }
}
