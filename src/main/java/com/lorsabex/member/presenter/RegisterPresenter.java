/*
 * Registers a new member. It fills a MemberParam with the phone, the SMS auth code, the encoded
 * password and the image code, and sends it through the member API. On success it saves the
 * credentials and token, marks the returned member as the logged-in one, resumes push and tells
 * the view to refresh.
 */
package com.lorsabex.member.presenter;

import cn.jpush.android.api.JPushInterface;

import com.lorsabex.base.presenter.BasePresenter;
import com.lorsabex.member.contract.ProfileRefreshContract;
import com.lorsabex.model.bean.Member;
import com.lorsabex.model.http.params.MemberParam;
import com.lorsabex.utils.ApiObserver;
import com.lorsabex.utils.PasswordEncoder;
import com.lorsabex.utils.RxSchedulers;

public class RegisterPresenter extends BasePresenter<ProfileRefreshContract.View2>
    implements ProfileRefreshContract.Presenter {

  @Override public void register(String phone, String authCode, String password, String code) {
    MemberParam memberParam = new MemberParam();
    memberParam.phone = phone;
    memberParam.authCode = authCode;
    memberParam.password = PasswordEncoder.encode(password);
    memberParam.imgCode = code;
    addDisposable(apiManager.memberApi
        .reg(memberParam)
        .compose(RxSchedulers.applySchedulers()).compose(RxSchedulers.handleResult())
        .subscribeWith(new ApiObserver<Member>(view,false) {
          @Override public void onNext(Member member) {
            // The helper receives the raw password argument, not the PasswordEncoder result that
            // was sent to the server.
            app.getHelper().put("phone",phone);
            app.getHelper().put("password",password);
            app.token = member.getToken();
            // Existing login status is cleared before this member is saved with its status set to
            // true.
            dataManager.configDao.clearLoginStatus();
            app.userId = member.getId();
            member.setLoginStatus(true);
            dataManager.configDao.saveOrUpdateMember(member);
            JPushInterface.resumePush(app);
            view.onRefreshed();
          }
        })
    );
  }
}
