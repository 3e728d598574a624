/*
 * Runs upload jobs to S3 and the GraphQL requests that follow them, reporting each stage as an
 * UploadState on mediaState. startPrepareUplaodAndPost records the paths, type and text, then
 * reuses an unexpired S3 client or first fetches credentials through the server and Cognito.
 * UploadListener watches each transfer; for most types a finished file is sent for resizing, and
 * once every file is back requestCompress posts a feed, updates the profile or cover photo, or
 * reports success. For "videoAndId" the two object URLs go into imageKey and videoKey and are sent
 * with an audition mutation. Job state sits in shared fields that each new job overwrites.
 */
package com.galvotec.respect.aws

import android.app.NotificationManager
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log

import androidx.core.app.NotificationCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.amazonaws.ClientConfiguration
import com.amazonaws.auth.AWSSessionCredentials
import com.amazonaws.auth.AnonymousAWSCredentials
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener
import com.amazonaws.mobileconnectors.s3.transferutility.TransferNetworkLossHandler
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtilityOptions
import com.amazonaws.regions.Region
import com.amazonaws.regions.Regions
import com.amazonaws.services.cognitoidentity.AmazonCognitoIdentityClient
import com.amazonaws.services.cognitoidentity.model.GetCredentialsForIdentityRequest
import com.amazonaws.services.s3.AmazonS3Client
import com.amazonaws.services.s3.S3ClientOptions
import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import com.google.gson.Gson
import com.galvotec.respect.R
import com.galvotec.respect.apolloClient.AddAuditionMutation
import com.galvotec.respect.apolloClient.FeedPostMutation
import com.galvotec.respect.apolloClient.FeedUpdateMutation
import com.galvotec.respect.apolloClient.UpdateProfileMutation
import com.galvotec.respect.apolloClient.type.ImageInput
import com.galvotec.respect.apolloClient.type.MediaInput
import com.galvotec.respect.application.APIInterfaceAuth
import com.galvotec.respect.application.MainApplication
import com.galvotec.respect.auth.DatRepo
import com.galvotec.respect.auth.DataDao
import com.galvotec.respect.auth.UserSession
import com.galvotec.respect.db.AppExecutors
import com.galvotec.respect.di.BaseViewModel
import com.galvotec.respect.primaryFeatureFeed.Feed
import com.galvotec.respect.primaryFeatureFeed.Photo
import com.galvotec.respect.primaryFeatureFeed.Profile

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.util.Date
import java.util.UUID

import javax.inject.Inject

/**
 * Type strings for a job; the methods below compare against the same values written as literals,
 * so a change here must also be made there.
 */
const val UPLOAD_TYPE_COVER = "coverPhoto"
const val UPLOAD_TYPE_PROFILE = "profilePhoto"
const val UPLOAD_TYPE_MEIDA = "media"
const val UPLOAD_TYPE_PHOTO_ID = "photoId"
const val UPLOAD_TYPE_VIDEO_AND_ID = "videoAndId"
const val UPLOAD_TYPE_VIDEO_AUDITION = "videoAudition"

class UploadViewModel constructor() : BaseViewModel() {

    /**
     * Injected: the server API for credentials and resizing, the GraphQL client, the session whose
     * user id goes into object keys, and the DAO behind datRepo.
     */
    @Inject
    lateinit var apiInterfaceAuth: APIInterfaceAuth

    @Inject
    lateinit var apolloClient: ApolloClient

    @Inject
    lateinit var userSession: UserSession

    @Inject
    lateinit var dataDao: DataDao

    /**
     * Built in init from dataDao; parse inserts updated profiles through it, and dataFromDataRepo
     * is its current value.
     */
    lateinit var datRepo: DatRepo
    lateinit var dataFromDataRepo: LiveData<Profile>
    /**
     * Reset for each job in startPrepareUplaodAndPost and read when uploadToS3andObserveResult
     * builds the TransferUtility.
     */
    lateinit var bucketName: String
    lateinit var transferUtility: TransferUtility

