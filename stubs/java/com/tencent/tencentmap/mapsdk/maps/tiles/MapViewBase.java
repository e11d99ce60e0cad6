// Stand-in for an internal of the Tencent map vector SDK that the app's tiles/BaseMapView.java calls:
// the view that runs the map engine, as the SDK's tiles.MapViewBase. There is no engine: it keeps the
// providers and configuration it is started with and a TencentMap.
package com.tencent.tencentmap.mapsdk.maps.tiles;

import android.content.Context;
import android.widget.FrameLayout;

import com.tencent.map.lib.ProviderRegistry;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;

public class MapViewBase extends FrameLayout {
    private final TencentMap map;
    private ProviderRegistry providerRegistry;
    private ServerConfig serverConfig;

    public MapViewBase(Context context) {
        super(context);
        map = new TencentMap(this);
    }

    protected void initEngine(ProviderRegistry providers, ServerConfig config) {
        this.providerRegistry = providers;
        this.serverConfig = config;
    }

    public TencentMap getMap() {
        return map;
    }

    public ProviderRegistry getProviderRegistry() {
        return providerRegistry;
    }

    public ServerConfig getServerConfig() {
        return serverConfig;
    }
}
