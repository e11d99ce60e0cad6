/*
 * Drives the avatar screen. loadMember shows the login member from local storage. uploadAvatar
 * sends an image file as a multipart request and hands the returned URL to the view. updateFace
 * posts the new face value with the app token and, only after the server accepts it, writes the
 * value to the local login member. The two network calls are independent here: uploadAvatar does
 * not call updateFace itself.
 */
package com.lorsabex.member.presenter;

import com.lorsabex.base.presenter.BasePresenter;
import com.lorsabex.member.contract.AvatarContract;
import com.lorsabex.model.bean.Member;
import com.lorsabex.model.http.params.MemberParam;
import com.lorsabex.utils.ApiCompletableObserver;
import com.lorsabex.utils.ApiObserver;
import com.lorsabex.utils.RxSchedulers;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class AvatarPresenter extends BasePresenter<AvatarContract.View2> implements AvatarContract.Presenter {



    public void loadMember() {
        view.showMember(dataManager.configDao.findLoginMember());
    }

    public void uploadAvatar(File file) {
        // The part is always labelled image/png whatever the file's real format, and it is sent
        // under the form field "image" with the file's own name.
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/png"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("image", file.getName(), requestFile);
        addDisposable(
                apiManager.indexApi.uploadImg(app.getToken(), body)
                        .compose(RxSchedulers.applySchedulers())
                        .compose(RxSchedulers.handleResult())
                        .subscribeWith(new ApiObserver(view, false){
                            public void onUploaded(String avatarUrl) {
                                view.onAvatarUploaded(avatarUrl);
                            }

                            @Override
                            public void onNext(Object o) {
                                // Each emitted result has to be a String, or this cast throws
                                // ClassCastException.
                                onUploaded((String) o);
                            }
                        })
        );
    }

    public void updateFace(String face) {
        MemberParam memberParam = new MemberParam();
        memberParam.face = face;
        // The server learns which field to edit from the enum constant's ordinal, so reordering
        // MemberEditType changes the number that is sent.
        memberParam.memberEditType = MemberParam.MemberEditType.face.ordinal();
        addDisposable(
                apiManager.memberApi.editMember(app.getToken(), memberParam)
                        .compose(RxSchedulers.applySchedulers())
                        .compose(RxSchedulers.handleResult())
                        .subscribeWith(new ApiCompletableObserver(view) {
                            @Override
                            public void onComplete() {

                                // This runs only after the server accepts the change, so a failed
                                // request leaves the stored face as it was; the view then gets the
                                // member object that was passed to updateFace.
                                Member member = dataManager.configDao.findLoginMember();
                                dataManager.configDao.updateFace(member, face);
                                view.onFaceUpdated(member);
                            }
                        })
        );
    }
}
