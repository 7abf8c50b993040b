/*
 * Colour helpers for views. They tint progress bar spinners and rating bar stars from colour
 * resources, choosing the path by platform version. They derive new #AARRGGBB strings from a
 * parsed colour, either with reduced alpha or with darker channels. One helper starts an animation
 * on a RecyclerView item.
 */
package com.alrorel.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ProgressBar;
import android.widget.RatingBar;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.appsrise.mobos.R;

public abstract class ViewTinter {

    public static void tintProgressBar(ProgressBar progressBar, int colorId) {
        // A null progress bar is ignored.
        if(progressBar != null){
            Context context = progressBar.getContext();
            if(Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                // mutate() gives this drawable its own state, so the filter does not reach other
                // bars sharing the same drawable.
                progressBar.getIndeterminateDrawable().mutate().setColorFilter(ContextCompat.getColor(context, colorId), PorterDuff.Mode.SRC_IN);
            }else{
                progressBar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(context, colorId), PorterDuff.Mode.SRC_IN);
            }
        }
    }

    /**
     * Below API 22, the whole progress drawable gets the accent tint. From 22 on, it is cast to a
     * LayerDrawable, which throws if it is not one: layers 0 and 1 turn light gray and layer 2 the
     * accent colour.
     */
    public static void tintRatingBar(RatingBar ratingBar) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1) {
            DrawableCompat.setTint(ratingBar.getProgressDrawable(), ContextCompat.getColor(ratingBar.getContext(), R.color.accent_color));
        } else {
            LayerDrawable stars = (LayerDrawable) ratingBar.getProgressDrawable();
            stars.getDrawable(0).setColorFilter(ContextCompat.getColor(ratingBar.getContext(), R.color.ligth_gray), PorterDuff.Mode.SRC_ATOP);
            stars.getDrawable(1).setColorFilter(ContextCompat.getColor(ratingBar.getContext(), R.color.ligth_gray), PorterDuff.Mode.SRC_ATOP);
            stars.getDrawable(2).setColorFilter(ContextCompat.getColor(ratingBar.getContext(), R.color.accent_color), PorterDuff.Mode.SRC_ATOP);
        }
    }

    /**
     * parseColor accepts #RRGGBB or #AARRGGBB, with 6-digit input given full alpha. Alpha is
     * integer-divided, so "#FF336699" with divider 2 gives 255/2 = 127 = 0x7F, producing
     * "#7F336699". A divider of 0 throws ArithmeticException.
     */
    public static String divideAlpha(int divider, String color) {
        int colorInt = Color.parseColor(color);
        int alpha = Color.alpha(colorInt);
        int red = Color.red(colorInt);
        int green = Color.green(colorInt);
        int blue = Color.blue(colorInt);
        alpha /= divider;
        // %08X keeps leading zeros, so an alpha below 0x10 still gives eight hex digits.
        return String.format("#%08X",Color.argb(alpha, red, green, blue));
    }

    /**
     * Keeps alpha and scales each colour channel by 0.8 with rounding. For example, 0x80 = 128
     * becomes 102.4, which rounds to 102 = 0x66, so "#FF808080" becomes "#FF666666".
     */
    public static String darkenColor(String color) {
        int colorInt = Color.parseColor(color);
        int alpha = Color.alpha(colorInt);
        int red = Color.red(colorInt);
        int green = Color.green(colorInt);
        int blue = Color.blue(colorInt);
        red = Math.round(0.8f * red);
        green = Math.round(0.8f * green);
        blue = Math.round(0.8f * blue);
        return String.format("#%08X",Color.argb(alpha, Math.min(red,255), Math.min(green,255), Math.min(blue, 255)));
    }

    public static void playEntranceAnimation(RecyclerView.ViewHolder holder, int animationId) {
        // The animation resource is loaded with the item view's context and runs on the whole item
        // view.
        Animation animation = AnimationUtils.loadAnimation(holder.itemView.getContext(), animationId);
        holder.itemView.startAnimation(animation);
    }
}
