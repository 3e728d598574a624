/*
 * Turns server timestamps into display text: relative spans from UTC strings or epoch millis, and
 * absolute local date-times from epoch millis. Each relative path passes the output of Android's
 * DateUtils.getRelativeTimeSpanString through getJustNowString, which replaces future or
 * zero-second spans with "just now". The absolute path first formats the millis as a
 * minute-precision UTC string, then parses that back and reformats it in the device's default
 * zone.
 */
package com.galvotec.respect.utils;

import android.text.format.DateUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

public class DateAndTimeUtils {

    /**
     * The T and Z are quoted literals, so the Z carries no zone information; each formatter here
     * sets its zone itself.
     */
    public static final String SERVER_DATE_TIME_PATTERN_AGO = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";
    public static final String SERVER_DATE_TIME_PATTERN = "yyyy-MM-dd HH:mm";
    public static final String DISPLAY_DATE_TIME_PATTERN = "EEE, d MMM yyyy hh:mm aaa";
    public static final String dateFormat = "yyyy-MM-dd";


    /**
     * A malformed string is printed and returns an empty string; only the later re-parse of the
     * current time can still throw ParseException.
     */
    public static CharSequence formatDateInAgo(String time) throws ParseException {
        DateFormat simpleDateFormat = new SimpleDateFormat(SERVER_DATE_TIME_PATTERN_AGO, Locale.getDefault());
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date date = null;
        try {
           date = simpleDateFormat.parse(time);
        } catch (ParseException e){
            e.printStackTrace();
            return "";
        }
        String tz = TimeZone.getDefault().getID();
        Date date1 = new Date();
        Calendar calendar = new GregorianCalendar();
        calendar.setTime(date1);
        calendar.setTimeZone(TimeZone.getTimeZone(tz));
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone(tz));
        // Formats the current time in the device zone and parses it back with the same formatter
        // and zone, so date1 ends up as the current instant.
        date1 = simpleDateFormat.parse(simpleDateFormat.format(calendar.getTime()));
        // A minimum resolution of one second makes very recent spans read in seconds, such as "0
        // seconds ago" in English, which getJustNowString turns into "just now".
        CharSequence convertedRelativeTime = DateUtils.getRelativeTimeSpanString(date.getTime(), date1.getTime(), 1000L);
        return getJustNowString((String)convertedRelativeTime);
    }

    /**
     * Zero means the item is not yet posted and returns the placeholder text. A null time passes
     * that check, fails unboxing inside the try and ends as an empty string.
     */
    public static CharSequence formatDateInAgo(Long time) throws ParseException {
        if(time != null && time == 0){
            return "posting.. ";
        }

        DateFormat simpleDateFormat = new SimpleDateFormat(SERVER_DATE_TIME_PATTERN_AGO, Locale.getDefault());
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

        String tz = TimeZone.getDefault().getID();
        Date date1 = new Date();
        Calendar calendar = new GregorianCalendar();
        calendar.setTime(date1);
        calendar.setTimeZone(TimeZone.getTimeZone(tz));
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone(tz));
        date1 = simpleDateFormat.parse(simpleDateFormat.format(calendar.getTime()));
        CharSequence convertedRelativeTime = null;
        try{
            convertedRelativeTime = DateUtils.getRelativeTimeSpanString(time, date1.getTime(), 1000L);
        } catch (Exception e){
            e.printStackTrace();
        }
        return getJustNowString((String)convertedRelativeTime);
    }

    public static CharSequence getElapsedTime(long time) {
        long curTime = System.currentTimeMillis();
        CharSequence elapsedTime = DateUtils.getRelativeTimeSpanString(time, curTime,
                DateUtils.SECOND_IN_MILLIS);
        return getJustNowString((String)elapsedTime);
    }

    /**
     * Only three-word results change: any that starts with "in" in any case, such as "in 5
     * minutes", or exactly "0 seconds ago" becomes "just now". "5 minutes ago" comes back
     * unchanged, and null becomes empty.
     */
    public static String getJustNowString(String res){
        if(res == null) return "";

        String [] justNowString = res.split(" ");
        if(justNowString.length == 3){
            if(justNowString[0].equalsIgnoreCase("in")){
                return "just now";
            }else if(justNowString[0].equals("0") && justNowString[1].equals("seconds") && justNowString[2].equals("ago")){
                return "just now";
            }
        }
        return res;
    }

    /**
     * Routing through a minute-precision string drops seconds and milliseconds before display.
     */
    public static String serverLongTimeToDisplayLocal(long time)
    {
        return serverDateTimeUtcToDisplayLocal(getDate(time));
    }

    private static String getDate(long milliSeconds) {
        SimpleDateFormat formatter = new SimpleDateFormat(SERVER_DATE_TIME_PATTERN, Locale.ENGLISH);
        formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(milliSeconds);
        return formatter.format(calendar.getTime());
    }

    /**
     * Day and month names are English whatever the device locale; a parse failure is printed and
     * yields an empty string.
     */
    private static String serverDateTimeUtcToDisplayLocal(String timeStampUTC)
    {
        Date date = null;
        SimpleDateFormat serverDateTimeUTC = new SimpleDateFormat(SERVER_DATE_TIME_PATTERN, Locale.ENGLISH);
        serverDateTimeUTC.setTimeZone(TimeZone.getTimeZone("UTC"));
        String dateStr = "";
        try
        {
            date = serverDateTimeUTC.parse(timeStampUTC);
            SimpleDateFormat displayDateTimeLocale = new SimpleDateFormat(DISPLAY_DATE_TIME_PATTERN, Locale.ENGLISH);
            displayDateTimeLocale.setTimeZone(TimeZone.getDefault());
            dateStr = displayDateTimeLocale.format(date);
        }
        catch (ParseException e)
        {
            e.printStackTrace();
        }
        return dateStr;
    }
}
