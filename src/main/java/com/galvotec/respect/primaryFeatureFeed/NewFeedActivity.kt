/*
 * Lets the user compose a feed post from text and selected images, or edit the text of an existing
 * post, and reports each stage through dialogs. At creation the activity reads optional extras to
 * prefill text, images or an existing feed id. The post button then either sends a text update for
 * that id, or resolves the selected image URIs to file paths and hands them with the text to
 * UploadViewModel. UploadViewModel's mediaState moves a non-cancelable loading dialog through its
 * stages and ends in a success dialog that returns the new feed to the caller, or in an error
 * dialog. Image picking first checks storage permissions, and the picker's result replaces the
 * preview grid.
 */
package com.galvotec.respect.primaryFeatureFeed

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager

import com.galvotec.respect.R
import com.galvotec.respect.aws.AWSUtil
import com.galvotec.respect.aws.UploadMgmt
import com.galvotec.respect.aws.UploadState
import com.galvotec.respect.aws.UploadViewModel
import com.galvotec.respect.dashboard.DashBoardActivity
import com.galvotec.respect.di.BaseActivity
import com.galvotec.respect.primaryFeatureFeed.list.SelectedAdapter
import com.galvotec.respect.utils.KeyboardUtils
import com.galvotec.respect.utils.Log
import com.galvotec.ui.AppLoading
import com.galvotec.ui.DisplayDialog
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.engine.impl.FrescoEngine

import java.io.Serializable

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_new_feed.*

import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions

class NewFeedActivity : BaseActivity() {

    /**
     * Holds the file paths sent with the latest post. It is emptied at creation and rebuilt from
     * mSelected on each post click that passes the empty check.
     */
    var listToUploadMediaPending = ArrayList<String>()

