/*
 * Connects this map view to the map engine through a provider registry that supplies a
 * storage-path provider, an HTTP tile fetcher and an icon bitmap loader; the registry, fetcher and
 * loader reach back to the view only through weak references. After construction, initMap must
 * run: it sets the icon scale from screen density, starts networking, creates the storage
 * directories, applies custom asset paths from the options, and only then starts the engine with
 * the registry. Icons are looked up in caches first, then in several file and asset locations, and
 * some are scaled by the icon scale. Each tile request is checked against a shared request
 * tracker, and successful non-rtt responses are recorded there.
 */
package com.tencent.tencentmap.mapsdk.maps.tiles;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.tencent.map.lib.BitmapLoader;
import com.tencent.map.lib.ExtraDataProvider;
import com.tencent.map.lib.ProviderRegistry;
import com.tencent.map.lib.basemap.data.GeoPoint;
import com.tencent.map.lib.util.StringUtil;
import com.tencent.map.lib.util.SystemUtil;
import com.tencent.tencentmap.io.AssetLoader;
import com.tencent.tencentmap.io.FileUtil;
import com.tencent.tencentmap.io.QStorageManager;
import com.tencent.tencentmap.mapsdk.maps.TencentMapOptions;
import com.tencent.tencentmap.mapsdk.maps.internal.RequestTracker;
import com.tencent.tencentmap.net.NetManager;
import com.tencent.tencentmap.net.NetResponse;

import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;

public class BaseMapView extends MapViewBase {
    /**
     * Shared with HttpTileFetcher: canRequest gates each tile URL before any network work, and
     * recordSuccess is called after a successful download.
     */
    private RequestTracker requestTracker;
    /**
     * Starts as "UNKNOWN" but the constructor then replaces it with the Context's simple class
     * name; it is passed to ResourceUtil.getUrlSuffix for every non-.jpg tile URL.
     */
    private String contextName;
    /**
     * Stays 1.0 until initMap sets it to density / 2, so density 3.0 gives 1.5 and density 2.0
     * leaves icons unscaled.
     */
    private float iconScale;
    private int state;
    private TencentMapOptions options;
    public ProviderRegistry providers;
    StoragePaths pathProvider;
    TileFetcher tileFetcher;
    BitmapLoader bitmapLoader;

    public BaseMapView(Context context, TencentMapOptions options) {
        super(context);
        this.state = 0;
        this.contextName = "UNKNOWN";
        this.requestTracker = new RequestTracker();
        this.iconScale = 1.0f;
        // MapProviders reads pathProvider, tileFetcher and bitmapLoader each time its getters are
        // called, so building it before those fields are assigned is harmless.
        this.providers = new MapProviders(this);
        this.pathProvider = new StoragePathProvider(getContext());
        this.tileFetcher = new HttpTileFetcher(this);
        this.bitmapLoader = new IconBitmapLoader(this);
        this.contextName = context.getClass().getSimpleName();
        this.options = options;
    }

    /**
     * Returns null for an empty name or when no location yields a stream. Search order is config
     * path, assets-load path, then either the custom assets path or the custom local path, then
     * bundled resources, then plain assets, and the first stream found wins.
     */
    private Bitmap loadBitmap(Context context, String name) {
        if (TextUtils.isEmpty(name)) {
            return null;
        } else {
            InputStream stream = FileUtil.openFile(QStorageManager.getInstance(context).getConfigPath() + name);
            if (stream == null) {
                stream = FileUtil.openFile(QStorageManager.getInstance(context).getAssetsLoadPath() + name);
            }

            // Only one custom location is tried: when a custom assets path is set, the custom
            // local path is ignored even if the asset is missing.
            if (stream == null) {
                if (AssetLoader.getCustomAssetsPath() != null) {
                    stream = AssetLoader.openAsset(context, AssetLoader.getCustomAssetsPath() + name);
                } else if (AssetLoader.getCustomLocalPath() != null) {
                    stream = FileUtil.openFile(AssetLoader.getCustomLocalPath() + name);
                }
            }

            if (stream == null) {
                stream = AssetLoader.openBundled(context, name);
            }

            if (stream == null) {
                stream = AssetLoader.openAsset(context, name);
            }

            if (stream == null) {
                return null;
            } else {
                // decodeStream returns null for data it cannot decode, so the caller can still get
                // null even though a file was found.
                Bitmap bitmap = BitmapFactory.decodeStream(stream);
                FileUtil.closeQuietly(stream);
                return bitmap;
            }
        }
    }

