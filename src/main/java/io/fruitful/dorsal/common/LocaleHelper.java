package io.fruitful.dorsal.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;

import java.util.Locale;

/**
 * The app language ("en" or "fr"), chosen in the settings and kept in SharedPreferences, so it
 * wins over the device language from the next context on.
 */
public class LocaleHelper {

    private static final String PREFS_NAME = "io.fruitful.dorsal.locale";
    private static final String SELECTED_LANGUAGE = "Locale.Helper.Selected.Language";
    private static final String FRENCH = "fr";
    private static final String ENGLISH = "en";

    /**
     * For attachBaseContext: returns a context whose resources use the saved language.
     */
    public static Context onAttach(Context context) {
        return setLocale(context, getLanguage(context));
    }

    /**
     * The saved language. Before anything is saved it is French on a French device and English
     * otherwise.
     */
    public static String getLanguage(Context context) {
        String defaultLanguage = FRENCH.equals(Locale.getDefault().getLanguage()) ? FRENCH : ENGLISH;
        return getPreferences(context).getString(SELECTED_LANGUAGE, defaultLanguage);
    }

    /**
     * Saves the language and applies it to the given context's resources and the default locale.
     * Screens already showing keep their text until they are recreated.
     */
    @SuppressWarnings("deprecation")
    public static Context setLocale(Context context, String language) {
        getPreferences(context).edit().putString(SELECTED_LANGUAGE, language).apply();

        Locale locale = new Locale(language);
        Locale.setDefault(locale);

        Resources resources = context.getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            configuration.setLocale(locale);
            configuration.setLayoutDirection(locale);
            // The application's Resources are updated too, for code that reads strings through
            // the application. The given context's own Resources may be ones made for another
            // language by createConfigurationContext, which are shared and must keep theirs.
            Resources application = context.getApplicationContext().getResources();
            application.updateConfiguration(configuration, application.getDisplayMetrics());
            return context.createConfigurationContext(configuration);
        }
        configuration.locale = locale;
        configuration.setLayoutDirection(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return context;
    }

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }
}
