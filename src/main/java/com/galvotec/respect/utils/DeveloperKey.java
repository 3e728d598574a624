package com.galvotec.respect.utils;

/**
 * Static container class for holding a reference to your YouTube Developer Key.
 */
public class DeveloperKey {

    /**
     * Read once when the class is initialized.
     */
    public static final String DEVELOPER_KEY = Const.Companion.getYoutubeApi();

}
