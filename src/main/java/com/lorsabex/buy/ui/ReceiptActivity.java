/*
 * Runs the invoice screen, where the user picks "no invoice" or "invoice" and, for an invoice, a
 * personal title (subject 1) or a company title with an 18-character taxpayer number (subject 2).
 * A non-empty "title" extra opens it in invoice mode, filled from the "title", "subject" and
 * "taxpayer" extras. The radio group and both text watchers call refreshConfirmButton, which turns
 * the confirm button on only when the required fields are filled. Confirm checks a company's code
 * and returns the subject, title and taxpayer number as the result. The title bar's back action
 * returns RESULT_OK only in the no-invoice state.
 */
package com.lorsabex.buy.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorsabex.R;
import com.lorsabex.base.activity.BaseActivity;
import com.lorsabex.utils.SnackbarUtils;
import com.lorsabex.utils.StringUtils;
import com.lorsabex.widget.title.TitleBarView;

public class ReceiptActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    TitleBarView titleBar;
    @BindView(R.id.img_no_receipt)
    ImageView imgNoReceipt;
    @BindView(R.id.img_have_receipt)
    ImageView imgHaveReceipt;
    @BindView(R.id.lin_receive_content)
    LinearLayout linReceiveContent;
    @BindView(R.id.edit_receipt_title)
    EditText editReceiptTitle;

    @BindView(R.id.edit_receipt_number)
    EditText editReceiptNumber;
    @BindView(R.id.confirm)
    TextView confirm;
    @BindView(R.id.receipt_radiogroup)
    RadioGroup radioGroup;
    @BindView(R.id.receipt_radio_person)
    RadioButton radioPerson;
    @BindView(R.id.receipt_radio_company)
    RadioButton radioCompany;
    /**
     * 1 means a personal title and 2 a company title. It decides which fields refreshConfirmButton
     * requires and is sent back on confirm. The radio listener changes it, and a prefilled invoice
     * reads it from the "subject" extra.
     */
    int subject = 1;
    /**
     * 1 means "no invoice" is selected and 2 means "invoice" is selected. onViewClicked changes
     * it, and a prefilled invoice starts it at 2.
     */
    int receiptState = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_receipt;
    }

    /**
     * Both branches need a title that is non-empty after trimming. Subject 2 also needs a taxpayer
     * number of exactly 18 characters after trimming. For example, a title of "  个人 " trims to
     * length 2 and passes, while a 17-character number keeps the button on the disabled drawable
     * and not clickable.
     */
    public void refreshConfirmButton() {
        if (subject == 1) {
            if (editReceiptTitle.getText().toString().trim().length() >= 1) {
                confirm.setBackgroundResource(R.drawable.common_btn_seletor);
                confirm.setClickable(true);
            } else {
                confirm.setBackgroundResource(R.drawable.common_btn_no_seletor);
                confirm.setClickable(false);
            }
        } else {
            // Only the ends are trimmed, so spaces inside the number count toward the 18.
            if (editReceiptTitle.getText().toString().trim().length() >= 1 && editReceiptNumber.getText().toString().trim().length() == 18) {
                confirm.setBackgroundResource(R.drawable.common_btn_seletor);
                confirm.setClickable(true);
            } else {
                confirm.setBackgroundResource(R.drawable.common_btn_no_seletor);
                confirm.setClickable(false);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleBar.setTitle("发票");
        titleBar.setLeftlistener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // In invoice mode no result is set before finish, so the caller gets the
                // activity's default result, which is RESULT_CANCELED unless one was set earlier.
                if (receiptState == 1) {
                    Intent intent = new Intent();
                    setResult(Activity.RESULT_OK, intent);
                }
                finish();
            }
        });
        //设置按钮可用与不可用
        refreshConfirmButton();


        // Only a non-empty title switches to the prefilled invoice state. Otherwise receiptState
        // stays 1 and the fields start empty.
        if (!StringUtils.isEmpty(getIntent().getStringExtra("title"))) {
            imgNoReceipt.setVisibility(View.GONE);
            imgHaveReceipt.setVisibility(View.VISIBLE);
            linReceiveContent.setVisibility(View.VISIBLE);
            confirm.setVisibility(View.VISIBLE);
            receiptState = 2;
            // If the extra is absent this falls back to 1. An extra stored under a type other than
            // int also yields 1.
            subject = getIntent().getIntExtra("subject", 1);
            confirm.setVisibility(View.VISIBLE);
            linReceiveContent.setVisibility(View.VISIBLE);
            if(subject==1){
                // The radio listener is attached further down, so checking a button here changes
                // neither subject nor the title field.
                radioPerson.setChecked(true);
                editReceiptTitle.setText(getIntent().getStringExtra("title"));
                editReceiptTitle.setSelection(editReceiptTitle.getText().length());
            }else {
                radioCompany.setChecked(true);
                // The number field is shown only for a company, matching what the radio listener
                // does later.
                editReceiptNumber.setVisibility(View.VISIBLE);
                editReceiptTitle.setText(getIntent().getStringExtra("title"));
                editReceiptTitle.setSelection(editReceiptTitle.getText().length());
                editReceiptNumber.setText(getIntent().getStringExtra("taxpayer"));
                editReceiptNumber.setSelection(editReceiptNumber.getText().length());
            }
            // The text watchers are not attached yet, so the setText calls above did not refresh
            // the button. This call does it once for the prefilled values.
            refreshConfirmButton();
        }


        // Choosing person overwrites the title with a fixed text and hides the number. Choosing
        // company clears the title and shows the number. The number text is kept while hidden, so
        // a company filled with 18 characters and then switched to person still returns that
        // number as "taxpayer" on confirm.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                if (checkedId == R.id.receipt_radio_person) {
                    editReceiptTitle.setText("个人");
                    editReceiptNumber.setVisibility(View.GONE);
                    subject = 1;
                } else {
                    editReceiptTitle.setText("");
                    editReceiptNumber.setVisibility(View.VISIBLE);
                    subject = 2;
                }
                refreshConfirmButton();
            }
        });
        // Every edit to the title re-evaluates the button, including the setText calls made by the
        // radio listener.
        editReceiptTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                refreshConfirmButton();
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        // Every edit to the number re-evaluates the button, so typing the 18th character turns it
        // on for a company.
        editReceiptNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                refreshConfirmButton();
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    /**
     * The two row clicks only switch visibility and receiptState. Fields are not cleared, so typed
     * values come back when invoice is chosen again.
     */
    @OnClick({R.id.rel_no_receipt, R.id.confirm, R.id.rel_have_receipt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rel_no_receipt:
                imgHaveReceipt.setVisibility(View.GONE);
                imgNoReceipt.setVisibility(View.VISIBLE);
                linReceiveContent.setVisibility(View.GONE);
                confirm.setVisibility(View.GONE);
                receiptState = 1;
                break;
            case R.id.rel_have_receipt:
                imgNoReceipt.setVisibility(View.GONE);
                imgHaveReceipt.setVisibility(View.VISIBLE);
                linReceiveContent.setVisibility(View.VISIBLE);
                confirm.setVisibility(View.VISIBLE);
                receiptState = 2;
                break;
            case R.id.confirm:
                // If a company's code is rejected, a message is shown and the screen stays open
                // with no result set.
                if (subject == 2 && StringUtils.isInvalidCreditCode(editReceiptNumber.getText().toString())) {
                    SnackbarUtils.show(editReceiptNumber, "统一社会征信代码不合法", 3);
                    return;
                }
                // The subject is put as a String such as "2", while it is read as an int extra
                // when prefilling. The title and number go back untrimmed, and the number is sent
                // even for subject 1.
                Intent intent = new Intent();
                intent.putExtra("subject", subject + "");
                intent.putExtra("title", editReceiptTitle.getText().toString());
                intent.putExtra("taxpayer", editReceiptNumber.getText().toString());
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
        }
    }
}