    /**
     * Set together on a worker thread in requestAwsClientOnly; later jobs reuse the client while
     * credentialsExpiry is still after the current time.
     */
    var amazonS3Client: AmazonS3Client? = null
    private var credentialsExpiry: Date? = null
    /**
     * The single stream of UploadState events. Every write uses postValue, which works from any
     * thread but delivers only the latest of the values posted before the main thread runs, so
     * quick successive stages can be skipped.
     */
    var mediaState = MutableLiveData<UploadState>()
    /**
     * Local file paths of the current job; its size is the count requestCompress waits for before
     * the follow-up request.
     */
    var photosToInsert = ArrayList<String>()
    /**
     * Resized Photo results in order of arrival, emptied at the start of each job.
     */
    var mediaList = ArrayList<Photo>()
    var status: String? = null
    /**
     * Holds the same value as selectedType once a job starts; it is the type passed to the resize
     * request.
     */
    var selectedUploadType = "media"
    var selectedType: String? = null    //media, profilePhoto, coverPhoto, videoAudition, photoId, videoAndId
    var uploadListener: UploadListener? = null
    /**
     * Notification managers keyed by the notification id held in id.
     */
    lateinit var mapNotificationManager: HashMap<Int, NotificationManager>
    var mBuilder: NotificationCompat.Builder? = null
    /**
     * Notification id chosen by type in startPrepareUplaodAndPost: 5 for media, 6 for profile or
     * cover, 7 for videoAudition, 8 for photoId; -1 until a job picks one.
     */
    var id: Int = -1
    /**
     * Transfers of the current job; UploadListener acts only on ids found here, and the list is
     * cleared when a new upload starts.
     */
    var observers = ArrayList<TransferObserver>()

    /**
     * imageKey and videoKey receive the object URLs of the identity image and the video in a
     * "videoAndId" job; both are reset at every upload start.
     */
    var showId: String? = null
    var imageKey: String? = null
    var videoKey: String? = null

    /**
     * Audition form fields. uploadAuditionVideoAndID reads them with !!, so showId, phone, email
     * and name must be set before both transfers of a "videoAndId" job complete.
     */
    var phone: String? = null
    var email: String? = null
    var name: String? = null

    /**
     * dataDao is read here, while the object is being constructed, so it must already hold a
     * value; reading a lateinit property before assignment throws.
     */
    init {
        mediaState = MutableLiveData()
        datRepo = DatRepo(dataDao)
        dataFromDataRepo = datRepo.current
        bucketName = "ruprise"
        mapNotificationManager = HashMap()
        id = -1
        observers = ArrayList()
    }


    /**
     * Posts an indeterminate progress notification under the current id and stores its manager
     * under the same id, so it belongs after startPrepareUplaodAndPost has chosen id; before that
     * it is posted under -1.
     */
    fun initNotificationManager() {
        val mNotifyManager: NotificationManager?
        mNotifyManager = MainApplication.getInstance()?.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        mBuilder = NotificationCompat.Builder(MainApplication.getInstance()!!, "Respect & Rise")
        mBuilder?.setContentTitle("Respect & Rise")
                ?.setContentText("Uploading.. ")?.setSmallIcon(R.mipmap.ic_launcher)
                ?.setAutoCancel(false)
        mBuilder?.setProgress(100, 0, true)
        mNotifyManager?.notify(id, mBuilder?.build())
        mapNotificationManager.put(id, mNotifyManager)
    }

    private fun updateProgress(perc: String, progress: Int) {
        mBuilder?.setContentText("Uploading  " + perc + " %")
        mBuilder?.setProgress(100, progress * 100, true)
        mapNotificationManager.get(id)?.notify(id, mBuilder?.build())
    }

    private fun finishProgress() {
        mBuilder?.setContentText("Upload Success")
        mBuilder?.setProgress(0, 0, false)
        mapNotificationManager.get(id)?.notify(id, mBuilder?.build())
    }


