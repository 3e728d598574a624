/*
 * Fills Android item views for feed posts, comments, profiles, user rows, offers, show previews,
 * contestant profiles and transaction logs from their model objects. Each bind method receives the
 * item's root view, finds child views by ID and writes text, visibility, tint and images, while
 * all image loading and sizing goes through the injected ImageUtils. bindToFeed first classifies
 * the post with parseLocalFeedType, then picks a layout manager and size for a nested photo
 * RecyclerView whose PhotoAdapter reports taps to the shared photoPreviewListener object. Many
 * methods hide a view before deciding whether to show it, so a view bound again does not keep
 * earlier content. mapToComment and mapToFeed convert between Feed and CommentsBean by a Gson JSON
 * round trip.
 */
package com.galvotec.respect.primaryFeatureFeed

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.text.util.Linkify
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.text.util.LinkifyCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.facebook.drawee.view.SimpleDraweeView
import com.google.gson.Gson
import com.galvotec.respect.R
import com.galvotec.respect.album.AlbumFullScreenImageGalleryActivity
import com.galvotec.respect.primaryFeatureFeed.commet.CommentsBean
import com.galvotec.respect.primaryFeatureFeed.offer.OfferRecycleViewAdapter
import com.galvotec.respect.shows.ShowActivity
import com.galvotec.respect.shows.Shows
import com.galvotec.respect.shows.contestant.Contestant
import com.galvotec.respect.shows.videos.Videos
import com.galvotec.respect.transaction.log.TxnLog
import com.galvotec.respect.utils.DateAndTimeUtils
import com.galvotec.respect.utils.ImageUtils
import com.galvotec.respect.utils.Log
import com.galvotec.ui.AppTextView

import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.ParseException

/**
 * Stateless apart from imageUtils: every bind call works only on the view and model it is given,
 * so one instance can serve many adapters; imageUtils does every image load, default-drawable
 * lookup, orientation check and size calculation.
 */
class Binder(private val imageUtils: ImageUtils) {
    /**
     * A single shared listener handed to every PhotoAdapter built in bindToFeed; it keeps no state
     * and only forwards taps to the matching activity's start method, using the Context the
     * adapter passes in.
     */
    object photoPreviewListener : PhotoAdapter.PhotoPreviewListener {
        /**
         * Opens the full-screen gallery over the whole photo list, starting at the tapped index,
         * so position must be a valid index into onPreviewPhoto.
         */
        override fun onPreviewPhotoToDelete(context: Context, onPreviewPhoto: List<Photo>, position: Int) {
            AlbumFullScreenImageGalleryActivity.start(context,onPreviewPhoto,position)
        }

        /**
         * Forwards a tap on a show item up to ShowActivity for that show.
         */
        override fun onPassClickToParent(context: Context, show: Shows) {
            ShowActivity.start(context,show)
        }
    }

    fun bindToVideos(itemView: View, videos: Videos) {
        val title = videos.title
    }

    /**
     * Builds one summary line from the number and amount, then sets the status icon and the remark
     * line; the remark is only touched when status is non-null.
     */
    fun bindToTxnLog(itemView: View, txn: TxnLog) {
        // Parts are appended only when present: number 9800 and amount 50 give "9800 | Nrs 50",
        // while a missing number gives " | Nrs 50" with a leading space, and both missing leave an
        // empty string.
        var serviceAndPhone =""
        if (txn.number != null) {
            serviceAndPhone+="" + txn.number
        }
        if (txn.amount != null) {
            serviceAndPhone+=" | Nrs " + txn.amount
        }

        itemView.findViewById<AppTextView>(R.id.txtServiceMobile).text = serviceAndPhone
        // Statuses other than REFUND, COMPLETE and FAILED match no branch, so the icon keeps
        // whatever drawable the view already had.
        txn.status?.let { status ->
            when (status) {
                "REFUND" ->
                    itemView.findViewById<ImageView>(R.id.imgStatIcon).setImageDrawable(ContextCompat.getDrawable(itemView.context, R.drawable.ic_loading))
                "COMPLETE" ->
                    itemView.findViewById<ImageView>(R.id.imgStatIcon).setImageDrawable(ContextCompat.getDrawable(itemView.context, R.drawable.res_txn_success))
                "FAILED" ->
                    itemView.findViewById<ImageView>(R.id.imgStatIcon).setImageDrawable(ContextCompat.getDrawable(itemView.context, R.drawable.ic_erro))
            }
            // Hidden first so a blank or null remark never shows text left from an earlier
            // binding; it reappears only when remark has at least one character.
            itemView.findViewById<AppTextView>(R.id.txtSchMsg).visibility = View.GONE
            if ((txn.remark?.isNotEmpty() == true)) {
                itemView.findViewById<AppTextView>(R.id.txtSchMsg).text = txn.remark
                itemView.findViewById<AppTextView>(R.id.txtSchMsg).visibility = View.VISIBLE
            }
        }


    }

