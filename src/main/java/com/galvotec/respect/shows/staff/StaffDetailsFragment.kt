/*
 * Shows one Staff's details: a slider of its banner photos sized to the screen width, its name,
 * its two descriptions and its hero image. newInstance stores the Staff in the arguments bundle.
 * onActivityCreated then calls showSlider, which needs both the view and the context to exist.
 * Every field read from staff is optional, and a missing value leaves that text or image as the
 * layout defines it.
 */
package com.galvotec.respect.shows.staff

import android.content.Context
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout

import com.daimajia.slider.library.Animations.DescriptionAnimation
import com.daimajia.slider.library.SliderLayout
import com.daimajia.slider.library.SliderTypes.BaseSliderView
import com.daimajia.slider.library.SliderTypes.DefaultSliderView
import com.facebook.drawee.view.SimpleDraweeView
import com.galvotec.respect.R
import com.galvotec.respect.di.BaseFragment
import com.galvotec.respect.primaryFeatureFeed.Photo
import com.galvotec.respect.utils.Dip
import com.galvotec.respect.utils.ImageUtils
import com.galvotec.respect.utils.argument
import com.galvotec.ui.AppTextView

import javax.inject.Inject

import android.net.Uri

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class StaffDetailsFragment : BaseFragment() {

    /**
     * In this file it is only used to load the hero image at the end of showSlider.
     */
    @Inject
    lateinit var imageUtils: ImageUtils

    /**
     * Set only by newInstance, in the arguments bundle; every read below tolerates null.
     */
    var staff: Staff? by argument()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_staff_details, container, false)
    }

    /**
     * This runs after onCreateView has returned the layout, so the view!! calls in showSlider find
     * a view here.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        showSlider()
    }


    fun showSlider() {

        // Clearing first keeps slides from piling up if showSlider runs again on the same view.
        view!!.findViewById<SliderLayout>(R.id.slider).removeAllSliders()

        // A missing context or window manager throws here, before the slider is resized.
        val wm = context?.getSystemService(Context.WINDOW_SERVICE) as WindowManager?
        if (wm == null) {
            throw TypeCastException("null cannot be cast to non-null type android.view.WindowManager")
        }
        val display = wm.defaultDisplay
        val metrics = DisplayMetrics()

        display.getMetrics(metrics)
        // This gives the width in dp. For example, a screen 1080 px wide at density 3 gives 360.
        val deviceateRateInPixels = metrics.widthPixels / metrics.density
        // Slider height is 9/16 of the screen width
        val ache = (Dip.dip(deviceateRateInPixels.toInt()) * 0.5625f).toInt().toFloat()
        // The slider fills the parent's width, takes the computed height and has a layout weight
        // of 1.
        var layoutParams3 = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ache.toInt(), 1f)
        view!!.findViewById<SliderLayout>(R.id.slider).layoutParams = layoutParams3
        view!!.findViewById<SliderLayout>(R.id.slider).setPresetTransformer(SliderLayout.Transformer.Default)
        view!!.findViewById<SliderLayout>(R.id.slider).setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom)
        view!!.findViewById<SliderLayout>(R.id.slider).setCustomAnimation(DescriptionAnimation())
        // Each slide stays for 4000 ms before the slider moves on.
        view!!.findViewById<SliderLayout>(R.id.slider).setDuration(4000)
        (staff?.banner ?: listOf<Photo>()).forEach {

            // Each banner photo gets its own slide. A null staff or a null banner produces no
            // slides.
            val textSliderView = DefaultSliderView(context)

            // The medium photo is the main image, and the small one is set as its low-resolution
            // version. A slide whose photo lacks a size simply skips that setter.
            it.medium?.uri?.let { uri -> textSliderView.image(uri) }
            it.small?.uri?.let { uri -> textSliderView.imageLowRes(uri) }
            textSliderView.setScaleType(BaseSliderView.ScaleType.CenterCrop)
            view!!.findViewById<SliderLayout>(R.id.slider).addSlider(textSliderView)

            it.medium?.uri

        }
        // The name goes into the title view. If the name is null, the title keeps the layout's
        // text.
        staff?.name?.let {
            view!!.findViewById<AppTextView>(R.id.itemVdoTitle).text = it
        }

        staff?.descriptionShort?.let {
            view!!.findViewById<AppTextView>(R.id.itemVdoCreated).text = it
        }

        staff?.descriptionFull?.let {
            view!!.findViewById<AppTextView>(R.id.txtShortDesc).text = it
        }

        // The hero image loads only when its medium URI exists. The string is parsed into a Uri
        // for imageUtils.
        staff?.heroImage?.medium?.uri?.let { uri ->
            imageUtils.loadVideoThumbinal(view!!.findViewById<SimpleDraweeView>(R.id.sdvThumbImage),
                Uri.parse(uri))
        }

    }

    companion object {
        private const val TAG = "AlbumGridFragment"

        /**
         * Staff is held in the arguments bundle, so it is kept if the system recreates the
         * fragment.
         */
        fun newInstance(gallery: Staff): StaffDetailsFragment {
            // The bundle is attached before staff is assigned, because the staff property is
            // stored in the arguments bundle.
            val fragment = StaffDetailsFragment()
            val args = Bundle()
            fragment.arguments = args
            fragment.staff = gallery

            return fragment
        }
    }
}
