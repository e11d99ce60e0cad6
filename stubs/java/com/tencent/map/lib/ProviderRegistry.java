// Stand-in for an internal of the Tencent map vector SDK that the app's tiles/BaseMapView.java calls:
// what the map engine asks its view for (paths, tiles, icons, extra data), as the SDK's
// com.tencent.map.lib.ProviderRegistry.
package com.tencent.map.lib;

import com.tencent.tencentmap.mapsdk.maps.tiles.StoragePaths;
import com.tencent.tencentmap.mapsdk.maps.tiles.TileFetcher;

public interface ProviderRegistry {
    StoragePaths getPathProvider();

    TileFetcher getTileFetcher();

    BitmapLoader getBitmapLoader();

    ExtraDataProvider getExtraProvider();
}