    /**
     * Sets only the header name and avatar; when any link in the from → profilePhoto → small → uri
     * chain is null, the bundled default profile picture is loaded through a drawable URI instead.
     */
    fun bindToFeedHead(itemView: View, feedBean: Feed?) {
        itemView.findViewById<AppTextView>(R.id.txtProfileNameFeedHeader).text = feedBean?.from?.name
        feedBean?.from?.profilePhoto?.small?.uri?.let {
            imageUtils.loadUser(
                    itemView.findViewById(R.id.imgProfileFeedHeader),
                    Uri.parse(it)
            )

        } ?:  run {

            imageUtils.loadUser(itemView.findViewById(R.id.imgProfileFeedHeader),
                    imageUtils.getUriToDrawable(itemView.context, R.drawable.default_profile_pic))


        }

    }
    /**
     * A null title leaves the old title text in place.
     */
    fun bindToShowPreview(itemView: View, shows: Shows) {
        shows.title?.let {
            itemView.findViewById<AppTextView>(R.id.txtShowTitle).text = it

        }
        // The cover comes from the hero image's medium URI; with no hero image the rvPhotos list
        // is hidden instead.
        shows.heroImage?.let {
            imageUtils.loadImageCover(itemView.findViewById<SimpleDraweeView>(R.id.sdvItemPhotoShow),
                    Uri.parse(it.medium?.uri))
        } ?:  run {
            itemView.findViewById<RecyclerView>(R.id.rvPhotos).visibility = View.GONE
        }



    }