    /**
     * ids are local file paths; status is the text sent with the feed post when type is "media".
     * START is posted before any early return.
     */
    fun startPrepareUplaodAndPost(ids: ArrayList<String>, type: String, status: String) {
        this.status = status
        this.selectedUploadType = type
        this.photosToInsert = ids
        this.mediaList = ArrayList()
        this.selectedType = type
        mediaState.postValue(UploadState(UploadMgmt.START, selectedType))

        // bucketName starts each job as "ruprise" and is changed only for "videoAudition" and
        // "photoId". "videoAndId" matches no branch and keeps the previous id.
        bucketName = "ruprise"
        when (type) {

            "media" -> {
                // A text-only post: nothing is uploaded, postFeed runs with an empty media list
                // and the method ends here.
                if (photosToInsert.size == 0) {
                    postFeed(status, ArrayList())
                    Log.d("Media", "Median No Media Continue -------------------->")
                    return
                }
                id = 5

            }
            "profilePhoto", "coverPhoto" -> {
                // With no photo the job stops after START; no FAILED or success state follows.
                if (photosToInsert.size == 0) {
                    return
                }
                id = 6

            }
            "videoAudition" -> {
                bucketName = "ruprise/DigitalAudition/videos"
                id = 7

            }
            "photoId" -> {
                bucketName = "ruprise/DigitalAudition/identification"
                id = 8

            }

        }

        // The S3 client is reused until its credentials expire. A job that needs a new client
        // fetches credentials and then continues the upload itself.
        if (amazonS3Client == null || credentialsExpiry?.after(Date()) != true) {
            // Reached when there is no client, no stored expiry, or an expiry that is now or past;
            // true makes the fetch go on into the upload.
            requestAwsClientOnly(true)
            Log.d("MediaAWS", "Should Request AwsS3Cred...")
        } else {
            uploadToS3andObserveResult()
        }

    }


    /**
     * Gets a token and identity id from the server, trades them with Cognito for temporary
     * credentials and builds a new S3 client. With needForwaredRequest false only the client and
     * its expiry are refreshed.
     */
    fun requestAwsClientOnly(needForwaredRequest: Boolean) {
        mediaState.postValue(UploadState(UploadMgmt.FETCH_CREDENTIAL, selectedType))
        mediaState.postValue(UploadState(UploadMgmt.CHECKING, selectedType))
        if (needForwaredRequest)
            mediaState.postValue(UploadState(UploadMgmt.UPLOAD_TEMP, selectedType))


        // The server call runs on the network executor and is observed on the main thread; an
        // error from it posts FAILED with the throwable's message.
        apiInterfaceAuth.getAwsCredentialMyServer()
                .subscribeOn(Schedulers.from(AppExecutors.getInstance().networkIO()))
                .observeOn(AndroidSchedulers.mainThread()).subscribe(Consumer
        { t ->
            if (t != null && t.token != null && t.identityId != null) {
                // The server token is presented as a login under the identity provider key,
                // together with the identity id, to request credentials.
                val logins = HashMap<String, String>()
                logins["cognito-identity.amazonaws.com"] = t.token!!
                val getCredentialsForIdentityRequest = GetCredentialsForIdentityRequest()
                        .withIdentityId(t.identityId)
                        .withLogins(logins)

                // The Cognito client is built with anonymous credentials in AP_NORTHEAST_1; the S3
                // client below uses US_EAST_1.
                val client: AmazonCognitoIdentityClient = AmazonCognitoIdentityClient(AnonymousAWSCredentials())
                client.setRegion(Region.getRegion(Regions.AP_NORTHEAST_1))
                // The system property respect.api, when set, replaces the AWS endpoints (a stand-in).
                System.getProperty("respect.api")?.let { client.setEndpoint(it) }

                //Runs on background thread to get Aws Cognito Identity
                AppExecutors.getInstance().networkIO().execute(
                        //Fetch AwsCognito Identity
                        Runnable {
                            // getCredentialsForIdentity blocks, so it runs on a network thread;
                            // any exception posts FAILED and returns before the previous client
                            // and expiry are replaced.
                            val credentialsForIdentity = try {
                                client.getCredentialsForIdentity(getCredentialsForIdentityRequest)
                            } catch (e: Exception) {
                                val uploadState = UploadState(UploadMgmt.FAILED, selectedType)
                                uploadState.message = e.message ?: "Something error occurred. Could not generate AWS credential."
                                mediaState.postValue(uploadState)
                                return@Runnable
                            }
                            // Exposes the fetched key id, secret and session token as fixed
                            // session credentials; nothing here refreshes them, so only a new
                            // fetch gets past their expiry.
                            val credentials: AWSSessionCredentials = object : AWSSessionCredentials {
                                override fun getSessionToken(): String {
                                    return credentialsForIdentity.credentials.sessionToken
                                }

                                override fun getAWSAccessKeyId(): String {
                                    return credentialsForIdentity.credentials.accessKeyId
                                }

                                override fun getAWSSecretKey(): String {
                                    return credentialsForIdentity.credentials.secretKey
                                }
                            }


                            // No automatic retries by the client, and 60-second connect and socket
                            // timeouts.
                            val clientConfiguration = ClientConfiguration()
                            clientConfiguration.withMaxErrorRetry(0);
                            clientConfiguration.withConnectionTimeout(60000)
                            clientConfiguration.withSocketTimeout(60000)

                            amazonS3Client = AmazonS3Client(credentials, Region.getRegion(Regions.US_EAST_1), clientConfiguration)
                            // When the property is set the client also uses path-style access,
                            // putting the bucket in the URL path instead of the host name.
                            System.getProperty("respect.api")?.let {
                                amazonS3Client!!.setEndpoint(it)
                                amazonS3Client!!.setS3ClientOptions(S3ClientOptions.builder().setPathStyleAccess(true).build())
                            }

                            // Later jobs skip the credential fetch while this time is still ahead
                            // of the clock.
                            credentialsExpiry = credentialsForIdentity.credentials.expiration

                            // The upload is handed to the main thread, where transfer callbacks arrive.
                            if (needForwaredRequest) {
                                Handler(Looper.getMainLooper()).post { uploadToS3andObserveResult() }
                            }


                        })


            } else {
                // Reached when the server answer is null or lacks a token or identity id.
                val uploadState = UploadState(UploadMgmt.FAILED, selectedType)
                uploadState.message = "Something error occurred. Could not generate AWS credential."
                mediaState.postValue(uploadState)
            }
        }, Consumer { t ->
            val message = t.message ?: "Something error occurred. Could not generate AWS credential "
            val uploadState = UploadState(UploadMgmt.FAILED, selectedType)
            uploadState.message = message
            mediaState.postValue(uploadState)
        })
    }


