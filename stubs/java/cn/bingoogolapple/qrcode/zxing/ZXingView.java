/*
 * Stand-in for BGAQRCode 1.2.x's ZXingView (cn.bingoogolapple:bga-qrcode-zxing is not served by
 * any registry here): decodes each camera frame's luminance plane with ZXing core.
 */
package cn.bingoogolapple.qrcode.zxing;

import android.content.Context;
import android.util.AttributeSet;

import com.google.zxing.PlanarYUVLuminanceSource;

import cn.bingoogolapple.qrcode.core.QRCodeView;

public class ZXingView extends QRCodeView {

    public ZXingView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public ZXingView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
    }

    @Override
    public String processData(byte[] data, int width, int height, boolean isRetry) {
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
        return QRCodeDecoder.decode(source);
    }
}
