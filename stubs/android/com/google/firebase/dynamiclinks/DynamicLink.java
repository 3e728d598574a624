// Stand-in for Firebase Dynamic Links' link builder (com.google.firebase:firebase-dynamic-links).
package com.google.firebase.dynamiclinks;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

public class DynamicLink {
    public static class AndroidParameters {
        final String packageName;

        AndroidParameters(String packageName) {
            this.packageName = packageName;
        }

        public static class Builder {
            public AndroidParameters build() {
                return new AndroidParameters(FirebaseApp.getInstance().getApplicationContext().getPackageName());
            }
        }
    }

    public static class IosParameters {
        final String bundleId;

        IosParameters(String bundleId) {
            this.bundleId = bundleId;
        }

        public static class Builder {
            private final String bundleId;

            public Builder(String bundleId) {
                this.bundleId = bundleId;
            }

            public IosParameters build() {
                return new IosParameters(bundleId);
            }
        }
    }

    public static class Builder {
        private Uri link;
        private String prefix, apn, ibi;

        public Builder setLink(Uri link) {
            this.link = link;
            return this;
        }

        public Builder setDomainUriPrefix(String prefix) {
            this.prefix = prefix;
            return this;
        }

        public Builder setAndroidParameters(AndroidParameters p) {
            apn = p.packageName;
            return this;
        }

        public Builder setIosParameters(IosParameters p) {
            ibi = p.bundleId;
            return this;
        }

        /** {prefix}/?link={link}&apn=..&ibi=..; the preview link adds d=1. */
        public Task<ShortDynamicLink> buildShortDynamicLink() {
            // Nothing is shortened: the link stays in long form on the prefix, unlike Firebase,
            // which gets a short link from its service.
            if (prefix == null || link == null) return Tasks.forException(new IllegalArgumentException("Missing domain URI prefix or link"));
            Uri.Builder b = Uri.parse(prefix.replaceAll("/+$", "") + "/").buildUpon().appendQueryParameter("link", link.toString());
            if (apn != null) b.appendQueryParameter("apn", apn);
            if (ibi != null) b.appendQueryParameter("ibi", ibi);
            Uri s = b.build();
            return Tasks.forResult(new ShortDynamicLink(s, s.buildUpon().appendQueryParameter("d", "1").build()));
        }
    }
}
