package io.fruitful.dorsal.common.utils;

import android.content.Context;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Screen sizes of the device, measured once from the display metrics (see DC) and shared.
 */
public class DimensionCalculator extends DC {

    private static DimensionCalculator instance;

    private DimensionCalculator(Context context) {
        super(context);
    }

    /**
     * The first call measures with its context; later calls return the same sizes whatever context
     * they pass. The application context is kept, never an activity.
     */
    public static DimensionCalculator getInstance(Context context) {
        if (instance == null) {
            instance = new DimensionCalculator(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Image size requested from the media server: a quarter, half or full screen width (see
     * ImageBindingAdapter.getSizeForMode).
     */
    @StringDef({"small", "medium", "large"})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ImageSizeMode {
    }
}
