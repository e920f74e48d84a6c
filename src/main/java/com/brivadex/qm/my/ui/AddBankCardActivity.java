/*
 * Scans a bank card with the OCR SDK and hands the result to BindBankCardActivity. initView
 * requests an OCR access token from a license file; the photo button works only after that
 * succeeds, and it opens the SDK camera set to bank cards with a fixed save path. When the camera
 * returns OK, the same file is sent for recognition, and a successful result passes the number, a
 * localized card type and the bank name on before this screen finishes. Errors are shown in a
 * dialog.
 */
package com.brivadex.qm.my.ui;

import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.OnClick;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.BankCardParams;
import com.baidu.ocr.sdk.model.BankCardResult;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.brivadex.qm.R;
import com.brivadex.qm.base.BaseActivity;
import com.brivadex.qm.business.face.util.FileUtil;

import java.io.File;

public class AddBankCardActivity extends BaseActivity {

    private static final int REQUEST_CODE_BANKCARD = 111;
    /**
     * Set only by the token callback and read by checkTokenStatus before the camera can open.
     */
    private boolean hasGotToken = false;
    private AlertDialog.Builder alertDialog;

    @Override
    public void initView() {
        // The builder is created before the token request because that request's error callback
        // can call alertText, which uses it.
        alertDialog = new AlertDialog.Builder(this);
        initAccessTokenLicenseFile();
    }

    //以下为ocr -token验证方式
    private void initAccessTokenLicenseFile() {
        OCR.getInstance(this).initAccessToken(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken accessToken) {
                accessToken.getAccessToken();
                hasGotToken = true;
            }

            @Override
            public void onError(OCRError error) {
                error.printStackTrace();
                alertText("自定义文件路径licence方式获取token失败", error.getMessage());
            }
        }, "aip.license", getApplicationContext());
    }

    private boolean checkTokenStatus() {
        // A toast explains the refusal; the caller just returns on false.
        if (!hasGotToken) {
            Toast.makeText(getApplicationContext(), "token还未成功获取", Toast.LENGTH_LONG).show();
        }
        return hasGotToken;
    }

    private void infoPopText(String result) {
        alertText("", result);
    }

    private void alertText(final String title, final String message) {
        // Posted to the UI thread so the OCR callbacks can call it whatever thread they run on;
        // the shared builder's title and message are overwritten each time, and show builds a new
        // dialog.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                alertDialog.setTitle(title)
                        .setMessage(message)
                        .setPositiveButton("确定", null)
                        .show();
            }
        });
    }

    @OnClick({R.id.tv_add_bank_back, R.id.tv_add_bank_card_submit, R.id.tv_add_bank_card_take_photo})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_add_bank_back:
                finish();
                break;
            case R.id.tv_add_bank_card_submit:
                break;
            case R.id.tv_add_bank_card_take_photo:
                // 点击前判断token是否获取成功
                if (!checkTokenStatus()) {
                    return;
                }
                Intent intent = new Intent(this, CameraActivity.class);
                // This output path and the one read in onActivityResult both come from
                // FileUtil.getSaveFile, so they point at the same file.
                intent.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH,
                        FileUtil.getSaveFile(getApplication()).getAbsolutePath());//savePath
                intent.putExtra(CameraActivity.KEY_CONTENT_TYPE,
                        CameraActivity.CONTENT_TYPE_BANK_CARD);//cameraContentType
                startActivityForResult(intent, REQUEST_CODE_BANKCARD);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result for REQUEST_CODE_BANKCARD triggers recognition; cancellations and
        // other requests do nothing further.
        super.onActivityResult(requestCode, resultCode, data);
        // 识别成功回调，银行卡识别
        if (requestCode == REQUEST_CODE_BANKCARD && resultCode == RESULT_OK) {
            recBankCard(this, FileUtil.getSaveFile(getApplicationContext()).getAbsolutePath(), null);
        }
    }

    public void recBankCard(Context context, String filePath, BluetoothProfile.ServiceListener serviceListener) {
        // 银行卡识别参数设置
        BankCardParams param = new BankCardParams();
        // Recognition reads the image file at filePath, which is the camera's save file here.
        param.setImageFile(new File(filePath));

        // 调用银行卡识别服务
        OCR.getInstance(context).recognizeBankCard(param, new OnResultListener<BankCardResult>() {
            @Override
            public void onResult(BankCardResult result) {
                // The type's enum name is turned into display text before it is forwarded, and
                // this screen finishes after starting BindBankCardActivity, so going back does not
                // return here.
                Log.i("qm", "扫卡结果：" + String.format("类型：%s\n发卡行：%s", result.getBankCardType().name(), result.getBankName()));
                Intent intent = new Intent(mContext, BindBankCardActivity.class);
                intent.putExtra("BankCardNumber", result.getBankCardNumber());
                intent.putExtra("BankCardType", getBankCardType(result.getBankCardType().name()));
                intent.putExtra("BankCardName", result.getBankName());
                AddBankCardActivity.this.startActivity(intent);
                finish();
            }

            @Override
            public void onError(OCRError error) {
                // Recognition errors are logged and shown to the user in a dialog on this screen.
                error.printStackTrace();
                Log.i("qm", "error.getMessage()=" + error.getMessage() + "     errorCode=" + error.getErrorCode());
                infoPopText(error.getMessage());
            }
        });
    }

    /**
     * Matches by enum name against the local BankCardType, so Debit and Credit get localized
     * labels, and Unknown or any other name gives an empty string. Example: a result type named
     * Credit yields the credit string resource.
     */
    private String getBankCardType(String typeStr) {
        if (typeStr.equals(BankCardType.Debit.name())) {
            return getString(R.string.debit);
        } else if (typeStr.equals(BankCardType.Credit.name())) {
            return getString(R.string.credit);
        }

        return "";
    }

    /**
     * getBankCardType depends on these constant names matching the SDK's card-type names exactly.
     */
    enum BankCardType {
        Unknown, // 不识别
        Debit, // 借记卡
        Credit // 信用卡
    }

    @Override
    public int contentViewId() {
        return R.layout.activity_add_bank_card;
    }
}
