/*
 * Data holder for a city and a country, each mapped to a JSON key.
 */
package im.crisp.client.data;

import serialization.JsonKey;

public final class Geolocation {
    @JsonKey("city")
    public String city;
    @JsonKey("country")
    public String country;

    public Geolocation(String city, String country) {
        this.city = city;
        this.country = country;
    }
}
