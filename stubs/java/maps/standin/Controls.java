// Shared by the map stand-ins (AMap, Tencent map, Google maps): the map's controls, the body of each SDK's
// UiSettings. Nothing is drawn, so there are no controls to show or hide.
package maps.standin;

public class Controls {
    protected Controls() {
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
    }

    public void setZoomControlsEnabled(boolean enabled) {
    }
}
