// Stand-in for an internal of the Tencent map vector SDK that the app's tiles/BaseMapView.java calls:
// the base of the engine's icon loaders, as the SDK's tiles.BitmapProvider. A name of the form "res:<id>"
// names a drawable resource; any other name is a file name.
package com.tencent.tencentmap.mapsdk.maps.tiles;

import com.tencent.map.lib.BitmapLoader;

public abstract class BitmapProvider implements BitmapLoader {
    private static final String RESOURCE_PREFIX = "res:";

    /** The resource id a name carries, or -1 for a file name. */
    protected int getResourceId(String name) {
        if (name != null && name.startsWith(RESOURCE_PREFIX)) {
            try {
                return Integer.parseInt(name.substring(RESOURCE_PREFIX.length()));
            } catch (NumberFormatException e) {
                return -1;
            }
        }
        return -1;
    }

    /** The file part of a name: what follows the last '/'. */
    protected String getFileName(String name) {
        if (name == null) {
            return null;
        }
        int slash = name.lastIndexOf('/');
        return slash >= 0 ? name.substring(slash + 1) : name;
    }
}
