// Shared by the map stand-ins (AMap, Tencent map, Google maps): options of a circle, the body of each SDK's
// model.CircleOptions. S is the SDK's own options type, which each setter returns.
package maps.standin;

import android.graphics.Color;

public abstract class RingOptions<S extends RingOptions<S, L>, L extends GeoPoint> {
    private L center;
    private double radius;
    private float strokeWidth = 10f;
    private int strokeColor = Color.BLACK;
    private int fillColor = Color.TRANSPARENT;

    @SuppressWarnings("unchecked")
    private S self() {
        return (S) this;
    }

    public S center(L center) {
        this.center = center;
        return self();
    }

    public S radius(double radius) {
        this.radius = radius;
        return self();
    }

    public S strokeWidth(float width) {
        this.strokeWidth = width;
        return self();
    }

    public S strokeColor(int color) {
        this.strokeColor = color;
        return self();
    }

    public S fillColor(int color) {
        this.fillColor = color;
        return self();
    }

    public L getCenter() {
        return center;
    }

    public double getRadius() {
        return radius;
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public int getFillColor() {
        return fillColor;
    }
}
