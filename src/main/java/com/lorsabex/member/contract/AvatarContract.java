/*
 * Declares the avatar screen's MVP pair: the view shows the stored member, receives an uploaded
 * image URL and reacts to a changed face.
 */
package com.lorsabex.member.contract;

import com.lorsabex.base.view.MvpView;
import com.lorsabex.model.bean.Member;

public interface AvatarContract {
    interface View2 extends MvpView {
        void showMember(Member member);
        void onFaceUpdated(Member member);
        void onAvatarUploaded(String avatarUrl);
    }

    interface Presenter extends com.lorsabex.base.presenter.Presenter<View2> {
    }
}
