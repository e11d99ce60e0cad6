// Stand-in for an internal of the Tencent map vector SDK that the app's tiles/BaseMapView.java calls:
// a point in micro-degrees, as the SDK's com.tencent.map.lib.basemap.data.GeoPoint.
package com.tencent.map.lib.basemap.data;

public class GeoPoint {
    private int latitudeE6;
    private int longitudeE6;

    public GeoPoint(int latitudeE6, int longitudeE6) {
        this.latitudeE6 = latitudeE6;
        this.longitudeE6 = longitudeE6;
    }

    public int getLatitudeE6() {
        return latitudeE6;
    }

    public int getLongitudeE6() {
        return longitudeE6;
    }
}
