/*
 * Shows one device's details for the "wearerId" extra: presenter.loadBandInfo supplies a BandInfo
 * to showBandInfo, which fills the name, IMEI, end date and the contact and sub-account lists.
 * Deleting a contact or sub-account, renaming the device and unbinding it all go through confirm
 * or input dialogs to the presenter, whose callbacks update the lists and views. The activity
 * stays registered on EventBus from onCreate to onDestroy, so it receives new sub-accounts
 * (BinderHolder), new contacts (WearContactsHolder) and unbind notices (LabelHolder) posted by the
 * screens it opens. Which unbind path runs depends on the management level stored by showBandInfo.
 */
package com.lorsabex.band.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorsabex.R;
import com.lorsabex.band.contract.BandContract;
import com.lorsabex.band.presenter.BandPresenter;
import com.lorsabex.base.activity.BaseMvpActivity;
import com.lorsabex.constants.DataCode;
import com.lorsabex.event.BinderHolder;
import com.lorsabex.event.LabelHolder;
import com.lorsabex.event.MemberWearRefValue;
import com.lorsabex.event.WearContactsHolder;
import com.lorsabex.model.bean.BandInfo;
import com.lorsabex.model.bean.Binder;
import com.lorsabex.model.bean.MemberWearRef;
import com.lorsabex.model.bean.WearContacts;
import com.lorsabex.utils.DateUtils;
import com.lorsabex.utils.SnackbarUtils;
import com.lorsabex.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 功能：设备信息界面
 */
public class BandInfoActivity extends BaseMvpActivity<BandPresenter> implements BandContract.View2 {


    @BindView(R.id.equipmentname)
    TextView equipmentname;
    @BindView(R.id.managerLayout)
    LinearLayout managerLayout;
    @BindView(R.id.band_imei)
    TextView bandImei;
    @BindView(R.id.contacts_recy)
    RecyclerView contactsRecy;
    @BindView(R.id.contacts_layout)
    LinearLayout contactsLayout;
    @BindView(R.id.binder_recy)
    RecyclerView binderRecy;
    @BindView(R.id.binder_layout)
    LinearLayout binderLayout;
    @BindView(R.id.end_time)
    TextView endTime;

    /**
     * Forwarded as-is to the add-contact and add-sub-account screens; onUnbindClicked writes
     * "imei" into it, so later forwards also carry that key.
     */
    private Bundle extras;
    /**
     * Copied from the bind's isManager in showBandInfo and compared in onUnbindClicked, where a
     * null level is treated like any level other than 1.
     */
    private Integer manageLevel;//层级
    /**
     * Set by showBandInfo; the rename dialog and onBandEdited read it, so they depend on band info
     * having loaded first.
     */
    private MemberWearRef memberRef;
    /**
     * Replaced by the loaded list in showBandInfo and handed to the adapter again with setNewData
     * after each add or delete.
     */
    private List<WearContacts> contacts = new ArrayList<>();//联系人
    /**
     * Kept as the previous list (at first empty) when the loaded info has no sub-accounts;
     * onBinderDeleted removes rows through the adapter and then reads this list's size.
     */
    private List<Binder> binders = new ArrayList<>();//子账户
    private ContactsAdapter contactsAdapter;
    private BinderAdapter binderAdapter;

