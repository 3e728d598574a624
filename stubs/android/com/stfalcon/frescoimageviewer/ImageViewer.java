// Stand-in for FrescoImageViewer (com.github.stfalcon:frescoimageviewer): a full-screen pager of the photos, low-res first.
package com.stfalcon.frescoimageviewer;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequest;

import java.util.List;

public class ImageViewer {
    public static class PhotoLowToHigh {
        String url, low;

        public void setUrl(String url) {
            this.url = url;
        }

        public void setLow(String low) {
            this.low = low;
        }
    }

    public static class Builder {
        private final Context context;
        private final List<PhotoLowToHigh> photos;
        private int start;

        public Builder(Context context, List<PhotoLowToHigh> photos) {
            this.context = context;
            this.photos = photos;
        }

        public Builder setStartPosition(int position) {
            start = position;
            return this;
        }

        public Dialog show() {
            ViewPager pager = new ViewPager(context);
            pager.setBackgroundColor(Color.BLACK);
            pager.setAdapter(new PagerAdapter() {
                @Override
                public int getCount() {
                    return photos.size();
                }

                @Override
                public boolean isViewFromObject(View view, Object object) {
                    return view == object;
                }

                @Override
                public Object instantiateItem(ViewGroup container, int position) {
                    PhotoLowToHigh p = photos.get(position);
                    // This is a plain SimpleDraweeView fitted to the screen. It has no pinch zoom
                    // or swipe-to-dismiss, both of which the library's viewer offers.
                    SimpleDraweeView v = new SimpleDraweeView(context);
                    v.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER);
                    v.setController(Fresco.newDraweeControllerBuilder()
                            .setLowResImageRequest(p.low == null ? null : ImageRequest.fromUri(p.low))
                            .setImageRequest(p.url == null ? null : ImageRequest.fromUri(p.url)).build());
                    container.addView(v);
                    return v;
                }

                @Override
                public void destroyItem(ViewGroup container, int position, Object object) {
                    container.removeView((View) object);
                }
            });
            pager.setCurrentItem(start);
            Dialog d = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            d.setContentView(pager);
            d.show();
            return d;
        }
    }
}
