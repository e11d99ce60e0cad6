// Stand-in for an internal of the Tencent map vector SDK that the app's tiles/BaseMapView.java calls:
// where the engine keeps its files, as the SDK's tiles.StoragePaths.
package com.tencent.tencentmap.mapsdk.maps.tiles;

public interface StoragePaths {
    String getMapPath();

    String getSatPath();

    String getConfigPath2();

    String getAssetsLoadPath2();
}
