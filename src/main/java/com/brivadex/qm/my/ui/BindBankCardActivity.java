/*
 * Screen for binding a bank card. The user types or photographs a card number, a delayed lookup
 * fetches the card's bank details, and a bind request sends a verification code before opening the
 * code-entry screen. initView injects the presenter, starts OCR authorization, registers a
 * receiver that finishes the screen on success, and loads the user's pay info, which decides
 * whether the real-name fields are shown. cardInfoBean is the shared state: every number edit
 * clears it, only a successful lookup sets it, and no bind request is built while it is null.
 * Users who are not yet real-name verified go through setRealName first, and its success callback
 * continues into the same code-sending step.
 */
package com.brivadex.qm.my.ui;

import android.app.Activity;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.BankCardParams;
import com.baidu.ocr.sdk.model.BankCardResult;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.jrmf360.normallib.base.utils.ToastUtil;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.brivadex.qm.DemoCache;
import com.brivadex.qm.R;
import com.brivadex.qm.base.BaseActivity;
import com.brivadex.qm.base.ResultBean;
import com.brivadex.qm.booking.bean.UserPayInfoBean;
import com.brivadex.qm.booking.di.module.LoadUserPayInfoModule;
import com.brivadex.qm.booking.model.entitystr.UserPayInfoStrBean;
import com.brivadex.qm.booking.view.LoadUserPayInfoView;
import com.brivadex.qm.business.face.util.FileUtil;
import com.brivadex.qm.my.bean.BankCardInfoBean;
import com.brivadex.qm.my.bean.BindCardSendStrBean;
import com.brivadex.qm.my.di.component.DaggerBindBankCardComponent;
import com.brivadex.qm.my.di.module.BindCardSendModule;
import com.brivadex.qm.my.di.module.LoadBankCardInfoModule;
import com.brivadex.qm.my.di.module.SetRealNameModule;
import com.brivadex.qm.my.model.entity.BindCardSendSubBean;
import com.brivadex.qm.my.model.entity.BindCardSubBean;
import com.brivadex.qm.my.model.entitystr.BankCardInfoStrBean;
import com.brivadex.qm.my.presenter.BindBankCardPresenter;
import com.brivadex.qm.my.util.BuildBindCardUtil;
import com.brivadex.qm.my.view.BindCardSendView;
import com.brivadex.qm.my.view.LoadBankCardInfoView;
import com.brivadex.qm.my.view.SetRealNameView;
import com.brivadex.qm.util.IdCartUtil;
import com.brivadex.qm.util.Logs;

import java.io.File;

import javax.inject.Inject;

/**
 * @description: 绑定银行卡
 **/
public class BindBankCardActivity extends BaseActivity implements TextWatcher, LoadBankCardInfoView, SetRealNameView, BindCardSendView, LoadUserPayInfoView {

    /**
     * Presenter whose replies arrive through the four view interfaces this class implements. It is
     * set by the injection in initView, so nothing may use it before that runs.
     */
    @Inject
    BindBankCardPresenter mPresenter;

    @BindView(R.id.etv_bind_card_name)
    EditText etvName;
    @BindView(R.id.tv_bind_card_type)
    TextView tvCardType;
    @BindView(R.id.etv_bind_card_number)
    EditText etvNumber;
    @BindView(R.id.etv_bind_card_phone)
    EditText etvPhone;
    @BindView(R.id.etv_bind_card_identity_id)
    EditText etvIndetityId;
    @BindView(R.id.btn_bind_card_bind)
    Button btnBind;
    @BindView(R.id.layout_bind_card_identity)
    LinearLayout layoutIdentity;
    @BindView(R.id.layout_bind_card_name)
    LinearLayout layoutName;
    @BindView(R.id.layout_bind_card_name_l)
    View viewLine;

    @BindView(R.id.layout_bind_card_validity)
    LinearLayout layoutViladity;
    @BindView(R.id.layout_bind_card_cvv2)
    LinearLayout layoutCvv2;

