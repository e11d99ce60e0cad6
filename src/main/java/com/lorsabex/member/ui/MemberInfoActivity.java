/*
 * Shows the member's profile and runs the avatar change pipeline. Rows route to the name, phone,
 * email and password screens. The face row opens a popup that starts the camera (request 2000) or
 * the gallery picker (2001). onActivityResult turns either result into a file path, compressImage
 * shrinks it, and cropPhoto hands it to UCrop. The crop result goes to presenter.uploadAvatar,
 * then onAvatarUploaded calls presenter.updateFace, and onFaceUpdated posts a MemberHolder. This
 * activity also receives that event itself, in onEditMember, which redraws the profile through
 * showMember.
 */
package com.lorsabex.member.ui;

import image.compress.core.CompressListener;
import image.compress.core.ImageCompressor;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.FileProvider;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.lorsabex.R;
import com.lorsabex.base.activity.BaseMvpActivity;
import com.lorsabex.event.MemberHolder;
import com.lorsabex.member.contract.AvatarContract;
import com.lorsabex.member.presenter.AvatarPresenter;
import com.lorsabex.model.bean.Member;
import com.lorsabex.utils.KeyboardUtils;
import com.lorsabex.utils.LogUtils;
import com.lorsabex.utils.PathUtils;
import com.lorsabex.utils.SnackbarUtils;
import com.lorsabex.utils.StringUtils;
import com.lorsabex.utils.ToastUtils;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.IOException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MemberInfoActivity extends BaseMvpActivity<AvatarPresenter> implements AvatarContract.View2 {
    @BindView(R.id.faceImg) RoundedImageView faceImg;
    @BindView(R.id.nameTxt) TextView nameTxt;
    @BindView(R.id.phoneTxt) TextView phoneTxt;
    @BindView(R.id.emailTxt) TextView emailTxt;
    /**
     * Target file of the pending camera capture. It is saved and restored with the instance state
     * so the 2000 result can still be found after the activity is recreated.
     */
    private String photoPath;
    private PopupWindow popupWindow = null;
    private LinearLayout popupLayout;
    private RxPermissions permissionHelper;
    /**
     * Filled from the compressed file's EXIF data in compressImage. No shown code reads it.
     */
    private int imageRotation = 0;

    /**
     * The member is loaded before the popup is built. The view fields are used only later, when
     * showMember runs.
     */
    private void initView() {
        setToolbarTitle(getResources().getString(R.string.member_title));
        presenter.loadMember();
        initPopupWindow();
    }

    /**
     * All five rows share one handler, which dispatches on the view id. Ids not in the switch do
     * nothing.
     */
    @OnClick({ R.id.face, R.id.name, R.id.phone, R.id.email, R.id.password })
    public void click(View view) {
        switch (view.getId()) {
            case R.id.face: showAvatarPopup(); break;
            case R.id.name: goToNamePage(); break;
            case R.id.phone: goToPhonePage(); break;
            case R.id.email: goToEmailPage(); break;
            case R.id.password: goToPasswordPage(); break;
        }
    }

    private void goToPasswordPage() {
        Intent intent = new Intent(MemberInfoActivity.this, MemberPasswordActivity.class);
        startActivity(intent);
    }

    private void goToPhonePage() {
        Intent intent = new Intent(MemberInfoActivity.this, MemberPhoneActivity.class);
        // Passes the displayed text, which showMember has run through StringUtils.maskPhone,
        // rather than the raw number.
        intent.putExtra("phone", phoneTxt.getText().toString().trim());
        startActivity(intent);
    }

    private void goToNamePage() {
        Intent intent = new Intent(MemberInfoActivity.this, MemberNameActivity.class);
        intent.putExtra("name", nameTxt.getText().toString().trim());
        startActivity(intent);
    }

    private void goToEmailPage() {
        Intent intent = new Intent(MemberInfoActivity.this, MemberEmailActivity.class);
        intent.putExtra("email", emailTxt.getText().toString().trim());
        startActivity(intent);
    }

    /**
     * Builds the popup once. showAvatarPopup reuses it for every face tap. Each close path also
     * clears the slide-in animation on popupLayout.
     */
    public void initPopupWindow() {
        popupWindow = new PopupWindow(this);
        View view = getLayoutInflater().inflate(R.layout.item_popupwindows, null);
        popupLayout = (LinearLayout) view.findViewById(R.id.ll_popup);
        popupWindow.setWidth(RelativeLayout.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Gives the popup a non-null background so that touches outside it and the back key can
        // dismiss it, together with the focusable and outside-touchable flags.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setContentView(view);

        RelativeLayout parent = (RelativeLayout) view.findViewById(R.id.parent);
        Button btn_take_photo = (Button) view.findViewById(R.id.item_popupwindows_camera);
        Button btn_pick_photo = (Button) view.findViewById(R.id.item_popupwindows_Photo);
        Button btn_cancel = (Button) view.findViewById(R.id.item_popupwindows_cancel);
        //点击背景关闭
        parent.setOnClickListener( v -> {
            popupWindow.dismiss();
            popupLayout.clearAnimation();
        });
        //拍照
        btn_take_photo.setOnClickListener( v -> takePhoto());
        //从相册选择
        btn_pick_photo.setOnClickListener( v -> {
            // Each popup action calls permissionHelper.isGranted first. On false it closes the popup and
            // shows a toast instead of launching anything.
            if (!permissionHelper.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                popupWindow.dismiss();
                popupLayout.clearAnimation();
                ToastUtils.show(MemberInfoActivity.this, "请打开存储权限");
                return;
            }
            // ACTION_PICK limited to images in external media. The chosen item's URI comes back as
            // data.getData() under request 2001.
            Intent intent = new Intent(Intent.ACTION_PICK,null);
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            startActivityForResult(intent, 2001);
            popupWindow.dismiss();
            popupLayout.clearAnimation();
        });
        //取消按钮
        btn_cancel.setOnClickListener( v -> {
            popupWindow.dismiss();
            popupLayout.clearAnimation();
        });
    }

    /**
     * Name and email are overwritten only when non-empty, so otherwise the existing text of those
     * views stays. Glide shows default_user_face while loading and also when the face URL fails to
     * load.
     */
    @Override
    public void showMember(Member member) {
        if (!StringUtils.isEmpty(member.getName())) {
            nameTxt.setText(member.getName());
        }
        phoneTxt.setText(StringUtils.maskPhone(member.getPhone()));
        if (!StringUtils.isEmpty(member.getEmail())) {
            emailTxt.setText(member.getEmail());
        }
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.centerCrop()
                .placeholder(R.mipmap.default_user_face)
                .error(R.mipmap.default_user_face);
        // The image is center-cropped to fill the round avatar view.
        Glide.with(activity).load(member.getFace()).apply(requestOptions).into(faceImg);
    }

    /**
     * Also hides the loading indicator, because the compress, crop and upload steps all show it
     * before they can fail.
     */
    @Override
    public void onError(String message) {
        super.onError(message);
        hideLoading2();
        KeyboardUtils.hideKeyboard(faceImg);
        SnackbarUtils.show(faceImg, message, 3);
    }

    @Override
    protected void injectDependencies() {
        buildComponent().injectMemberInfo(this);
    }

    /**
     * The posted event reaches this activity's own onEditMember as well, which redraws the profile
     * with the member the presenter returned.
     */
    @Override
    public void onFaceUpdated(Member member) {
        hideLoading2();
        ToastUtils.show(this, "修改成功");
        EventBus.getDefault().post(new MemberHolder(member));
    }

    /**
     * Second step of the upload: the URL from the upload is saved as the member's face through the
     * presenter.
     */
    @Override
    public void onAvatarUploaded(String url) {
        presenter.updateFace(url);
    }

    //拍照
    public void takePhoto(){
        // Both camera and storage permission are checked, because the photo is written to a file
        // in the temp folder.
        if (!permissionHelper.isGranted(Manifest.permission.CAMERA)) {
            popupWindow.dismiss();
            popupLayout.clearAnimation();
            ToastUtils.show(this, "打开相机出错,请打开相机权限");
            return;
        }
        if (!permissionHelper.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            popupWindow.dismiss();
            popupLayout.clearAnimation();
            ToastUtils.show(activity, "请打开存储权限");
            return;
        }
        try {
            Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // A fresh file name is made for each capture. The file is created empty before the
            // camera app receives its URI as EXTRA_OUTPUT.
            photoPath = buildCaptureFilePath();
            File file = new File(photoPath);
            file.createNewFile();
            Uri uri;
            if (Build.VERSION.SDK_INT >= 24) {
                uri = FileProvider.getUriForFile(this, "org.lorsabex.fileprovider", file);
            } else {
                uri = Uri.fromFile(file);
            }
            LogUtils.log("uri:" + uri);
            //将拍摄的照片保存到本地
            captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            startActivityForResult(captureIntent, 2000);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.show(this, "打开相机出错");
        }
        popupWindow.dismiss();
        popupLayout.clearAnimation();
    }

    /**
     * Crops to a 1:1 aspect ratio, since 9:9 is square, and caps the output at 300×300 px. The
     * output goes to a new file in the temp folder, separate from photoPath. UCrop.start delivers
     * its result to onActivityResult.
     */
    public void cropPhoto(String path) {
        UCrop.Options options = new UCrop.Options();
        options.setToolbarColor(ActivityCompat.getColor(this, R.color.common_title_color));
        options.setStatusBarColor(ActivityCompat.getColor(this, R.color.common_title_color));
        options.setHideBottomControls(true);

        UCrop.of(Uri.fromFile(new File(path)), Uri.fromFile(new File(buildCaptureFilePath())))
                .withAspectRatio(9.0F, 9.0F)
                .withMaxResultSize(300, 300)
                .withOptions(options)
                .start(this);
    }

    // 处理拍照、相册选择和裁剪的结果
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtils.log(resultCode + "");

        // UCrop reports a failed crop as RESULT_ERROR, a result code other than RESULT_OK. It must
        // be checked before the RESULT_OK filter below, or the error would be dropped silently.
        if (resultCode == UCrop.RESULT_ERROR) { //裁剪出错
            onError(UCrop.getError(data).getLocalizedMessage());
            return;
        }
        if (resultCode != RESULT_OK) return;
        String path;
        switch (requestCode) {
            // The camera writes to the file given in EXTRA_OUTPUT, so the path is taken from the
            // saved photoPath and not from data.
            case 2000: path = photoPath; break;    //相机
            case 2001: path = getPathFromUri(this, data.getData()); break; //相册
            // 69 is the request code that UCrop.start uses. A finished crop skips compression and
            // goes straight to upload.
            case 69: //裁剪完成
                onImageSelected(UCrop.getOutput(data));
                return;
            default: return;
        }
        // A null path comes from getPathFromUri when the URI is null, its scheme is neither file
        // nor content, or the DATA column cannot be read.
        if (path == null) {
            onError("无法读取所选图片");
            return;
        }
        compressImage(path);
    }


    /**
     * Compression writes into the same temp folder used for captures. Success leads straight into
     * cropping, so the crop always receives the compressed copy.
     */
    private void compressImage(String path) {
        String tempDir = getTempDir();
        ImageCompressor.with(this)
                .load(path)
                .threshold(100)
                .targetDir(tempDir)
                .listener(new CompressListener() {
                    @Override
                    public void onStart() {
                        MemberInfoActivity.this.showLoading2();
                    }

                    @Override
                    public void onSuccess(File file) {
                        MemberInfoActivity.this.hideLoading2();
                        imageRotation = MemberInfoActivity.getImageRotation(file.getPath());
                        MemberInfoActivity.this.cropPhoto(file.getPath());
                    }

                    @Override
                    public void onError(Throwable e) {
                        MemberInfoActivity.this.hideLoading2();
                        // Qualified because an unqualified onError inside the listener would
                        // resolve only against the listener's own onError(Throwable) and would not
                        // reach the activity's onError(String).
                        MemberInfoActivity.this.onError(e.getLocalizedMessage());
                    }
                })
                .start();
    }

    /**
     * Maps the EXIF orientation tag to degrees. For example, ORIENTATION_ROTATE_270 gives 270. A
     * missing tag, any other value, or an unreadable file gives 0.
     */
    public static int getImageRotation(String imagePath) {
        int rotation = 0;
        try {
            ExifInterface exifInterface = new ExifInterface(imagePath);
            int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotation = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotation = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotation = 270;
                    break;
                default:
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return rotation;
    }

    private void onImageSelected(Uri uri) {
        showLoading2();
        // The crop output is a file URI built in cropPhoto, so getPathFromUri takes its file
        // branch here.
        String imagePath = getPathFromUri(this, uri);
        presenter.uploadAvatar(new File(imagePath));
    }

    private String getPathFromUri(Context context, Uri uri) {
        if (uri == null) return null;
        String path = null;
        String scheme = uri.getScheme();
        if (scheme == null || "file".equals(scheme)) {
            path = uri.getPath();
        }else if ("content".equals(scheme)) {
            Cursor cursor = context.getContentResolver().query(uri, new String[] { MediaStore.Images.ImageColumns.DATA }, null, null, null);
            if (null != cursor) {
                if (cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    if (index > -1) {
                        path = cursor.getString(index);
                    }
                }
                // The cursor is closed whether or not a row was found.
                cursor.close();
            }
        }
        return path;
    }

    private String buildCaptureFilePath() {
        // Example result: "<root>/lorsabex/temp/<name>.png", where the name comes from
        // StringUtils.generateId.
        return String.format("%s/%s.png", getTempDir(), StringUtils.generateId());
    }

    /**
     * Creates the folder on first use, so the camera, compressor and crop all have a place to
     * write.
     */
    private String getTempDir() {
        String tempPath = PathUtils.getRootPath() + "/lorsabex/temp";
        File pathFile = new File(tempPath);
        if (!pathFile.exists()) {
            pathFile.mkdirs();
        }
        return tempPath;
    }

    // 显示修改用户头像窗口
    private void showAvatarPopup() {
        // The slide-in animation runs on the inner layout while the popup is anchored at the
        // bottom of the window.
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.activity_translate_in);
        popupLayout.startAnimation(animation);
        popupWindow.showAtLocation(faceImg, Gravity.BOTTOM, 0, 0); //设置layout在PopupWindow中显示的位置
    }

    //权限申请
    @SuppressLint("CheckResult")
    private void requestPermissions() {
        // Asks for camera and storage access as soon as the screen opens. Each popup action checks
        // the permission again with isGranted, so a refusal is handled at the moment of the tap.
        permissionHelper.requestEach(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(permission -> {
                    if (permission.granted) {	// has permission
                    } else if (permission.shouldShowRequestPermissionRationale) {	// rejected once, but you can require again.
                    } else {    // rejected
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before initView and requestPermissions, because the popup handlers and the
        // permission request both use it.
        permissionHelper = new RxPermissions(this);
        // Paired with unregister(this) in onDestroy.
        EventBus.getDefault().register(this);
        setContentLayout(R.layout.activity_member_info);
        initView();
        requestPermissions();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        // Restores the capture path so a camera result that arrives after recreation can still be
        // processed.
        super.onRestoreInstanceState(savedInstanceState);
        photoPath = savedInstanceState.getString("photoPath");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("photoPath", photoPath);
    }

    /**
     * Delivered on the main thread, so showMember can update the views directly. Profile edits
     * posted from the other member screens land here too.
     */
    @Subscribe(threadMode=ThreadMode.MAIN)
    public void onEditMember(MemberHolder holder) {
        showMember(holder.member);
    }
}
