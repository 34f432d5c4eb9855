/*
 * Holds a geocoding status and a list of addresses; results starts as an empty list, so it is not
 * null before anything fills it.
 */
package io.fruitful.dorsal.data.api.response;

import android.location.Address;

import java.util.ArrayList;

public class GoogleAddressResponse {

    private String status;

    public ArrayList<Address> results;

    public GoogleAddressResponse() {
        this.results = new ArrayList<Address>();
    }

    public boolean isOK() {
        // A null status yields false rather than throwing, and the match ignores case.
        return "ok".equalsIgnoreCase(status);
    }
}
