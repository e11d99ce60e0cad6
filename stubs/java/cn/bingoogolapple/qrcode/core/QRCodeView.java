/*
 * Stand-in for BGAQRCode 1.2.x's QRCodeView (cn.bingoogolapple:bga-qrcode-zxing is not served by
 * any registry here). A device stand-in for the camera: it opens the back camera
 * (android.hardware.Camera), asks it for one preview frame at a time while spotting, hands each
 * frame (NV21, camera preview size) to processData, and reports the first text found to the
 * Delegate on the main thread. Without a back camera nothing is scanned, as in the library; a
 * camera that fails to open is reported through onScanQRCodeOpenCameraError.
 */
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

public abstract class QRCodeView extends RelativeLayout implements Camera.PreviewCallback {

    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onScanQRCodeOpenCameraError();
    }

    protected Camera mCamera;
    protected Delegate mDelegate;
    protected boolean mSpotAble = false;
    private final View mScanBoxView;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public QRCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QRCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.BLACK);
        // The scan box here is always a fixed 200dp white outline and the view's XML attributes
        // are not read for it, whereas the library styles its scan box from those attributes.
        mScanBoxView = new View(context);
        GradientDrawable box = new GradientDrawable();
        box.setStroke(BGAQRCodeUtil.dp2px(context, 2), Color.WHITE);
        mScanBoxView.setBackground(box);
        int size = BGAQRCodeUtil.dp2px(context, 200);
        LayoutParams params = new LayoutParams(size, size);
        params.addRule(CENTER_IN_PARENT);
        addView(mScanBoxView, params);
        mScanBoxView.setVisibility(View.GONE);
    }

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    public void startCamera() {
        startCamera(Camera.CameraInfo.CAMERA_FACING_BACK);
    }

    public void startCamera(int cameraFacing) {
        if (mCamera != null) {
            return;
        }
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        for (int cameraId = 0; cameraId < Camera.getNumberOfCameras(); cameraId++) {
            Camera.getCameraInfo(cameraId, cameraInfo);
            if (cameraInfo.facing == cameraFacing) {
                startCameraById(cameraId);
                break;
            }
        }
    }

    private void startCameraById(int cameraId) {
        try {
            mCamera = Camera.open(cameraId);
            mCamera.startPreview();
            if (mSpotAble) {
                mCamera.setOneShotPreviewCallback(this);
            }
        } catch (Exception e) {
            mCamera = null;
            if (mDelegate != null) {
                mDelegate.onScanQRCodeOpenCameraError();
            }
        }
    }

    public void stopCamera() {
        stopSpotAndHiddenRect();
        if (mCamera != null) {
            mCamera.setOneShotPreviewCallback(null);
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }

    public void startSpot() {
        mSpotAble = true;
        if (mCamera != null) {
            mCamera.setOneShotPreviewCallback(this);
        }
    }

    public void stopSpot() {
        mSpotAble = false;
        if (mCamera != null) {
            mCamera.setOneShotPreviewCallback(null);
        }
    }

    public void startSpotAndShowRect() {
        startSpot();
        showScanRect();
    }

    public void stopSpotAndHiddenRect() {
        stopSpot();
        hiddenScanRect();
    }

    public void showScanRect() {
        mScanBoxView.setVisibility(View.VISIBLE);
    }

    public void hiddenScanRect() {
        mScanBoxView.setVisibility(View.GONE);
    }

    public void onDestroy() {
        stopCamera();
        mDelegate = null;
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        if (!mSpotAble || camera == null || data == null) {
            return;
        }
        String result = null;
        try {
            Camera.Size size = camera.getParameters().getPreviewSize();
            if (size != null && data.length >= size.width * size.height) {
                // Decoding runs here on the thread that delivers the preview callback, while the
                // library hands each frame to a background task before calling processData.
                result = processData(data, size.width, size.height, false);
            }
        } catch (Exception e) {
            result = null;
        }
        final String text = result;
        if (TextUtils.isEmpty(text)) {
            // Nothing read from this frame: ask for the next one.
            if (mSpotAble && mCamera != null) {
                mCamera.setOneShotPreviewCallback(this);
            }
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mSpotAble && mDelegate != null) {
                    mDelegate.onScanQRCodeSuccess(text);
                }
            }
        });
    }

    public abstract String processData(byte[] data, int width, int height, boolean isRetry);
}