    @Override
    protected void injectDependencies() {
        buildComponent().injectBandInfo(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_band_info);
        // Registered before the load so that events posted by child screens are received until
        // onDestroy unregisters.
        EventBus.getDefault().register(this);
        setToolbarTitle("设备详情");

        extras = getIntent().getExtras();
        setupRecyclerViews();
        // The tips shown here are hidden by showBandInfo once data arrives.
        showDefaultTips();
        presenter.loadBandInfo(extras.getString("wearerId"));

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.un_bind, R.id.band_qrcode, R.id.addContacts, R.id.addBinder, R.id.rel_name})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.un_bind://解绑
                onUnbindClicked();
                break;
            case R.id.band_qrcode://二维码
                // The QR screen gets the IMEI text as displayed.
                intent = new Intent(activity, BuildQrCodeActivity.class);
                intent.putExtra("imei", bandImei.getText().toString());
                startActivity(intent);
                break;
            case R.id.addContacts://添加联系人
                intent = new Intent(activity, AddLinkMainActivity.class);
                // All extras, including "wearerId", are passed on.
                intent.putExtras(extras);
                startActivity(intent);
                break;
            case R.id.addBinder://添加子账户

                intent = new Intent(activity, CheckBinderActivity.class);
                intent.putExtras(extras);
                startActivity(intent);
                break;

            case R.id.rel_name://修改设备昵称

                // The nickname input takes 1 to 16 characters, does not accept empty input and is
                // pre-filled with the current name; the new name is sent with the relation id from
                // memberRef.
                new MaterialDialog.Builder(this).title("昵称").inputType(InputType.TYPE_CLASS_TEXT | InputType
                        .TYPE_TEXT_VARIATION_PERSON_NAME | InputType.TYPE_TEXT_FLAG_CAP_WORDS).positiveText(R.string.confirm_txt).inputRange(1, 16)
                        .input("请输入昵称", equipmentname.getText().toString(), false, (dialog, input) -> {
                            presenter.editBand(extras.getString("wearerId"), input.toString(),
                                    memberRef.getRelationId());
                            showLoading2();
                        }).show();

                break;
        }
    }

    private void setupRecyclerViews() {
        contactsAdapter = new ContactsAdapter();
        contactsRecy.setLayoutManager(new LinearLayoutManager(this));
        contactsRecy.setAdapter(contactsAdapter);
        contactsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // At least one emergency contact must remain, so with one contact only a snackbar
                // is shown and no dialog opens.
                if (contacts.size() <= 1) {
                    SnackbarUtils.show(equipmentname, "至少要保留一个紧急联系人", 4);
                } else {

                    new MaterialDialog.Builder(activity).content("是否要删除此联系人?").positiveText("确定")
                            .negativeText("取消").onAny(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            if (which == DialogAction.POSITIVE) {
                                // The row position captured at click time picks the contact whose
                                // id is sent when the user confirms.
                                presenter.deleteContact(extras.getString("wearerId"),
                                        contacts.get(position).getId());
                            }
                        }
                    }).show();
                }
            }
        });
        binderAdapter = new BinderAdapter();
        binderRecy.setLayoutManager(new LinearLayoutManager(this));
        binderRecy.setAdapter(binderAdapter);
        binderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {

                new MaterialDialog.Builder(activity).content("是否要删除子账户?").positiveText("确定")
                        .negativeText("取消").onAny(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        if (which == DialogAction.POSITIVE) {
                            presenter.deleteBinder(extras.getString("wearerId"), binders.get
                                    (position)
                                    .getId());
                        }
                    }
                }).show();


            }
        });
    }

    @Override

    public void showBandInfo(BandInfo info) {
        memberRef = info.getBind();

        //普通用户 只能你看到 设备不能修改 可以删除
        if (info.getBind().getIsManager() == null || info.getBind().getIsManager() == 0) {
            managerLayout.setVisibility(View.GONE);
        } else {
            managerLayout.setVisibility(View.VISIBLE);
        }
        // The sub-account section is hidden when the list is null or empty.
        if (info.getSubAccounts() == null || info.getSubAccounts().size() == 0) {
            binderLayout.setVisibility(View.GONE);
        } else {
            binderLayout.setVisibility(View.VISIBLE);
        }

        manageLevel = info.getBind().getIsManager();
        hideTips();
        equipmentname.setText(info.getBind().getAlias());
        bandImei.setText(info.getBand().getImei());

        contacts = info.getContacts();
        contactsAdapter.setNewData(contacts);

        if (info.getSubAccounts() != null) {
            binders = info.getSubAccounts();
        }
        binderAdapter.setNewData(binders);

        // getEndTime is read as epoch milliseconds by Date and shown in the yyyy-MM-dd pattern.
        endTime.setText(DateUtils.format(new Date(info.getBand().getEndTime()), "yyyy-MM-dd"));


    }

    @Override
    public void onDeviceUnbound(String wearerId) {
        // The LabelHolder posted here also reaches this activity's own onUnBindEvent, and the
        // activity then finishes.
        EventBus.getDefault().post(new LabelHolder(wearerId));
        finish();
    }

    @Override
    public void onBandEdited(String bandName) {
        ToastUtils.show(activity, "修改成功");
        hideLoading2();
        equipmentname.setText(bandName);

        // The new alias is stored in memberRef before the presenter calls and the
        // MemberWearRefValue broadcast, so each of them sees the renamed device.
        memberRef.setAlias(bandName);
        presenter.selectMemberWear(memberRef);
        presenter.onMemberWearChanged(memberRef);

        EventBus.getDefault().post(new MemberWearRefValue(memberRef));

    }

    /**
     * 添加子账户成功的通知
     */
    @Subscribe
    public void onAddBinderEvent(BinderHolder holder) {
        // The section may have been hidden while the list was empty, so it is shown again first.
        binderLayout.setVisibility(View.VISIBLE);
        // The new binder is appended, and the adapter is told of the row inserted at the new last
        // index.
        binders.add(holder.binder);
        // The new binder is appended, and the adapter is told a row was inserted at the new last
        // index, so 2 existing binders give index 2.
        binderAdapter.notifyItemInserted(binders.size() - 1);


    }

    /**
     * 解绑
     */
    @Subscribe
    public void onUnBindEvent(LabelHolder labelHolder) {
        // Any LabelHolder post closes this screen, including the one from this activity's own
        // onDeviceUnbound.
        finish();
    }

    /**
     * 添加了紧急联系人的通知
     */
    @Subscribe
    public void onAddContactsEvent(WearContactsHolder holder) {
        // The whole list is set again, not just one row inserted, because each row's delete
        // control depends on the total contact count.
        contacts.add(holder.contacts);

        contactsAdapter.setNewData(contacts);


    }

    /**
     * 解绑按钮被点击
     */
    private void onUnbindClicked() {

        // Only level 1 opens UnBindActivity with the IMEI added to the extras; any other level,
        // including null, asks for confirmation and then unbinds using the "id" extra and the
        // IMEI.
        if (manageLevel != null && manageLevel == 1) {
            Intent intent = new Intent(activity, UnBindActivity.class);
            extras.putString("imei", bandImei.getText().toString());
            intent.putExtras(extras);
            startActivity(intent);
        } else {

            new MaterialDialog.Builder(activity).content("是否要解绑此设备?").positiveText("确定")
                    .negativeText("取消").onAny(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    if (which == DialogAction.POSITIVE) {
                        presenter.unbindDevice(extras.getString("id"), bandImei.getText()
                                .toString());
                    }
                }
            }).show();
        }

    }

    @Override
    public void onContactDeleted(String wearContactsId) {
        // Removes only the first contact with a matching id; if none matches the list is left as
        // it was. Resetting the data rebinds every row, so the delete controls reflect the new
        // count.
        for (int i = 0; i < contacts.size(); i++) {
            if (contacts.get(i).getId().equals(wearContactsId)) {
                contacts.remove(i);
                break;
            }
        }
        contactsAdapter.setNewData(contacts);

    }

    @Override
    public void onResultCode(Integer code) {
        super.onResultCode(code);
        // The loading state is hidden only when the code equals the key of DataCode._10000.
        if (code.intValue() == DataCode._10000.key()) {
            hideLoading();
        }
    }

    @Override
    public void onError(String msg) {
        super.onError(msg);
        hideLoading2();
        SnackbarUtils.show(equipmentname, msg, 3);

    }

    @Override
    public void onBinderDeleted(String binderId) {
        // Removes the first binder with a matching id through the adapter, which updates the list
        // view by position.
        for (int i = 0; i < binders.size(); i++) {
            if (binders.get(i).getId().equals(binderId)) {
                binderAdapter.remove(i);
                break;
            }
        }
        // The section is hidden once no sub-accounts remain.
        if (binders.size() == 0) {
            binderLayout.setVisibility(View.GONE);
        } else {
            binderLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A raw adapter whose convert casts each item to WearContacts.
     */
    private class ContactsAdapter extends BaseQuickAdapter {
        public ContactsAdapter() {
            super(R.layout.item_delete_contacts);
        }

        protected void bindContactItem(BaseViewHolder helper, WearContacts item) {
            helper.setText(R.id.contact_name, item.getName())
                    .setText(R.id.contact_phone, item.getPhone())
                    .addOnClickListener(R.id.delete);

            // The delete control is shown only when there are at least two contacts, the same
            // limit the click handler enforces.
            if (contacts.size() >= 2) {
                helper.setVisible(R.id.delete, true);
            } else {
                helper.setGone(R.id.delete, false);
            }

        }

        @Override
        protected void convert(BaseViewHolder helper, Object item) {
            bindContactItem(helper, (WearContacts) item);
        }
    }

    /**
     * Every sub-account row gets a delete control; unlike contacts, there is no minimum count.
     */
    private class BinderAdapter extends BaseQuickAdapter {
        public BinderAdapter() {
            super(R.layout.item_delete_binder);
        }

        protected void bindBinderItem(BaseViewHolder helper, Binder item) {
            helper.setText(R.id.binder_name, item.getName())
                    .setText(R.id.binder_phone, item.getPhone())
                    .addOnClickListener(R.id.delete);
        }

        @Override
        protected void convert(BaseViewHolder helper, Object item) {
            bindBinderItem(helper, (Binder) item);
        }
    }


}
