/*
 * Measures the display once at construction and exposes the app's usable width, its height minus
 * the status bar, and the full screen size; a static helper reads a drawable resource's pixel size
 * without decoding its pixels.
 */
package io.fruitful.dorsal.common.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.WindowManager;

public class DC {
    protected int width, height, screenWidth, screenHeight;

    /**
     * Protected, so instances come from subclasses or from code in this package.
     */
    @SuppressWarnings("deprecation")
    protected DC(Context context) {
        Resources resources = context.getResources();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        this.width = metrics.widthPixels;
        int statusBarHeight = 0;
        // The status bar height comes from the platform dimension when it exists, otherwise 25dp
        // converted to pixels with the display density, e.g. 75 pixels at density 3.
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = resources.getDimensionPixelSize(resourceId);
        } else {
            statusBarHeight = (int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    25,
                    metrics);
        }
        this.height = metrics.heightPixels - statusBarHeight;
        // When this check passes, getRealMetrics overwrites metrics with the full physical display
        // size; otherwise screenWidth and screenHeight equal the values read above, before the
        // status bar was subtracted.
        if (OSUtils.hasJellyBeanMR1()) {
            wm.getDefaultDisplay().getRealMetrics(metrics);
        }
        this.screenWidth = metrics.widthPixels;
        this.screenHeight = metrics.heightPixels;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getScreenWidth() {
        return screenWidth;
    }

    public int getScreenHeight() {
        return screenHeight;
    }

    public static int[] getImageSize(Resources resources, int imageRes) {
        int[] imageSize = new int[2];
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Only bounds are decoded, so no bitmap is allocated; the result is {width, height} in
        // pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(resources, imageRes, options);
        imageSize[0] = options.outWidth;
        imageSize[1] = options.outHeight;
        return imageSize;
    }
}
