/*
 * Declares an empty class with no fields or methods.
 */
package io.fruitful.dorsal.domain;

public class LocationManager {
}
