/*
 * Uploads one image file as a multipart form part with the app token, and passes the server's
 * string result to the view's showBindMessage.
 */
package com.lorsabex.bind.first.presenter;

import com.lorsabex.base.presenter.BasePresenter;
import com.lorsabex.bind.first.contract.BindStepContract;
import com.lorsabex.utils.ApiObserver;
import com.lorsabex.utils.RxSchedulers;

import java.io.File;

import io.reactivex.disposables.Disposable;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 上传图片
 */

public class ImageUploadPresenter extends BasePresenter<BindStepContract.BindStepView> implements BindStepContract.BindStepPresenter {

	public void uploadImage(File file) {
		// The content type is always image/png, whatever the file's real format.
		RequestBody requestBody=RequestBody.create(MediaType.parse("image/png"),file);
		//文件转化为MultipartBody.Part
		MultipartBody.Part part= MultipartBody.Part.createFormData("image",file.getName(),requestBody);

		addDisposable((Disposable) apiManager.indexApi.uploadImg(app.getToken(),part).compose(RxSchedulers.applySchedulers())
		.compose(RxSchedulers.handleResult())
	    .subscribeWith(new ApiObserver<String>(view,false) {
			@Override
			public void onNext(String s) {
				// The string delivered by the handled result goes to the view unchanged.
				ImageUploadPresenter.this.view.showBindMessage(s);
			}
		}));
		
	}
}