    private lateinit var viewModel: FeedViewModel
    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    /**
     * Set from the PREVIOUS_FEED_ID extra. When non-null, the post button sends only the trimmed
     * text for this id and ignores any selected images, and the photo menu is not inflated.
     */
    var previousFeedId: String? = null
    /**
     * Created in setupUploadViewModel before the mediaState observer is registered, so every state
     * branch finds an instance. A START state replaces it with a new one.
     */
    lateinit var appLoading: AppLoading
    private lateinit var uploadViewModel: UploadViewModel
    /**
     * Created on the first error and then reused, so later errors only change its message before
     * showing it again.
     */
    var displayDialog: DisplayDialog? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_new_feed)
        listToUploadMediaPending.clear()

        viewModel =
            ViewModelProviders.of(this, viewModelFactory).get(FeedViewModel::class.java)

        edtNewFeedStatus.hint = getString(R.string.whats_on_your_mind)
        // A state is acted on only when contentIfNotHandled yields content. On SUCCESS the typed
        // text is cleared, and the dialog's button goes back through onBackPressed.
        viewModel.dialogStateLiveData.observe(this, Observer { event ->
            event.contentIfNotHandled?.let { resource: DialogState ->
                when (resource.status) {
                    DialogState.Status.RUNNING -> {
                        val msg = resource.msg
                        showProgressDialog(msg)
                    }
                    DialogState.Status.SUCCESS -> {
                        edtNewFeedStatus.text?.clear()
                        hideDialog()
                        showSuccess(resource.msg, DisplayDialog.OnPrimaryButtonClickInterface {
                            onBackPressed()
                            it.dismiss()
                        })
                    }
                    DialogState.Status.FAILED -> {
                        hideDialog()
                        displayError(resource.msg)
                    }
                    else -> {}
                }
            }
        })
        btnPostNewFeed.setOnClickListener {
            if (previousFeedId != null) {
                uploadViewModel.updateFeed(previousFeedId!!, edtNewFeedStatus.text.toString().trim())
            } else {
                val listStringsPath = ArrayList<String>()
                // Each chosen URI is turned into a real file path by AWSUtil, because the upload
                // call takes paths rather than URIs.
                for (uri in mSelected) {
                    val actualImagePath = AWSUtil.getRealPathFromURI(this, uri)
                    listStringsPath.add(actualImagePath)
                }
                // Blocks a post that has no images and only blank text. For example, "   " trims
                // to empty, so the field shows an error and nothing is sent. A post with images
                // and no text still goes through.
                if (listStringsPath.size == 0 && edtNewFeedStatus.text.toString().trim().isEmpty()) {
                    edtNewFeedStatus.error = "message is empty"
                    return@setOnClickListener
                }
                // Clearing first keeps paths from an earlier click from being posted twice.
                listToUploadMediaPending.clear()
                listToUploadMediaPending.addAll(listStringsPath)
                uploadViewModel.startPrepareUplaodAndPost(
                    listToUploadMediaPending,
                    "media",
                    edtNewFeedStatus.text.toString().trim()
                )
            }
        }


        // Must stay in onCreate, because the post click handler above uses uploadViewModel, and
        // uploadViewModel is only assigned here.
        setupUploadViewModel()
        // Edit mode also relabels the post button as an update.
        if (intent != null && intent.hasExtra(PREVIOUS_FEED_ID)) {
            previousFeedId = intent.getStringExtra(PREVIOUS_FEED_ID)
            txtBtnPost.text = getString(R.string.update_feed)
        }
        if (intent != null && intent.hasExtra(_TEXT)) {
            val text = intent?.extras?.getString(_TEXT)
            if (text != null)
                edtNewFeedStatus.setText(text)
        }
        if (intent != null && intent.hasExtra(_URI)) {
            val uri: Uri = intent?.extras?.getParcelable<Uri>(_URI) as Uri
            Log.d(javaClass, "Path: ${uri.path}")
            // A single shared URI is wrapped in an ArrayList because updateSelectedImage casts its
            // argument to ArrayList.
            updateSelectedImage(arrayListOf(uri))
        }
        if (intent != null && intent.hasExtra(_URIS)) {
            // The URIs are copied into a fresh list, so removals made through the preview's close
            // buttons change that copy and not the list taken from the extras.
            val uris = intent?.extras?.get(_URIS) as ArrayList<Uri>
            val pass = ArrayList<Uri>()
            uris.forEach {
                Log.d(javaClass, "Multiple:  ${it.path}")
                pass.add(it)
            }
            updateSelectedImage(pass)
        }


        lnrSelectImage.setOnClickListener {
            selectImagePermission()
            KeyboardUtils.hideKeyboard(this)
        }
    }

    private fun handleSendText(intent: Intent) {
        intent.getStringExtra(Intent.EXTRA_TEXT)?.let { text: String ->
            Log.d(javaClass, "Text HoroscopeData: $text ")
            edtNewFeedStatus.setText(text)
        }
    }

    fun setupUploadViewModel() {
        appLoading = AppLoading(this, "Loading...")
        appLoading.setCancelable(false)
        uploadViewModel =
            ViewModelProviders.of(this).get(UploadViewModel::class.java)

        uploadViewModel.mediaState.observe(this, Observer { state: UploadState ->
            Log.d(javaClass, "StateuObserver: ${state.uploadMgnt?.name}")
            // Stages arrive in order: START, credential fetch, temporary upload, resize and post.
            // Stages that are not listed are only logged.
            when (state.uploadMgnt) {
                UploadMgmt.START -> {
                    // Each START shows a new loading dialog. Later stages reuse this instance,
                    // showing it if needed and changing its message.
                    appLoading = AppLoading(this, "Loading...")
                    if (!appLoading.isShowing) {
                        appLoading.show()
                    }
                }
                UploadMgmt.FETCH_CREDENTIAL -> {
                    if (!appLoading.isShowing) {
                        appLoading.show()
                    }
                    appLoading.setMessage("Preparing to upload...")
                }
                UploadMgmt.GET_CREDENTIAL -> {
                    // This stage only changes the message and does not show the dialog.
                    appLoading.setMessage("Preparing to upload...")
                }
                UploadMgmt.UPLOAD_TEMP -> {
                    if (!appLoading.isShowing) {
                        appLoading.show()
                    }
                    appLoading.setMessage("Uploading images...")
                    Log.d(
                        javaClass,
                        "MediaState: ${state.uploadMgnt?.name} ------------------------------------> Start"
                    )
                }
                UploadMgmt.REQUEST_RESIZE -> {

                }
                UploadMgmt.SUCCESS_RESIZE -> {
                    appLoading.setMessage("Adding status...")
                }
                UploadMgmt.POST_ACTION_SUCCESS -> {
                    appLoading.dismiss()
                    edtNewFeedStatus.text?.clear()
                    hideDialog()
                    // The success button returns RESULT_OK with the posted feed under "NewFeed",
                    // the same value as TAG_NEW_FEED, and then finishes the activity.
                    showSuccess(state.message, DisplayDialog.OnPrimaryButtonClickInterface {
                        val intent = Intent()
                        intent.putExtra("NewFeed", state.feed as Serializable)
                        setResult(Activity.RESULT_OK, intent)
                        it.dismiss()
                        finish()
                    })
                }
                UploadMgmt.FAILED -> {
                    appLoading.dismiss()
                    hideDialog()
                    displayError(state.message)
                }
                else -> {
                    Log.d(javaClass, "MediaState: ${state.uploadMgnt?.name}")
                }
            }
        })
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // In edit mode the image row is hidden and no menu is inflated. Returning true still lets
        // the action bar handle the home button.
        if (previousFeedId != null) {
            lnrSelectImage.visibility = View.GONE
        } else {
            menuInflater.inflate(R.menu.menu_new_feed, menu)
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
            }
            R.id.menuSelectPhoto -> {
                selectImagePermission()
                KeyboardUtils.hideKeyboard(this)
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        KeyboardUtils.hideKeyboard(this)
        // The share-style start overloads set this extra and finish the calling screen, so back
        // opens the dashboard instead of returning to a screen that is gone.
        if(intent.getBooleanExtra(_OPEN_FEED, false)){
            DashBoardActivity.start(this)
        }else {
            super.onBackPressed()
        }
    }


    /**
     * EasyPermissions calls this method again when request code 302 is granted, so the picker
     * opens without a second tap.
     */
    @AfterPermissionGranted(REQUEST_PERMISSION_FOR_IMAGE_SELECT)
    fun selectImagePermission() {
        val perms = arrayOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
        if (EasyPermissions.hasPermissions(this, *perms)) {
            Log.d(javaClass, "PERMISSION_GRANTED")
            onSelectPhotos()
        } else {
            Log.d(javaClass, "NO PERMISSION")
            EasyPermissions.requestPermissions(
                this,
                getString(R.string.read_external_storage),
                REQUEST_PERMISSION_FOR_IMAGE_SELECT,
                *perms
            )
        }
    }


    private fun onSelectPhotos() {
        // Opens the picker for images only, numbered, with at most five chosen. The result comes
        // back in onActivityResult under REQUEST_CODE_CHOOSE.
        Matisse.from(this)
            .choose(MimeType.ofImage())
            .countable(true)
            .maxSelectable(5)
            .thumbnailScale(0.85f)
            .imageEngine(FrescoEngine())
            .theme(R.style.Respect_Image_Picker)
            .forResult(REQUEST_CODE_CHOOSE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == Activity.RESULT_OK) {
            // This local shadows the field. updateSelectedImage is what assigns the field.
            val mSelected = Matisse.obtainResult(data)
            updateSelectedImage(mSelected)
        }
    }

    var mSelected = ArrayList<Uri>()

    fun updateSelectedImage(uris: List<Uri>) {
        // The argument must be an ArrayList at runtime. It is stored as given, not copied, and it
        // replaces any earlier selection rather than adding to it.
        mSelected = uris as ArrayList<Uri>
        val selectedUris = mSelected

        // A new grid of three columns and a new adapter are created on every call.
        rv_new_feed_preview_photos.layoutManager = GridLayoutManager(this, 3)
        val adapter = SelectedAdapter(this, selectedUris)
        rv_new_feed_preview_photos.adapter = adapter
        adapter.notifyDataSetChanged()
        // Closing a preview removes that position from mSelected. For example, with three images,
        // closing position 1 leaves two, and the removal is animated.
        adapter.setOnCLoseClick(SelectedAdapter.OnCloseClickInterface { pos ->
            mSelected.removeAt(pos)
            adapter.notifyItemRemoved(pos)
        })
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Passing the result to EasyPermissions lets it trigger the @AfterPermissionGranted
        // method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    fun displayError(msg: String?) {
        Log.d(javaClass, "Msg: $msg")
        // The error dialog's button only dismisses the dialog; it does not resend the post.
        if (displayDialog == null) {
            displayDialog = DisplayDialog(
                this,
                DisplayDialog.Type.ERROR,
                "Uploading Post",
                "$msg ",
                "Retry",
                DisplayDialog.OnPrimaryButtonClickInterface {
                    it.dismiss()
                }
            )
        } else {
            displayDialog!!.setTxtMessage(msg)
        }
        displayDialog!!.show()
    }

    /**
     * A null message falls back to a default text. A new dialog is built on every call, unlike the
     * reused error dialog.
     */
    fun showSuccess(message: String?, okayListener: DisplayDialog.OnPrimaryButtonClickInterface) {
        var msg = message
        if (message == null) {
            msg = "Successfully executed Task"
        }
        val displayDialog =
            DisplayDialog(
                this,
                DisplayDialog.Type.SUCCESS,
                getString(R.string.app_name),
                msg!!,
                okayListener
            )
        displayDialog.show()
    }

    companion object {
        /**
         * The two request codes differ, so onActivityResult can tell the picker result apart from
         * other results.
         */
        private const val REQUEST_CODE_CHOOSE = 301
        private const val REQUEST_PERMISSION_FOR_IMAGE_SELECT = 302

        const val TAG_NEW_FEED = "NewFeed"


        const val PREVIOUS_FEED_ID = "previous_feed_id"
        const val PREVIOUS_FEED_HAS_PHOTO = "previous_feed_has_photo"



        const val _TEXT = "text"
        const val _URI = "uri"
        const val _URIS = "uris"
        const val _OPEN_FEED = "open_feed"
        /**
         * Starts this activity for a result under RESULT_NEW_FEED, so the caller can read the
         * "NewFeed" extra set on success.
         */
        fun start(activity: Activity) {
            activity.startActivityForResult(Intent(activity, NewFeedActivity::class.java), RESULT_NEW_FEED)
        }

        const val RESULT_NEW_FEED = 401
        const val RESULT_UPDATE_FEED = 402

        /**
         * The share-style overloads start this activity without waiting for a result, mark
         * _OPEN_FEED, and finish the caller.
         */
        fun start(activity: Activity, text: String) {
            val intent = Intent(activity, NewFeedActivity::class.java)
            intent.putExtra(_OPEN_FEED, true)
            intent.putExtra(_TEXT, text)
            activity.startActivity(intent)
            activity.finish()
        }

        fun start(activity: Activity, uri: Uri) {
            val intent = Intent(activity, NewFeedActivity::class.java)
            intent.putExtra(_OPEN_FEED, true)
            intent.putExtra(_URI, uri)
            activity.startActivity(intent)
            activity.finish()
        }

        /**
         * Stored as a parcelable list. onCreate reads it back with extras.get and casts it to
         * ArrayList<Uri>.
         */
        fun start(activity: Activity, uris: ArrayList<Uri>) {
            val intent = Intent(activity, NewFeedActivity::class.java)
            intent.putExtra(_OPEN_FEED, true)
            intent.putParcelableArrayListExtra(_URIS, uris)
            activity.startActivity(intent)
            activity.finish()
        }
    }
}