    @BindView(R.id.etv_bind_card_cvv2)
    EditText etvCvv2;

    @BindView(R.id.etv_bind_card_validity)
    EditText etvValidity;

    //验证验证码接口
    BindCardSendSubBean mBindCardSendSubBean;
    //用户信息
    UserPayInfoBean mUserPayInfoBean;

    /**
     * Set only by a successful OCR token callback. The photo button does nothing until then, and
     * stays inert if authorization fails.
     */
    private boolean hasGotToken = false;
    /**
     * Request code that onActivityResult matches to pick out the camera result.
     */
    private static final int REQUEST_CODE_BANKCARD = 111;

    @Override
    public void initView() {
        setTitleName(getString(R.string.input_bank_card_info));
        Intent intent = getIntent();
        // The number is prefilled before the number watcher is attached below, so this text alone
        // schedules no lookup.
        if (intent.hasExtra("BankCardNumber")) {
            String extra = intent.getStringExtra("BankCardNumber");
            etvNumber.setText(extra);
        }


        // The card label is shown only when both the type and name extras exist, written as name
        // followed by type with no separator.
        if (intent.hasExtra("BankCardType")) {
            if (intent.hasExtra("BankCardName")) {
                String name = intent.getStringExtra("BankCardName");
                String bankType = intent.getStringExtra("BankCardType");
                tvCardType.setText(name + bankType);
            }
        }


        // Injection must run before mPresenter is used at the end of this method and before any
        // delayed lookup message fires.
        DaggerBindBankCardComponent.builder().loadBankCardInfoModule(new LoadBankCardInfoModule(this))
                .setRealNameModule(new SetRealNameModule(this))
                .bindCardSendModule(new BindCardSendModule(this))
                .loadUserPayInfoModule(new LoadUserPayInfoModule(this))
                .build()
                .inject(this);

        initAccessTokenLicenseFile();
        registerBindCardReceiver();
        // Name and phone share the activity's own watcher, which re-evaluates the bind button on
        // each change.
        etvName.addTextChangedListener(this);
        etvPhone.addTextChangedListener(this);
        // Card-number edits are debounced. Each change cancels pending message 1 and reschedules
        // it 3000 ms later, so typing 19 digits triggers one lookup 3 s after the last keystroke,
        // not 19. This watcher does not call checkTextWatch. The button state catches up through
        // refreshBankCardInfo after a successful lookup. Each change drops the earlier lookup's
        // card, so a bind waits for a successful lookup of the number now in the field.
        etvNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                cardInfoBean = null;
                mHandler.removeMessages(1);
                mHandler.sendEmptyMessageDelayed(1, 3000);
            }
        });
        // The phone is set after its watcher is attached, so setting it recomputes the button
        // state for the cached phone.
        etvPhone.setText(DemoCache.getUserPhone());
        // The reply reaches loadUserPayInfo, which may hide the real-name rows.
        mPresenter.loadUserPayInfo();

    }

    /**
     * Handles the delayed lookup. Whatever message arrives, it reads the number when the message
     * is delivered, not when it was typed, and makes no call when the trimmed field is empty.
     */
    Handler mHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            String number = etvNumber.getText().toString().trim();
            if (!StringUtil.isEmpty(number)) {
                mPresenter.loadBandCardInfo(number);
            }

        }

        ;
    };

    @Override
    public int contentViewId() {
        return R.layout.activity_bind_bank_card;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        checkTextWatch();
    }

    /**
     * Enables the bind button only when both the trimmed card number and the phone are non-empty.
     * The name is read but does not affect the result. Example: number "123" with phone "" leaves
     * the button unclickable, with the bg_radius_little_yellow_bg background.
     */
    private void checkTextWatch() {
        String name = etvName.getText().toString().trim();
        String bankCardNumber = etvNumber.getText().toString().trim();
        String phone = etvPhone.getText().toString().trim();
        if (StringUtil.isEmpty(bankCardNumber) || StringUtil.isEmpty(phone)) {
            btnBind.setClickable(false);
            btnBind.setBackground(getResources().getDrawable(R.drawable.bg_radius_little_yellow_bg));
        } else {
            btnBind.setClickable(true);
            btnBind.setBackground(getResources().getDrawable(R.drawable.bg_radius_little_yellow_yuyue));
        }
    }

    /**
     * Card details from the last successful lookup. Null means no lookup has matched the current
     * number, which makes getBindCardSendBean return null.
     */
    BankCardInfoBean cardInfoBean;

    /**
     * Shows the validity and CVV2 inputs only for credit cards (type 2). Any other type, such as
     * debit 1, hides them. Returns early while no card is known.
     */
    private void refreshBankCardInfo() {
        if (null == cardInfoBean) {
            return;
        }

        if (cardInfoBean.getCardType() == Card_Credit) {
            layoutViladity.setVisibility(View.VISIBLE);
            layoutCvv2.setVisibility(View.VISIBLE);
        } else {
            layoutViladity.setVisibility(View.GONE);
            layoutCvv2.setVisibility(View.GONE);
        }

        tvCardType.setText(cardInfoBean.getBankName());
        checkTextWatch();
    }

    /**
     * Hides the identity, name and divider rows once the user is real-name verified. Nothing in
     * this class shows them again.
     */
    private void refreshUserInfo() {
        if (null == mUserPayInfoBean) {
            return;
        }
        if (mUserPayInfoBean.isCheckRealName()) {
            layoutIdentity.setVisibility(View.GONE);
            layoutName.setVisibility(View.GONE);
            viewLine.setVisibility(View.GONE);
        }

    }

    /**
     * Card-type codes that are compared with the lookup result's getCardType.
     */
    private static final int Card_Debit = 1;//借记卡
    private static final int Card_Credit = 2;//信用卡


    @OnClick({R.id.img_bind_card_clear, R.id.btn_bind_card_bind, R.id.tv_bind_card_user_agreement, R.id.layout_bind_bank_take_photo, R.id.tv_bind_card_type})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_bind_card_bind:
                startBindBankCard();
                break;
            case R.id.img_bind_card_clear:
                etvPhone.setText("");
                break;
            case R.id.layout_bind_bank_take_photo:
                // Ignores the photo tap until OCR authorization has succeeded.
                if (!hasGotToken) {
                    return;
                }

                Intent intent = new Intent(this, CameraActivity.class);
                // The camera writes to this save file, and onActivityResult reads the same path
                // back.
                intent.putExtra("outputFilePath", FileUtil.getSaveFile(getApplication()).getAbsolutePath());
                intent.putExtra("contentType", "bankCard");

                startActivityForResult(intent, REQUEST_CODE_BANKCARD);
                break;


        }
    }

    //开始往银行开卡
    private void startBindBankCard() {
        // A null pay-info bean, as when the load has not returned or has failed, counts as
        // unverified and takes the real-name path.
        if (null != mUserPayInfoBean && mUserPayInfoBean.isCheckRealName()) {
            startBindCard();

        } else {
            String name = etvName.getText().toString();
            if (StringUtil.isEmpty(name)) {
                ToastUtil.showToast(mContext, getString(R.string.please_input_your_realname));
                return;
            }

            String identityId = etvIndetityId.getText().toString();
            if (StringUtil.isEmpty(identityId)) {
                ToastUtil.showToast(mContext, getString(R.string.please_input_your_identity_id));
                return;
            }

            // The format check runs after the emptiness check, so an empty ID gets the input
            // prompt rather than the format error.
            if (!IdCartUtil.isLegalIdCard(identityId)) {
                ToastUtil.showLongToast(mContext, getString(R.string.the_identity_error));
                return;
            }

            // No code request follows here. The setRealName callback calls startBindCard when the
            // reply succeeds.
            mPresenter.setRealName(BuildBindCardUtil.getRealNameBean(identityId, name));

        }

    }

    private void startBindCard() {
        // Kept in a field so that bindCardSendResult can forward the same request bean to the
        // verification screen.
        mBindCardSendSubBean = getBindCardSendBean(null, null);
        if (null == mBindCardSendSubBean) {
            return;
        }
        mPresenter.bindCardSendCode(mBindCardSendSubBean);

    }

    /**
     * Builds the code-sending request from the looked-up card and the current fields, or returns
     * null when it cannot. It returns null without a message when no card is known, and with a
     * toast when a credit card lacks CVV2 or validity or when the phone is empty. The credit
     * checks come first, so a credit card missing everything shows the CVV2 prompt.
     */
    public BindCardSendSubBean getBindCardSendBean(String name, String identityNo) {
        if (null == cardInfoBean) {
            return null;
        }
        BindCardSendSubBean subBean = new BindCardSendSubBean();
        String cvv2 = etvCvv2.getText().toString();
        String validity = etvValidity.getText().toString();
        if (cardInfoBean.getCardType() == Card_Credit) {

            if (StringUtil.isEmpty(cvv2)) {
                ToastUtil.showToast(mContext, getString(R.string.please_input_the_card_cvv2));
                return null;
            }
            if (StringUtil.isEmpty(validity)) {
                ToastUtil.showToast(mContext, getString(R.string.please_the_card_validity));
                return null;
            }
        }


        // CVV2 and validity are copied for every card type. For debit cards they come from the
        // hidden fields.
        subBean.setCvv2(cvv2);
        subBean.setValidate(validity);
        String bankNumber = etvNumber.getText().toString();
        String phone = etvPhone.getText().toString();
        if (StringUtil.isEmpty(phone)) {
            ToastUtil.showToast(mContext, getString(R.string.please_input_your_yuliu_phonenumber));
            return null;
        }
        subBean.setBankName(cardInfoBean.getBankName());
        subBean.setBankCode(cardInfoBean.getBankCode());
        subBean.setCardLenth(cardInfoBean.getCardLength());
        subBean.setCardName(cardInfoBean.getCardName());
        // The card number is taken from the field untrimmed, while the bank name, code and length
        // come from the lookup result.
        subBean.setCardNo(bankNumber);
        subBean.setCardType(String.valueOf(cardInfoBean.getCardType()));
        subBean.setUserId(DemoCache.getUserId());
        subBean.setPhone(phone);
        // Name and identity are set only when non-empty. startBindCard passes null for both, so
        // they stay unset on that path.
        if (!StringUtil.isEmpty(name)) {
            subBean.setName(name);
        }
        if (!StringUtil.isEmpty(identityNo)) {
            subBean.setIdentityNo(identityNo);

        }
        subBean.setCardTypeLabel(cardInfoBean.getCardTypeLabel());
        subBean.setCardCheck("7");
        return subBean;
    }


    @Override
    public void loadUserPayInfo(UserPayInfoStrBean strBean) {
        // On failure mUserPayInfoBean stays null, so binding goes through real-name entry.
        if (strBean.isSuccess(this)) {
            mUserPayInfoBean = strBean.getData();
            refreshUserInfo();
        }
    }

    @Override
    public void loadBankCardData(BankCardInfoStrBean strBean) {
        // Only a response carrying card-BIN info sets cardInfoBean. Any other response leaves it
        // empty, since the number's last edit cleared it.
        if (strBean.isSuccess() && null != strBean.getData() && null != strBean.getData().getCardBinInfo()) {
            cardInfoBean = strBean.getData().getCardBinInfo();

            refreshBankCardInfo();
        }
    }

    @Override
    public void setRealName(ResultBean resultBean) {
        // Only a successful reply continues to sending the code. On failure the user stays on this
        // screen.
        if (resultBean.isSuccess(this)) {
            ToastUtil.showToast(mContext, getString(R.string.set_realname_success));
            //进行验证码发送
            startBindCard();
        }
    }


    @Override
    public void bindCardSendResult(BindCardSendStrBean strBean) {
        // Combines the server's transaction number and id with the CVV2, validity and phone as
        // they read now. It then opens the code-entry screen with both this bean and the original
        // request.
        if (strBean.isSuccess(this)) {
            BindCardSendStrBean.BindCardResultBean resultBean = strBean.getData();
            String cvv2 = etvCvv2.getText().toString();
            String validity = etvValidity.getText().toString();
            String yuliuPhone = etvPhone.getText().toString();
            BindCardSubBean mBindCardSubBean = new BindCardSubBean();
            mBindCardSubBean.setTranceNum(resultBean.getTranceNum());

            mBindCardSubBean.setId(resultBean.getId());
            mBindCardSubBean.setPhone(yuliuPhone);
            mBindCardSubBean.setCvv2(cvv2);

            mBindCardSubBean.setValidate(validity);
            Intent intent = new Intent(mContext, BindCardVerCodeActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("BindCardDataSubBean", mBindCardSubBean);
            intent.putExtra("ReceiverPhoneCode", yuliuPhone);
            bundle.putSerializable("BindCardSendSubBean", mBindCardSendSubBean);
            intent.putExtras(bundle);
            startActivity(intent);
        }

    }


    private void initAccessTokenLicenseFile() {
        // Authorizes the OCR SDK from the bundled license file. The result arrives asynchronously,
        // and a successful result only sets hasGotToken.
        OCR.getInstance(this).initAccessToken(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken accessToken) {
                String token = accessToken.getAccessToken();
                hasGotToken = true;
            }

            @Override
            public void onError(OCRError error) {
                error.printStackTrace();
            }
        }, "aip.license", getApplicationContext());
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled result or another request code leaves the number untouched.
        if (requestCode == REQUEST_CODE_BANKCARD && resultCode == Activity.RESULT_OK) {
            recBankCard(this, FileUtil.getSaveFile(getApplicationContext()).getAbsolutePath(), null);
        }
    }


    public void recBankCard(Context context, String filePath, BluetoothProfile.ServiceListener listener) {
        BankCardParams param = new BankCardParams();
        param.setImageFile(new File(filePath));

        OCR.getInstance(context).recognizeBankCard(param, new OnResultListener<BankCardResult>() {
            @Override
            public void onResult(BankCardResult result) {
                Logs.i("qm", "扫卡结果：" + String.format("卡号：%s\n类型：%s\n发卡行：%s",
                        result.getBankCardNumber(), result.getBankCardType().name(), result.getBankName()));
                String cardNumber = result.getBankCardNumber();
                // Removes every space in a non-empty recognized number, e.g. "1234 5678 9012"
                // becomes "123456789012".
                if (!StringUtil.isEmpty(cardNumber)) {
                    if (cardNumber.contains(" ")) {
                        cardNumber = cardNumber.replaceAll(" ", "");
                    }
                }
                // setText fires the number watcher, which clears cardInfoBean and schedules a
                // lookup 3 s later. The direct call below also starts one right away.
                etvNumber.setText(cardNumber);
                mPresenter.loadBandCardInfo(cardNumber);

            }

            @Override
            public void onError(OCRError error) {
                error.printStackTrace();
                Logs.i("qm", "error.getMessage()=" + error.getMessage() + "     errorCode=" + error.getErrorCode());
                ToastUtil.showToast(mContext, error.getMessage());
            }
        });
    }


    class BroadcastBindCardReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Finishes this screen on the bind-success action and ignores any other action.
            if ("com.brivadex.Refresh_BindCard_Success".equals(intent.getAction())) {
                //关闭此界面
                finish();
            }
        }
    }

    /**
     * A single receiver instance, so the object registered in initView is the same one
     * unregistered in onDestroy.
     */
    BroadcastBindCardReceiver receiver = new BroadcastBindCardReceiver();

    private void registerBindCardReceiver() {
        IntentFilter filter = new IntentFilter("com.brivadex.Refresh_BindCard_Success");
        registerReceiver(receiver, filter);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any pending lookup so the handler does not call the presenter after the screen is
        // gone. The receiver registered in initView is released next.
        mHandler.removeCallbacksAndMessages(null);
        unregisterReceiver(receiver);
    }


}
