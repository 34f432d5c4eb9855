package io.fruitful.dorsal;

import com.google.android.gms.maps.model.LatLng;

import io.fruitful.dorsal.data.entity.Country;
import io.fruitful.dorsal.domain.login.ProfileManager;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Fixed app settings: server and web page addresses, and per-country data keyed by the country
 * name as the server sends it ("Australia", "USA", "Hawaii", "Réunion").
 */
public class Config {

    /**
     * Default base URL of the REST API. It must end with "/", because every path in Api is
     * relative.
     */
    public static final String API_URL = "https://www.sharkreports.example/api/";

    public static final String FAQ_URL = "https://www.sharkreports.example/faq";
    public static final String TNC_URL = "https://www.sharkreports.example/terms";
    public static final String PRIVACY_URL = "https://www.sharkreports.example/privacy";
    public static final String UPGRADE_URL = "https://www.sharkreports.example/upgrade";

    private static final String AUSTRALIA = "Australia";
    private static final String USA = "USA";
    private static final String HAWAII = "Hawaii";
    private static final String REUNION = "Réunion";

    /**
     * What a geocoded address must match to lie inside the country: the ISO country code, or for
     * Hawaii the admin area name.
     */
    public static final Map<String, String> COUNTRY;

    /**
     * {lat1, lng1, lat2, lng2}: two opposite corners of the country's box.
     */
    public static final Map<String, double[]> COUNTRY_BOUNDS;

    /**
     * {lat, lng} the map shows when the user's position is unknown.
     */
    public static final Map<String, double[]> DEFAULT_LOCATION;

    /**
     * String resources with one %s for the unit, used as input hints on the submit form.
     */
    public static final Map<String, Integer> HINT_SHARKLENGTH_METRIC;
    public static final Map<String, Integer> HINT_DISTANCE_METRIC;

    static {
        Map<String, String> country = new HashMap<>();
        country.put(AUSTRALIA, "AU");
        country.put(USA, "US");
        country.put(HAWAII, "Hawaii");
        country.put(REUNION, "RE");
        COUNTRY = Collections.unmodifiableMap(country);

        Map<String, double[]> bounds = new HashMap<>();
        bounds.put(AUSTRALIA, new double[]{-43.74, 112.92, -10.06, 153.64});
        bounds.put(USA, new double[]{24.40, -124.85, 49.38, -66.88});
        bounds.put(HAWAII, new double[]{18.86, -160.27, 22.24, -154.75});
        bounds.put(REUNION, new double[]{-21.40, 55.21, -20.87, 55.84});
        COUNTRY_BOUNDS = Collections.unmodifiableMap(bounds);

        Map<String, double[]> location = new HashMap<>();
        location.put(AUSTRALIA, new double[]{-33.8688, 151.2093});
        location.put(USA, new double[]{34.0195, -118.4912});
        location.put(HAWAII, new double[]{21.3069, -157.8583});
        location.put(REUNION, new double[]{-21.1151, 55.5364});
        DEFAULT_LOCATION = Collections.unmodifiableMap(location);

        Map<String, Integer> sharkLength = new HashMap<>();
        sharkLength.put(AUSTRALIA, R.string.shark_length_hint_aus);
        sharkLength.put(USA, R.string.shark_length_hint_us);
        sharkLength.put(HAWAII, R.string.shark_length_hint_hawaii);
        sharkLength.put(REUNION, R.string.shark_length_hint_reunion);
        HINT_SHARKLENGTH_METRIC = Collections.unmodifiableMap(sharkLength);

        // Réunion has no distance hint of its own; it measures in metres like Australia.
        Map<String, Integer> distance = new HashMap<>();
        distance.put(AUSTRALIA, R.string.distance_from_shore_hint_aus);
        distance.put(USA, R.string.distance_from_shore_hint_us);
        distance.put(HAWAII, R.string.distance_from_shore_hint_hawaii);
        distance.put(REUNION, R.string.distance_from_shore_hint_aus);
        HINT_DISTANCE_METRIC = Collections.unmodifiableMap(distance);
    }

    /**
     * The default location of the profile country, or Australia's when no country is chosen yet or
     * the country has no entry.
     */
    public static LatLng getDefaultLocation() {
        Country country = ProfileManager.getInstance().getCountry();
        double[] location = country != null ? DEFAULT_LOCATION.get(country.getName()) : null;
        if (location == null) {
            location = DEFAULT_LOCATION.get(AUSTRALIA);
        }
        return new LatLng(location[0], location[1]);
    }
}
