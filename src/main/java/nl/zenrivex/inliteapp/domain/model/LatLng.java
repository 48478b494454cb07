package nl.zenrivex.inliteapp.domain.model;

public final class LatLng {

    /**
     * The latitude of this latitude/longitude pair, in degrees.
     */
    public final double latitude;

    /**
     * The longitude of this latitude/longitude pair, in degrees.
     */
    public final double longitude;

    /**
     * Constructs a latitude/longitude pair, in degrees.
     *
     * @param latitude  Is automatically clamped to the inclusive range of -90 to +90 degrees.
     * @param longitude Is normalized to the range of -180 (inclusive) to +180 (exclusive) degrees.
     */
    public LatLng(double latitude, double longitude) {
        if (longitude >= -180.0d && longitude < 180.0d) {
            this.longitude = longitude;
        } else {
            // Shifts, wraps into [0, 360) even for negative input, then shifts back. For example,
            // 190 becomes 10, stays 10, and returns -170; 180 returns -180.
            this.longitude = ((longitude - 180.0d) % 360.0d + 360.0d) % 360.0d - 180.0d;
        }
        // Latitude is clamped, not wrapped, so 95 becomes 90 and -120 becomes -90.
        this.latitude = Math.max(-90.0d, Math.min(90.0d, latitude));
    }

    @Override
    public final int hashCode() {
        final long latLng = Double.doubleToLongBits(latitude);
        final long lngLng = Double.doubleToLongBits(longitude);
        // Hash and equals both compare bit patterns. As a result, 0.0 and -0.0 are unequal and NaN
        // equals NaN.
        return (31 + (int) (latLng ^ (latLng >>> 32))) * 31 + (int) (lngLng ^ (lngLng >>> 32));
    }

    @Override
    public final boolean equals(final Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof LatLng)) {
            return false;
        }
        final LatLng latLng = (LatLng) object;
        return Double.doubleToLongBits(latitude) == Double.doubleToLongBits(latLng.latitude)
                && Double.doubleToLongBits(longitude) == Double.doubleToLongBits(latLng.longitude);
    }

    @Override
    public final String toString() {
        return "lat/lng: (" + latitude + "," + longitude + ")";
    }

}
