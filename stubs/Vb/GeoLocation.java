// Stand-in for Firestore's GeoPoint (Vb.GeoLocation, the name the minified code left; Firebase
// Firestore is not served by Maven): a latitude and longitude in degrees.
package Vb;

/**
 * Holds a latitude and longitude in degrees, rejects NaN or out-of-range values when built, and
 * orders points by latitude, then longitude.
 */
public final class GeoLocation implements Comparable<GeoLocation> {
    private final double latitude;
    private final double longitude;

    public GeoLocation(double latitude, double longitude) {
        if (Double.isNaN(latitude) || latitude < -90 || latitude > 90) {
            throw new IllegalArgumentException("Latitude must be in the range of [-90, 90]");
        }
        if (Double.isNaN(longitude) || longitude < -180 || longitude > 180) {
            throw new IllegalArgumentException("Longitude must be in the range of [-180, 180]");
        }
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    @Override
    public int compareTo(GeoLocation other) {
        int byLatitude = Double.compare(latitude, other.latitude);
        return byLatitude != 0 ? byLatitude : Double.compare(longitude, other.longitude);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof GeoLocation && ((GeoLocation) other).latitude == latitude
                && ((GeoLocation) other).longitude == longitude;
    }

    @Override
    public int hashCode() {
        return Double.hashCode(latitude) * 31 + Double.hashCode(longitude);
    }

    @Override
    public String toString() {
        return "GeoPoint { latitude=" + latitude + ", longitude=" + longitude + " }";
    }
}
