// Stand-in for an internal of the Tencent map vector SDK that the app's tiles/BaseMapView.java calls:
// fetches one tile's bytes, as the SDK's tiles.TileFetcher.
package com.tencent.tencentmap.mapsdk.maps.tiles;

public interface TileFetcher {
    byte[] fetchTile(String url);
}
