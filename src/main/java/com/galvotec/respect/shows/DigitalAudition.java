/*
 * Serializable holder of an audition's title, active flag, end date-time text and whether an
 * audition was submitted. Each field has a plain getter and setter.
 */
package com.galvotec.respect.shows;

import java.io.Serializable;

public class DigitalAudition implements Serializable {
    private String title;
    /**
     * The flags are Boolean boxes, so each one can be null when unset, and unboxing a null into
     * boolean throws.
     */
    private Boolean active;
    private String endDateTime;
    private Boolean auditionSubmitted;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Boolean getActive() {
        return active;
    }

    public void setActive(Boolean active) {
        this.active = active;
    }

    public String getEndDateTime() {
        return endDateTime;
    }

    public void setEndDateTime(String endDateTime) {
        this.endDateTime = endDateTime;
    }

    public Boolean getAuditionSubmitted() {
        return auditionSubmitted;
    }

    public void setAuditionSubmitted(Boolean auditionSubmitted) {
        this.auditionSubmitted = auditionSubmitted;
    }
}