    /**
     * The avatar is loaded as a cover image when a small profile URI exists, otherwise the default
     * picture goes through loadUser.
     */
    fun bindToContestantProfile(itemView: View, profile: Contestant) {
        profile.profilePhoto?.small?.uri?.let {
            imageUtils.loadImageCover(
                    itemView.findViewById(R.id.imgProfileHeader),
                    Uri.parse(it)
            )
        } ?:  run {
            imageUtils.loadUser(
                    itemView.findViewById(R.id.imgProfileHeader),
                    imageUtils.getUriToDrawable(itemView.context, R.drawable.default_profile_pic)
            )
        }

        // Null voting code leaves the existing text untouched rather than clearing it.
        profile.votingCode?.let {
            itemView.findViewById<AppTextView>(R.id.txtProfileRespectPoint).text =
                    "Voting Code: $it"

        }


        // The cover is loaded only when both the small and the medium URI exist: the small one
        // shows first and the medium one replaces it, and if either is missing the cover view is
        // left as it was.
        profile.coverPhoto?.small?.uri?.let {
            profile.coverPhoto?.medium?.uri?.let { medUri ->
                imageUtils.loadFromLowToHighResolution(
                        itemView.findViewById(R.id.imgProfileCover),
                        Uri.parse(it),
                        Uri.parse(medUri)
                )
            }
        }



        profile.name?.let {
            itemView.findViewById<AppTextView>(R.id.txtProfileNameHeader).text = it
        }

        // City and country are joined with ", ": city A and country B give "A, B", only country B
        // gives ", B", and neither gives an empty string.
        var address = ""
        profile.city?.let {
            address += it
        }
        profile.country?.let {
            address += ", $it"
        }
        itemView.findViewById<AppTextView>(R.id.txtProfileAddress).text = address
        itemView.findViewById<AppTextView>(R.id.txtProfileDescription).text = profile.description
    }
    /**
     * Binds a full feed post: text collapse, header, time, counts, like state, message, then
     * either a link card or a photo list chosen by parseLocalFeedType, and finally the hidden-post
     * name colour. isYoutubeLink and myId do not change the result.
     */
    fun bindToFeed(itemView: View, feedBean: Feed?, isExpand: Boolean, isYoutubeLink: Boolean=false, myId: String) {
        // Collapsed posts show at most 3 lines with a trailing ellipsis; expanded posts restore
        // unlimited lines and clear the ellipsis, so toggling isExpand and binding again switches
        // the state both ways.
        if (!isExpand) {
            itemView.findViewById<AppTextView>(R.id.txtFeedMessage).maxLines = 3
            itemView.findViewById<AppTextView>(R.id.txtFeedMessage).ellipsize = TextUtils.TruncateAt.END
        } else {
            itemView.findViewById<AppTextView>(R.id.txtFeedMessage).maxLines = Integer.MAX_VALUE
            itemView.findViewById<AppTextView>(R.id.txtFeedMessage).ellipsize = null
        }

        itemView.findViewById<AppTextView>(R.id.txtProfileNameFeedHeader).text = feedBean?.from?.name
        // Same avatar fallback as bindToFeedHead: the real small profile URI when present,
        // otherwise the bundled default picture.
        feedBean?.from?.profilePhoto?.small?.uri?.let {
            imageUtils.loadUser(
                    itemView.findViewById(R.id.imgProfileFeedHeader),
                    Uri.parse(it)
            )

        } ?:  run {
            imageUtils.loadUser(
                    itemView.findViewById(R.id.imgProfileFeedHeader),
                    imageUtils.getUriToDrawable(itemView.context, R.drawable.default_profile_pic)
            )

        }

        // With no postedOn the time text is left as previously set.
        feedBean?.postedOn?.let {
            itemView.findViewById<AppTextView>(R.id.txtProfileCreatedTime).text = DateAndTimeUtils.formatDateInAgo(it).toString()

        }

        // likeCount and commentCount are passed as format arguments to the n_likes and n_comments
        // strings, which may be null when feedBean or the count is null.
        itemView.findViewById<AppTextView>(R.id.txtFeedLikesCounts).text = itemView.context.resources.getString(R.string.n_likes,feedBean?.likeCount)

        itemView.findViewById<AppTextView>(R.id.txtFeedCommentsCounts).text =
                itemView.context.resources.getString(R.string.n_comments,feedBean?.commentCount )

        // Only an explicit true counts as liked: the label becomes "unlike" and the icon is tinted
        // red; false or null give "like" with a grey tint. SRC_IN keeps the icon's shape and
        // replaces its colour.
        if(feedBean?.hasLiked==true){
            itemView.findViewById<AppTextView>(R.id.txtFeedFooterLikeUnlike).text =
                    itemView.context.resources.getString(R.string.unlike)
            itemView.findViewById<AppCompatImageView>(R.id.imgLike).setColorFilter(ContextCompat.getColor(itemView.context,
                    R.color.textRed),
                    android.graphics.PorterDuff.Mode.SRC_IN)

        }else{
            itemView.findViewById<AppTextView>(R.id.txtFeedFooterLikeUnlike).text =
                    itemView.context.resources.getString(R.string.like)
            itemView.findViewById<AppCompatImageView>(R.id.imgLike).setColorFilter(ContextCompat.getColor(itemView.context,
                    R.color.textGray),
                    android.graphics.PorterDuff.Mode.SRC_IN)
        }


        // The message view starts hidden and is shown only for a non-empty message, so empty or
        // null messages both end up hidden.
        itemView.findViewById<AppTextView>(R.id.txtFeedMessage).visibility  =View.GONE
        feedBean?.message?.let{
            if(it.isEmpty()){
                itemView.findViewById<AppTextView>(R.id.txtFeedMessage).visibility  =View.GONE
            }
            else{
                itemView.findViewById<AppTextView>(R.id.txtFeedMessage).visibility  =View.VISIBLE
                itemView.findViewById<AppTextView>(R.id.txtFeedMessage).text = it

            }
        }?:run{
            itemView.findViewById<AppTextView>(R.id.txtFeedMessage).visibility  =View.GONE
        }
        // Both the link card and the photo list are hidden before the type switch; each branch
        // then shows only its own part, and STATUS leaves both hidden.
        itemView.findViewById<LinearLayout>(R.id.lnrLinkView).visibility  =View.GONE
        itemView.findViewById<RecyclerView>(R.id.rvPhotos).visibility = View.GONE
        var localFeedType = parseLocalFeedType(feedBean)
        when (localFeedType) {
            LOCALFEEDTYPE.STATUS -> {
            }
            // The link image view is sized from the default width and height in ImageUtils before
            // any image is loaded, so the card keeps its size even when no image URL exists.
            LOCALFEEDTYPE.LINK -> {
                var link = feedBean?.link
                itemView.findViewById<LinearLayout>(R.id.lnrLinkView).visibility  =View.VISIBLE
                val lpv = itemView.findViewById<SimpleDraweeView>(R.id.sdvLinkImg).layoutParams
                val widthHeight = imageUtils.getWidthHeight()
                lpv.height  =  widthHeight.height
                lpv.width  = widthHeight.width
                link?.title?.let {
                    itemView.findViewById<AppTextView>(R.id.txtLinkTitle).text = it
                }
                link?.description?.let {
                    itemView.findViewById<AppTextView>(R.id.txtLinkDescription).text = it
                }
                // The description is linkified and the preview image loaded only when the link has
                // a url; Linkify.ALL turns web addresses, emails and phone numbers in the
                // description into clickable spans.
                if (link?.url != null) {
                    LinkifyCompat.addLinks(itemView.findViewById<AppTextView>(R.id.txtLinkDescription), Linkify.ALL)
                    link.image?.let {
                        imageUtils.loadImageCover(itemView.findViewById<SimpleDraweeView>(R.id.sdvLinkImg),
                                Uri.parse(it))
                    }
                }
            }
            else -> {
                itemView.findViewById<RecyclerView>(R.id.rvPhotos).visibility = View.VISIBLE

                // Defaults are a horizontal scrolling list at the default size; DOUBLE_IMAGE_ELSE
                // and MULTIPLE_IMAGE keep these defaults.
                var widthHight = imageUtils.getWidthHeight()
                var layoutManager: RecyclerView.LayoutManager =
                        LinearLayoutManager(itemView.context,RecyclerView.HORIZONTAL,false)
                when (localFeedType) {
                    // One photo: the list is sized from the first photo's medium width and height
                    // so its aspect is kept.
                    LOCALFEEDTYPE.SINGLE_IMAGE -> {
                        var width = feedBean?.photo?.get(0)?.medium?.width
                        var height = feedBean?.photo?.get(0)?.medium?.height
                        widthHight = imageUtils.getWidthHeight(width, height)
                    }
                    // Two landscape photos are stacked in a vertical list, so the height is
                    // doubled: a default height of 300 becomes 600 to fit both.
                    LOCALFEEDTYPE.DOUBLE_IMAGE_LANDSCAPE -> {
                        layoutManager = LinearLayoutManager(itemView.context)
                        widthHight.height = widthHight.height * 2
                    }
                    // Two portrait photos sit side by side in a two-column grid at the default
                    // size.
                    LOCALFEEDTYPE.DOUBLE_IMAGE_PORTRAIT -> {
                        layoutManager = GridLayoutManager(itemView.context,2)
                    }
                    else -> {
                    }
                }

                // Size and layout manager are applied before the adapter is attached, so the list
                // is laid out with the chosen arrangement.
                itemView.findViewById<RecyclerView>(R.id.rvPhotos).layoutParams.height = widthHight.height
                itemView.findViewById<RecyclerView>(R.id.rvPhotos).layoutParams.width = widthHight.width
                itemView.findViewById<RecyclerView>(R.id.rvPhotos).layoutManager = layoutManager
                // A new adapter is built on every bind, receiving the feed type so it can lay out
                // its items to match, with photoPreviewListener handling taps.
                val photoAdapter = PhotoAdapter(null, feedBean?.photo!!, localFeedType, true,
                        photoPreviewListener, imageUtils)

                itemView.findViewById<RecyclerView>(R.id.rvPhotos).adapter = photoAdapter


                photoAdapter.notifyDataSetChanged()
            }
        }


        // Hidden posts show the author name in grey; all others in red.
        if(feedBean?.isHidden == true){
            itemView.findViewById<AppTextView>(R.id.txtProfileNameFeedHeader).setTextColor(ContextCompat.getColor(itemView.context,R.color.textGray))

        }else{
            itemView.findViewById<AppTextView>(R.id.txtProfileNameFeedHeader).setTextColor(ContextCompat.getColor(itemView.context,R.color.textRed))
        }
    }
    @Throws(ParseException::class)
    fun bindToFeedNoPhoto(itemView: View, feedBean: Feed?, isExpand: Boolean, isYoutubeLink: Boolean=false, myId: String) {
        if (!isExpand) {
            itemView.findViewById<AppTextView>(R.id.txtFeedMessage).maxLines = 3
            itemView.findViewById<AppTextView>(R.id.txtFeedMessage).ellipsize = TextUtils.TruncateAt.END
        }

        itemView.findViewById<AppTextView>(R.id.txtProfileNameFeedHeader).text = feedBean?.from?.name
        // postedOn is passed even when null, so what is shown for a missing date depends on
        // formatDateInAgo.
        itemView.findViewById<AppTextView>(R.id.txtProfileCreatedTime).text = DateAndTimeUtils.formatDateInAgo(feedBean?.postedOn).toString()

        itemView.findViewById<AppTextView>(R.id.txtFeedLikesCounts).text = itemView.context.resources.getString(R.string.n_likes,feedBean?.likeCount)

        itemView.findViewById<AppTextView>(R.id.txtFeedCommentsCounts).text =
                itemView.context.resources.getString(R.string.n_comments,feedBean?.commentCount )

        if(feedBean?.hasLiked==true){
            itemView.findViewById<AppTextView>(R.id.txtFeedFooterLikeUnlike).text =
                    itemView.context.resources.getString(R.string.unlike)
            itemView.findViewById<AppCompatImageView>(R.id.imgLike).setColorFilter(ContextCompat.getColor(itemView.context,
                    R.color.textRed),
                    android.graphics.PorterDuff.Mode.SRC_IN)

        }else{
            itemView.findViewById<AppTextView>(R.id.txtFeedFooterLikeUnlike).text =
                    itemView.context.resources.getString(R.string.like)
            itemView.findViewById<AppCompatImageView>(R.id.imgLike).setColorFilter(ContextCompat.getColor(itemView.context,
                    R.color.textGray),
                    android.graphics.PorterDuff.Mode.SRC_IN)
        }


        // Same rule as bindToFeed: the message shows only when non-null and non-empty.
        itemView.findViewById<AppTextView>(R.id.txtFeedMessage).visibility  =View.GONE
        feedBean?.message?.let{
            if(it.isEmpty()){
                itemView.findViewById<AppTextView>(R.id.txtFeedMessage).visibility  =View.GONE
            }
            else{
                itemView.findViewById<AppTextView>(R.id.txtFeedMessage).visibility  =View.VISIBLE
                itemView.findViewById<AppTextView>(R.id.txtFeedMessage).text = it

            }
        }?:run{
            itemView.findViewById<AppTextView>(R.id.txtFeedMessage).visibility  =View.GONE
        }


        if(feedBean?.isHidden == true){
            itemView.findViewById<AppTextView>(R.id.txtProfileNameFeedHeader).setTextColor(ContextCompat.getColor(itemView.context,R.color.textGray))

        }else{
            itemView.findViewById<AppTextView>(R.id.txtProfileNameFeedHeader).setTextColor(ContextCompat.getColor(itemView.context,R.color.textRed))
        }

    }

