// Stand-in for the Google Maps Android API utility library (com.google.maps.android.clustering): an item that
// can be clustered, as the library's ClusterItem.
package com.google.maps.android.clustering;

import com.google.android.gms.maps.model.LatLng;

public interface ClusterItem {
    LatLng getPosition();

    String getTitle();

    String getSnippet();
}