    /**
     * Starts one transfer per path with the current client and bucketName; results arrive in
     * UploadListener. Keys and observers of the previous job are cleared first so its transfers
     * and URLs are not mixed in.
     */
    internal fun uploadToS3andObserveResult() {
        imageKey = null
        videoKey = null
        observers.clear()

        Log.d("MediaAWS", "Start Upload Now ")
        mediaState.postValue(UploadState(UploadMgmt.UPLOAD_TEMP, selectedType))
        val options = TransferUtilityOptions()
        // Allows up to ten transfer threads.
        options.transferThreadPoolSize = 10

        // Called for the side effect of creating the shared network-loss handler, which
        // TransferUtility uses to pause and resume transfers when connectivity changes.
        TransferNetworkLossHandler.getInstance(MainApplication.getInstance())

        transferUtility = TransferUtility.builder()
                .s3Client(amazonS3Client)
                .defaultBucket(bucketName)
                .transferUtilityOptions(options)
                .context(MainApplication.get())
                .build()



        // A fresh listener for each job, shared by all of that job's observers.
        uploadListener = UploadListener()


        // For "videoAndId", path 0 must be the identity image and every later path a video; each
        // goes to its own DigitalAudition bucket under a fixed name.
        if (selectedType.equals("videoAndId")) {
            photosToInsert.forEachIndexed { index, s ->
                run {
                    val photoFile = File(s)

                    val bucket: String
                    val key: String
                    if (index == 0) {
                        bucket = "ruprise/DigitalAudition" + "/identification"
                        // The !! on the user id throws when the session has no user id. With user
                        // id "u1" and "/p/id.jpg" the key is "u1-identity.jpg", the same on every
                        // upload by that user.
                        key = getFixedNameForImage(photoFile.path, userSession.userData?.data?._id!!)
                    } else {
                        bucket = "ruprise/DigitalAudition" + "/videos"
                        key = getFixedNameForVideos(photoFile.path, userSession.userData?.data?._id!!)
                    }
                    val observer = transferUtility.upload(
                            bucket,
                            key,
                            photoFile)
                    observer.setTransferListener(uploadListener)
                    observers.add(observer)
                }

            }

        } else {
            for (uri in photosToInsert) {
                val photoFile = File(uri)

                // Other types get a unique key per file, all in bucketName.
                val observer = transferUtility.upload(
                        bucketName,
                        getRandomName(photoFile.getPath()),
                        photoFile)
                observer.setTransferListener(uploadListener)
                observers.add(observer)
            }
        }


    }


