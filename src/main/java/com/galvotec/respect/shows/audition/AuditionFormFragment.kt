/*
 * Runs an audition form: it takes a name, phone and email, a cropped ID photo and a video at least
 * Const.audititionVideoLength long, then hands both file paths to the activity-wide
 * UploadViewModel. A browse button first checks the fields, then checks storage permission and
 * opens the picker. onActivityResult sends an image to cropping and times a video. Each path sets
 * idUri or videoUri, and checkReady enables upload only when both are set. The fragment follows
 * the upload through mediaState, showing progress or error dialogs. On success it marks the stored
 * show's audition as submitted and leaves the screen.
 */
package com.galvotec.respect.shows.audition

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.media.MediaMetadataRetriever
import android.media.ThumbnailUtils
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.view.SimpleDraweeView
import com.galvotec.respect.R
import com.galvotec.respect.auth.UserSession
import com.galvotec.respect.aws.UploadMgmt
import com.galvotec.respect.aws.UploadState
import com.galvotec.respect.aws.UploadViewModel
import com.galvotec.respect.bottomSheet.listItem.MyBottomSheetConfirmImgDialog
import com.galvotec.respect.di.BaseFragment
import com.galvotec.respect.primaryFeatureFeed.FeedViewModel
import com.galvotec.respect.primaryFeatureFeed.ViewModelFactory
import com.galvotec.respect.utils.Const
import com.galvotec.respect.utils.FileUtils
import com.galvotec.respect.utils.ImageUtils
import com.galvotec.respect.utils.Log
import com.galvotec.ui.AppButton
import com.galvotec.ui.AppTextView
import com.galvotec.ui.DisplayDialog
import com.yalantis.ucrop.UCrop
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.engine.impl.FrescoEngine
import com.zhihu.matisse.internal.entity.CaptureStrategy

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions

/**
 * Same key string that newInstance writes and onActivityCreated reads.
 */
private const val ARG_SHOW_ID = "show_id"

private const val REQUEST_PERMISSION_FOR_IMAGE_SELECT = 302

/**
 * Picker request codes; onActivityResult uses them to tell a chosen ID image from a chosen video.
 */
val REQUEST_ID_CHOOSE = 901
val REQUEST_VIDEO_CHOOSE = 902

class AuditionFormFragment : BaseFragment() {
    /**
     * Built on the first error and kept; later errors only replace its message before showing it
     * again.
     */
    var displayDialog: DisplayDialog? = null
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var userSession: UserSession

    @Inject
    lateinit var imageUtils: ImageUtils

    /**
     * Read from the arguments; it becomes the upload's showId and the key for the stored show in
     * FeedViewModel.
     */
    var showId: String? = null

    /**
     * File path of the cropped ID photo, or null when none or cleared.
     */
    var idUri: String? = null
    /**
     * File path of an accepted video; set only when it is long enough.
     */
    var videoUri: String? = null

    lateinit var uploadViewModel: UploadViewModel
    lateinit var feedViewModel: FeedViewModel

    /**
     * Set by the browse buttons: true before the image picker, false before the video picker.
     */
    var isPhoto = true
    var mSelected: List<Uri> = arrayListOf()
    /**
     * Reused for each upload: cleared, then filled with the ID path followed by the video path.
     */
    var listToUploadMediaPending = arrayListOf<String>()

