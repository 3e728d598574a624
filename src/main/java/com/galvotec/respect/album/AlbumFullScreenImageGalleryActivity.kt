/*
 * Shows a list of Photo items as a swipeable full-screen gallery, taking the list and start index
 * from intent extras under KEY_IMAGES and KEY_POSITION. onCreate binds the back button, reads the
 * extras, then builds the pager. The pager's adapter calls back into this activity through
 * FullScreenImageLoader, both to load each page with Fresco and to save an image through
 * DownloadManager. A page-change listener keeps the "n/total" counter in step with the selected
 * page and is removed in onDestroy. The companion's start does not open this activity: it opens an
 * ImageViewer with the same photos.
 */
package com.galvotec.respect.album

import android.app.DownloadManager
import android.content.Context
import android.graphics.drawable.Animatable
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.MenuItem
import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewpager.widget.ViewPager

import com.facebook.datasource.BaseDataSubscriber
import com.facebook.datasource.DataSource
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.imagepipeline.image.ImageInfo
import com.facebook.imagepipeline.request.ImageRequest
import com.galvotec.respect.R
import com.galvotec.respect.album.FullScreenImageGalleryAdapter.FullScreenImageLoader
import com.galvotec.respect.di.BaseActivity
import com.galvotec.respect.primaryFeatureFeed.Photo
import com.galvotec.ui.AppLoading
import com.galvotec.ui.AppTextView
import com.galvotec.ui.DisplayDialog
import com.stfalcon.frescoimageviewer.ImageViewer

import java.util.ArrayList

import me.relex.photodraweeview.PhotoDraweeView

/**
 * A full-screen activity that shows a set of images to the user. Swiping left/right
 * moves to the previous or next images.
 * Detail:
 * Supports downloading an image.
 *
 * @see FullScreenImageGalleryAdapter
 * @see PhotoDraweeView
 */

class AlbumFullScreenImageGalleryActivity : BaseActivity(), FullScreenImageLoader {


    /**
     * The current gallery which consists of Photo object class
     */
    private var images: List<Photo>? = null
    /**
     * The currently selected image position
     */
    private var position = 0

    /**
     * Loading view
     */
    lateinit var appLoading: AppLoading


    /**
     * The order matters: the views must exist before bindViews looks them up, and the extras must
     * be read before setUpViewPager, which dereferences images with !!. The intent must therefore
     * carry KEY_IMAGES.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_full_screen_image_gallery)

        bindViews()

        val actionBar = supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(true)

        intent?.extras?.let {
            // The cast is unchecked, so the list must have been put into the extras as a
            // Serializable List of Photo.
            images = it.getSerializable(KEY_IMAGES) as List<Photo>
            position = it.getInt(KEY_POSITION)
        }

        setUpViewPager()
    }

    /**
     * Turns the zero-based page index into a one-based counter: pos 0 with 5 images shows "1/5",
     * and pos 4 shows "5/5".
     */
    fun setCount(pos: Int) {
        val txtCount = findViewById<AppTextView>(R.id.txtCount)
        val s = "%d/%d".format(pos + 1, images!!.size)
        txtCount.text = s
    }

    /**
     * Detaches the pager listener so that no callbacks reach this activity after it is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        removeListeners()
    }

    /**
     * Makes the action bar's up arrow act like the back button.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId

        if (id == android.R.id.home) {
            onBackPressed()
            return true
        }

        return super.onOptionsItemSelected(item)
    }


    /**
     * Called by the adapter when the user asks to save a photo. Nothing is downloaded until the
     * dialog's primary button is pressed. That press queues the photo's original-size URI with the
     * system DownloadManager, and then the dialog is dismissed.
     */
    override fun save(imageUrl: Photo) {
        val mInfoDialog = DisplayDialog(
            this@AlbumFullScreenImageGalleryActivity,
            DisplayDialog.Type.INFO, getString(R.string.continue_download_image),
            getString(R.string.download_continue_shortly),
            object : DisplayDialog.OnPrimaryButtonClickInterface {
                override fun onCLickPrimary(dialog: DisplayDialog) {
                    val request = DownloadManager.Request(Uri.parse(imageUrl.original?.uri))
                    // Saves into the app's external Downloads folder. The file is named from the
                    // current millisecond timestamp plus ".jpg", so each save gets a new name.
                    request.setDestinationInExternalFilesDir(
                        this@AlbumFullScreenImageGalleryActivity, Environment.DIRECTORY_DOWNLOADS,
                        System.currentTimeMillis().toString() + ".jpg"
                    )
                    request.allowScanningByMediaScanner()
                    request.setNotificationVisibility(
                        android.app.DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED
                    )
                    // "download" is the value of Context.DOWNLOAD_SERVICE.
                    val downloadManager =
                        getSystemService("download") as DownloadManager
                    downloadManager.enqueue(request)
                    dialog.dismiss()
                }
            })
        mInfoDialog.show()
    }