    /**
     * Called once per completed transfer with the job type and object key. Each answer becomes a
     * Photo in mediaList, and only the answer that makes mediaList as long as photosToInsert
     * starts the follow-up; with three paths the third answer, whichever transfer it belongs to,
     * triggers it.
     */
    private fun requestCompress(type: String, key: String) {
        mediaState.postValue(UploadState(UploadMgmt.REQUEST_RESIZE))

        val sp = TempMediaSP()
        sp.type = type
        sp.key = key

        apiInterfaceAuth.requestImageResize(sp)
                .subscribeOn(Schedulers.from(AppExecutors.getInstance().networkIO()))
                .observeOn(AndroidSchedulers.mainThread()).subscribe(Consumer { p ->
            mediaState.postValue(UploadState(UploadMgmt.SUCCESS_RESIZE, selectedType))

            Log.d("Media", "Media:  " + Gson().toJson(p))
            // The response reaches Photo through a Gson JSON round trip, so only fields whose
            // names match carry over.
            val s = Gson().toJson(p)
            try {
                val photo = Gson().fromJson<Photo>(s, Photo::class.java)
                mediaList.add(photo)
                if (photosToInsert.size == mediaList.size) {
                    // profilePhoto and coverPhoto use only mediaList[0]; "videoAudition" matches
                    // no branch, so its job ends with SUCCESS_RESIZE.
                    if (type == "media") {
                        postFeed(status, mediaList)
                    } else if (type == "profilePhoto" || type == "coverPhoto") {
                        postProfileOrCover(mediaList[0], type)
                    } else if (type == "photoId") {
                        val uploadState = UploadState(UploadMgmt.POST_ACTION_SUCCESS, selectedType)
                        uploadState.message = "Photo id uploaded successfully(todo: api)"
                        mediaState.postValue(uploadState)
                    }

                }
            } catch (ex: Exception) {
                // A conversion failure or an exception while building the follow-up lands here,
                // for example a Photo lacking small, medium or original making postFeed throw on
                // its !!.
                Log.d("ExceptionH", "Connection Exception")
                val message = ex.message ?: "Something error occurred. Not able to resize image"
                val uploadState = UploadState(UploadMgmt.FAILED, selectedType)
                uploadState.message = message
                mediaState.postValue(uploadState)


                ex.printStackTrace()
            }
        }, Consumer { t ->
            Log.d("ExceptionH", "Connection Throwable")
            val message = t.message ?: "Something error occurred. Not able to resize image"
            val uploadState = UploadState(UploadMgmt.FAILED, selectedType)
            uploadState.message = message
            mediaState.postValue(uploadState)


        })


    }


    /**
     * Builds "<user id>-<random UUID><extension>", so "/x/a.jpg" for user "u1" becomes
     * "u1-<uuid>.jpg"; a null user id is joined in as the text "null".
     */
    private fun getRandomName(path: String): String {
        return userSession.userData?.data?._id + "-" + UUID.randomUUID().toString() + getExtension(path)
    }

    /**
     * Fixed per-user names: "u1" with "/p/id.png" gives "u1-identity.png", and
     * getFixedNameForVideos gives "u1-video.mp4" for "/p/clip.mp4".
     */
    private fun getFixedNameForImage(path: String, userId: String): String {
        return userId + "-identity" + getExtension(path)
    }

    private fun getFixedNameForVideos(path: String, userId: String): String {
        return userId + "-video" + getExtension(path)
    }

    /**
     * Returns the text from the last dot, dot included, such as ".mp4"; with no dot lastIndexOf
     * gives -1, substring throws and the empty string is returned.
     */
    private fun getExtension(file: String): String {
        try {
            return file.substring(file.lastIndexOf('.'))
        } catch (e: Exception) {
            e.printStackTrace()
            return ""
        }

    }


