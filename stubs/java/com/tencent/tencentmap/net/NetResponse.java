// Stand-in for an internal of the Tencent map vector SDK that the app's tiles/BaseMapView.java calls:
// the answer to a GET, as the SDK's com.tencent.tencentmap.net.NetResponse.
package com.tencent.tencentmap.net;

public class NetResponse {
    public int statusCode;
    public byte[] data;

    public NetResponse(int statusCode, byte[] data) {
        this.statusCode = statusCode;
        this.data = data;
    }
}