    var uploadReadyUri: Uri? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_audition_form, container, false)
    }

    /**
     * The view already exists here, so the many view!! lookups below find the inflated form.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        arguments?.let {
            showId = it.getString("show_id")
        }
        // Using the activity as owner shares these view models with other fragments of the same
        // activity.
        uploadViewModel = ViewModelProviders.of(activity!!, viewModelFactory).get(UploadViewModel::class.java)
        feedViewModel = ViewModelProviders.of(activity!!, viewModelFactory).get(FeedViewModel::class.java)

        uploadViewModel.mediaState.observe(this, Observer { state ->
            Log.d(javaClass, "JaneDoe913 : ${state.uploadMgnt?.name}")

            // Several setup states show the same "preparing..." text; only PROGRESS adds the
            // state's message.
            when(state.uploadMgnt) {
                UploadMgmt.FETCH_CREDENTIAL -> {
                    showProgressDialog("preparing...")
                }
                UploadMgmt.START -> {
                    showProgressDialog("preparing...")
                }
                UploadMgmt.PROGRESS -> {
                    showProgressDialog("uploading photo id and video... ${state.message}")
                }
                UploadMgmt.ADDING -> {
                    showProgressDialog("finalizing...")
                }
                UploadMgmt.UPLOAD_TEMP -> {
                    showProgressDialog("preparing...")
                }
                UploadMgmt.POST_ACTION_SUCCESS -> {
                    hideDialog()

                    // Closing the success dialog takes the stored show, flags its audition as
                    // submitted, posts it back so its observers see the flag, and then goes back.
                    showSuccess(state.message, DisplayDialog.OnPrimaryButtonClickInterface { dialog ->
                        dialog.dismiss()
                        val shows = feedViewModel.getStoredShows(showId).value
                        shows?.digitalAudition?.setAuditionSubmitted(true)
                        feedViewModel.getStoredShows(showId).postValue(shows)
                        activity?.onBackPressed()
                    })
                }
                UploadMgmt.FAILED -> {
                    hideDialog()
                    Log.d(javaClass, "Failed")
                    // Failures close the progress dialog and show the message in the reusable
                    // error dialog.
                    displayError(state?.message)
                }
                else -> {
                    Log.d(javaClass, "MediaState: ${state?.uploadMgnt?.name}")
                }
            }
        })
        // The view models are shared across the activity, so an earlier form's last upload state
        // could still be held. Setting CLEAR replaces it before the observer above starts, so a
        // stale POST_ACTION_SUCCESS or FAILED does not reach it to pop the screen or open an error
        // dialog. CLEAR falls into the else branch and only logs.
        uploadViewModel.mediaState.value = UploadState(UploadMgmt.CLEAR, "")
        uploadViewModel.requestAwsClientOnly(false)
        uploadViewModel.showId = showId

        // Fields are copied now and again on each upload click, since the user may edit them in
        // between.
        uploadViewModel.name = view!!.findViewById<AppCompatEditText>(R.id.edtPartiName).text.toString()
        uploadViewModel.email = view!!.findViewById<AppCompatEditText>(R.id.edtPartiEmail).text.toString()
        uploadViewModel.phone = view!!.findViewById<AppCompatEditText>(R.id.edtPartiPhone).text.toString()

        // Checks run in order and stop at the first failure. The name fails only when empty, the
        // phone when blank, and then when shorter than 10 characters. For example, "98765" has
        // length 5, which is under 10, so it shows "Provide 10 digit number".
        view!!.findViewById<RelativeLayout>(R.id.btnBrowseFile).setOnClickListener {
            if(view!!.findViewById<AppCompatEditText>(R.id.edtPartiName).text?.length == 0) {
                view!!.findViewById<AppCompatEditText>(R.id.edtPartiName).error = "Full Name is required"
            } else if(view!!.findViewById<AppCompatEditText>(R.id.edtPartiPhone).text.isNullOrBlank()) {
                view!!.findViewById<AppCompatEditText>(R.id.edtPartiPhone).error = "Mobile number is required"
            } else if(view!!.findViewById<AppCompatEditText>(R.id.edtPartiPhone).text!!.length < 10) {
                view!!.findViewById<AppCompatEditText>(R.id.edtPartiPhone).error = "Provide 10 digit number"
            } else {
                isPhoto = true
                selectImagePermission()
            }
        }

        // Same checks as the photo button; on success it switches to video mode and opens the
        // video picker.
        view!!.findViewById<RelativeLayout>(R.id.btnBrowseVideo).setOnClickListener {
            if(view!!.findViewById<AppCompatEditText>(R.id.edtPartiName).text?.length == 0) {
                view!!.findViewById<AppCompatEditText>(R.id.edtPartiName).error = "Full Name is required"
            } else if(view!!.findViewById<AppCompatEditText>(R.id.edtPartiPhone).text.isNullOrBlank()) {
                view!!.findViewById<AppCompatEditText>(R.id.edtPartiPhone).error = "Mobile number is required"
            } else if(view!!.findViewById<AppCompatEditText>(R.id.edtPartiPhone).text!!.length < 10) {
                view!!.findViewById<AppCompatEditText>(R.id.edtPartiPhone).error = "Provide 10 digit number"
            } else {
                isPhoto = false
                selectVideoPermission()
            }
        }

        // Clearing the photo nulls its path and blanks the preview, and checkReady then disables
        // upload.
        view!!.findViewById<AppCompatImageView>(R.id.imgCloseImage).setOnClickListener {
            idUri = null
            view!!.findViewById<SimpleDraweeView>(R.id.sdvPreviewImage).setImageResource(android.R.color.transparent)
            checkReady()
        }

        view!!.findViewById<AppCompatImageView>(R.id.imgCloseVideo).setOnClickListener {
            videoUri = null
            view!!.findViewById<AppCompatImageView>(R.id.sdvPreviewVideo).setImageResource(android.R.color.transparent)
            checkReady()
        }

        // Nothing happens unless both paths are set. The two paths go up together under the
        // "videoAndId" type.
        view!!.findViewById<AppButton>(R.id.btnUpload).setOnClickListener {
            uploadViewModel.name = view!!.findViewById<AppCompatEditText>(R.id.edtPartiName).text.toString()
            uploadViewModel.email = view!!.findViewById<AppCompatEditText>(R.id.edtPartiEmail).text.toString()
            uploadViewModel.phone = view!!.findViewById<AppCompatEditText>(R.id.edtPartiPhone).text.toString()

            if(idUri != null && videoUri != null) {
                showProgressDialog("Preparing...")
                listToUploadMediaPending.clear()
                listToUploadMediaPending.add(idUri!!)
                listToUploadMediaPending.add(videoUri!!)
                uploadViewModel.startPrepareUplaodAndPost(listToUploadMediaPending, "videoAndId", "")
            }

        }

        // Loads the hero image only when the stored show has an original image URI.
        feedViewModel.getStoredShows(showId).observe(this, Observer { show ->
            show?.heroImage?.original?.uri?.let {
                imageUtils.loadImageCover(
                    view!!.findViewById<SimpleDraweeView>(R.id.sdvHero), Uri.parse(it))
            }
        })

        // Pre-fills the name from the signed-in user; the user can still edit it.
        userSession.getUserData()?.data?.name?.let {name ->
            Log.d(javaClass, "USERSESSION123: ${name} is name")
            view!!.findViewById<AppCompatEditText>(R.id.edtPartiName).setText(name)
        }

        // The first stored email is filled in and the field locked, so it can't be changed on this
        // form.
        userSession.getUserData()?.data?.email?.get(0)?.let {
            view!!.findViewById<AppCompatEditText>(R.id.edtPartiEmail).setText(it.email)
            view!!.findViewById<AppCompatEditText>(R.id.edtPartiEmail).isEnabled = false
        }
    }

    /**
     * If storage permission is missing, it is requested with code 302. The annotation lets
     * EasyPermissions call this method again once permission is granted.
     */
    @AfterPermissionGranted(302)
    fun selectVideoPermission() {
        if (EasyPermissions.hasPermissions(
                context!!,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        ) {
            Log.d(javaClass, "PERMISSION_GRANTED")
            // Single-selection video picker; the result comes back under REQUEST_VIDEO_CHOOSE.
            Matisse.from(this@AuditionFormFragment)
                .choose(MimeType.ofVideo(), false)
                .countable(false)
                .maxSelectable(1)
                .thumbnailScale(0.85f)
                .imageEngine(FrescoEngine())
                .theme(R.style.Respect_Image_Picker)
                .forResult(REQUEST_VIDEO_CHOOSE)
        } else {
            Log.d(javaClass, "NO PERMISSION")
            EasyPermissions.requestPermissions(
                this@AuditionFormFragment, getString(R.string.read_external_storage),
                302, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        }

    }

    @AfterPermissionGranted(302)
    fun selectImagePermission() {
        if (EasyPermissions.hasPermissions(
                context!!,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        ) {
            Log.d(javaClass, "PERMISSION_GRANTED")
            // Single-selection image picker with in-picker camera capture turned off; the result
            // comes back under REQUEST_ID_CHOOSE.
            Matisse.from(this@AuditionFormFragment)
                .choose(MimeType.ofImage())
                .countable(false)
                .captureStrategy(
                    CaptureStrategy(true, "com.example.app.provider", "audition")
                )
                .capture(false)
                .maxSelectable(1)
                .thumbnailScale(0.85f)
                .imageEngine(FrescoEngine())
                .theme(R.style.Respect_Image_Picker)
                .forResult(REQUEST_ID_CHOOSE)
        } else {
            Log.d(javaClass, "NO PERMISSION")
            EasyPermissions.requestPermissions(
                this@AuditionFormFragment, getString(R.string.read_external_storage),
                302, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.d(javaClass, "ON ACTIVITY RESULT")
        if(requestCode == REQUEST_ID_CHOOSE && resultCode == Activity.RESULT_OK) {
            mSelected = Matisse.obtainResult(data)
            Log.d(javaClass, Log.gson(mSelected))
            // Only the first selected image is used, and it goes to cropping before it becomes the
            // ID photo.
            if(mSelected.isNotEmpty()) {
                crop(mSelected[0])
            }
        } else if(requestCode == REQUEST_VIDEO_CHOOSE && resultCode == Activity.RESULT_OK) {
            mSelected = Matisse.obtainResult(data)
            // The content URI is resolved to a file path, which becomes videoUri if accepted and
            // is used for the thumbnail.
            val uri = FileUtils.getPath(context, mSelected[0])
            val mmr = MediaMetadataRetriever()
            mmr.setDataSource(context, mSelected[0])
            val durationStr = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
            android.util.Log.d("Videos", "readyVideo: " + durationStr + " : " + durationStr?.toLong())
            // The retriever is released once the duration string has been read.
            mmr.release()
            val durationMillis = durationStr?.toInt()?.toLong() ?: 0L
            // The duration arrives as a millisecond string, and a file without one counts as 0. For
            // example, "200500" gives 3 whole minutes, and seconds are 200 minus 180, which is 20.
            // That is shown as "03 min, 20 sec".
            var minutes = TimeUnit.MILLISECONDS.toMinutes(durationMillis)
            val seconds = TimeUnit.MILLISECONDS.toSeconds(durationMillis) - TimeUnit.MINUTES.toSeconds(
                TimeUnit.MILLISECONDS.toMinutes(durationMillis))
            val duration = String.format("%02d min, %02d sec", minutes, seconds)
            // The length line is shown for every chosen video, whether or not it is accepted.
            view!!.findViewById<AppTextView>(R.id.txtErrorMessage).visibility = View.VISIBLE
            // Only videos at least as long as the required audition length are accepted
            if (durationMillis >= Const.audititionVideoLength) {
                // Only a long enough video sets videoUri. The short branch clears it, so an earlier
                // video is not sent with the short one's preview, and the message turns red.
                videoUri = uri
                view!!.findViewById<AppTextView>(R.id.txtErrorMessage).text = "Video-Length: ${duration}"
                view!!.findViewById<AppTextView>(R.id.txtErrorMessage).setTextColor(Color.GRAY)
            } else {
                videoUri = null
                view!!.findViewById<AppTextView>(R.id.txtErrorMessage).setTextColor(Color.RED)
                view!!.findViewById<AppTextView>(R.id.txtErrorMessage).text = "Video-Length: ${duration}. Please select at least 3min video."
            }
            // Runs after videoUri may have changed, so upload matches the current pair of paths.
            checkReady()
            // createVideoThumbnail may return null, and then the preview is left empty.
            val thumb: Bitmap? = ThumbnailUtils.createVideoThumbnail(uri, MediaStore.Images.Thumbnails.MINI_KIND)
            view!!.findViewById<AppCompatImageView>(R.id.sdvPreviewVideo).setImageBitmap(thumb)
        } else if (requestCode == UCrop.REQUEST_CROP) {
            if(data != null) {
                val resultUri = UCrop.getOutput(data)
                if (resultUri != null && resultUri.path != null) {
                    idUri = resultUri.path!!
                    uploadReadyUri = resultUri

                    val controller = Fresco.newDraweeControllerBuilder()
                        .setUri(resultUri)
                        .build()
                    view!!.findViewById<SimpleDraweeView>(R.id.sdvPreviewImage).controller = controller
                    checkReady()
                } else {
                    // A crop result without a usable output path leaves idUri unchanged and only
                    // shows a toast.
                    Toast.makeText(context!!, getString(R.string.some_problem_occurred), Toast.LENGTH_SHORT)
                        .show()
                }
            }
        } else if (requestCode == UCrop.RESULT_ERROR && data != null) {
            val cropError = UCrop.getError(data)
            cropError?.printStackTrace()
            Toast.makeText(context!!, getString(R.string.some_problem_occurred), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Upload is enabled only when both the ID photo path and the video path are set.
     */
    fun checkReady() {
        view!!.findViewById<AppButton>(R.id.btnUpload).isEnabled = (idUri != null && videoUri != null)
    }

    /**
     * Asks for confirmation in a bottom sheet showing the image. On confirm it uploads that single
     * path under the "photoId" type.
     */
    fun verifyOkay(imagePath: Uri) {
        val bottomsheet = MyBottomSheetConfirmImgDialog.newInstance(
            imagePath,"Are you sure ?",null,"Upload")
        bottomsheet.setMyButtonSheetInterface(object: MyBottomSheetConfirmImgDialog.MyButtomSheetInterface {
            override fun onConfirm() {
                listToUploadMediaPending.clear()
                if(imagePath.path != null) {
                    listToUploadMediaPending.add(imagePath.path!!)
                }
                uploadViewModel.startPrepareUplaodAndPost(listToUploadMediaPending, "photoId", "")
                bottomsheet.dismiss()
            }
        })
        // The sheet is shown only while the fragment is attached to an activity.
        activity?.let { bottomsheet.show(it.supportFragmentManager, "Confirm") }
    }

    companion object {
        @JvmStatic
        fun newInstance(param1: String) =
            AuditionFormFragment().apply {
                arguments = Bundle().apply {
                    putString("show_id", param1)
                }
            }
    }

    /**
     * Crops into a new output URI from FileUtils. UCrop returns to this fragment's
     * onActivityResult with UCrop.REQUEST_CROP.
     */
    private fun crop(sourceUri: Uri?) {
        if (sourceUri == null) {
            Toast.makeText(context!!, "Some Problem Occurred", Toast.LENGTH_SHORT).show()
        } else {
            var uCrop: UCrop = UCrop.of(sourceUri, FileUtils.getNewUri())
            uCrop.start(context!!, this);
        }
    }

    /**
     * The dialog's only button just dismisses it.
     */
    fun displayError(msg: String?) {
        Log.d(javaClass, "Msg: ${msg}")
        if(displayDialog == null) {
            displayDialog = DisplayDialog(
                context!!, DisplayDialog.Type.ERROR, "Uploading Photo",
                "${msg} ", "Retry",
                DisplayDialog.OnPrimaryButtonClickInterface { dialogInterface ->
                    dialogInterface.dismiss()
                })
        } else {
            displayDialog?.setTxtMessage(msg)
        }
        displayDialog?.show()
    }
}
