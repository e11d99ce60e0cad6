package com.lorsabex.member.presenter;

import com.lorsabex.base.presenter.BasePresenter;
import com.lorsabex.member.contract.ProfileRefreshContract;
import com.lorsabex.model.bean.Member;
import com.lorsabex.model.http.params.MemberParam;
import com.lorsabex.utils.ApiObserver;
import com.lorsabex.utils.EncryptUtils;
import com.lorsabex.utils.RxUtils;

public class RegisterPresenter extends BasePresenter<ProfileRefreshContract.View2>
    implements ProfileRefreshContract.Presenter {

  @Override public void register(String phone, String authCode, String password, String code) {
    MemberParam memberParam = new MemberParam();
    memberParam.phone = phone;
    memberParam.authCode = authCode;
    memberParam.password = EncryptUtils.encrypt(password);
    memberParam.imgCode = code;
    addDisposable(apiManager.memberApi
        .reg(memberParam)
        .a(RxUtils.applySchedulers()).a(RxUtils.handleResult())
        .b(new ApiObserver<Member>(view,false) {
          @Override public void onNext(Member member) {
            app.getHelper().putString("phone",phone);
            app.getHelper().putString("password",password);
            app.token = member.getToken();
            dataManager.memberDao.deleteMember();
            dataManager.memberDao.setMemberId(member.getId());
            member.setLoginStatus(true);
            dataManager.memberDao.insertOrReplace(member);
            view.onRefreshed();
          }
        })
    );
  }
}
