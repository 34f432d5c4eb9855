/*
 * Turns one geocoding result object into an android.location.Address by walking its
 * address_components array. Only two kinds of entry are copied: the first-level administrative
 * area into adminArea, and the country into countryCode (short name) and countryName (long name).
 * Every other component and every other Address field is left unset.
 */
package io.fruitful.dorsal.data.entity.gson;

import android.location.Address;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import io.fruitful.dorsal.common.utils.GsonUtils;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Locale;

/**
 * Builds an Address from the "address_components" of a geocoding result
 *
 */
public class AddressDeserializer implements JsonDeserializer<Address> {
    @Override
    public Address deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        Address address = new Address(Locale.getDefault());
        Type listType = new TypeToken<List<String>>() {
        }.getType();
        // The object must hold an address_components array, and each entry must be an object with
        // a types array and string long_name and short_name fields.
        JsonArray addressComponentJson = ((JsonObject) json).getAsJsonArray("address_components");
        for (int i = 0; i < addressComponentJson.size(); i++) {
            JsonObject addressComponent = (JsonObject) addressComponentJson.get(i);
            JsonArray componentTypeJson = addressComponent.getAsJsonArray("types");
            List<String> componentTypes = GsonUtils.getOriginalGson().fromJson(componentTypeJson, listType);
            // Components are matched by membership in types, not by position, and a later match
            // overwrites an earlier one. For example, types ["country","political"] with
            // short_name AU and long_name Australia sets code AU and name Australia.
            if(componentTypes.contains("administrative_area_level_1")){
                address.setAdminArea(addressComponent.get("long_name").getAsString());
            }
            if (componentTypes.contains("country")){
                address.setCountryCode(addressComponent.get("short_name").getAsString());
                address.setCountryName(addressComponent.get("long_name").getAsString());
            }
        }
        return address;
    }
}