    /**
     * Layout category of a post, produced only by parseLocalFeedType and used by bindToFeed and
     * PhotoAdapter to pick the photo arrangement.
     */
    enum class LOCALFEEDTYPE{
        STATUS ,    LINK, SINGLE_IMAGE, DOUBLE_IMAGE_LANDSCAPE,
        DOUBLE_IMAGE_PORTRAIT ,DOUBLE_IMAGE_ELSE, MULTIPLE_IMAGE
    }

    /**
     * Checks in a fixed order: any link wins over photos, then photo count decides. Null feed,
     * null photo list or empty list all give STATUS; one photo gives SINGLE_IMAGE; more than two
     * gives MULTIPLE_IMAGE.
     */
    fun parseLocalFeedType(feedBean: Feed?):LOCALFEEDTYPE{
        if(feedBean?.link!=null){
            return LOCALFEEDTYPE.LINK
        }
        if(feedBean?.photo!=null){
            if (feedBean.photo!!.isEmpty()) {
                return LOCALFEEDTYPE.STATUS
            }

            if (feedBean.photo!!.size == 1) {
                return LOCALFEEDTYPE.SINGLE_IMAGE
            }

            // For exactly two photos both orientations are compared: both PORTRAIT gives
            // DOUBLE_IMAGE_PORTRAIT, both the same non-portrait value gives
            // DOUBLE_IMAGE_LANDSCAPE, and a mix gives DOUBLE_IMAGE_ELSE.
            if (feedBean.photo!!.size == 2) {

                // Each of the two photos must carry medium width and height; the !! operators
                // throw NullPointerException if either is missing.
                val orientFirst: ImageUtils.ImgOrent = imageUtils.getOrientation(feedBean.photo!![0].medium?.width!!, feedBean.photo!![0].medium?.height!!)
                val orientSecond: ImageUtils.ImgOrent = imageUtils.getOrientation(feedBean.photo!![1].medium?.width!!, feedBean.photo!![1].medium?.height!!)
                return if (orientFirst == orientSecond) {
                    if (orientFirst == ImageUtils.ImgOrent.PORTRAIT) {
                        LOCALFEEDTYPE.DOUBLE_IMAGE_PORTRAIT
                    } else {
                        LOCALFEEDTYPE.DOUBLE_IMAGE_LANDSCAPE
                    }
                } else {
                    LOCALFEEDTYPE.DOUBLE_IMAGE_ELSE
                }
            }
            return LOCALFEEDTYPE.MULTIPLE_IMAGE
        }

        return LOCALFEEDTYPE.STATUS
    }

