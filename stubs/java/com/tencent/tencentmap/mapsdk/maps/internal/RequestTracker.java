// Stand-in for an internal of the Tencent map vector SDK that the app's tiles/BaseMapView.java calls:
// remembers the tile URLs already fetched so that each is asked for once, as the SDK's
// maps.internal.RequestTracker.
package com.tencent.tencentmap.mapsdk.maps.internal;

import java.util.HashSet;
import java.util.Set;

public class RequestTracker {
    private final Set<String> fetched = new HashSet<>();

    public synchronized boolean canRequest(String url) {
        return url != null && !fetched.contains(url);
    }

    public synchronized void recordSuccess(String url) {
        fetched.add(url);
    }
}
