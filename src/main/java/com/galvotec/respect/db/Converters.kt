/*
 * Room calls these paired methods to write photo lists, From values and Link values as strings,
 * and to read them back.
 */
package com.galvotec.respect.db

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.galvotec.respect.primaryFeatureFeed.From
import com.galvotec.respect.primaryFeatureFeed.Link
import com.galvotec.respect.primaryFeatureFeed.Photo

/**
 * Stores a photo list, a From and a Link each as one JSON text column via Gson.
 */
class Converters{

    val gson = Gson()

    @TypeConverter
    fun stringToPhotoList(data: String?): List<Photo> {
        // A null column reads back as an empty list, but an empty list is written as "[]", not
        // null.
        if (data == null) {
            return emptyList()
        }

        // The TypeToken keeps the Photo element type that erasure would drop, so Gson builds Photo
        // objects instead of maps.
        val listType = object : TypeToken<List<Photo>>() {}.type
        return gson.fromJson(data, listType)
    }

    @TypeConverter
    fun photoListToString(someObjects: List<Photo>?): String? {
        if (someObjects == null) return null
        return gson.toJson(someObjects)
    }

    @TypeConverter
    fun fromToString(from: From?): String? = from?.let { gson.toJson(it) }

    @TypeConverter
    fun stringToFrom(data: String?): From? = data?.let { gson.fromJson(it, From::class.java) }

    @TypeConverter
    fun linkToString(link: Link?): String? = link?.let { gson.toJson(it) }

    @TypeConverter
    fun stringToLink(data: String?): Link? = data?.let { gson.fromJson(it, Link::class.java) }
}
