/*
 * Serializable video entry: id, title, duration, postedOn and uri as text, plus a Photo thumbnail.
 * Each field has a getter and setter with no validation.
 */
package com.galvotec.respect.shows.videos;

import com.galvotec.respect.primaryFeatureFeed.Photo;

import java.io.Serializable;

public class Videos implements Serializable {
    private String _id;
    private String title;
    private String duration;
    /**
     * postedOn and duration are kept as unparsed text.
     */
    private String postedOn;
    private String uri;
    /**
     * For a whole Videos object to serialize, the Photo held here must be Serializable too.
     */
    private Photo thumbnail;

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getPostedOn() {
        return postedOn;
    }

    public void setPostedOn(String postedOn) {
        this.postedOn = postedOn;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public Photo getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(Photo thumbnail) {
        this.thumbnail = thumbnail;
    }
}
