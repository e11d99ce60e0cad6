// Stand-in for the AMap 3D map SDK (com.amap.api.maps): the map's controls, as the SDK's UiSettings.
// Its body is maps.standin.Controls, which the map stand-ins share.
package com.amap.api.maps;

import maps.standin.Controls;

public final class UiSettings extends Controls {
    UiSettings() {
    }

    public void setScaleControlsEnabled(boolean enabled) {
    }
}
