// Stand-in for the Tencent map vector SDK (com.tencent.tencentmap.mapsdk.maps): the map's controls, as the SDK's UiSettings.
// Its body is maps.standin.Controls, which the map stand-ins share.
package com.tencent.tencentmap.mapsdk.maps;

import maps.standin.Controls;

public final class UiSettings extends Controls {
    UiSettings() {
    }

    public void setScaleViewEnabled(boolean enabled) {
    }

    public void setLogoSize(int logoSize) {
    }
}