    /**
     * Loads the medium URI as a low-resolution placeholder. Fresco then swaps in the original URI
     * once it arrives.
     */
    override fun loadFullScreenImage(
        mPhotoDraweeView: PhotoDraweeView,
        photo: Photo,
        width: Int,
        bglinearLayout: CoordinatorLayout
    ) {

        val controller = Fresco.newDraweeControllerBuilder()


        val imageUri = photo.medium?.uri
        val finalImageUri = photo.original?.uri

        controller.setLowResImageRequest(ImageRequest.fromUri(imageUri))
        controller.setImageRequest(ImageRequest.fromUri(finalImageUri))
        // Passing the old controller lets Fresco reuse it when the pager recycles this view.
        controller.setOldController(mPhotoDraweeView.controller)
        controller.setControllerListener(object : BaseControllerListener<ImageInfo>() {
            override fun onFinalImageSet(
                id: String,
                imageInfo: ImageInfo?,
                animatable: Animatable?
            ) {
                super.onFinalImageSet(id, imageInfo, animatable)
                // Without image info the size is unknown, so the view keeps its current scale.
                if (imageInfo == null) {
                    return
                }
                try {
                    // Gives PhotoDraweeView the image's real pixel size so that its zoom and fit
                    // are worked out against the final image. Failures are only logged and do not
                    // stop the gallery.
                    mPhotoDraweeView.update(imageInfo.width, imageInfo.height)

                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        })
        mPhotoDraweeView.controller = controller.build()

    }


    private fun bindViews() {
        val imgBack = findViewById<AppCompatImageView>(R.id.imgBack)
        imgBack.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                onBackPressed()
            }
        })
    }

    /**
     * The listener is attached before currentItem is set. setCount is also called directly,
     * because setting currentItem to the page already shown (for example 0) does not fire
     * onPageSelected, and the counter would stay empty.
     */
    private fun setUpViewPager() {
        val adapter = FullScreenImageGalleryAdapter(images!!)
        adapter.setFullScreenImageLoader(this)

        val viewPagerFixed = findViewById<ViewPagerFixed>(R.id.viewPager)
        viewPagerFixed.adapter = adapter
        viewPagerFixed.addOnPageChangeListener(viewPagerOnPageChangeListener)
        viewPagerFixed.currentItem = position

        setCount(position)
    }

    private fun setActionBarTitle(position: Int) {
        if (findViewById<ViewPagerFixed>(R.id.viewPager) != null) {
            if (images!!.size > 1) {
                val viewPagerFixed = findViewById<ViewPagerFixed>(R.id.viewPager)
                val mSize = viewPagerFixed.adapter!!.count

                if (supportActionBar != null) {
                    supportActionBar?.title =
                        "%d/%d".format(position + 1, mSize)
                }
            }
        }
    }

    private fun removeListeners() {
        val viewPagerFixed = findViewById<ViewPagerFixed>(R.id.viewPager)
        viewPagerFixed.removeOnPageChangeListener(viewPagerOnPageChangeListener)
    }

    /**
     * Only page selection matters here. Scroll progress and state changes are ignored.
     */
    private val viewPagerOnPageChangeListener =
        object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                // Do nothing
            }

            // Runs on every swipe and refreshes the counter for the newly selected page.
            override fun onPageSelected(position: Int) {
                val viewPager =
                    this@AlbumFullScreenImageGalleryActivity.findViewById<ViewPagerFixed>(R.id.viewPager)
                if (viewPager != null) {
                    viewPager.currentItem = position
                    this@AlbumFullScreenImageGalleryActivity.setCount(position)
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
                // Do nothing
            }
        }

    private inner class PrefetchSubscriber : BaseDataSubscriber<Void>() {
        private var mSuccessful = 0
        private var mFailed = 0

        override fun onNewResultImpl(dataSource: DataSource<Void>) {
            mSuccessful++
            updateDisplay("S")
        }

        override fun onFailureImpl(dataSource: DataSource<Void>) {
            mFailed++
            updateDisplay("F")
        }

        private fun updateDisplay(v: String) {
            Log.d("IMAGECACHE", "updateDisplay: $v :$mSuccessful failed:$mFailed")
        }
    }

    companion object {

        /**
         * Extra names that onCreate reads back: the serialized photo list and the start index.
         */
        val KEY_IMAGES = "KEY_IMAGES"
        val KEY_POSITION = "KEY_POSITION"

        /**
         * Builds one PhotoLowToHigh per Photo, in the same order, with the original URI as the
         * main URL and the medium URI as the low-resolution preview. A null URI is simply not set,
         * but the entry is still added, so position keeps pointing at the same photo as in
         * galleryBean.
         */
        fun start(context: Context, galleryBean: List<Photo>, position: Int) {
            val myList: MutableList<ImageViewer.PhotoLowToHigh> = ArrayList()
            for (photo in galleryBean) {
                val viewerPhoto = ImageViewer.PhotoLowToHigh()
                // Because of `?.`, uri is null when original is null, and the check inside let
                // skips setUrl in that case.
                photo.original?.uri.let { uri ->
                    if (uri != null) {
                        viewerPhoto.setUrl(uri)
                    }
                }
                photo.medium?.uri.let { uri ->
                    if (uri != null) {
                        viewerPhoto.setLow(uri)
                    }
                }
                myList.add(viewerPhoto)
            }
            ImageViewer.Builder(
                context,
                myList
            ).setStartPosition(position).show()
        }

        /**
         * Accepts a loader; it is not stored.
         */
        fun setFullScreenImageLoader(loader: FullScreenImageLoader) {
        }
    }
}
