// Shared by the map stand-ins (AMap, Tencent map, Google maps): a marker on the map, the body of each SDK's
// model.Marker. It lies in its map's list of markers until removed.
package maps.standin;

import java.util.List;

public class Pin<L extends GeoPoint, D extends Icon> {
    private final List<?> owner;
    private L position;
    private D icon;
    private String title;
    private String snippet;
    private boolean draggable;
    private boolean visible = true;
    private boolean infoWindowShown;

    protected Pin(List<?> owner, PinOptions<?, L, D> options) {
        this.owner = owner;
        this.position = options.getPosition();
        this.icon = options.getIcon();
        this.title = options.getTitle();
        this.snippet = options.getSnippet();
        this.draggable = options.isDraggable();
    }

    public void remove() {
        infoWindowShown = false;
        owner.remove(this);
    }

    public void setPosition(L position) {
        this.position = position;
    }

    public L getPosition() {
        return position;
    }

    public D getIcon() {
        return icon;
    }

    public void setTitle(String title) {
        this.title = title;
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

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isVisible() {
        return visible;
    }

    /**
     * Only a flag is set here and nothing is drawn, unlike Google Maps, where this opens the
     * marker's info window on the map.
     */
    public void showInfoWindow() {
        infoWindowShown = true;
    }

    public void hideInfoWindow() {
        infoWindowShown = false;
    }

    public boolean isInfoWindowShown() {
        return infoWindowShown;
    }
}