    /**
     * Binds the profile header: avatar, follow button, follows-you badge, cover, name, counts,
     * page-versus-user sections, address, offers and the own-profile edit button.
     */
    fun bindToProfileView(itemView: View, profile: Profile?,isMyProfile:Boolean) {
        Log.d(javaClass, "BindToProfileView:CoverPhoto ${profile?.name} ${profile?.coverPhoto?.medium?.uri}")

        profile?.profilePhoto?.small?.uri?.let {
            imageUtils.loadImageCover(
                    itemView.findViewById(R.id.imgProfileHeader),
                    Uri.parse(it)
            )
        } ?:  run {
            imageUtils.loadUser(
                    itemView.findViewById(R.id.imgProfileHeader),
                    imageUtils.getUriToDrawable(itemView.context, R.drawable.default_profile_pic)
            )
        }

        // A null iAmFollowing leaves the button text and style unchanged; true shows grey
        // "Unfollow" on the unfollow background, false shows white "Follow" on the follow
        // background.
        if(profile?.iAmFollowing != null){
            if(profile.iAmFollowing as Boolean){
                itemView.findViewById<AppTextView>(R.id.txtAction).text = "Unfollow"
                itemView.findViewById<AppTextView>(R.id.txtAction).setTextColor(ContextCompat.getColor(itemView.context,R.color.textGray))
                itemView.findViewById<AppTextView>(R.id.txtAction).setBackgroundResource(R.drawable.unfollow_enable_disable_bg)

            }else{
                itemView.findViewById<AppTextView>(R.id.txtAction).text = "Follow"
                itemView.findViewById<AppTextView>(R.id.txtAction).setBackgroundResource(R.drawable.follow_enable_disable_bg)

                itemView.findViewById<AppTextView>(R.id.txtAction).setTextColor(ContextCompat.getColor(itemView.context,R.color.white))



            }
        }

        // The badge is only ever shown here: a false or null followsMe leaves its visibility and
        // text as they were.
        if(profile?.followsMe != null){
            if(profile.followsMe as Boolean){
                itemView.findViewById<AppTextView>(R.id.txtProfileRespectPoint).visibility = View.VISIBLE
                itemView.findViewById<AppTextView>(R.id.txtProfileRespectPoint).text = "Follows you"

            }
        }

        profile?.coverPhoto?.small?.uri?.let {
            profile.coverPhoto?.medium?.uri?.let { medUri ->
                imageUtils.loadFromLowToHighResolution(
                        itemView.findViewById(R.id.imgProfileCover),
                        Uri.parse(it),
                        Uri.parse(medUri)
                )
            }
        }
        profile?.let {
            it.name?.let {it ->
                itemView.findViewById<AppTextView>(R.id.txtProfileNameHeader).text = it
            }
        }



        // The action button is enabled exactly when followerCount is present; a null count
        // disables it.
        profile?.followerCount?.toInt()?.let {
            Log.d(javaClass,"768 Enable the Button")
            itemView.findViewById<AppTextView>(R.id.txtAction).isEnabled = true
        }?:run {
            Log.d(javaClass,"768 Disable the Button")
            itemView.findViewById<AppTextView>(R.id.txtAction).isEnabled = false
        }
        // Counts above 1000 are divided by 1000 and cut, not rounded, to one decimal with "K":
        // 1234 gives "1.2K", 1999 gives "1.9K", 2000 gives "2K" since "#.#" drops a zero decimal,
        // and 1000 itself stays "1000". A null count shows "0".
        profile?.followerCount?.let {
            var followerCount = it.toInt().toString()
            if(it > 1000){
                val f = it.toDouble()/1000
               followerCount = DecimalFormat("#.#").apply {
                   roundingMode  = RoundingMode.DOWN
               }.format(f) +"K"
            }
            itemView.findViewById<AppTextView>(R.id.txtFollowersCount).text = itemView.context.getString(R.string.follower_count,followerCount)
        }?:run{
            itemView.findViewById<AppTextView>(R.id.txtFollowersCount).text = itemView.context.getString(R.string.follower_count,"0")
        }
        // Same formatting rule as the follower count, written into the following-count string.
        profile?.followingCount?.let {
            var followingCount = it.toInt().toString()
            if(it > 1000){
                val f = it.toDouble()/1000
                followingCount = DecimalFormat("#.#").apply {
                    roundingMode  = RoundingMode.DOWN
                }.format(f) +"K"
            }
            itemView.findViewById<AppTextView>(R.id.txtFollowingCount).text = itemView.context.getString(R.string.following_count,followingCount)

        }?:run{
            itemView.findViewById<AppTextView>(R.id.txtFollowingCount).text = itemView.context.getString(R.string.following_count,"0")
        }

        // Only the type "page" hides the following/followers block; every other type, including
        // null, shows it. The respect and page-address sections are hidden in both cases.
        if(profile?.type =="page"){
            itemView.findViewById<FrameLayout>(R.id.viewPageProfileRespect).visibility = View.GONE
            itemView.findViewById<LinearLayout>(R.id.viewUserProfileFollowingFollowers).visibility  = View.GONE
            var viewPageAddress = itemView.findViewById<RelativeLayout>(R.id.viewPageAddress)
            viewPageAddress.findViewById<RelativeLayout>(R.id.viewPageAddress).visibility  = View.GONE
        }else{
            itemView.findViewById<FrameLayout>(R.id.viewPageProfileRespect).visibility = View.GONE
            itemView.findViewById<LinearLayout>(R.id.viewUserProfileFollowingFollowers).visibility  = View.VISIBLE
            var viewPageAddress = itemView.findViewById<RelativeLayout>(R.id.viewPageAddress)
            viewPageAddress.findViewById<RelativeLayout>(R.id.viewPageAddress).visibility  = View.GONE
        }





        // Present parts are appended in order with their own separators: street1 S1, street2 S2,
        // city C, country N and zip Z give "S1 S2, C, N, Z ", and only a city gives "C, ". A null
        // location leaves the old address text.
        profile?.location?.let { location ->
            var address  = ""
            location.street1?.let {
                address+=it+" "
            }
            location.street2?.let {
                address+= it +", "
            }
            location.city?.let {
                address+= it +", "
            }
            location.country?.let {
                address+= it +", "
            }
            location.zip?.let {
                address+= it +" "
            }
            itemView.findViewById<AppTextView>(R.id.txtProfileAddress).text = address

        }

        // With offers present, the offer list gets a vertical layout and a new adapter built from
        // them and given this Binder; with no offers the list is left as it was.
        profile?.let {
            it.offer?.let { it1 ->
                itemView.findViewById<RecyclerView>(R.id.offerListRecyclerView)
                        .layoutManager = LinearLayoutManager(itemView.context)
                OfferRecycleViewAdapter(it1, this).apply {
                    itemView.findViewById<RecyclerView>(R.id.offerListRecyclerView).adapter = this
                    notifyDataSetChanged()
                }

            }
        }

        // Own profile shows the edit button and hides follow/unfollow; any other profile shows the
        // reverse.
        if(isMyProfile){
            itemView.findViewById<AppTextView>(R.id.imgEditProfile).visibility = View.VISIBLE
            itemView.findViewById<AppTextView>(R.id.txtAction).visibility = View.GONE

        }else{
            itemView.findViewById<AppTextView>(R.id.txtAction).visibility = View.VISIBLE
            itemView.findViewById<AppTextView>(R.id.imgEditProfile).visibility = View.GONE
        }


    }

