/*
 * Loads images into SimpleDraweeView instances through Fresco, and computes layout sizes for image
 * views from the screen width and the photo's dimensions. Each loader builds a controller for a
 * URI or for a low-res and high-res pair, and sets a placeholder on the view's hierarchy. It
 * attaches the controller only while offImage is false. The sizing methods read display metrics
 * through MainApplication.instance's window service on every call, then combine them with
 * getAspectRatio. getWidthHeight also uses getOrientation to cap portrait ratios.
 */
package com.galvotec.respect.utils

import android.content.ContentResolver
import android.content.Context
import android.graphics.drawable.Animatable
import android.net.Uri
import android.os.Build
import android.util.DisplayMetrics
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import com.facebook.datasource.BaseDataSubscriber
import com.facebook.datasource.DataSource
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.drawee.drawable.ScalingUtils
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.image.ImageInfo
import com.facebook.imagepipeline.request.ImageRequest
import com.galvotec.respect.R
import com.galvotec.respect.application.MainApplication

class ImageUtils {
    /**
     * When true, every loader still sets its placeholder or hierarchy but skips attaching the
     * controller, so the view does not load the URI passed to that call.
     */
    var offImage = false

    /**
     * Only below API 21 is a URL containing the first host prefix rewritten to use the second one.
     * On newer devices, and for null or non-matching URLs, the input comes back unchanged, so null
     * stays null.
     */
    fun checkCndAndReplace(url: String?): String? {
        return when (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            true -> {
                if (url?.contains("https://cdn.app.example/") == true) {
                    url.replace("https://cdn.app.example/", "https://media-bucket.example/")
                } else {
                    url
                }
            }
            else -> url
        }
    }

    fun loadUser(mSimpleDraweeView: SimpleDraweeView, uri: Uri) {
        load(mSimpleDraweeView, uri, R.drawable.default_profile_pic)
    }

    /**
     * The controller has no URI, so the given resource is shown only through the placeholder slot.
     */
    fun loadSvg(mSimpleDraweeView: SimpleDraweeView, svg: Int) {
        val controller = Fresco.newDraweeControllerBuilder().setAutoPlayAnimations(true).build()

        mSimpleDraweeView.hierarchy.setPlaceholderImage(svg)
        if (!offImage) mSimpleDraweeView.controller = controller
    }

    fun loadImageCover(mSimpleDraweeView: SimpleDraweeView, uri: Uri) {
        load(mSimpleDraweeView, uri, R.drawable.placeholder_drawable)
    }

    /**
     * The placeholder is set before the offImage check, so it appears even when loading is off.
     * setAutoPlayAnimations starts animated images on their own once decoded.
     */
    fun load(mSimpleDraweeView: SimpleDraweeView, uri: Uri, placeHolder: Int) {
        val controller = Fresco.newDraweeControllerBuilder().setUri(uri).setAutoPlayAnimations(true).build()


        mSimpleDraweeView.hierarchy.setPlaceholderImage(placeHolder)

        if (!offImage) mSimpleDraweeView.controller = controller
    }

    /**
     * Unlike load, this sets no placeholder, so the hierarchy keeps whatever placeholder it
     * already had.
     */
    fun loadVideoThumbinal(mSimpleDraweeView: SimpleDraweeView, uri: Uri) {
        val controller = Fresco.newDraweeControllerBuilder().
                setUri(uri).setAutoPlayAnimations(true).build()

        if (!offImage) mSimpleDraweeView.controller = controller
    }

    /**
     * Sizes the view to the image: both the intermediate and the final image set aspectRatio to
     * width/height, so a 1200x800 image gives 1.5.
     */
    fun loadEventImage(mSimpleDraweeView: SimpleDraweeView, uri: Uri) {
        val controller = Fresco.newDraweeControllerBuilder().setUri(uri).setAutoPlayAnimations(true).build()
        controller.addControllerListener(
                object : BaseControllerListener<ImageInfo>() {
                    override fun onFinalImageSet(
                            id: String?,
                            imageInfo: ImageInfo?,
                            anim: Animatable?) {
                        super.onFinalImageSet(id, imageInfo, anim)
                        mSimpleDraweeView.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                        mSimpleDraweeView.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                        // imageInfo can be null, and then the previous aspect ratio stays and is
                        // only logged.
                        if (imageInfo != null) {
                            mSimpleDraweeView.aspectRatio = imageInfo.width.toFloat() / imageInfo.height
                        }
                        android.util.Log.i(javaClass.canonicalName, "aspectRatio: " + mSimpleDraweeView.aspectRatio)
                    }

                    override fun onIntermediateImageSet(id: String?, imageInfo: ImageInfo?) {
                        super.onIntermediateImageSet(id, imageInfo)
                        mSimpleDraweeView.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                        mSimpleDraweeView.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                        if (imageInfo != null) {
                            mSimpleDraweeView.aspectRatio = imageInfo.width.toFloat() / imageInfo.height
                        }
                        android.util.Log.i(javaClass.canonicalName, "aspectRatio: " + mSimpleDraweeView.aspectRatio)
                    }
                }
        )
        mSimpleDraweeView.scaleType = ImageView.ScaleType.FIT_CENTER
        if (!offImage) mSimpleDraweeView.controller = controller
    }

