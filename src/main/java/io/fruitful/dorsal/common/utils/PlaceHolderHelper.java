package io.fruitful.dorsal.common.utils;

import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;

import io.fruitful.dorsal.App;
import io.fruitful.dorsal.R;

/**
 * Cover placeholder shown while a country's own image loads.
 */
public class PlaceHolderHelper {

    /**
     * The picture of the named country, or the generic one for any other or a null name. App must
     * already be created.
     */
    public static Drawable getDrawableWithCountryName(String countryName) {
        int drawableId = R.drawable.bg_country;
        if ("Australia".equalsIgnoreCase(countryName)) {
            drawableId = R.drawable.bg_australia;
        } else if ("USA".equalsIgnoreCase(countryName)) {
            drawableId = R.drawable.bg_usa;
        } else if ("Hawaii".equalsIgnoreCase(countryName)) {
            drawableId = R.drawable.bg_hawaii;
        }
        return AppCompatResources.getDrawable(App.getInstance(), drawableId);
    }
}
