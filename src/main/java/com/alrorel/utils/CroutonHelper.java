/*
 * Shows coloured banner messages on an activity through the Crouton library: green for success and
 * red for errors. Each show call first clears that activity's banners, so only the new message
 * appears. The text is upper-cased in the default locale when asked. Both styles are built on
 * first use and kept in static fields shared by every activity.
 */
package com.alrorel.utils;

import android.annotation.SuppressLint;
import android.app.Activity;

import com.appsrise.mobos.R;

import de.keyboardsurfer.android.widget.crouton.Crouton;
import de.keyboardsurfer.android.widget.crouton.Style;

import java.util.Locale;

public abstract class CroutonHelper {

    private static Style redStyle;

    private static Style greenStyle;

    public static void showErrorRes(Activity activity, int resource, boolean upperCase, int croutonHeaderId) {
        // Resolves the string resource, then takes the same path as a direct error message.
        String text = activity.getString(resource);

        showError(activity, text, upperCase, croutonHeaderId);
    }

    public static void showSuccess(Activity activity, CharSequence value, boolean upperCase, int croutonHeaderId) {
        initGreenStyle();
        clearAll(activity);
        // Upper-casing applies only when the value is a String; other CharSequence values, such as
        // styled text, pass through unchanged and keep their spans.
        Crouton.showText(activity, upperCase && value instanceof String ? ((String) value).toUpperCase(Locale.getDefault()) : value, greenStyle, croutonHeaderId);
    }

    public static void showError(Activity activity, CharSequence value, boolean upperCase, int croutonHeaderId) {
        initRedStyle();
        clearAll(activity);
        Crouton.showText(activity, upperCase && value instanceof String ? ((String) value).toUpperCase(Locale.getDefault()) : value, redStyle, croutonHeaderId);

    }

    /**
     * The lint suppression covers passing an R.color resource id to the style builder's background
     * setter.
     */
    @SuppressLint("ResourceAsColor")
    private static void initGreenStyle() {
        if(greenStyle == null) {
            Style.Builder greenStyleBuilder = new Style.Builder();
            greenStyleBuilder.setBackgroundColor(R.color.green);
            greenStyleBuilder.setHeightDimensionResId(R.dimen.crouton_height);
            greenStyle = greenStyleBuilder.build();
        }
    }

    @SuppressLint("ResourceAsColor")
    private static void initRedStyle() {
        if(redStyle == null) {
            Style.Builder redStyleBuilder = new Style.Builder();
            redStyleBuilder.setBackgroundColor(R.color.red);
            redStyleBuilder.setHeightDimensionResId(R.dimen.crouton_height);
            redStyle = redStyleBuilder.build();
        }
    }

    public static void clearAll(Activity activity) {
        Crouton.clearCroutonsForActivity(activity);
    }
}