    /**
     * Fresco shows the low-res request first and swaps in the high-res one when it arrives.
     * Passing the view's current controller to setOldController lets Fresco reuse it instead of
     * building a new one.
     */
    fun loadFromLowToHighResolution(mSimpleDraweeView: SimpleDraweeView, lowResUri: Uri, highResUri: Uri) {

        val controller = Fresco.newDraweeControllerBuilder()
                .setLowResImageRequest(ImageRequest.fromUri(lowResUri))
                .setImageRequest(ImageRequest.fromUri(highResUri))
                .setOldController(mSimpleDraweeView.controller)
                .setAutoPlayAnimations(true)
                .build()


        // The placeholder is fit-centered instead of using the hierarchy's default scaling.
        mSimpleDraweeView.hierarchy.setPlaceholderImage(R.drawable.placeholder_drawable, ScalingUtils.ScaleType.FIT_CENTER)
        if (!offImage) mSimpleDraweeView.controller = controller
    }

    /**
     * Follows the same low-then-high sequence as loadFromLowToHighResolution, but uses the profile
     * picture placeholder at default scaling.
     */
    fun loadContestant(mSimpleDraweeView: SimpleDraweeView, lowResUri: Uri, highResUri: Uri) {

        val controller = Fresco.newDraweeControllerBuilder()
                .setLowResImageRequest(ImageRequest.fromUri(lowResUri))
                .setImageRequest(ImageRequest.fromUri(highResUri))
                .setOldController(mSimpleDraweeView.controller)
                .setAutoPlayAnimations(true)
                .build()


        mSimpleDraweeView.hierarchy.setPlaceholderImage(R.drawable.default_profile_pic)
        if (!offImage) mSimpleDraweeView.controller = controller
    }


    fun loadFromLowToHighResolutionGif(mSimpleDraweeView: SimpleDraweeView, lowResUri: Uri, highResUri: Uri) {
        val controller = Fresco.newDraweeControllerBuilder()
                .setLowResImageRequest(ImageRequest.fromUri(lowResUri))
                .setImageRequest(ImageRequest.fromUri(highResUri))
                .setOldController(mSimpleDraweeView.controller)
                .setAutoPlayAnimations(true)
                .build()


        // A fresh default hierarchy built from the view's resources takes the place of the view's
        // current one before the controller is attached.
        val hierarchy = GenericDraweeHierarchyBuilder(mSimpleDraweeView.resources)
                .build()

        mSimpleDraweeView.hierarchy.setPlaceholderImage(R.drawable.placeholder_drawable, ScalingUtils.ScaleType.FIT_CENTER)
        mSimpleDraweeView.setHierarchy(hierarchy)
        if (!offImage) mSimpleDraweeView.controller = controller
    }

