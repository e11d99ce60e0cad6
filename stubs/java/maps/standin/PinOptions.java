// Shared by the map stand-ins (AMap, Tencent map, Google maps): options of a marker, the body of each SDK's
// model.MarkerOptions. S is the SDK's own options type, which each setter returns.
package maps.standin;

public abstract class PinOptions<S extends PinOptions<S, L, D>, L extends GeoPoint, D extends Icon> {
    private L position;
    private D icon;
    private String title;
    private String snippet;
    private boolean draggable;

    @SuppressWarnings("unchecked")
    private S self() {
        return (S) this;
    }

    public S position(L position) {
        this.position = position;
        return self();
    }

    public S icon(D icon) {
        this.icon = icon;
        return self();
    }

    public S title(String title) {
        this.title = title;
        return self();
    }

    public S snippet(String snippet) {
        this.snippet = snippet;
        return self();
    }

    public S draggable(boolean draggable) {
        this.draggable = draggable;
        return self();
    }

    public L getPosition() {
        return position;
    }

    public D getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    public boolean isDraggable() {
        return draggable;
    }
}
