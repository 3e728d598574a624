/*
 * Maps between feed and auth model types: photo holders into Photo, session and profile data into
 * From, From back into Profile, and a display name to and from its first, middle and last parts.
 * Nested photos are copied by serialising them to JSON with Gson and parsing the result into the
 * target type, so fields match by JSON name across types. Each mapper builds a fresh target object
 * and only reads its source.
 */
package com.galvotec.respect.utils

import com.google.gson.Gson
import com.galvotec.respect.auth.model.SocialLoginRP
import com.galvotec.respect.primaryFeatureFeed.CoverPhoto
import com.galvotec.respect.primaryFeatureFeed.From
import com.galvotec.respect.primaryFeatureFeed.Photo
import com.galvotec.respect.primaryFeatureFeed.Profile
import com.galvotec.respect.primaryFeatureFeed.ProfilePhoto

class Converter {
    companion object  {

        /**
         * A null input still yields a Photo, with small, medium and original all null.
         */
        fun profilePhotoToPhoto(profilePhoto: ProfilePhoto?): Photo {
            val photo = Photo()
            photo.small = profilePhoto?.small
            photo.medium = profilePhoto?.medium
            photo.original = profilePhoto?.original
            return photo
        }

        fun coverPhotoToPhoto(profilePhoto: CoverPhoto?): Photo {
            val photo = Photo()
            photo.small = profilePhoto?.small
            photo.medium = profilePhoto?.medium
            photo.original = profilePhoto?.original
            return photo
        }

         fun sessionToFrom(data: SocialLoginRP.Data): From {
             val from = From()
             from._id = data._id;
             // type is fixed to user rather than taken from the session data.
             from.type = "user";
             val gson = Gson();

             if (data.profilePhoto != null) {
                 from.profilePhoto = gson.fromJson(gson.toJson(data.profilePhoto), ProfilePhoto::class.java)
             }

             // name is assigned only when it is non-null; otherwise From keeps its own default.
             data.name?.let { from.name = it };

            return from;
         }

        fun profileToFrom(data: Profile): From {
            val from = From()
            from._id = data._id;
            from.type = "user";
            val gson = Gson();

            if (data.profilePhoto != null) {
                from.profilePhoto = gson.fromJson(gson.toJson(data.profilePhoto), ProfilePhoto::class.java)
            }

            if (data.coverPhoto != null) {
                from.coverPhoto = gson.fromJson(gson.toJson(data.coverPhoto), CoverPhoto::class.java)
            }

            data.name?.let { from.name = it };
            from.followsMe = data.followsMe;
            from.iAmFollowing = data.iAmFollowing;

            from.followerCount = data.followerCount;
            from.followingCount = data.followingCount;


            return from;
        }

        fun fromToProfile(from: From): Profile {
            val profile = Profile()
            profile._id = from._id;
            // Unlike the other direction, type is copied from the source.
            profile.type = from.type;
            val gson = Gson();

            if (from.profilePhoto != null) {
                profile.profilePhoto = gson.fromJson(gson.toJson(from.profilePhoto), ProfilePhoto::class.java)
            }

            if (from.coverPhoto != null) {
                profile.coverPhoto = gson.fromJson(gson.toJson(from.coverPhoto), CoverPhoto::class.java)
            }

            from.name?.let { profile.name = it };
            profile.iAmFollowing = from.iAmFollowing;
            profile.followsMe = from.followsMe;
            profile.followingCount = from.followingCount;
            profile.followerCount = from.followerCount;

            return profile;
        }

        /**
         * Joins the present parts with single spaces, so (A, null, C) gives "A C". A null first
         * part leaves a leading space, so (null, B, C) gives " B C".
         */
        fun displayName(f: String?, m: String?, l: String?) : String {
            var s = "";
            if (f != null) {
                s += f
            }

            if (m != null) {
                s += " $m"
            }

            if (l != null) {
                s += " $l"
            }

            return s;
        }

        fun displayNameToFirstName(displayName: String) : String {
            // Splitting never yields an empty list, so an empty displayName returns an empty first
            // name.
            val ar = displayName.split(" ").toList();

            if (ar.isNotEmpty()) {
                return ar[0];
            }

            return "";
        }

        fun displayNameToMiddleName(displayName: String) : String {
            val ar = displayName.split(" ").toList();

            // Only a three-part name has a middle part: "A B C" gives B, while "A B" or a
            // four-part name gives an empty string.
            if (ar.isNotEmpty() && ar.size > 2 && ar.size == 3) {
                return ar[1];
            }

            return "";
        }

        fun displayNameToLastName(displayName: String) : String {
            val ar = displayName.split(" ").toList();

            // Two parts return the second and three parts return the third; any other count, such
            // as one or four, returns an empty string. Repeated spaces create empty parts and
            // change the count.
            if (ar.isNotEmpty() && ar.size > 1 && ar.size == 2) {
                return ar[1];
            }

            if (ar.isNotEmpty() && ar.size > 2 && ar.size == 3) {
                return ar[2];
            }

            return "";
        }

    }





}
