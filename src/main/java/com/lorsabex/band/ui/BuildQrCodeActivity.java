/*
 * Displays the value passed in the "imei" extra as a QR code. A worker thread decodes the launcher
 * icon and encodes a 200 dp code with that icon as its logo. It then hands the bitmap back to the
 * UI thread. If encoding yields null, a toast appears and the activity closes. Touching outside
 * the window also closes it.
 */
package com.lorsabex.band.ui;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;

import cn.bingoogolapple.qrcode.core.BGAQRCodeUtil;
import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorsabex.R;
import com.lorsabex.utils.ToastUtils;

public class BuildQrCodeActivity extends Activity {

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setFinishOnTouchOutside(true);

		setContentView(R.layout.alert_build_qrcode);

		final RoundedImageView imageView = (RoundedImageView) findViewById(R.id.img_qrcode);

		new Thread(new Runnable() {
			@Override
			 public void run() {
				final Bitmap logo = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
				// The 200 dp size is converted to pixels for this device, so the code keeps the
				// same physical size at any screen density.
				final Bitmap qrBitmap= QRCodeEncoder.syncEncodeQRCode(getIntent().getStringExtra("imei"), BGAQRCodeUtil.dp2px(BuildQrCodeActivity.this, 200),
					Color.BLACK, Color.WHITE, logo);
        // Views may only be changed on the main thread, so the result is posted back there.
        runOnUiThread(new Runnable() {
					@Override public void run() {
						if (qrBitmap != null) {
							imageView.setImageBitmap(qrBitmap);
						} else {
							ToastUtils.show(BuildQrCodeActivity.this, "生成二维码失败");
							finish();
						}
					}
				});
			}
		}).start();
	}
}
