/*
 * Stores the application context in a static field at startup and loads the Calibri font asset
 * into Utils.fontCalibri, so both are set before any activity is created.
 */
package com.vellator;

import android.app.Application;
import android.content.Context;
import android.graphics.Typeface;

import com.vellator.util.Utils;

public class GujratiRecipeApplication extends Application {

    private static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
        Utils.fontCalibri = Typeface.createFromAsset(getAssets(), "calibri.ttf");
    }

    public static Context getAppContext() {
        return appContext;
    }
}
