// Stand-in for the mediation SDK's LocationInfo (an ad service, not rebuilt): a location the app
// allows the SDK to pass on.
package com.bytedance.msdk.api.ad;

public class LocationInfo {

    private final double latitude;
    private final double longitude;

    public LocationInfo(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
