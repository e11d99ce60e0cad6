// Stand-in for the Google Maps Android API (com.google.android.gms.maps): the map's controls, as the SDK's UiSettings.
// Its body is maps.standin.Controls, which the map stand-ins share.
package com.google.android.gms.maps;

import maps.standin.Controls;

public final class UiSettings extends Controls {
    UiSettings() {
    }
}