    /**
     * Binds one user row with avatar, name and a follow button whose label depends on the follow
     * relation.
     */
    fun bindUser(itemView: View, from: From?, myId: String) {
        from?.profilePhoto?.small?.uri?.let {
            imageUtils.loadUser(
                    itemView.findViewById(R.id.imgProfileHeader),
                    Uri.parse(it)
            )
        } ?:  run {
            imageUtils.loadUser(
                    itemView.findViewById(R.id.imgProfileHeader),
                    imageUtils.getUriToDrawable(itemView.context, R.drawable.default_profile_pic)
            )
        }

        itemView.findViewById<AppTextView>(R.id.txtProfileNameHeader).text = from?.name

        Log.d(javaClass,"iAmFollowing ${from?.iAmFollowing}  and Follows: ${from?.followsMe}")
        // from must not be null here: the !! throws NullPointerException otherwise. The IDs are
        // compared ignoring case, and a match means the row is the viewer, so no follow button is
        // shown.
        if(myId.equals(from!!._id, true)){
            itemView.findViewById<AppTextView>(R.id.txtAction).visibility = View.GONE
        }else{
            itemView.findViewById<AppTextView>(R.id.txtAction).visibility = View.VISIBLE
            // Priority: already following gives grey "unfollow"; otherwise a user who follows the
            // viewer gets "follow back", and anyone else "follow", both in white on the follower
            // background.
            if(from.iAmFollowing==true){
                itemView.findViewById<AppTextView>(R.id.txtAction).text = itemView.context.getString(R.string.unfollow)
                itemView.findViewById<AppTextView>(R.id.txtAction).setTextColor(ContextCompat.getColor(itemView.context,R.color.textGray))
                itemView.findViewById<AppTextView>(R.id.txtAction).setBackgroundResource(R.drawable.unfollow_bg)
            }else{
                if(from.followsMe==true){
                    itemView.findViewById<AppTextView>(R.id.txtAction).text = itemView.context.getString(R.string.follow_back)
                }else{
                    itemView.findViewById<AppTextView>(R.id.txtAction).text = itemView.context.getString(R.string.follow)
                }

                itemView.findViewById<AppTextView>(R.id.txtAction).setBackgroundResource(R.drawable.follower_bg)
                itemView.findViewById<AppTextView>(R.id.txtAction).setTextColor(ContextCompat.getColor(itemView.context,R.color.white))

            }
        }
    }

