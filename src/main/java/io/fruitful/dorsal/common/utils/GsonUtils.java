package io.fruitful.dorsal.common.utils;

import android.location.Address;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.fruitful.dorsal.data.entity.Report;
import io.fruitful.dorsal.data.entity.gson.AddressDeserializer;
import io.fruitful.dorsal.data.entity.gson.ReportDeserializer;

/**
 * Shared Gson instances. Fields map by their Java names.
 */
public class GsonUtils {

    private static Gson gson;
    private static Gson originalGson;

    /**
     * The app's Gson: reports go through ReportDeserializer and geocoder results through
     * AddressDeserializer.
     */
    public static synchronized Gson getGson() {
        if (gson == null) {
            gson = new GsonBuilder()
                    .registerTypeAdapter(Report.class, new ReportDeserializer())
                    .registerTypeAdapter(Address.class, new AddressDeserializer())
                    .create();
        }
        return gson;
    }

    /**
     * Plain Gson without the custom deserializers. ReportDeserializer parses with it, so
     * registering ReportDeserializer here would recurse.
     */
    public static synchronized Gson getOriginalGson() {
        if (originalGson == null) {
            originalGson = new Gson();
        }
        return originalGson;
    }
}
