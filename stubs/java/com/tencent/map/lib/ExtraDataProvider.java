// Stand-in for an internal of the Tencent map vector SDK that the app's tiles/BaseMapView.java calls:
// extra map data handed to the engine, as the SDK's com.tencent.map.lib.ExtraDataProvider.
package com.tencent.map.lib;

public interface ExtraDataProvider {
    byte[] getExtraData(String name);
}