    /**
     * Call once after construction and before the engine needs tiles or icons, because the engine
     * is only started at the end of this method.
     */
    public void initMap() {
        Context context = this.getContext();
        // For example, density 2.75 gives an icon scale of 1.375.
        this.iconScale = SystemUtil.getDensity(context) / 2.0F;
        NetManager.getInstance().init(context);
        QStorageManager storage = QStorageManager.getInstance(context);
        FileUtil.ensureDir(storage.getMapPath());
        FileUtil.ensureDir(storage.getSatPath());
        FileUtil.ensureDir(storage.getConfigPath());
        FileUtil.ensureDir(storage.getAssetsLoadPath());
        // The same precedence as in loadBitmap: a custom assets path shadows a custom local path.
        if (this.options != null) {
            if (this.options.getCustomAssetsPath() != null) {
                AssetLoader.setCustomAssetsPath(this.options.getCustomAssetsPath());
            } else if (this.options.getCustomLocalPath() != null) {
                AssetLoader.setCustomLocalPath(this.options.getCustomLocalPath());
            }
        }

        SdkInitializer.init(context);
        // The engine gets the registry only after the directories exist and the custom paths are
        // set, so path and icon lookups made by the engine see the final configuration.
        this.initEngine(this.providers, ServerConfig.getConfig());
        this.getMap().setServerUrl("http://" + UrlHelper.getHost());
        MapOverlayLoader.create(this.getContext(), this.getMap()).load();
    }

    /**
     * Uses the application context so the storage manager does not hold the view's context; with a
     * null context every getter returns null.
     */
    private static class StoragePathProvider implements StoragePaths {
        private final QStorageManager storage;

        public StoragePathProvider(Context context) {
            this.storage = context != null ? QStorageManager.getInstance(context.getApplicationContext()) : null;
        }

        @Override
        public String getMapPath() {
            return this.storage != null ? this.storage.getMapPath() : null;
        }

        @Override
        public String getSatPath() {
            return this.storage != null ? this.storage.getSatPath() : null;
        }

        @Override
        public String getConfigPath2() {
            return this.storage != null ? this.storage.getConfigPath() : null;
        }

        @Override
        public String getAssetsLoadPath2() {
            return this.storage != null ? this.storage.getAssetsLoadPath() : null;
        }
    }

    /**
     * Because the view is held weakly, the registry does not keep it alive; once it is collected,
     * every getter returns null and callers must handle that.
     */
    public static class MapProviders implements ProviderRegistry {
        private final WeakReference<BaseMapView> mapRef;

        public MapProviders(BaseMapView mapView) {
            this.mapRef = new WeakReference<>(mapView);
        }

        @Override
        public StoragePaths getPathProvider() {
            return this.mapRef != null && this.mapRef.get() != null ? this.mapRef.get().pathProvider : null;
        }

        @Override
        public TileFetcher getTileFetcher() {
            return this.mapRef != null && this.mapRef.get() != null ? this.mapRef.get().tileFetcher : null;
        }

        @Override
        public BitmapLoader getBitmapLoader() {
            return this.mapRef != null && this.mapRef.get() != null ? this.mapRef.get().bitmapLoader : null;
        }

        @Override
        public ExtraDataProvider getExtraProvider() {
            // No extra data provider is supplied.
            return null;
        }
    }

    /**
     * Maps an icon name to a resource id; a negative id means the icon is loaded by file name
     * through the view's search path.
     */
    private static class IconBitmapLoader extends BitmapProvider {
        private final WeakReference<BaseMapView> mapRef;

        public IconBitmapLoader(BaseMapView mapView) {
            this.mapRef = new WeakReference<>(mapView);
        }

        @Override
        public Bitmap loadBitmap(String name) {
            Bitmap bitmap;
            int id = this.getResourceId(name);
            String fileName;
            if (id < 0) {
                fileName = this.getFileName(name);
            } else {
                fileName = Integer.toString(id);
            }

            // Both caches are keyed by the original name, not the derived file name.
            bitmap = BitmapCache.get(name);
            if (bitmap == null) {
                bitmap = ResourceUtil.iconCache.get(name);
            }

            // With the view gone, only a cached bitmap, or null, can be returned, since loading
            // needs the view's context and icon scale.
            if (this.mapRef == null || this.mapRef.get() == null) {
                return bitmap;
            }

            if (bitmap == null) {
                try {
                    if (id < 0) {
                        bitmap = this.mapRef.get().loadBitmap(this.mapRef.get().getContext(), fileName);
                    } else {
                        bitmap = ResourceUtil.loadBitmap(this.mapRef.get().getContext(), id);
                    }

                    // POI icons and map config images (except the window image) are scaled to the screen density
                    if (bitmap != null && !StringUtil.isEmpty(name)) {
                        // Exactly these five POI icon names, and every mapcfg_ name except
                        // mapcfg_window.png, are scaled by the view's icon scale.
                        if (name.equals("poi_icon.png") || name.equals("poi_icon_navi.png") || name.equals("poi_icon_dark.png") || name.equals("poi_icon_sat.png") || name.equals("poi_icon_indoor.png")) {
                            bitmap = BitmapScaler.scale(bitmap, this.mapRef.get().iconScale);
                        } else if (name.startsWith("mapcfg_") && !name.equals("mapcfg_window.png")) {
                            bitmap = BitmapScaler.scale(bitmap, this.mapRef.get().iconScale);
                        }
                    }
                } catch (OutOfMemoryError e) {
                    // keep whatever was loaded before memory ran out
                }
            }

            return bitmap;
        }

