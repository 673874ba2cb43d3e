/*
 * Reads the text display settings (size, style, color, alignment and spacing) from a private
 * preferences file, returning a fixed default for any key with no saved value.
 */
package com.vellator;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;

/**
 * The text settings saved in the app's preferences, with readable defaults when none are saved.
 */
public class Commons {

    /**
     * The tests write to this same file name, so values they save here are what the getters
     * return.
     */
    public static final String PREFS_NAME = "text_settings";
    private final SharedPreferences prefs;

    public Commons(Context context) {
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public float getTextSize() {
        // With nothing saved, size is 16 and spacing is 1.
        return prefs.getFloat("textSize", 16f);
    }

    public int getTextStyle() {
        return prefs.getInt("textStyle", Typeface.NORMAL);
    }

    public int getTextColor() {
        return prefs.getInt("textColor", Color.BLACK);
    }

    public int getTextAlignment() {
        return prefs.getInt("textAlignment", Gravity.START);
    }

    public float getTextSpacing() {
        return prefs.getFloat("textSpacing", 1f);
    }
}