    /**
     * Maps each Photo to a MediaInput with its small, medium and original sizes and sends them
     * with the text; every Photo must have all three or a !! throws before any request. The states
     * posted here carry no type.
     */
    fun postFeed(message: String?, photos: List<Photo>) {

        val mm = ArrayList<MediaInput>()
        for (p in photos) {
            val small = ImageInput.builder().height(p.small!!.height).width(p.small!!.width).uri(p.small!!.uri).build()
            val medium = ImageInput.builder().height(p.medium!!.height).width(p.medium!!.width).uri(p.medium!!.uri).build()
            val original = ImageInput.builder().height(p.original!!.height).width(p.original!!.width).uri(p.original!!.uri).build()
            val md = MediaInput.builder().small(small).medium(medium).original(original).uri(p.uri).type(p.type).build()

            mm.add(md)
        }

        val mutation = FeedPostMutation.builder().message(message).photo(mm).build()


        apolloClient.mutate(mutation).enqueue(object : ApolloCall.Callback<FeedPostMutation.Data>() {
            override fun onResponse(response: Response<FeedPostMutation.Data>) {

                // addStatus holds the created post; it is copied into Feed by a Gson round trip
                // and attached to the success state.
                val status = response.data()?.addStatus()

                if (status != null) {
                    val gson = Gson()
                    val feedStrBeforeSend = gson.toJson(status)
                    val feed = gson.fromJson<Feed>(feedStrBeforeSend, Feed::class.java)
                    val uploadState = UploadState(UploadMgmt.POST_ACTION_SUCCESS)
                    uploadState.message = "Status successfully posted."
                    uploadState.feed = feed
                    mediaState.postValue(uploadState)
                } else {
                    // Reached when data or addStatus is null.
                    Log.d("Post_Error", " ELSE")
                    val uploadState = UploadState(UploadMgmt.FAILED)
                    uploadState.message = "Error while posting status."
                    mediaState.postValue(uploadState)
                }
            }

            // The message posted may be null.
            override fun onFailure(e: ApolloException) {
                val uploadState = UploadState(UploadMgmt.FAILED)
                uploadState.message = e.message
                mediaState.postValue(uploadState)

            }
        })
    }


    /**
     * Changes only the text of an existing post by id. On a null result the first GraphQL error
     * message, if any, becomes the failure message; otherwise the message stays null.
     */
    fun updateFeed(id: String, message: String?) {
        mediaState.postValue(UploadState(UploadMgmt.START))
        val mutation = FeedUpdateMutation.builder().id(id).message(message).build()

        apolloClient.mutate(mutation).enqueue(object : ApolloCall.Callback<FeedUpdateMutation.Data>() {
            override fun onResponse(response: Response<FeedUpdateMutation.Data>) {

                val status = response.data()?.updateStatus()

                if (status != null) {
                    val gson = Gson()
                    val feedStrBeforeSend = gson.toJson(status)
                    val feed = gson.fromJson<Feed>(feedStrBeforeSend, Feed::class.java)
                    val uploadState = UploadState(UploadMgmt.POST_ACTION_SUCCESS)
                    uploadState.message = "Status successfully updated."
                    uploadState.feed = feed
                    mediaState.postValue(uploadState)
                } else {
                    val uploadState = UploadState(UploadMgmt.FAILED)
                    if (response.errors().size > 0) {
                        uploadState.message = response.errors()[0].message()
                    }
                    mediaState.postValue(uploadState)
                }


            }

            override fun onFailure(e: ApolloException) {
                Log.d("ExceptionHandlingApollo", "Failed Exception: " + e.message + " " + e.localizedMessage + " " + e.cause?.message)

                val uploadState = UploadState(UploadMgmt.FAILED)
                uploadState.message = e.message
                mediaState.postValue(uploadState)

            }
        })
    }


    /**
     * Any type other than "profilePhoto" is sent as the cover photo with profilePhoto null, so
     * only one of the two fields is filled.
     */
    fun postProfileOrCover(photo: Photo, type: String) {
        val small = ImageInput.builder().height(photo.small!!.height).width(photo.small!!.width).uri(photo.small!!.uri).build()
        val medium = ImageInput.builder().height(photo.medium!!.height).width(photo.medium!!.width).uri(photo.medium!!.uri).build()
        val original = ImageInput.builder().height(photo.original!!.height).width(photo.original!!.width).uri(photo.original!!.uri).build()
        val md = MediaInput.builder().small(small).medium(medium).original(original).uri(photo.uri).type(photo.type).build()
        var profilePhoto: MediaInput? = md
        var coverPhoto: MediaInput? = null
        if (type != "profilePhoto") {
            coverPhoto = md
            profilePhoto = null
        }

        val mutation = UpdateProfileMutation.builder().profilePhoto(profilePhoto).coverPhoto(coverPhoto).build()

        apolloClient.mutate(mutation).enqueue(object : ApolloCall.Callback<UpdateProfileMutation.Data>() {
            override fun onResponse(response: Response<UpdateProfileMutation.Data>) {
                Log.d("RiverStone512", "Yaha hunuxna")
                // When data or updateProfile is null, FAILED is posted.
                if (response.data()?.updateProfile() == null) {
                    val uploadState = UploadState(UploadMgmt.FAILED)
                    uploadState.message = if (response.errors().size > 0) response.errors()[0].message() else "An error occurred while uploading photo."
                    mediaState.postValue(uploadState)
                }
                // On success the returned profile is stored locally by parse before
                // POST_ACTION_SUCCESS is posted.
                response.data()?.let {
                    it.updateProfile()?.let {
                        Log.d("RiverStone512", "Yaha aai pugnu vayo")

                        parse(it)
                        Log.d("RiverStone512", "Yaha aai pugnu vayo and then")
                        val uploadState = UploadState(UploadMgmt.POST_ACTION_SUCCESS)
                        if (type == "profilePhoto") uploadState.message = "Profile photo successfully updated."
                        else uploadState.message = "Cover photo successfully updated."
                        mediaState.postValue(uploadState)
                        Log.d("RiverStone512", "Yaha haraunu vayo ")



                    }
                }

            }

            override fun onFailure(e: ApolloException) {
                Log.d("RiverStone512", "Yaha bhautarinu hunuxna")
                val message = e.message ?: "An error occurred while uploading photo."
                val uploadState = UploadState(UploadMgmt.FAILED)
                uploadState.message = message
                mediaState.postValue(uploadState)
            }
        })
    }