    fun bindToOffer(itemView: View, offer: Offer) {
        itemView.findViewById<AppTextView>(R.id.txtOfferText).text = offer.title
    }

    /**
     * Binds a comment; a comment with at least one photo shows the first photo in place of its
     * text, otherwise only the text shows.
     */
    fun bindToComment(itemView: View, commentBean: CommentsBean?) {
        itemView.findViewById<AppTextView>(R.id.txtFeedMessage).text = commentBean?.message
        itemView.findViewById<AppTextView>(R.id.txtProfileNameFeedHeader).text = commentBean?.from?.name
        commentBean?.from?.profilePhoto?.small?.uri?.let {
            imageUtils.loadUser(
                    itemView.findViewById(R.id.imgProfileFeedHeader),
                    Uri.parse(it)
            )
        } ?:  run {
            imageUtils.loadUser(
                    itemView.findViewById(R.id.imgProfileFeedHeader),
                    imageUtils.getUriToDrawable(itemView.context, R.drawable.default_profile_pic)
            )
        }
        itemView.findViewById<AppTextView>(R.id.txtProfileCreatedTime).text = DateAndTimeUtils.formatDateInAgo(commentBean?.postedOn).toString()
        // Reset to text mode first so a view bound before to a photo comment doesn't keep showing
        // the image block.
        itemView.findViewById<LinearLayout>(R.id.lnrRootImageEmo).visibility = View.GONE
        itemView.findViewById<AppTextView>(R.id.txtFeedMessage).visibility = View.VISIBLE
        commentBean?.photo?.let { arrayList ->


            if ( !arrayList.isNullOrEmpty()){
                // Only the first photo is used; any further photos are ignored.
                var photo = arrayList[0]
                itemView.findViewById<LinearLayout>(R.id.lnrRootImageEmo).visibility = View.VISIBLE
                itemView.findViewById<AppTextView>(R.id.txtFeedMessage).visibility = View.GONE
                var  smallUri = Uri.parse(photo.small?.uri)
                var  mediumUri = Uri.parse(photo.medium?.uri)

                // Only the computed height is applied to the image view; its width stays as the
                // layout defines it. requestLayout on both the container and the image makes the
                // new height take effect.
                var widthHight = imageUtils.getWidthHeightFixedWidht(photo.medium?.width, photo.medium?.height)
                Log.d(javaClass,"CurrentWidht: ${widthHight.width}")
                Log.d(javaClass,"CurrentHeight: ${widthHight.height}")
                itemView.findViewById<SimpleDraweeView>(R.id.sdvItemPhoto).layoutParams.height = widthHight.height
                itemView.findViewById<LinearLayout>(R.id.lnrRootImageEmo).requestLayout()
                itemView.findViewById<SimpleDraweeView>(R.id.sdvItemPhoto).requestLayout()
                // The small URI is shown first and replaced by the medium one once loaded.
                imageUtils.loadFromLowToHighResolution(
                        itemView.findViewById(R.id.sdvItemPhoto),
                        smallUri,
                        mediumUri
                )
            }
        }
        // Like state follows the same rule as feed posts: only hasLiked == true gives "unlike"
        // with a red tint.
        itemView.findViewById<AppTextView>(R.id.txtFeedLikesCounts).text = itemView.context.resources.getString(R.string.n_likes,commentBean?.likeCount)
        if(commentBean?.hasLiked==true){
            itemView.findViewById<AppTextView>(R.id.txtFeedFooterLikeUnlike).text =
                    itemView.context.resources.getString(R.string.unlike)
            itemView.findViewById<AppCompatImageView>(R.id.imgLike).setColorFilter(ContextCompat.getColor(itemView.context,
                    R.color.textRed),
                    android.graphics.PorterDuff.Mode.SRC_IN)

        }else{
            itemView.findViewById<AppTextView>(R.id.txtFeedFooterLikeUnlike).text =
                    itemView.context.resources.getString(R.string.like)
            itemView.findViewById<AppCompatImageView>(R.id.imgLike).setColorFilter(ContextCompat.getColor(itemView.context,
                    R.color.textGray),
                    android.graphics.PorterDuff.Mode.SRC_IN)
        }
    }

