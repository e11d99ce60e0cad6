/*
 * Drives the image screen of a wearer: uploads a local file to get a URL, lists a wearer's images,
 * records a new image by URL and type, and deletes images. Every method builds a request
 * parameter, calls an API with app.getToken(), applies RxSchedulers.applySchedulers and
 * handleResult, registers the subscription through addDisposable and reports back through one
 * WearImagesView callback. The three delete methods hit the same endpoint and differ only in which
 * callback fires.
 */
package com.lorsabex.wearer.presenter;

import com.lorsabex.base.presenter.BasePresenter;
import com.lorsabex.model.bean.WearImages;
import com.lorsabex.model.http.params.WearerImgParam;
import com.lorsabex.model.http.params.WearerParam;
import com.lorsabex.utils.ApiCompletableObserver;
import com.lorsabex.utils.ApiObserver;
import com.lorsabex.utils.RxSchedulers;
import com.lorsabex.wearer.contract.WearImagesContract.WearImagesPresenter;
import com.lorsabex.wearer.contract.WearImagesContract.WearImagesView;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 佩戴者影像资料
 */
public class WearImagesPresenterImpl extends BasePresenter<WearImagesView> implements WearImagesPresenter {

    /**
     * Sends the file as a multipart part named "image" with the file's own name; the content type
     * is always image/png whatever the file holds. The URL string in the result goes to
     * showUploadedImage, and a null file throws before any request is made.
     */
    public void uploadImage(File file) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/png"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("image", file.getName(), requestBody);

        addDisposable(
                apiManager.indexApi.uploadImg(app.getToken(), part)
                        .compose(RxSchedulers.applySchedulers())
                        .compose(RxSchedulers.handleResult())
                        .subscribeWith(new ApiObserver<String>(view, false) {
                            @Override
                            public void onNext(String imgUrl) {
                                view.showUploadedImage(imgUrl);
                            }
                        })
        );
    }

    /**
     * Sends only the wearerId in a WearerParam, and the returned list goes to showImages. This
     * call and loadWearer in the info presenter pass true to ApiObserver, while the mutating calls
     * pass false.
     */
    public void loadImages(String wearerId) {
        WearerParam wearerParam = new WearerParam();
        wearerParam.wearerId = wearerId;

        addDisposable(
                apiManager.wearerImgApi.imgs(app.getToken(), wearerParam)
                        .compose(RxSchedulers.applySchedulers())
                        .compose(RxSchedulers.handleResult())
                        .subscribeWith(new ApiObserver<List<WearImages>>(view, true) {
                            @Override
                            public void onNext(List<WearImages> wearImagesList) {
                                view.showImages(wearImagesList);
                            }
                        })
        );
    }

    /**
     * type and img are set exactly as given, with no check on imgType or the URL; the WearImages
     * returned by the server, not the input, reaches showAddedImage.
     */
    public void addImage(String wearerId, Integer imgType, String imgUrl) {
        WearerImgParam wearerImgParam = new WearerImgParam();
        wearerImgParam.wearerId = wearerId;
        wearerImgParam.type = imgType;
        wearerImgParam.img = imgUrl;

        addDisposable(
                apiManager.wearerImgApi.add(app.getToken(), wearerImgParam)
                        .compose(RxSchedulers.applySchedulers())
                        .compose(RxSchedulers.handleResult())
                        .subscribeWith(new ApiObserver<WearImages>(view, false) {
                            @Override
                            public void onNext(WearImages wearImages) {
                                view.showAddedImage(wearImages);
                            }
                        })
        );
    }

    /**
     * Deletes by image id through wearerImgApi.del; the request completes with no value, so the
     * view only learns that it succeeded. removeImage and removeImageById send the same request.
     */
    public void deleteImage(String id) {
        WearerImgParam wearerImgParam = new WearerImgParam();
        wearerImgParam.id = id;

        addDisposable(
                apiManager.wearerImgApi.del(app.getToken(), wearerImgParam)
                        .compose(RxSchedulers.applySchedulers())
                        .compose(RxSchedulers.handleResult())
                        .subscribeWith(new ApiCompletableObserver(view) {
                            @Override
                            public void onComplete() {
                                view.onImageDeleted();
                            }
                        })
        );
    }

    /**
     * Same request as deleteImage; only the callback differs, so a caller picks a method by which
     * view reaction it needs.
     */
    public void removeImage(String id) {
        WearerImgParam wearerImgParam = new WearerImgParam();
        wearerImgParam.id = id;

        addDisposable(
                apiManager.wearerImgApi.del(app.getToken(), wearerImgParam)
                        .compose(RxSchedulers.applySchedulers())
                        .compose(RxSchedulers.handleResult())
                        .subscribeWith(new ApiCompletableObserver(view) {
                            @Override
                            public void onComplete() {
                                view.onImageRemoved();
                            }
                        })
        );
    }

    /**
     * id is captured by the observer and passed to onImageRemovedById on completion, so the view
     * learns which image went away.
     */
    public void removeImageById(String id) {
        WearerImgParam wearerImgParam = new WearerImgParam();
        wearerImgParam.id = id;

        addDisposable(
                apiManager.wearerImgApi.del(app.getToken(), wearerImgParam)
                        .compose(RxSchedulers.applySchedulers())
                        .compose(RxSchedulers.handleResult())
                        .subscribeWith(new ApiCompletableObserver(view) {
                            @Override
                            public void onComplete() {
                                view.onImageRemovedById(id);
                            }
                        })
        );
    }
}
