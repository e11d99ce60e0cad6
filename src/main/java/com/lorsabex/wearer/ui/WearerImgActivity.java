/*
 * Manages a wearer's photos: one head image, one body image, and "other" images, which are capped
 * at six when adding, for the wearer id in the "wearerId" extra. Tapping a slot opens one shared
 * bottom popup for the camera or the gallery. onActivityResult resolves a file path,
 * compressAndUpload compresses it, the presenter uploads it, and showUploadedImage adds it with
 * the slot number held in imageType (1 head, 2 body, 3 other). The view callbacks keep headImage,
 * bodyImage, otherImages and allImages in step and post allImages as a WearImagesListHolder after
 * each change. Head changes also post a face update for WearerActivity.
 */
package com.lorsabex.wearer.ui;

import lib.image.compress.CompressListener;
import lib.image.compress.ImageCompressor;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.makeramen.roundedimageview.RoundedImageView;
import com.lorsabex.R;
import com.lorsabex.base.activity.BaseMvpActivity;
import com.lorsabex.constants.DataCode;
import com.lorsabex.event.WearImagesListHolder;
import com.lorsabex.event.WearerPreviewIndexHolder;
import com.lorsabex.model.bean.WearImages;
import com.lorsabex.model.bean.WearerPreview;
import com.lorsabex.utils.LogUtils;
import com.lorsabex.utils.NetworkUtils;
import com.lorsabex.utils.PathUtils;
import com.lorsabex.utils.StringUtils;
import com.lorsabex.utils.ToastUtils;
import com.lorsabex.wearer.contract.WearImagesContract;
import com.lorsabex.wearer.presenter.WearImagesPresenterImpl;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class WearerImgActivity extends BaseMvpActivity<WearImagesPresenterImpl> implements WearImagesContract.WearImagesView {

    @BindView(R.id.headDefaultImg)
    ImageView headDefaultImg;

    @BindView(R.id.headImg)
    RoundedImageView headImgView;

    @BindView(R.id.closeHeadImg)
    LinearLayout closeHeadImg;

    @BindView(R.id.head_add)
    TextView headAdd;

    @BindView(R.id.bodyDefaultImg)
    ImageView bodyDefaultImg;

    @BindView(R.id.bodyImg)
    RoundedImageView bodyImgView;

    @BindView(R.id.closeBodyImg)
    LinearLayout closeBodyImg;

    @BindView(R.id.body_add)
    TextView bodyAdd;

    @BindView(R.id.contentImg)
    LinearLayout otherLayout;

    /**
     * Slot for the next upload. It is set to 1, 2 or 3 just before the popup opens, read by
     * showUploadedImage, and kept across recreation by the instance-state methods. It is -1 until
     * a popup opens.
     */
    private Integer imageType = -1;
    private WearImages headImage;
    private WearImages bodyImage;
    /**
     * Type-3 images only. Images added here go in at index 0, so they show newest first. Loaded
     * images keep the order the server sent.
     */
    private List<WearImages> otherImages;
    /**
     * Every image of all three types. This whole list is posted on EventBus after each add or
     * delete.
     */
    private List<WearImages> allImages;
    private String wearerId;

    /**
     * File given to the camera app as its output. onActivityResult reads it for request code 2000.
     */
    private String cameraFilePath;
    private com.tbruyelle.rxpermissions2.RxPermissions permissions;
    private PopupWindow popupWindow = null;
    private LinearLayout popupLayout;

    //获取图片路径 响应startActivityForResult
    private String getPathFromUri(Context context, Uri uri) {
        String path = null;
        if (null == uri) {
            return null;
        }
        // A file URI or one with no scheme uses its path as it is. A content URI reads the DATA
        // column from the first row of a MediaStore query. Any other scheme, an empty cursor or a
        // missing column returns null.
        final String scheme = uri.getScheme();
        if (null == scheme || ContentResolver.SCHEME_FILE.equals(scheme)) {
            path = uri.getPath();
        } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            Cursor cursor = context.getContentResolver().query(uri,
                    new String[]{MediaStore.Images.ImageColumns.DATA},
                    null, null, null);
            if (null != cursor) {
                if (cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    if (index > -1) {
                        path = cursor.getString(index);
                    }
                }
                // Closed whenever the query returned a cursor, whether or not a row was found.
                cursor.close();
            }
        }
        return path;
    }

    private void uploadImage(File file) {
        showLoading2();
        presenter.uploadImage(file);
    }

    private void showBodyImage(WearImages wearImages) {
        bodyDefaultImg.setVisibility(View.GONE);
        bodyImgView.setVisibility(View.VISIBLE);
        closeBodyImg.setVisibility(View.VISIBLE);
        bodyAdd.setVisibility(View.GONE);
        Glide.with(activity).load(wearImages.img).apply(new RequestOptions()).into(bodyImgView);
    }

    /**
     * Rebuilds the whole row from the list on each call, so callers pass the full current
     * otherImages.
     */
    private void showOtherImages(List<WearImages> otherImages) {
        //先删除，再加
        otherLayout.removeAllViews();
        if (otherImages != null && otherImages.size() > 0) {
            for (final WearImages wearImages : otherImages) {
                final View view = LayoutInflater.from(this).inflate(R.layout.activity_wearer_img_add_other, null);
                otherLayout.addView(view);
                RoundedImageView imgView = (RoundedImageView) view.findViewById(R.id.img);
                Glide.with(activity).load(wearImages.img).apply(new RequestOptions()).into(imgView);
                // Each lambda captures its own view and image, so a close button deletes only its
                // own picture. The view is removed at once, and the list entries are dropped later
                // in onImageRemovedById.
                view.findViewById(R.id.closeImg).setOnClickListener(v -> {
                    if (!NetworkUtils.isConnected()) {
                        ToastUtils.show(activity, "网络开小差～");
                        return;
                    }
                    otherLayout.removeView(view);
                    deleteOtherImage(wearImages);
                });
            }
        }
    }

    private void showHeadImage(WearImages wearImages) {
        headDefaultImg.setVisibility(View.GONE);
        headImgView.setVisibility(View.VISIBLE);
        closeHeadImg.setVisibility(View.VISIBLE);
        headAdd.setVisibility(View.GONE);
        Glide.with(activity).load(wearImages.img).apply(new RequestOptions()).into(headImgView);
    }

    private void deleteOtherImage(WearImages wearImages) {
        showLoading2();
        presenter.removeImageById(wearImages.id);
    }

    private void compressAndUpload(String filePath) {
        String targetDir = getTempDir();
        // Writes the compressed copy into the temp directory and reports back through the
        // listener. On success the file goes on to uploadImage, which shows the loading view
        // again.
        ImageCompressor.with(this)
                .load(filePath)
                .ignoreBy(100)
                .setTargetDir(targetDir)
                .setCompressListener(new CompressListener() {
                    @Override
                    public void onStart() {
                        showLoading2();
                    }

                    @Override
                    public void onSuccess(File file) {
                        hideLoading2();
                        uploadImage(file);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        hideLoading2();
                        // Qualified because the listener's own onError(Throwable) hides the
                        // activity's onError(String) from an unqualified call. The activity's
                        // version shows the message as a toast.
                        WearerImgActivity.this.onError(throwable.getLocalizedMessage());
                    }
                }).launch();
    }

    /**
     * initPopupWindow must run here, before any click, because every show*Popup method uses
     * popupWindow and popupLayout.
     */
    private void initPage() {
        setToolbarTitle(getResources().getString(R.string.wearer_img_title));
        showDefaultTips();
        checkCameraPermission();
        initPopupWindow();
    }

    /**
     * Only requests the camera permission when it is not granted yet. The outcome is not used
     * here; openCamera checks the permission again when the camera is opened.
     */
    private void checkCameraPermission() {
        if (!permissions.isGranted(Manifest.permission.CAMERA)) {
            permissions.requestEach(Manifest.permission.CAMERA).subscribe(new Consumer<com.tbruyelle.rxpermissions2.Permission>() {
                @Override
                public void accept(final com.tbruyelle.rxpermissions2.Permission permission) throws Exception {
                    if (permission.granted) {
                        return;
                    }
                    boolean shouldShowRationale = permission.shouldShowRequestPermissionRationale;
                }
            });
        }
    }

    /**
     * ButterKnife's generated binding sends clicks on these five views here.
     */
    @OnClick({R.id.headLayout, R.id.bodyLayout, R.id.addOther, R.id.closeHeadImg, R.id.closeBodyImg})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.headLayout:
                showHeadPopup();
                break;
            case R.id.bodyLayout:
                showBodyPopup();
                break;
            case R.id.addOther:
                showOtherPopup();
                break;
            case R.id.closeHeadImg:
                deleteHeadImage();
                break;
            case R.id.closeBodyImg:
                deleteBodyImage();
                break;
        }
    }

    private void showOtherPopup() {
        if (!NetworkUtils.isConnected()) {
            ToastUtils.show(this, "网络开小差～");
            return;
        }
        // Other images are capped at six; head and body are not counted.
        if (otherImages != null && otherImages.size() >= 6) {
            ToastUtils.show(this, "最多添加6张");
        } else {
            imageType = 3;
            popupLayout.startAnimation(AnimationUtils.loadAnimation(this,
                    R.anim.activity_translate_in));
            popupWindow.showAtLocation(otherLayout, Gravity.BOTTOM, 0, 0);
        }
    }

    private void showBodyPopup() {
        if (!NetworkUtils.isConnected()) {
            ToastUtils.show(this, "网络开小差～");
            return;
        }
        // The popup opens only while the body slot is empty. Replacing a body image means deleting
        // it first with closeBodyImg.
        if (bodyImage == null) {
            imageType = 2;
            popupLayout.startAnimation(AnimationUtils.loadAnimation(this,
                    R.anim.activity_translate_in));
            popupWindow.showAtLocation(bodyImgView, Gravity.BOTTOM, 0, 0);
        }
    }

    private void showHeadPopup() {
        if (!NetworkUtils.isConnected()) {
            ToastUtils.show(this, "网络开小差～");
            return;
        }
        // As with the body slot, a head image must be deleted before a new one can be added.
        if (headImage == null) {
            imageType = 1;
            popupLayout.startAnimation(AnimationUtils.loadAnimation(this,
                    R.anim.activity_translate_in));
            popupWindow.showAtLocation(headImgView, Gravity.BOTTOM, 0, 0);
        }
    }

    /**
     * One popup serves all three slots. The imageType set just before it opens decides where the
     * chosen picture is stored.
     */
    public void initPopupWindow() {
        popupWindow = new PopupWindow(this);
        View view = getLayoutInflater().inflate(R.layout.item_popupwindows, null);
        popupLayout = (LinearLayout) view.findViewById(R.id.ll_popup);

        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // PopupWindow needs a background drawable for setOutsideTouchable to dismiss it when the
        // user touches outside.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setContentView(view);

        RelativeLayout parent = (RelativeLayout) view.findViewById(R.id.parent);
        Button bt1 = (Button) view.findViewById(R.id.item_popupwindows_camera);
        Button bt2 = (Button) view.findViewById(R.id.item_popupwindows_Photo);
        Button bt3 = (Button) view
                .findViewById(R.id.item_popupwindows_cancel);
        // Tapping the area around the buttons closes the popup, the same as Cancel.
        parent.setOnClickListener(v -> {
            popupWindow.dismiss();
            popupLayout.clearAnimation();
        });
        bt1.setOnClickListener(v -> {
            popupWindow.dismiss();
            openCamera();
        });
        bt2.setOnClickListener(v -> {
            // The gallery result is read as a file path, so storage permission is checked before
            // the picker starts.
            if (!permissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                ToastUtils.show(this, "请打开存储权限");
                return;
            }
            Intent intent = new Intent(Intent.ACTION_PICK, null);
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            // Request code 2001 is handled as a gallery pick in onActivityResult.
            startActivityForResult(intent, 2001);
            popupWindow.dismiss();
            popupLayout.clearAnimation();

        });
        bt3.setOnClickListener(v -> {
            popupWindow.dismiss();
            popupLayout.clearAnimation();
        });
    }

    private void openCamera() {
        // The camera permission is needed to start the capture, and the storage permission because
        // the output file is created under the storage root.
        if (!permissions.isGranted(Manifest.permission.CAMERA)) {
            ToastUtils.show(this, "打开相机出错,请打开相机权限");
        } else if (!permissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            ToastUtils.show(this, "请打开存储权限");
        } else {
            try {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // The path is kept in a field because the camera app reports back only a result
                // code; onActivityResult reads this path.
                cameraFilePath = createImageFilePath();
                File file = new File(cameraFilePath);
                file.createNewFile();
                Uri uri;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    uri = FileProvider.getUriForFile(this, "org.lorsabex.fileprovider", file);
                } else {
                    uri = Uri.fromFile(file);
                }
                LogUtils.log("uri:" + uri);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                // Request code 2000 marks a camera result in onActivityResult.
                startActivityForResult(intent, 2000);
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtils.show(this, "打开相机出错");
            }
        }
    }

    private String createImageFilePath() {
        // Each call yields a new path such as <root>/lorsabex/temp/<unique>.png.
        return String.format("%s/%s.png", getTempDir(), StringUtils.generateId());
    }

    /**
     * Creates the directory, including any parent folders, on each call if it is missing. Both
     * camera output files and compressed copies go here.
     */
    private String getTempDir() {
        String targetDir = PathUtils.getRootPath() + "/lorsabex/temp";
        final File file = new File(targetDir);
        if (!file.exists()) {
            file.mkdirs();
        }
        return targetDir;
    }

    private void deleteHeadImage() {
        showLoading2();
        // Uses headImage.id. The closeHeadImg button that calls this is made visible by
        // showHeadImage.
        presenter.deleteImage(headImage.id);
    }

    private void deleteBodyImage() {
        showLoading2();
        presenter.removeImage(bodyImage.id);
    }

    @Override
    protected void injectDependencies() {
        buildComponent().injectWearerImg(this);
    }

    @Override
    public void showUploadedImage(String imageUrl) {
        // Second step of an add: the uploaded URL is recorded for this wearer under the current
        // imageType. The loading view stays up until showAddedImage hides it.
        presenter.addImage(wearerId, imageType, imageUrl);
    }

    @Override
    public void showAddedImage(WearImages wearImages) {
        hideLoading2();
        // Both lists may still be null if an add completes before any loaded images have been set.
        if (allImages == null) {
            allImages = new ArrayList<>();
        }
        if (otherImages == null) {
            otherImages = new ArrayList<>();
        }
        allImages.add(wearImages);
        // The image's own type picks the slot. For example, a type-3 image added while otherImages
        // is [a, b] gives [new, a, b], and the row is rebuilt.
        switch (wearImages.getType()) {
            case 1:
                headImage = wearImages;
                showHeadImage(headImage);
                WearerPreview preview = new WearerPreview();
                preview.setId(wearerId);
                preview.setFace(headImage.getImg());
                // Index 3 makes WearerActivity.editWear copy only the face to the wearer with this
                // id.
                EventBus.getDefault().post(new WearerPreviewIndexHolder(3, preview));
                break;
            case 2:
                bodyImage = wearImages;
                showBodyImage(bodyImage);
                break;
            case 3:
                otherImages.add(0,wearImages);
                showOtherImages(otherImages);
                break;
        }
        EventBus.getDefault().post(new WearImagesListHolder(allImages));
    }

    @Override
    public void onImageDeleted() {
        hideLoading2();
        headDefaultImg.setVisibility(View.VISIBLE);
        headImgView.setVisibility(View.GONE);
        closeHeadImg.setVisibility(View.GONE);
        headAdd.setVisibility(View.VISIBLE);
        headImage = null;
        // Removes only the first type-1 entry, the one head image.
        if (allImages != null && allImages.size() > 0) {
            for (int i = 0; i < allImages.size(); i++) {
                if (allImages.get(i).getType() == 1) {
                    allImages.remove(i);
                    break;
                }
            }
        }
        EventBus.getDefault().post(new WearImagesListHolder(allImages));
        WearerPreview preview = new WearerPreview();
        preview.setId(wearerId);
        // A null face makes the wearer list fall back to its default picture.
        preview.setFace(null);
        EventBus.getDefault().post(new WearerPreviewIndexHolder(3, preview));
    }

    @Override
    public void onImageRemoved() {
        hideLoading2();
        bodyDefaultImg.setVisibility(View.VISIBLE);
        bodyImgView.setVisibility(View.GONE);
        closeBodyImg.setVisibility(View.GONE);
        bodyAdd.setVisibility(View.VISIBLE);
        bodyImage = null;
        // Drops only the first type-2 entry. No WearerPreview event is posted, because the wearer
        // list shows only the head image as the face.
        if (allImages != null && allImages.size() > 0) {
                for (int i = 0; i < allImages.size(); i++) {
                    if (allImages.get(i).getType() == 2) {
                        allImages.remove(i);
                        break;
                    }
                }
            }
        EventBus.getDefault().post(new WearImagesListHolder(allImages));
    }

    @Override
    public void onImageRemovedById(String imageId) {
        hideLoading2();
        // The first entry with this id is removed from each list. The matching view was already
        // removed when its close button was tapped.
        if (allImages != null && allImages.size() > 0) {
            for (int i = 0; i < allImages.size(); i++) {
                if (allImages.get(i).getId().equals(imageId)) {
                    allImages.remove(i);
                    break;
                }
            }
        }
        if (otherImages != null && otherImages.size() > 0) {
            for (int i = 0; i < otherImages.size(); i++) {
                if (otherImages.get(i).getId().equals(imageId)) {
                    otherImages.remove(i);
                    break;
                }
            }
        }
        EventBus.getDefault().post(new WearImagesListHolder(allImages));
    }

    @Override
    public void showImages(List<WearImages> wearImages) {
        // Resets all three slots and then sorts each image by type. If two images share type 1 or
        // 2, the later one wins. Types outside 1 to 3 stay only in allImages.
        this.allImages = wearImages;
        headImage = null;
        bodyImage = null;
        otherImages = new ArrayList<>();
        if (allImages != null) {
            for (int i = 0; i < allImages.size(); i++) {
                switch (allImages.get(i).getType()) {
                    case 1:
                        headImage = allImages.get(i);
                        showHeadImage(headImage);
                        break;
                    case 2:
                        bodyImage = allImages.get(i);
                        showBodyImage(bodyImage);
                        break;
                    case 3:
                        otherImages.add(allImages.get(i));
                        // Rebuilds the row for each type-3 image found; the last call shows all of
                        // them.
                        showOtherImages(otherImages);
                        break;
                }
            }
        }
        hideTips();
    }

    @Override
    public void onResultCode(Integer resultCode) {
        super.onResultCode(resultCode);
        // Hides the tips only when the code equals DataCode._10000's key; other codes are left to
        // the superclass.
        if(resultCode==DataCode._10000.key()){
            hideTips();
        }
    }

    @Override
    public void onError(String message) {
        super.onError(message);
        ToastUtils.show(activity, message);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtils.log(resultCode + "");
        // A cancelled camera or picker does nothing. Unknown request codes return before
        // compressing.
        if (resultCode == RESULT_OK) {
            String resultPath = null;
            switch (requestCode) {
                case 2000://相机拍照的图片路径
                    // Set by openCamera, or restored by onRestoreInstanceState if the activity was
                    // recreated while the camera was open.
                    resultPath = cameraFilePath;
                    break;
                case 2001://获取本地图片路劲
                    // The picker returns the chosen image's URI, which getPathFromUri turns into a
                    // file path.
                    Uri uri = data.getData();
                    resultPath = getPathFromUri(this, uri);
                    if (resultPath == null) {
                        ToastUtils.show(this, "无法读取所选图片");
                        return;
                    }
                    break;
                default:
                    return;
            }
            compressAndUpload(resultPath);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_wearer_img);
        // Must exist before initPage, whose permission check and popup handlers use it.
        permissions = new com.tbruyelle.rxpermissions2.RxPermissions(this);
        wearerId = getIntent().getStringExtra("wearerId");
        initPage();
        // wearerId comes from the "wearerId" extra and is also used later to add images and in
        // posted WearerPreview events.
        presenter.loadImages(wearerId);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // getInt returns 0 when the key is missing; the value is autoboxed into imageType.
        this.imageType = savedInstanceState.getInt("type");
        this.cameraFilePath = savedInstanceState.getString("cameraFilePath");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved together with cameraFilePath so a camera result received after recreation still
        // goes to the right slot and file.
        outState.putInt("type", this.imageType);
        outState.putString("cameraFilePath", this.cameraFilePath);
    }
}