    /**
     * The response is checked three ways: a returned profile posts success, no profile and no
     * errors posts a generic failure, and any errors post FAILED with the first error's message.
     */
    fun postProfileDetials(dob: String?, gender: String?, name: String?) {
        mediaState.postValue(UploadState(UploadMgmt.START))
        val mutation = UpdateProfileMutation.builder().dob(dob).gender(gender).fullName(name).build()

        apolloClient.mutate(mutation).enqueue(object : ApolloCall.Callback<UpdateProfileMutation.Data>() {
            override fun onResponse(response: Response<UpdateProfileMutation.Data>) {


                response.data()?.let {
                    it.updateProfile()?.let {
                        parse(it)
                        val uploadState = UploadState(UploadMgmt.POST_ACTION_SUCCESS)
                        uploadState.message = "Profile successfully updated."
                        mediaState.postValue(uploadState)
                        Log.d("Media Post", " ELSE")
                    }
                }


                if (response.data()?.updateProfile() == null && !response.hasErrors()) {
                    val uploadState = UploadState(UploadMgmt.FAILED)
                    uploadState.message = "An error occurred while updating your profile."
                    mediaState.postValue(uploadState)
                }

                if (response.hasErrors()) {
                    if (response.errors().size > 0) {
                        val msg = response.errors()[0].message()
                        Log.d("MeidaPost", msg)
                        val message = msg ?: "An error occurred while updating your profile."
                        val uploadState = UploadState(UploadMgmt.FAILED)
                        uploadState.message = message
                        mediaState.postValue(uploadState)
                    }
                }

            }

            override fun onFailure(e: ApolloException) {
                val message = e.message ?: "An error occurred while updating your profile."
                val uploadState = UploadState(UploadMgmt.FAILED)
                uploadState.message = message
                mediaState.postValue(uploadState)

            }
        })
    }

    /**
     * Copies the GraphQL profile into the local Profile model through a Gson round trip and
     * inserts it through datRepo.
     */
    public fun parse(response: UpdateProfileMutation.UpdateProfile) {
        val gson = Gson()
        val profileStrBeforeSend = gson.toJson(response)
        val profile = gson.fromJson<Profile>(profileStrBeforeSend, Profile::class.java)

        Log.d("ReadyTo Parse", Gson().toJson(response))

        Log.d("ReadyTo Parse Data", Gson().toJson(profile))

        datRepo.insert(profile)
    }


