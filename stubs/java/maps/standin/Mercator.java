// Shared by the map stand-ins (AMap, Tencent map, Google maps): screen and map coordinates, the body of each
// SDK's Projection. Web Mercator at the map's current camera, 256 px tiles, the camera target at the centre
// of the view.
package maps.standin;

import android.graphics.Point;

public abstract class Mercator<L extends GeoPoint> {
    private final Camera<L> camera;
    private final int width;
    private final int height;

    protected Mercator(Camera<L> camera, int width, int height) {
        this.camera = camera;
        this.width = width;
        this.height = height;
    }

    /** The SDK's own point type. */
    protected abstract L point(double latitude, double longitude);

    private double worldSize() {
        return 256.0 * Math.pow(2.0, camera.zoom);
    }

    private double worldX(double lng) {
        return (lng + 180.0) / 360.0 * worldSize();
    }

    private double worldY(double lat) {
        double sin = Math.sin(Math.toRadians(Math.max(-85.05112878, Math.min(85.05112878, lat))));
        return (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * worldSize();
    }

    public Point toScreenLocation(L latLng) {
        double x = worldX(latLng.longitude) - worldX(camera.target.longitude) + width / 2.0;
        double y = worldY(latLng.latitude) - worldY(camera.target.latitude) + height / 2.0;
        return new Point((int) Math.round(x), (int) Math.round(y));
    }

    public L fromScreenLocation(Point point) {
        double x = point.x - width / 2.0 + worldX(camera.target.longitude);
        double y = point.y - height / 2.0 + worldY(camera.target.latitude);
        double lng = x / worldSize() * 360.0 - 180.0;
        double n = Math.PI - 2.0 * Math.PI * y / worldSize();
        double lat = Math.toDegrees(Math.atan(Math.sinh(n)));
        return point(lat, lng);
    }
}