    @Throws(ParseException::class)
    fun bindToCommentExceptImage(itemView: View, commentBean: CommentsBean?) {
        itemView.findViewById<AppTextView>(R.id.txtFeedMessage).text = commentBean?.message
        itemView.findViewById<AppTextView>(R.id.txtProfileNameFeedHeader).text = commentBean?.from?.name
        commentBean?.from?.profilePhoto?.small?.uri?.let {
            imageUtils.loadUser(
                    itemView.findViewById(R.id.imgProfileFeedHeader),
                    Uri.parse(it)
            )
        } ?:  run {
            imageUtils.loadUser(
                    itemView.findViewById(R.id.imgProfileFeedHeader),
                    imageUtils.getUriToDrawable(itemView.context, R.drawable.default_profile_pic)
            )
        }
        itemView.findViewById<AppTextView>(R.id.txtProfileCreatedTime).text = DateAndTimeUtils.formatDateInAgo(commentBean?.postedOn).toString()
        itemView.findViewById<LinearLayout>(R.id.lnrRootImageEmo).visibility = View.GONE
        itemView.findViewById<AppTextView>(R.id.txtFeedMessage).visibility = View.VISIBLE
        commentBean?.photo?.let { arrayList ->


            if ( !arrayList.isNullOrEmpty()){
                arrayList[0].let {
                    itemView.findViewById<LinearLayout>(R.id.lnrRootImageEmo).visibility = View.VISIBLE
                    itemView.findViewById<AppTextView>(R.id.txtFeedMessage).visibility = View.GONE

                }

            }
        }


        itemView.findViewById<AppTextView>(R.id.txtFeedLikesCounts).text = itemView.context.resources.getString(R.string.n_likes,commentBean?.likeCount)

        if(commentBean?.hasLiked==true){
            itemView.findViewById<AppTextView>(R.id.txtFeedFooterLikeUnlike).text =
                    itemView.context.resources.getString(R.string.unlike)
            itemView.findViewById<AppCompatImageView>(R.id.imgLike).setColorFilter(ContextCompat.getColor(itemView.context,
                    R.color.textRed),
                    android.graphics.PorterDuff.Mode.SRC_IN)

        }else{
            itemView.findViewById<AppTextView>(R.id.txtFeedFooterLikeUnlike).text =
                    itemView.context.resources.getString(R.string.like)
            itemView.findViewById<AppCompatImageView>(R.id.imgLike).setColorFilter(ContextCompat.getColor(itemView.context,
                    R.color.textGray),
                    android.graphics.PorterDuff.Mode.SRC_IN)
        }
    }
    /**
     * Converts by serializing the Feed to JSON and parsing that into a CommentsBean, so fields
     * carry across only where serialized names match; fields with no counterpart are dropped, and
     * target fields absent from the JSON keep whatever Gson's instantiation gives them.
     */
    fun mapToComment(feed: Feed):CommentsBean{
        val gson = Gson()
        val json = gson.toJson(feed)
        return gson.fromJson(json, CommentsBean::class.java)

    }
    /**
     * The reverse JSON round trip with the same name-matching rule; a new Gson is created on each
     * call.
     */
    fun mapToFeed(commentBean:CommentsBean):Feed{
        val gson = Gson()
        val json = gson.toJson(commentBean)
        return gson.fromJson(json, Feed::class.java)

    }

}
