/*
 * Holds one city name in a package-private field set by the constructor.
 */
package com.pridatec.tourism.event;

public class CityInfo {
    String city;
    public CityInfo(String city) {
        this.city=city;
    }
}