    /**
     * Called by UploadListener once both object URLs of a "videoAndId" job are known; posts ADDING
     * and sends the form fields with the two URLs.
     */
    fun uploadAuditionVideoAndID() {
        mediaState.postValue(UploadState(UploadMgmt.ADDING, selectedType))

        val mutation = AddAuditionMutation(showId!!, phone!!, email!!, name!!, imageKey!!, videoKey!!)

        apolloClient.mutate(mutation).enqueue(object : ApolloCall.Callback<AddAuditionMutation.Data>() {
            override fun onResponse(response: Response<AddAuditionMutation.Data>) {
                Log.d("RiverStone512", "Yaha hunuxna")
                response.data()?.let {
                    (it.addAudition())?.let {
                        // A false result posts FAILED; a null result is handled below.
                        if (it == true) {
                            val uploadState = UploadState(UploadMgmt.POST_ACTION_SUCCESS, selectedType)
                            uploadState.message = "Photo id and video uploaded successfully."
                            mediaState.postValue(uploadState)
                        } else {
                            val uploadState = UploadState(UploadMgmt.FAILED)
                            uploadState.message = "Failed uploading form data"
                            mediaState.postValue(uploadState)
                        }


                        Log.d("RiverStone512", "Yaha haraunu vayo ")


                    }
                }
                // Covers both a null data object and a null addAudition.
                if (response.data()?.addAudition() == null) {
                    val uploadState = UploadState(UploadMgmt.FAILED)
                    uploadState.message = "Failed uploading form data"
                    mediaState.postValue(uploadState)
                }

            }

            override fun onFailure(e: ApolloException) {
                Log.d("RiverStone512", "Yaha bhautarinu hunuxna")
                val message = e.message ?: "An error occurred while uploading photo."
                val uploadState = UploadState(UploadMgmt.FAILED)
                uploadState.message = message
                mediaState.postValue(uploadState)
            }
        })
    }


    /**
     * Each state change is handled only for the observer whose id was passed.
     */
    inner class UploadListener : TransferListener {

        /**
         * Decides on observer.state rather than the state argument; any other state, such as
         * IN_PROGRESS, changes nothing.
         */
        override fun onStateChanged(id: Int, state: TransferState?) {
            Log.d("MediaTransfer", "state: " + state?.name + " " + id + " ")

            for (observer in observers) {
                if (observer.id != id) continue
                Log.d("MediaTransfer", "MediaTransfer observers: " + observers.size + " " + observer.state + " " + state + " ")

                if (observer.state == TransferState.COMPLETED) {
                    // The finished transfer's stored record is removed before the follow-up
                    // starts.
                    transferUtility.deleteTransferRecord(observer.id)

                    // selectedUploadType is passed as the resize type, so requestCompress
                    // dispatches on the same string that started the job.
                    if (!selectedType.equals("videoAndId")) requestCompress(selectedUploadType, observer.key)
                    else {
                        Log.d("MediaTransfer", "Uploaded::https://s3.amazonaws.com/" + observer.bucket + "/" + observer.key + " " + observer.key + " ")
                        // Keys are told apart by substring, "video" checked first, then
                        // "identity", matching the fixed names built in
                        // uploadToS3andObserveResult.
                        if (observer.key.contains("video"))
                            videoKey = "https://s3.amazonaws.com/" + observer.bucket + "/" + observer.key
                        else if (observer.key.contains("identity"))
                            imageKey = "https://s3.amazonaws.com/" + observer.bucket + "/" + observer.key

                        // The audition request is sent only after the second of the two
                        // completions, whichever transfer finishes last.
                        if (imageKey != null && videoKey != null) uploadAuditionVideoAndID()
                    }

                } else if (observer.state == TransferState.CANCELED) {
                    val uploadState = UploadState(UploadMgmt.FAILED, selectedType)
                    uploadState.message = "Cancled Uploading"
                    mediaState.postValue(uploadState)
                } else if (observer.state == TransferState.FAILED) {
                    val uploadState = UploadState(UploadMgmt.FAILED, selectedType)
                    uploadState.message = "Something error occurred uploading Image"
                    mediaState.postValue(uploadState)
                }
            }
        }

        override fun onProgressChanged(id: Int, bytesCurrent: Long, bytesTotal: Long) {
            // Percentage with two decimals in the default locale: 512 of 2048 bytes gives "25.00".
            // With bytesTotal 0 the double division yields NaN or Infinity instead of throwing.
            val perc = String.format("%.2f", bytesCurrent.toDouble() * 100.0 / bytesTotal)
            Log.d("MediaTransfer", "OnProgressChanged  id: $id, ${(bytesCurrent.toDouble() * 100.0 / bytesTotal)}")
            val uploadState = UploadState(UploadMgmt.PROGRESS, selectedType)
            uploadState.message = "$perc %"
            mediaState.postValue(uploadState)
        }

        /**
         * Any transfer error posts FAILED with the exception message, which may be null.
         */
        override fun onError(id: Int, ex: Exception?) {
            Log.d("ExceptionH", "Connection OnError")
            Log.d("MediaTransfer", "error " + ex?.message)
            val uploadState = UploadState(UploadMgmt.FAILED, selectedType)
            uploadState.message = ex?.message
            mediaState.postValue(uploadState)
        }
    }
}
