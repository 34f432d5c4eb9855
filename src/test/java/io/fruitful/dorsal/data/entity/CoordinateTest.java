/*
 * Checks that Coordinate parses the server's "lat,lng" text with stray spaces, and writes it back
 * compactly or padded for display.
 */
package io.fruitful.dorsal.data.entity;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class CoordinateTest {

    @Test
    public void parsesTheServersLatLngStringAndWritesItBack() {
        Coordinate coordinate = new Coordinate(" -33.8908 , 151.2743");
        assertEquals(-33.8908, coordinate.lat, 0);
        assertEquals(151.2743, coordinate.lng, 0);
        assertEquals("-33.8908,151.2743", coordinate.toString());
        // display pads each number to five decimals and separates them with ", ", while toString
        // has no spaces.
        assertEquals("-33.89080, 151.27430", coordinate.display());
    }

    @Test(expected = NumberFormatException.class)
    public void textThatIsNotTwoNumbersIsRefused() {
        new Coordinate("Bondi Beach");
    }

    @Test(expected = ArrayIndexOutOfBoundsException.class)
    public void aSingleNumberIsRefused() {
        // With no comma the second part is missing, and indexing it throws.
        new Coordinate("-33.8908");
    }
}
