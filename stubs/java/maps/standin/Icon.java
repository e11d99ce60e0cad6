// Shared by the map stand-ins (AMap, Tencent map, Google maps): a marker icon, the body of each SDK's
// model.BitmapDescriptor. Nothing is drawn; a default marker's icon keeps its hue.
package maps.standin;

public class Icon {
    private final float hue;

    protected Icon(float hue) {
        this.hue = hue;
    }

    /** The hue of the default marker, 0 to 360. */
    public float getHue() {
        return hue;
    }
}
