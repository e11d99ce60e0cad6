/*
 * Lets the user choose a head image, a body image and up to six further images, then returns the
 * chosen set. The set travels in an event posted when the toolbar's right-hand button is tapped,
 * and the activity then finishes. Any images passed in under "imgs" are sorted into the three
 * slots by their type (1, 2 or 3). Tapping a slot records the slot in imageType and opens a popup
 * offering camera, gallery or cancel. The image that comes back in onActivityResult is compressed
 * and handed to the presenter for upload. The presenter's callback, showBindMessage, wraps the
 * returned string in a WearImages and places it in the slot imageType named. So imageType and
 * photoPath are shared between the calls that start an action and the callbacks that finish it,
 * and both are saved and restored across recreation.
 */
package com.lorsabex.bind.first.ui;

import image.compress.core.CompressListener;
import image.compress.core.ImageCompressor;

import android.Manifest;
import android.annotation.SuppressLint;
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
import android.view.WindowManager;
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
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.lorsabex.R;
import com.lorsabex.base.activity.BaseMvpActivity;
import com.lorsabex.bind.first.contract.BindStepContract;
import com.lorsabex.bind.first.presenter.ImageUploadPresenter;
import com.lorsabex.constants.DataCode;
import com.lorsabex.event.WearImagesListHolder;
import com.lorsabex.model.bean.WearImages;
import com.lorsabex.utils.LogUtils;
import com.lorsabex.utils.NetworkUtils;
import com.lorsabex.utils.PathUtils;
import com.lorsabex.utils.StringUtils;
import com.lorsabex.utils.ToastUtils;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AddMoreImgActivity extends BaseMvpActivity<ImageUploadPresenter> implements BindStepContract.BindStepView {

    /**
     * The two request codes let onActivityResult tell a camera result from a gallery result.
     * Results with any other code are ignored.
     */
    private static final int REQUEST_CODE_CAMERA = 2000;
    private static final int REQUEST_CODE_GALLERY = 2001;

    /**
     * Path of the file the camera app was asked to write into. It is set in openCamera before the
     * camera is launched and read back when the camera result arrives.
     */
    private String photoPath;
    @BindView(R.id.headDefaultImg)
    ImageView headDefaultImg;
    @BindView(R.id.headImg)
    RoundedImageView headImgView;
    @BindView(R.id.bodyDefaultImg)
    ImageView bodyDefaultImg;
    @BindView(R.id.bodyImg)
    RoundedImageView bodyImgView;
    @BindView(R.id.contentImg)
    LinearLayout otherLayout;
    @BindView(R.id.head_add)
    TextView headAdd;
    @BindView(R.id.body_add)
    TextView bodyAdd;
    @BindView(R.id.closeBodyImg)
    LinearLayout closeBodyImg;
    @BindView(R.id.closeHeadImg)
    LinearLayout closeHeadImg;

    /**
     * Head and body each hold at most one image. otherImages stays null until the first type-3
     * image arrives, which is why every use checks it for null first.
     */
    private WearImages headImage;
    private WearImages bodyImage;
    private List<WearImages> otherImages;
    private LinearLayout popupLayout;


    /**
     * Stays -1 until one of the popup methods sets it to 1 (head), 2 (body) or 3 (other).
     * showBindMessage places an upload only for those three values.
     */
    private Integer imageType = -1;
    private PopupWindow popupWindow = null;

    private String resolveImagePath(Context context, Uri uri) {
        String filePath = null;
        if (uri == null) {
            return null;
        }
        String scheme = uri.getScheme();
        if (scheme == null || ContentResolver.SCHEME_FILE.equals(scheme)) {
            filePath = uri.getPath();
        } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            Cursor cursor = context.getContentResolver().query(uri, new String[]{
                    MediaStore.Images.ImageColumns.DATA
            }, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    if (index > -1) {
                        filePath = cursor.getString(index);
                    }
                }
                // The cursor is closed whenever the query returned one, whether or not a path was
                // read from it.
                cursor.close();
            }
        }
        return filePath;
    }

    /**
     * Swaps the body slot from its placeholder to the loaded image and shows its close control.
     * clearBodyImage is the exact reverse.
     */
    private void showBodyImage(WearImages value) {
        bodyDefaultImg.setVisibility(View.GONE);
        bodyImgView.setVisibility(View.VISIBLE);
        closeBodyImg.setVisibility(View.VISIBLE);
        bodyAdd.setVisibility(View.GONE);
        Glide.with(activity).load(value.img).apply(new RequestOptions()).into(bodyImgView);
    }

    /**
     * The loading indicator shown here stays up during the upload and is hidden in showBindMessage
     * once the presenter reports the result.
     */
    private void onImageFileReady(File file) {
        showLoading2();
        presenter.uploadImage(file);
    }

    /**
     * Rebuilds the whole row from the list each time, after first removing every existing view.
     * That lets showBindMessage call it after each addition without producing duplicates.
     */
    private void showOtherImages(List<WearImages> images) {
        otherLayout.removeAllViews();
        if (images != null && images.size() > 0) {
            for (WearImages img : images) {
                View view = LayoutInflater.from(this).inflate(R.layout.activity_wearer_img_add_other, null);
                otherLayout.addView(view);
                RoundedImageView imageView = (RoundedImageView) view.findViewById(R.id.img);
                Glide.with(activity).load(img.img).apply(new RequestOptions()).into(imageView);
                // Each close handler captures its own inflated view and its own list item. While
                // offline it only shows a toast and leaves both the view and the item in place.
                view.findViewById(R.id.closeImg).setOnClickListener(v -> {
                    if (!NetworkUtils.isConnected()) {
                        ToastUtils.show(activity, "网络开小差～");
                    } else {
                        // The view is removed directly instead of rebuilding the row, and the
                        // matching list entry is then dropped by id.
                        otherLayout.removeView(view);
                        removeOtherImage(img);
                    }
                });
            }
        }
    }

    /**
     * Swaps the head slot from its placeholder to the loaded image. This is also what makes
     * showHeadPopup stop reacting, because headImage is no longer null.
     */
    private void showHeadImage(WearImages value) {
        headDefaultImg.setVisibility(View.GONE);
        headImgView.setVisibility(View.VISIBLE);
        closeHeadImg.setVisibility(View.VISIBLE);
        headAdd.setVisibility(View.GONE);
        Glide.with(activity).load(value.img).apply(new RequestOptions()).into(headImgView);
    }

    private void initData() {
        setToolbarTitle(getResources().getString(R.string.wearer_img_title));
        // Builds the result in a fixed order: head, then body, then the others. For example, a
        // head image plus two others gives a list of three with the head first. With nothing
        // chosen, an empty list is still posted.
        titleBar.setRightTextActionButton("完成", v -> {
            List<WearImages> images = new ArrayList<>();
            if (headImage != null) {
                images.add(headImage);
            }
            if (bodyImage != null) {
                images.add(bodyImage);
            }
            if (otherImages != null && otherImages.size() > 0) {
                images.addAll(otherImages);
            }
            // The event is posted before finish(), so whichever screen receives it gets the list
            // while this activity is closing.
            EventBus.getDefault().post(new WearImagesListHolder(images));
            finish();
        });
        // The camera permission is requested up front. Its outcome is not checked again before the
        // camera is opened.
        requestCameraPermission();
        // The popup must exist before any slot click, because the show*Popup methods use
        // popupWindow and popupLayout directly.
        initPopupWindow();
        Bundle bundle = getIntent().getExtras();
        // A missing "imgs" entry leaves all three slots empty.
        List<WearImages> images = (List<WearImages>) bundle.getSerializable("imgs");
        if (images != null && images.size() > 0) {
            for(WearImages item : images) {
                // Type 1 fills the head slot and type 2 fills the body slot; if several items
                // share one of those types, the last one wins. Type 3 items are appended to
                // otherImages in order. Any other type is skipped.
                if(item.type.intValue() == 1) {
                    headImage = item;
                } else if(item.type.intValue() == 2) {
                    bodyImage = item;
                } else if(item.type.intValue() == 3) {
                    if(otherImages == null) {
                        otherImages = new ArrayList<>();
                    }
                    otherImages.add(item);
                }
            }
        }
        if (headImage != null) {
            showHeadImage(headImage);
        }
        if (bodyImage != null) {
            showBodyImage(bodyImage);
        }
        if (otherImages != null && otherImages.size() > 0) {
            showOtherImages(otherImages);
        }
    }

    /**
     * Removes only the first entry whose id equals the given image's id. It does nothing when the
     * list is null or empty, or when no entry matches.
     */
    private void removeOtherImage(WearImages wearImages) {
        if (otherImages == null || otherImages.size() <= 0) {
            return;
        }
        for (int i = 0; i < otherImages.size(); i++) {
            if (otherImages.get(i).getId().equals(wearImages.getId())) {
                otherImages.remove(i);
                return;
            }
        }
    }

    /**
     * Compresses the picked or captured file into the temp directory with a threshold of 100, then
     * starts the upload from onSuccess. The loading indicator is hidden on success before
     * onImageFileReady shows it again for the upload.
     */
    private void compressImage(String fileName) {

        String dstDir = getTempDir();
        int maxValue = 100;
        ImageCompressor imageCompressor = ImageCompressor.with(this);
        imageCompressor.load(fileName).threshold(maxValue).targetDir(dstDir)
                .listener(new CompressListener() {
                    @Override
                    public void onStart() {
                        showLoading2();
                    }

                    @Override
                    public void onSuccess(File resultFile) {
                        hideLoading2();
                        onImageFileReady(resultFile);
                    }

                    @Override
                    public void onError(Throwable error) {
                        hideLoading2();
                        // The qualified call reaches the activity's onError, which shows the
                        // message as a toast, rather than the listener's own onError.
                        AddMoreImgActivity.this.onError(error.getLocalizedMessage());
                    }
                }).start();
    }

    @SuppressLint("CheckResult")
    private void requestCameraPermission() {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.requestEach(new String[]{Manifest.permission.CAMERA})
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        // The result is only inspected, not acted on.
                        if (permission.granted) {
                        } else if (permission.shouldShowRequestPermissionRationale) {
                        } else {
                        }
                    }
                });
    }

    /**
     * Refuses while offline, and once six other images exist. The check is size >= 6, so with five
     * images a sixth may still be added. imageType is set before the popup is shown so the
     * eventual upload lands in the list.
     */
    private void showAddOtherPopup() {
        if (!NetworkUtils.isConnected()) {
            ToastUtils.show(this, "网络开小差～");
            return;
        }
        if (otherImages != null && otherImages.size() >= 6) {
            ToastUtils.show(this, "最多添加6张");
            return;
        }
        imageType = 3;
        popupLayout.startAnimation(AnimationUtils.loadAnimation(this, R.anim.activity_translate_in));
        popupWindow.showAtLocation(otherLayout, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Opens the popup only while the body slot is empty. Once it is filled, a click here does
     * nothing until the close control clears the slot.
     */
    private void showBodyPopup() {
        if (!NetworkUtils.isConnected()) {
            ToastUtils.show(this, "网络开小差～");
            return;
        }
        if (bodyImage == null) {
            imageType = 2;
            popupLayout.startAnimation(AnimationUtils.loadAnimation(this, R.anim.activity_translate_in));
            popupWindow.showAtLocation(bodyImgView, Gravity.BOTTOM, 0, 0);
        }
    }

    private void showHeadPopup() {
        if (!NetworkUtils.isConnected()) {
            ToastUtils.show(this, "网络开小差～");
            return;
        }
        if (headImage == null) {
            imageType = 1;
            popupLayout.startAnimation(AnimationUtils.loadAnimation(this, R.anim.activity_translate_in));
            popupWindow.showAtLocation(headImgView, Gravity.BOTTOM, 0, 0);
        }
    }

    private void openCamera() {
        try {
            Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // Stored before the camera starts, because onActivityResult reads this field rather
            // than the returned Intent to find the photo.
            photoPath = createPhotoPath();
            File cameraFile = new File(photoPath);
            cameraFile.createNewFile();
            Uri cameraUri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                cameraUri = FileProvider.getUriForFile(this, "org.lorsabex.fileprovider", cameraFile);
            } else {
                cameraUri = Uri.fromFile(cameraFile);
            }
            LogUtils.log("uri:" + cameraUri);
            camera.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
            startActivityForResult(camera, REQUEST_CODE_CAMERA);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.show(activity, "打开相机出错");
        }
    }

    /**
     * A new id is generated on each call, so successive photos never overwrite one another.
     */
    private String createPhotoPath() {
        String fileName = StringUtils.generateId();
        // For example, with a generated id "abc" this gives "<base>/lorsabex/temp/abc.png".
        return String.format("%s/%s.png", getTempDir(), fileName);
    }

    /**
     * Creates the directory if it does not yet exist, and returns the path either way. Both the
     * camera file and the compressed output are placed here.
     */
    private String getTempDir() {
        String imgDir = PathUtils.getRootPath() + "/lorsabex/temp";
        File file = new File(imgDir);
        if (!file.exists()) {
            file.mkdirs();
        }
        return imgDir;
    }

    /**
     * Restores the head placeholder and empties the slot, so the next tap on headLayout opens the
     * popup again. Unlike removing an "other" image, clearing needs no network.
     */
    private void clearHeadImage() {
        headDefaultImg.setVisibility(View.VISIBLE);
        headImgView.setVisibility(View.GONE);
        closeHeadImg.setVisibility(View.GONE);
        headAdd.setVisibility(View.VISIBLE);
        headImage = null;
    }

    private void clearBodyImage() {
        bodyDefaultImg.setVisibility(View.VISIBLE);
        bodyImgView.setVisibility(View.GONE);
        closeBodyImg.setVisibility(View.GONE);
        bodyAdd.setVisibility(View.VISIBLE);
        bodyImage = null;
    }

    /**
     * Builds the single popup that all three slots share. Which slot it serves is decided only by
     * imageType, which is set before the popup is shown.
     */
    public void initPopupWindow() {
        //创建PopupWindow实例
        popupWindow = new PopupWindow(this);
        //加载布局
        View contentView = getLayoutInflater().inflate(R.layout.item_popupwindows, null);
        popupLayout = (LinearLayout) contentView.findViewById(R.id.ll_popup);
        popupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        //设置背景图
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        //点击外部消失
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setContentView(contentView);
        RelativeLayout parent = (RelativeLayout) contentView.findViewById(R.id.parent);

        Button bt1 = (Button) contentView.findViewById(R.id.item_popupwindows_camera);
        Button bt2 = (Button) contentView.findViewById(R.id.item_popupwindows_Photo);
        Button bt3 = (Button) contentView.findViewById(R.id.item_popupwindows_cancel);
        // A tap on the popup's outer area dismisses it and also stops the entry animation that the
        // show*Popup methods started.
        parent.setOnClickListener(v -> {
            popupWindow.dismiss();
            popupLayout.clearAnimation();
        });
        //相机
        bt1.setOnClickListener(v -> {
            popupWindow.dismiss();
            openCamera();
        });
        //图册
        bt2.setOnClickListener(v -> {
            // ACTION_PICK on the external images URI comes back as a content URI, which
            // resolveImagePath turns into a path.
            Intent gallery = new Intent(Intent.ACTION_PICK, null);
            //设置获取图片的类型
            gallery.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            startActivityForResult(gallery, REQUEST_CODE_GALLERY);
            popupWindow.dismiss();
            popupLayout.clearAnimation();
        });
        bt3.setOnClickListener(v -> {
            popupWindow.dismiss();
            popupLayout.clearAnimation();
        });
    }

    @Override
    public void onResultCode(Integer code) {
        super.onResultCode(code);
        // Tips are hidden only when the code equals the key of DataCode._10000. Every code is
        // still passed to the superclass first.
        if (code.intValue() == DataCode._10000.key()) {
            hideTips();
        }
    }

    @Override
    public void onError(String error) {
        super.onError(error);
        ToastUtils.show(activity, error);
    }

    @Override
    protected void injectDependencies() {
        buildComponent().injectAddMoreImg(this);
    }

    /**
     * Presenter callback after a successful upload. The returned string becomes the image's img
     * value, and the image gets a newly generated id so that removeOtherImage can find it.
     * Example: with imageType 3 and two others already shown, the new image becomes the third
     * entry and the row is rebuilt with three views.
     */
    @Override
    public void showBindMessage(String msg) {
        WearImages img = new WearImages();
        img.setId(StringUtils.generateId());
        img.setImg(msg);
        img.setType(imageType);
        switch (imageType) {
            case 1:
                headImage = img;
                showHeadImage(headImage);
                break;
            case 2:
                bodyImage = img;
                showBodyImage(bodyImage);
                break;
            case 3:
                if (otherImages == null) {
                    otherImages = new ArrayList<>();
                }
                otherImages.add(img);
                showOtherImages(otherImages);
                break;
            default:
                break;
        }
        // Hides the loading indicator that onImageFileReady showed, whichever branch ran.
        hideLoading2();
    }

    @OnClick(value = {R.id.closeBodyImg, R.id.closeHeadImg, R.id.headLayout, R.id.bodyLayout, R.id.addOther})
    public void click(View view) {
        // Routed by id. Each close control only clears its slot, while each layout click and
        // addOther go through the network and capacity checks of its popup method.
        switch (view.getId()) {
            case R.id.headLayout:
                showHeadPopup();
                break;
            case R.id.closeHeadImg:
                clearHeadImage();
                break;
            case R.id.bodyLayout:
                showBodyPopup();
                break;
            case R.id.closeBodyImg:
                clearBodyImage();
                break;
            case R.id.addOther:
                showAddOtherPopup();
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtils.log(resultCode + "");
        // Any result other than RESULT_OK, such as the user cancelling, is ignored without a
        // message.
        if (resultCode != RESULT_OK) {
            return;
        }
        String filePath;
        switch (requestCode) {
            case REQUEST_CODE_CAMERA:
                // The camera was told where to write through EXTRA_OUTPUT, so the path comes from
                // photoPath rather than from data.
                filePath = photoPath;
                break;
            case REQUEST_CODE_GALLERY:
                filePath = resolveImagePath(this, data.getData());
                break;
            default:
                return;
        }
        // A null path, for example from a content URI without a DATA column, stops here with a
        // toast before compression.
        if (filePath == null) {
            ToastUtils.show(activity, "无法读取所选图片");
            return;
        }
        compressImage(filePath);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before initData, because initData reads and changes the bound views.
        setContentLayout(R.layout.activity_wearer_img);
        initData();
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // imageType and photoPath are kept across recreation, for example while the camera app is
        // in front, so the upload lands in the slot the user chose.
        imageType = savedInstanceState.getInt("type");
        photoPath = savedInstanceState.getString("photoPath");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // imageType is unboxed here and may be -1 if no popup was opened. A restore without the
        // key yields 0, which matches no slot in showBindMessage.
        outState.putInt("type", imageType);
        outState.putString("photoPath", photoPath);
    }
}
