// Stand-in for the daimajia image slider's picture-only slide (com.daimajia.slider:library).
package com.daimajia.slider.library.SliderTypes;

import android.content.Context;
import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;

public class DefaultSliderView extends BaseSliderView {
    public DefaultSliderView(Context context) {
        super(context);
    }

    @Override
    public View getView() {
        // A bare Fresco view; the library inflates a layout.
        SimpleDraweeView v = new SimpleDraweeView(context);
        bindImage(v);
        return v;
    }
}
