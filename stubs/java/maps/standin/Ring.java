// Shared by the map stand-ins (AMap, Tencent map, Google maps): a circle on the map, the body of each SDK's
// model.Circle. It lies in its map's list of circles until removed.
package maps.standin;

import java.util.List;

public class Ring<L extends GeoPoint> {
    private final List<?> owner;
    private L center;
    private double radius;
    private float strokeWidth;
    private int strokeColor;
    private int fillColor;
    private boolean visible = true;

    protected Ring(List<?> owner, RingOptions<?, L> options) {
        this.owner = owner;
        this.center = options.getCenter();
        this.radius = options.getRadius();
        this.strokeWidth = options.getStrokeWidth();
        this.strokeColor = options.getStrokeColor();
        this.fillColor = options.getFillColor();
    }

    public void remove() {
        owner.remove(this);
    }

    public void setCenter(L center) {
        this.center = center;
    }

    public L getCenter() {
        return center;
    }

    public void setRadius(double radius) {
        this.radius = radius;
    }

    public double getRadius() {
        return radius;
    }

    public void setStrokeWidth(float width) {
        this.strokeWidth = width;
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    public void setStrokeColor(int color) {
        this.strokeColor = color;
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public void setFillColor(int color) {
        this.fillColor = color;
    }

    public int getFillColor() {
        return fillColor;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isVisible() {
        return visible;
    }

    /** True when the point lies inside the circle (distance from the centre up to the radius). */
    public boolean contains(L point) {
        return center != null && point != null && GeoPoint.distance(center, point) <= radius;
    }
}
