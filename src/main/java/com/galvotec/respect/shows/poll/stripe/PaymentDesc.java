/*
 * Serializable record of one payment's description: type and subType, amount and value as text,
 * the show title, a title and a desc. Each field has a plain getter and setter with no checks, so
 * any field may be null or empty.
 */
package com.galvotec.respect.shows.poll.stripe;

import java.io.Serializable;

public class PaymentDesc implements Serializable {
    private String type;
    /**
     * amount and value are both kept as text, and nothing here parses them or relates one to the
     * other.
     */
    private String amount;
    private String value;
    private String subType;
    private String showTitle;
    private String title;
    private String desc;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getSubType() {
        return subType;
    }

    public void setSubType(String subType) {
        this.subType = subType;
    }

    public String getShowTitle() {
        return showTitle;
    }

    public void setShowTitle(String showTitle) {
        this.showTitle = showTitle;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
