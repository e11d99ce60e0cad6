/*
 * Lets the user type or scan a device IMEI and enter a PIN, checks the pair through
 * CheckBindPresenter, and opens one of three follow-up bind screens depending on the reply. Text
 * watchers keep the next button enabled only while both fields meet the length rules. submit
 * checks them again, shows loading and starts the request, and showCheckBindResult then picks the
 * next screen. The dataFromCode intent extra decides how the toolbar and back key behave and is
 * passed on to each next screen. The activity listens on EventBus from onCreate to onDestroy and
 * closes itself when a bind-success event arrives.
 */
package com.lorsabex.bind.check.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.lorsabex.R;
import com.lorsabex.base.activity.BaseMvpActivity;
import com.lorsabex.bind.check.contract.CheckBindContract;
import com.lorsabex.bind.check.presenter.CheckBindPresenter;
import com.lorsabex.bind.first.ui.FirstBindActivity;
import com.lorsabex.bind.other.ui.OtherBindActivity;
import com.lorsabex.bind.qrcode.ui.QrCodeActivity;
import com.lorsabex.bind.select.ui.SelectWearerActivity;
import com.lorsabex.constants.BindFromCode;
import com.lorsabex.event.MemberWearRefHolder;
import com.lorsabex.main.activity.MainActivity;
import com.lorsabex.model.bean.CheckBind;
import com.lorsabex.model.bean.Member;
import com.lorsabex.utils.KeyboardUtils;
import com.lorsabex.utils.SnackbarUtils;
import com.lorsabex.utils.ToastUtils;

