/*
 * Adds a contact with a name and phone to a wearer on the server, using the app token, and hands
 * the WearContacts the server returns to the view. The subscription is tracked with addDisposable.
 */
package com.lorsabex.band.presenter;

import com.lorsabex.band.contract.ContactsContract;
import com.lorsabex.base.presenter.BasePresenter;
import com.lorsabex.model.bean.WearContacts;
import com.lorsabex.model.http.params.ContactsParam;
import com.lorsabex.utils.ApiObserver;
import com.lorsabex.utils.RxSchedulers;

public class ContactsPresenter extends BasePresenter<ContactsContract.View2>
        implements ContactsContract.Presenter {
    public void addContact(String wearerId, String name, String phone) {
        ContactsParam param = new ContactsParam();
        param.wearerId = wearerId;
        param.name = name;
        param.phone = phone;
        // The view gets the server's record rather than one built from the arguments, so fields
        // the server fills are included.
        addDisposable(apiManager.wearerContactsApi.add(app.getToken(), param)
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleResult())
                .subscribeWith(new ApiObserver<WearContacts>(view, false) {
                    @Override
                    public void onNext(WearContacts contacts) {
                        view.onContactAdded(contacts);
                    }
                })
        );
    }
}
