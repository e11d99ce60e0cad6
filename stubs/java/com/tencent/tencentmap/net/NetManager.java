// Stand-in for an internal of the Tencent map vector SDK that the app's tiles/BaseMapView.java calls:
// plain HTTP GETs, as the SDK's com.tencent.tencentmap.net.NetManager.
package com.tencent.tencentmap.net;

import android.content.Context;

import com.tencent.tencentmap.io.FileUtil;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class NetManager {
    private static final NetManager INSTANCE = new NetManager();
    private Context context;

    public static NetManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    /** The body of a 200 answer; null for any other status. */
    public NetResponse doGet(String url, String userAgent) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.addRequestProperty("User-Agent", userAgent);
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            int code = connection.getResponseCode();
            if (code != 200) {
                return null;
            }
            InputStream in = connection.getInputStream();
            try {
                return new NetResponse(code, FileUtil.readBytes(in));
            } finally {
                FileUtil.closeQuietly(in);
            }
        } finally {
            connection.disconnect();
        }
    }
}
