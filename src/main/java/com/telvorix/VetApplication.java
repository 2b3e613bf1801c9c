/*
 * Reads the app's manifest meta-data when the process starts, copies the picture and Parse
 * settings into static Constants fields, and initializes Parse with the server URL from the same
 * meta-data. Application.onCreate runs before any activity is created, so screens see these values
 * already set.
 */
package com.telvorix;

import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.parse.Parse;
import com.telvorix.constants.Constants;

/**
 * Copies the manifest's settings into Constants before any screen reads them, and starts Parse.
 */
public class VetApplication extends Application {
    /**
     * Static, so the guard holds for the whole process rather than for one Application instance.
     */
    private static boolean parseInitialized;

    public void onCreate() {
        super.onCreate();
        Bundle settings;
        try {
            settings = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA).metaData;
        } catch (PackageManager.NameNotFoundException e) {
            // Failing to look up its own package stops startup instead of letting it continue with
            // no settings.
            throw new IllegalStateException(e);
        }
        // Bundle.getString gives null for a key absent from the manifest, and that null is stored
        // unchanged.
        Constants.PET_PIX_URL = settings.getString("pet_pix_url");
        Constants.PARSE_APP_ID = settings.getString("parse_app_id");
        Constants.PARSE_CLIENT_KEY = settings.getString("parse_client_key");
        // Parse refuses a second initialize in one process.
        if (!parseInitialized) {
            Parse.initialize(new Parse.Configuration.Builder(this)
                    .applicationId(Constants.PARSE_APP_ID)
                    .clientKey(Constants.PARSE_CLIENT_KEY)
                    .server(settings.getString("parse_server_url"))
                    .build());
            parseInitialized = true;
        }
    }
}
