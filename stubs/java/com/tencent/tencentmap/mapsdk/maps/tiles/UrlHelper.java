// Stand-in for an internal of the Tencent map vector SDK that the app's tiles/BaseMapView.java calls:
// the tile server's address, as the SDK's tiles.UrlHelper.
package com.tencent.tencentmap.mapsdk.maps.tiles;

public class UrlHelper {
    private static final String HOST = "maptiles.example";
    private static final String PATH_PREFIX = "/mobile_map";

    public static String getHost() {
        return HOST;
    }

    public static String getPathPrefix() {
        return PATH_PREFIX;
    }

    /** A path made into a full URL on the tile server; a full URL is kept as it is. */
    public static String buildUrl(String path) {
        if (path == null) {
            return "http://" + HOST;
        }
        if (path.startsWith("http://") || path.startsWith("https://")) {
            return path;
        }
        return "http://" + HOST + (path.startsWith("/") ? path : "/" + path);
    }
}
