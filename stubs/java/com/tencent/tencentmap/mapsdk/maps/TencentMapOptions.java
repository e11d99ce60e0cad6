// Stand-in for the Tencent map vector SDK (com.tencent.tencentmap.mapsdk.maps): options of a map view, as the
// SDK's TencentMapOptions (the custom asset and local paths that BaseMapView reads).
package com.tencent.tencentmap.mapsdk.maps;

public class TencentMapOptions {
    private String customAssetsPath;
    private String customLocalPath;

    public TencentMapOptions setCustomAssetsPath(String path) {
        this.customAssetsPath = path;
        return this;
    }

    public String getCustomAssetsPath() {
        return customAssetsPath;
    }

    public TencentMapOptions setCustomLocalPath(String path) {
        this.customLocalPath = path;
        return this;
    }

    public String getCustomLocalPath() {
        return customLocalPath;
    }
}
