// Stand-in for an internal of the Tencent map vector SDK that the app's tiles/BaseMapView.java calls:
// the engine's server settings, as the SDK's tiles.ServerConfig.
package com.tencent.tencentmap.mapsdk.maps.tiles;

public class ServerConfig {
    private static final ServerConfig CONFIG = new ServerConfig();

    public static ServerConfig getConfig() {
        return CONFIG;
    }

    public String getHost() {
        return UrlHelper.getHost();
    }
}
