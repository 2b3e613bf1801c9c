package com.telvorix.utility;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.parse.ParseObject;

public class Utils {
    /**
     * Parse class of all the analytics records; ParseConstants.OBJECTID* name its rows.
     */
    public static final String ANALYTICS_CLASS = "Analytics";

    public static boolean isOnline(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // No active network gives null and counts as offline. Connecting is not enough.
        return info != null && info.isConnected();
    }

    /**
     * Adds one to the column of the analytics record with that objectId, saved in the background.
     */
    public static void updateParseColumn(String objectId, String column) {
        ParseObject record = ParseObject.createWithoutData(ANALYTICS_CLASS, objectId);
        // The increment is applied on the server, so counts from many clients add up; no fetch is
        // made first.
        record.increment(column);
        // A failed save is not reported to the caller.
        record.saveInBackground();
    }
}
