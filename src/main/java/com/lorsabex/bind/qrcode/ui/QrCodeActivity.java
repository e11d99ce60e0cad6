/*
 * Reads a device code either from the live camera or from a gallery image and asks the presenter
 * to check it as an imei with the user's token. The outcome goes back to the caller as an activity
 * result. The camera runs between onStart and onStop and is released in onDestroy. Scans and
 * decoded images both go through handleCode, and a successful check lands in onCheckSuccess, which
 * returns the imei under the data extra. onError also finishes the screen, with an empty data
 * extra.
 */
package com.lorsabex.bind.qrcode.ui;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.QRCodeDecoder;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.lorsabex.R;
import com.lorsabex.base.activity.BaseMvpActivity;
import com.lorsabex.bind.qrcode.contract.QrCodeContract;
import com.lorsabex.bind.qrcode.presenter.QrCodePresenter;
import com.lorsabex.utils.StringUtils;
import com.lorsabex.utils.ToastUtils;

public class QrCodeActivity extends BaseMvpActivity<QrCodePresenter> implements QRCodeView.Delegate, QrCodeContract.View2 {
    private QRCodeView qrCodeView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_qrcode);
        initView();
    }

    private void initView() {
        setToolbarTitle("二维码/条形码");
        qrCodeView=(ZXingView)findViewById(R.id.zxingview);
        qrCodeView.setDelegate(this);

        // The right toolbar button opens the image picker; 888 is the request code that
        // onActivityResult matches.
        titleBar.setRightTextActionButton("相册",new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                Intent intent= new Intent(Intent.ACTION_PICK,null);
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                startActivityForResult(intent,888);
            }
        });

    }

    private void handleCode(String code) {
        // Shows a loading state, then sends the decoded text with the app token; a successful
        // check comes back through onCheckSuccess.
        showLoading2();
        presenter.checkImei(app.getToken(),code);
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        ToastUtils.show(this,"打开相机出错");
        // Without a camera the screen cannot scan, so it closes after the toast.
        finish();
    }

    @Override
    public void onScanQRCodeSuccess(String s) {
        handleCode(s);
    }

    @Override
    public void onError(String msg) {
        ToastUtils.show(this,msg);
        // A failure is still reported as RESULT_OK, but with data set to an empty string instead
        // of an imei.
        Intent intent=new Intent();
        intent.putExtra("data","");
        setResult(RESULT_OK,intent);
        finish();
    }

    @Override
    protected void injectDependencies() {
        buildComponent().injectQrCode(this);
    }

    @Override
    public void onCheckSuccess(String imei) {
        Intent intent=new Intent();
        intent.putExtra("data",imei);
        setResult(RESULT_OK,intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Runs for any result, including a cancelled pick, to show the scan rectangle again.
        qrCodeView.showScanRect();
        //获取选择照片的数据视图

        switch(resultCode){
            case RESULT_OK:
                if (requestCode==888) {
                    Cursor cursor = null;
                    String path = "";

                    ContentResolver resolver = getContentResolver();
                    try {
                        Uri originalUri = data.getData();
                        MediaStore.Images.Media.getBitmap(resolver, originalUri); //显得到bitmap图片
                        String[] proj = {MediaStore.Images.Media.DATA};
                        // Queries the picked image's DATA column to turn the content uri into a
                        // file path for the decoder.
                        cursor = managedQuery(originalUri, proj, null, null, null);
                        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                        cursor.moveToFirst();
                        path = cursor.getString(column_index);
                    } catch (Exception e) {
                        // Any failure here is only logged; path keeps its initial value and
                        // decoding still runs below.
                        Log.e("", e.toString());
                    }

                    String result = QRCodeDecoder.syncDecodeQRCode(path);

                    // An empty decode result shows an error toast and leaves the screen open for
                    // another try.
                    if(StringUtils.isEmpty(result)){
                        ToastUtils.show(QrCodeActivity.this,"二维码错误");
                    }else {
                        handleCode(result);
                    }
                }
                break;
        }
    }



    @Override
    protected void onDestroy() {
        // Releases the scanner view before the activity itself is torn down.
        qrCodeView.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Camera and spotting restart each time the screen becomes visible, paired with stopCamera
        // in onStop.
        qrCodeView.startCamera();
        qrCodeView.startSpotAndShowRect();
    }

    @Override
    protected void onStop() {
        qrCodeView.stopCamera();
        super.onStop();
    }
}