import io.reactivex.functions.Consumer;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CheckBandActivity extends BaseMvpActivity<CheckBindPresenter> implements CheckBindContract.CheckBindView {

    @BindView(R.id.imei)
    EditText imei;
    @BindView(R.id.pin)
    EditText pin;
    /**
     * The clickable state of this layout is the single enabled flag; updateNextButton sets it and
     * submit reads it.
     */
    @BindView(R.id.next)
    RelativeLayout nextBtn;

    /**
     * Uses the bound fields, so it must run after the content layout is set, as onCreate does.
     */
    private void initViews() {
        setToolbarTitle(getResources().getString(R.string.reg_bind_title));
        // A missing extra falls back to 1. In the 注册 flow the left action is hidden and a right
        // "跳过" action opens MainActivity and finishes this screen; in any other flow the left
        // action only finishes it.
        if (getIntent().getIntExtra("dataFromCode", 1) == BindFromCode.注册.key()) {
            titleBar.hideLeft();
            titleBar.setRightTextActionButton("跳过", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The keyboard is dismissed through the imei field before leaving, so it does
                    // not stay open over the next screen.
                    KeyboardUtils.hideKeyboard(imei);
                    startActivity(new Intent(CheckBandActivity.this, MainActivity.class));
                    CheckBandActivity.this.finish();
                }
            });
        } else {
            titleBar.setLeftlistener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    KeyboardUtils.hideKeyboard(imei);
                    finish();
                }
            });
        }
        // Only onTextChanged does work; the before and after callbacks are empty, so each edit
        // re-evaluates the button once.
        imei.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateNextButton();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        pin.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateNextButton();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Asks for the camera permission when the screen opens, because openScanner only checks it and
     * never asks. requestEach emits one Permission result per requested permission, and a granted
     * result returns at once.
     */
    private void requestCameraPermission() {
        new RxPermissions(this)
                .requestEach(Manifest.permission.CAMERA)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        if (permission.granted)
                            return;
                        boolean shouldShowRationale = permission.shouldShowRequestPermissionRationale;
                    }
                });
    }

    /**
     * Lengths are counted after trimming. Example: a 15-character IMEI with PIN "123456" gives the
     * enabled drawable and a clickable button, while a 14-character IMEI or a 5-character PIN
     * gives the disabled drawable and turns clicks off.
     */
    private void updateNextButton() {
        if (imei.getText().toString().trim().length() == 15
                && pin.getText().toString().trim().length() >= 6) {
            nextBtn.setBackgroundResource(R.drawable.common_btn_seletor);
            nextBtn.setClickable(true);
        } else {
            nextBtn.setBackgroundResource(R.drawable.common_btn_no_seletor);
            nextBtn.setClickable(false);
        }
    }

    /**
     * When the permission is missing it shows a toast and returns without prompting. Otherwise it
     * opens QrCodeActivity for a result with request code 888, which onActivityResult matches to
     * fill the IMEI.
     */
    private void openScanner() {
        KeyboardUtils.hideKeyboard(imei);
        boolean granted = new RxPermissions(this).isGranted(Manifest.permission.CAMERA);
        if (!granted) {
            ToastUtils.show(CheckBandActivity.this, "打开相机出错,请打开相机权限");
            return;
        }
        startActivityForResult(new Intent(CheckBandActivity.this, QrCodeActivity.class), 888);
    }
    @Override
    protected void injectDependencies() {
        buildComponent().injectCheckBand(this);
    }

    /**
     * The clickable guard mirrors updateNextButton, and validateInput checks the same rules again
     * before the request. The loading dialog opened here is dismissed by each navigate method. The
     * IMEI and PIN are trimmed before they are sent.
     */
    private void submit() {
        if (!nextBtn.isClickable()) {
            return;
        }
        if (!validateInput()) {
            return;
        }
        showLoading2();
        KeyboardUtils.hideKeyboard(imei);
        presenter.checkBind(imei.getText().toString().trim(), pin.getText().toString().trim());
    }

    @Override
    public void showCheckBindResult(CheckBind data) {
        // A null masterBind counts as not 1. Example: masterBind 1 with a null or empty non-IMEI
        // wearer list opens FirstBindActivity; masterBind 1 with two wearers opens
        // SelectWearerActivity with that list; masterBind 0 opens OtherBindActivity using
        // data.getMember(), which is dereferenced there.
        if (data.getMasterBind() != null && data.getMasterBind() == 1) {
            if (data.getNonImeiWearer() == null || data.getNonImeiWearer().size() == 0) {//没有非IMEI 佩戴者
                navigateToFirstBind();
            } else {
                navigateToSelectWearer(data.getNonImeiWearer());
            }

        } else {
            navigateToOtherBind(data.getMember());
        }
    }

    /**
     * Passes on the IMEI and PIN text as typed, the same dataFromCode (defaulting to 1), and the
     * member's name and phone as the manager fields.
     */
    public void navigateToOtherBind(Member member) {
        loadingDialog.dismiss();
        Intent intent = new Intent(activity, OtherBindActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("imei", imei.getText().toString());
        bundle.putString("pin", pin.getText().toString());
        bundle.putInt("dataFromCode", getIntent().getIntExtra("dataFromCode", 1));
        bundle.putString("managerName", member.getName());
        bundle.putString("managerPhone", member.getPhone());
        intent.putExtras(bundle);
        startActivity(intent);
    }

    public void navigateToSelectWearer(List<CheckBind.NoImeiWearer> wearerList) {
        loadingDialog.dismiss();
        Intent intent = new Intent(activity, SelectWearerActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("imei", imei.getText().toString());
        bundle.putString("pin", pin.getText().toString());
        bundle.putInt("dataFromCode", getIntent().getIntExtra("dataFromCode", 1));
        // Bundle only accepts Serializable here, so the list is cast; the cast throws
        // ClassCastException if the list's runtime class is not Serializable.
        bundle.putSerializable("wearerList", (Serializable) wearerList);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    public void navigateToFirstBind() {
        loadingDialog.dismiss();
        Intent intent = new Intent(activity, FirstBindActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("imei", imei.getText().toString());
        bundle.putString("pin", pin.getText().toString());
        bundle.putInt("dataFromCode", getIntent().getIntExtra("dataFromCode", 1));
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Same rules as updateNextButton. A wrong IMEI length reports the error string through
     * onError, which also shows a snackbar; a PIN that is too short returns false without any
     * message.
     */
    public boolean validateInput() {
        if (imei.getText().toString().trim().length() != 15) {
            onError(getResources().getString(R.string.error_check_bind_imei));
            return false;
        }
        if (pin.getText().toString().trim().length() < 6) {
            return false;
        }
        return true;
    }

    @Override
    public void onResultCode(Integer resultCode) {
        super.onResultCode(resultCode);
    }

    @Override
    public void onError(String msg) {
        // Besides the base handling, the message is shown in a snackbar anchored on the IMEI
        // field, with 3 passed as its last argument.
        super.onError(msg);
        SnackbarUtils.show(imei, msg, 3);
    }


    /**
     * Both views are wired through the generated view binding using debounced listeners, so a
     * quick double tap reaches this method only once.
     */
    @OnClick({R.id.next, R.id.scanCode})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.next:
                submit();
                break;
            case R.id.scanCode:
                openScanner();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results and null data are ignored. For request 888 the scanned "data" extra
        // fills the IMEI field, and setText fires the text watcher, which refreshes the next
        // button. The cursor is then moved to the end of the text.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (data == null) {
            return;
        }
        //获取扫描结果
        switch (requestCode) {
            case 888:
                imei.setText(data.getStringExtra("data"));
                imei.setSelection(imei.getText().length());
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout has to be set before initViews touches the fields. Registration pairs with
        // the unregister in onDestroy, and without it onBindSuccess would never be called.
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_check_bind);
        EventBus.getDefault().register(this);
        initViews();
        requestCameraPermission();
    }

    @Override
    public void onBackPressed() {
        // After the default back handling, the 注册 flow also opens MainActivity, so leaving this
        // screen never ends with nothing left on screen in that flow.
        super.onBackPressed();
        KeyboardUtils.hideKeyboard(imei);
        if (getIntent().getIntExtra("dataFromCode", 1) == BindFromCode.注册.key()) {
            startActivity(new Intent(activity, MainActivity.class));
        }
        finish();
    }

    /**
     * Any posted MemberWearRefHolder closes this screen, whatever it contains.
     */
    @Subscribe
    public void onBindSuccess(MemberWearRefHolder refHolder) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