    fun getUriToDrawable(context: Context,
                         drawableId: Int): Uri {
        val uri = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE +
                "://" + context.resources.getResourcePackageName(drawableId)
                + '/' + context.resources.getResourceTypeName(drawableId)
                + '/' + context.resources.getResourceEntryName(drawableId))
        return uri
    }

    /**
     * Uses half the screen width, with height width/0.6, so each cell is taller than wide: a 1080
     * px screen gives 540 by 900. If MainApplication.instance is null, the cast to WindowManager
     * throws.
     */
    fun getWidthHeightPortraitTwoImageGrid(): ViewGroup.LayoutParams {
        val metrics = DisplayMetrics()
        val wm = MainApplication.instance?.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        wm.defaultDisplay.getMetrics(metrics)
        val height: Int
        val width = metrics.widthPixels / 2

        height = (width.toDouble() / (0.6)).toInt()
        // Resolves to this package's Log, not android.util.Log.
        Log.d(javaClass, "getWidthHeight: $width ," + height + " ")
        return LinearLayout.LayoutParams(width, height)
    }

    /**
     * Uses the full screen width with height width/1.7, so 1080 px gives 1080 by 635 (635.29
     * truncated).
     */
    fun getWidthHeight(): ViewGroup.LayoutParams {
        val metrics = DisplayMetrics()
        val wm = MainApplication.instance?.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        wm.defaultDisplay.getMetrics(metrics)
        val width = metrics.widthPixels

        val height = (metrics.widthPixels.toDouble() / (1.7)).toInt()
        Log.d(javaClass, "getWidthHeight: $width ," + height + " ")
        return LinearLayout.LayoutParams(width,
                height)
    }

    /**
     * Fixes height at screen width/1.7 and scales width by the photo ratio. A 1080 px screen and
     * an 800x600 photo give height 635 and width 635 × 1.333 = 846.
     */
    fun getWidthHeightFixHeight(photoWidth: Int?, photoHeight: Int?): ViewGroup.LayoutParams {
        val metrics = DisplayMetrics()
        val wm = MainApplication.instance?.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        wm.defaultDisplay.getMetrics(metrics)
        val height = (metrics.widthPixels.toDouble() / (1.7)).toInt()

        val ratio = getAspectRatio(photoWidth, photoHeight)
        val width = height.toDouble().times(ratio)
        return ViewGroup.LayoutParams(width.toInt(), height)
    }

    /**
     * Fixes width at the screen width minus Dip.dip(80) and sets height to width/ratio. A width of
     * 1000 and a 1600x900 photo (ratio 1.78) give height 562.
     */
    fun getWidthHeightFixedWidht(photoWidth: Int?, photoHeight: Int?): ViewGroup.LayoutParams {
        Log.d(javaClass, "CurrentWidht: P $photoWidth")
        Log.d(javaClass, "CurrentHeight: P $photoHeight")
        val metrics = DisplayMetrics()
        val wm = MainApplication.instance?.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        wm.defaultDisplay.getMetrics(metrics)
        val width = metrics.widthPixels - Dip.dip(80)

        Log.d(javaClass, "CurrentScreenWidth: P ${metrics.widthPixels}")

        val ratio = getAspectRatio(photoWidth, photoHeight)
        Log.d(javaClass, "CurrentHeight: Ratio $ratio ")
        val height = width.toDouble() / ratio
        return LinearLayout.LayoutParams(width, height.toInt())
    }

    /**
     * Full width, with height width/ratio, where portrait ratios above 0.7 are lowered to 0.7. On
     * a 1080 px screen, a 900x1000 photo (0.9) gets height 1542 instead of 1200, while a 500x1000
     * photo (0.5) keeps 2160. Null dimensions throw at the !! in getAspectRatio.
     */
    fun getWidthHeight(photoWidth: Int?, photoHeight: Int?): ViewGroup.LayoutParams {
        val metrics = DisplayMetrics()
        val wm = MainApplication.instance?.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        wm.defaultDisplay.getMetrics(metrics)
        val width = metrics.widthPixels
        var ratio = getAspectRatio(photoWidth, photoHeight)

        val orientation = getOrientation(photoWidth!!, photoHeight!!)
        when (orientation) {
            ImageUtils.ImgOrent.PORTRAIT -> {
                if (ratio > .7) ratio = .7
            }
            else -> {
            }
        }
        val height = width.toDouble() / ratio
        return LinearLayout.LayoutParams(width,
                height.toInt())
    }

    /**
     * Returns plain width/height as a Double, so 1600x900 gives 1.78. Null arguments throw
     * NullPointerException. A zero height gives Infinity, or NaN when both are zero, instead of
     * throwing.
     */
    fun getAspectRatio(width: Int?, height: Int?): Double {
        return width!!.toDouble() / height!!.toDouble()
    }

    enum class ImgOrent {
        SQUARE, LANDSCAPE, PORTRAIT
    }

    /**
     * Equal sides count as SQUARE, so only images that are strictly taller than wide are PORTRAIT.
     */
    fun getOrientation(width: Int, height: Int): ImgOrent {
        return if (height == width) ImageUtils.ImgOrent.SQUARE
        else if (width > height) ImageUtils.ImgOrent.LANDSCAPE
        else ImageUtils.ImgOrent.PORTRAIT
    }

    /**
     * Uses a third of the screen width with height width/1.7, so 1080 px gives 360 by 211.
     */
    fun getWidthHeighEmojiRv(): ViewGroup.LayoutParams {
        val metrics = DisplayMetrics()
        val wm = MainApplication.instance?.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        wm.defaultDisplay.getMetrics(metrics)
        val width = metrics.widthPixels/3

        val height = (width / (1.7)).toInt()
        Log.d(javaClass, "getWidthHeight: $width ," + height + " ")
        return LinearLayout.LayoutParams(width,
                height)
    }

    /**
     * Keeps the given root height and scales width by the photo ratio: root height 600 and a
     * 1600x900 photo give width 1066.
     */
    fun getWidthHightProptoRootHeight(photoWidth: Int?, photoHeight: Int?, rootHeight: Int): ViewGroup.LayoutParams {
        val ratio = getAspectRatio(photoWidth, photoHeight)
        val idealWidth = rootHeight.toDouble().times(ratio)
        return ViewGroup.LayoutParams(idealWidth.toInt(), rootHeight)
    }

    fun cacheImage(uri: Uri, context: Context) {
    }

    private inner class PrefetchSubscriber : BaseDataSubscriber<Void>() {

        private var mSuccessful: Int = 0
        private var mFailed: Int = 0

        override fun onNewResultImpl(dataSource: DataSource<Void>) {
            mSuccessful++
            updateDisplay("S")
            return
        }

        override fun onFailureImpl(dataSource: DataSource<Void>) {
            mFailed++
            updateDisplay("F")
        }

        private fun updateDisplay(v: String) {
            android.util.Log.d("IMAGECACHE", "updateDisplay: $v :$mSuccessful failed:$mFailed")
        }
    }
}
