/*
 * Data holder for a company's name, web address, description, employment and location, with each
 * field mapped to a JSON key.
 */
package im.crisp.client.data;

import serialization.JsonKey;

import java.net.URL;

public final class Company {
    @JsonKey("name")
    public String name;
    @JsonKey("url")
    public URL url;
    @JsonKey("companyDescription")
    public String companyDescription;
    @JsonKey("employment")
    public Employment employment;
    @JsonKey("geolocation")
    public Geolocation geolocation;

    /**
     * Assigns each argument as given, with no null checks.
     */
    public Company(String name, URL url, String companyDescription, Employment employment, Geolocation geolocation) {
        this.name = name;
        this.url = url;
        this.companyDescription = companyDescription;
        this.employment = employment;
        this.geolocation = geolocation;
    }
}