        @Override
        public String getCacheKey(GeoPoint point) {
            return null;
        }
    }

    /**
     * Returns raw tile bytes or null; null is returned when the view is gone, the tracker refuses
     * the URL, the request throws, or the response is empty or not 200.
     */
    public static class HttpTileFetcher implements TileFetcher {
        private final WeakReference<BaseMapView> mapRef;

        public HttpTileFetcher(BaseMapView mapView) {
            this.mapRef = new WeakReference<>(mapView);
        }

        @Override
        public byte[] fetchTile(String url) {
            if (this.mapRef != null && this.mapRef.get() != null) {
                String requestUrl = url;
                boolean isStyleRequest = false;
                // The tracker is consulted with the URL as received, before the prefix rewrite
                // below.
                if (!this.mapRef.get().requestTracker.canRequest(requestUrl)) {
                    return null;
                }

                if (requestUrl != null) {
                    // Both /mvd_map and /mobile_newmap are replaced with the current path prefix
                    // before the full URL is built.
                    requestUrl = requestUrl.replace("/mvd_map", UrlHelper.getPathPrefix()).replace("/mobile_newmap", UrlHelper.getPathPrefix());
                }

                String fullUrl = UrlHelper.buildUrl(requestUrl);
                // A URL is treated as a style request only when it contains all three of styleid,
                // scene and version, for example a query with styleid=1&scene=2&version=3.
                isStyleRequest =
                        fullUrl.contains("styleid") && fullUrl.contains("scene") && fullUrl.contains("version");
                if (!isStyleRequest) {
                    String getUrl = fullUrl;
                    // URLs ending in .jpg are requested as they are, and every other URL gets the
                    // context-dependent suffix appended.
                    if (!fullUrl.endsWith(".jpg")) {
                        getUrl = fullUrl + ResourceUtil.getUrlSuffix(this.mapRef.get().contextName);
                    }

                    NetResponse r;
                    try {
                        r = NetManager.getInstance().doGet(getUrl, "androidsdk");
                    } catch (Exception e) {
                        return null;
                    }
                    if (r == null) {
                        return null;
                    } else {
                        // The weak reference is read again after the request, because the view may
                        // have been collected while the request was running.
                        BaseMapView mapView = this.mapRef.get();
                        // Responses whose URL contains qt=rtt are never recorded as successes. The
                        // recorded URL is the one without the suffix.
                        if (!fullUrl.contains("qt=rtt") && mapView != null) {
                            mapView.requestTracker.recordSuccess(fullUrl);
                        }
                        return r.data;
                    }
                }

                // style requests use a direct connection
                HttpURLConnection connection = null;
                InputStream inputStream = null;
                try {
                    URL u = new URL(fullUrl);
                    connection = (HttpURLConnection) u.openConnection();

                    connection.addRequestProperty("User-Agent", "androidsdk");
                    // The same timeout applies to connecting and to reading the body.
                    connection.setConnectTimeout(10000);
                    connection.setReadTimeout(10000);
                    // Any status other than 200 falls through to return null without reading the
                    // body.
                    int responseCode = connection.getResponseCode();
                    if (responseCode == 200) {
                        inputStream = connection.getInputStream();
                        byte[] bs = FileUtil.readBytes(inputStream);
                        BaseMapView mapView = this.mapRef.get();
                        if (!fullUrl.contains("qt=rtt") && mapView != null) {
                            mapView.requestTracker.recordSuccess(fullUrl);
                        }

                        return bs;
                    }
                } catch (Throwable e) {
                    // any failure yields no tile
                } finally {
                    // Runs on every path, including the early return of the body, so the
                    // connection is always disconnected and the stream closed.
                    if (connection != null) {
                        connection.disconnect();
                    }

                    if (inputStream != null) {
                        FileUtil.closeQuietly(inputStream);
                    }
                }

                return null;
            } else {
                return null;
            }
        }
    }
}
