// Stand-in for the daimajia image slider's slide (com.daimajia.slider:library): a Fresco view, low-res image first.
package com.daimajia.slider.library.SliderTypes;

import android.content.Context;
import android.view.View;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequest;

public abstract class BaseSliderView {
    public enum ScaleType {CenterCrop, Fit}

    protected final Context context;
    private String url, lowResUrl;
    private ScaleType scaleType = ScaleType.Fit;

    protected BaseSliderView(Context context) {
        this.context = context;
    }

    public BaseSliderView image(String url) {
        this.url = url;
        return this;
    }

    public BaseSliderView imageLowRes(String url) {
        lowResUrl = url;
        return this;
    }

    public BaseSliderView setScaleType(ScaleType type) {
        scaleType = type;
        return this;
    }

    public abstract View getView();

    protected void bindImage(SimpleDraweeView v) {
        v.getHierarchy().setActualImageScaleType(scaleType == ScaleType.CenterCrop ? ScalingUtils.ScaleType.CENTER_CROP : ScalingUtils.ScaleType.FIT_XY);
        // Images load through Fresco here, where the library loads them with Picasso.
        v.setController(Fresco.newDraweeControllerBuilder()
                .setLowResImageRequest(lowResUrl == null ? null : ImageRequest.fromUri(lowResUrl))
                .setImageRequest(url == null ? null : ImageRequest.fromUri(url)).setOldController(v.getController()).build());
    }
}
