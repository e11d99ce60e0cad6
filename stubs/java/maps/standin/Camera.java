// Shared by the map stand-ins (AMap, Tencent map, Google maps): the camera of a map, the body of each SDK's
// model.CameraPosition.
package maps.standin;

public class Camera<L extends GeoPoint> {
    public final L target;
    public final float zoom;
    public final float tilt;
    public final float bearing;

    protected Camera(L target, float zoom, float tilt, float bearing) {
        this.target = target;
        this.zoom = zoom;
        this.tilt = tilt;
        this.bearing = bearing;
    }

    @Override
    public String toString() {
        return "target=" + target + ", zoom=" + zoom;
    }
}
