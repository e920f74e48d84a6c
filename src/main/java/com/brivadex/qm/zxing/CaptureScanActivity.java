/*
 * Scans QR codes from the live camera preview or from one picked image, and routes the decoded
 * text to a screen or an action. The camera starts previewing and spotting in onStart and stops in
 * onStop. Both the live callback onScanQRCodeSuccess and the image path in onActivityResult pass
 * their text to activityResult. That method parses text of the form qmyy:type:key[:extra], opens
 * the matching screen and usually finishes, or else shows an unusable-code dialog. The user role
 * list gates card write-off, and activity-code write-off results come back through the view
 * callbacks.
 */
package com.brivadex.qm.zxing;

import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.donkingliang.imageselector.utils.ImageSelector;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.brivadex.qm.DemoCache;
import com.brivadex.qm.R;
import com.brivadex.qm.base.BaseActivity;
import com.brivadex.qm.base.ResultBean;
import com.brivadex.qm.booking.ui.MerchantPaysActivity;
import com.brivadex.qm.booking.ui.PayOrderActivity;
import com.brivadex.qm.booking.ui.SceneActivity;
import com.brivadex.qm.booking.ui.ShopDetailInfoActivity;
import com.brivadex.qm.booking.util.BannerLinkUtil;
import com.brivadex.qm.business.ui.BusiOrderDetailActivity;
import com.brivadex.qm.business.ui.VerifyCouponActivity;
import com.brivadex.qm.message.chat.main.activity.AddFriendInfoActivity;
import com.brivadex.qm.my.bean.UserRoleBean;
import com.brivadex.qm.my.model.LoadUserRoleModel;
import com.brivadex.qm.my.myenum.UserRoleEnum;
import com.brivadex.qm.my.view.ConsumpActiCodeView;
import com.brivadex.qm.my.view.LoadUserRoleView;
import com.brivadex.qm.pingan.view.CardWriteOffDataView;
import com.brivadex.qm.shopmall.ui.Ping2ShopMallActivity;
import com.brivadex.qm.util.Logs;
import com.brivadex.qm.util.QRCodeParseUtils;
import com.brivadex.qm.util.UniUtil;
import com.brivadex.qm.window.dialog.TipDialog;
import com.brivadex.qm.zxing.presenter.CapturePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * zxing扫一扫
 */

public class CaptureScanActivity extends BaseActivity implements QRCodeView.Delegate, CardWriteOffDataView,
        ConsumpActiCodeView, LoadUserRoleView {

    private ZXingView mZXingView;
    private ImageView imgLight;
    /**
     * Starts false, so the first tap on imgLight opens the flashlight and the next tap closes it.
     */
    private boolean isOpenLight = false;
    private ImageView imgSelectPic;
    CapturePresenter mPresenter;
    /**
     * Holds only the most recent dialog, because both dialog helpers replace it each time they
     * run.
     */
    TipDialog tipDialog;

    @Override
    public int contentViewId() {
        return R.layout.activity_capture_scan;
    }

    private LoadUserRoleModel userRoleModel;
    /**
     * Role names that gate type 5 codes; it can be null, so the check in activityResult tests for
     * null first.
     */
    private List<String> userRole;

    @Override
    public void initView() {
        mZXingView = findViewById(R.id.zxingview);
        mZXingView.setDelegate(this);
        mPresenter = new CapturePresenter(this);
        userRoleModel = new LoadUserRoleModel(this);
        userRoleModel.loadUserRole(false);
        // The cached list is used until loadUserRoleData replaces it with a successful result from
        // the request above.
        userRole = DemoCache.getUserRoleList();

        imgLight = findViewById(R.id.capture_img_light);
        imgSelectPic = findViewById(R.id.capture_img_photo);
        findViewById(R.id.capture_imageview_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        imgLight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isOpenLight) {
                    mZXingView.closeFlashlight();
                    isOpenLight = false;
                } else {
                    mZXingView.openFlashlight();
                    isOpenLight = true;
                }
            }
        });

        imgSelectPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens a single-select picker that allows the camera and has cropping off, so the
                // crop ratio has no effect; the chosen path returns to onActivityResult under
                // REQUEST_CODE.
                ImageSelector.builder()
                        .useCamera(true) // 设置是否使用拍照
                        .setCrop(false)  // 设置是否使用图片剪切功能。
                        .setCropRatio(1.0f)  // 图片剪切的宽高比 1:1
                        .setSingle(true)  //设置是否单选
                        .canPreview(true) //是否可以预览图片
                        .start(CaptureScanActivity.this, REQUEST_CODE);
            }
        });
    }

    /**
     * Must match the code passed to the picker, or onActivityResult ignores the returned image.
     */
    private static final int REQUEST_CODE = 17;
    private static final int REQUEST_CODE_CHOOSE_QRCODE_FROM_GALLERY = 666;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the presence of data is tested, not resultCode, so a return without data does
        // nothing.
        if (requestCode == REQUEST_CODE && data != null) {
            //获取返回的图片list
            ArrayList<String> images = data.getStringArrayListExtra("select_result");
            if (images != null && !images.isEmpty()) {
                Log.i("qm", "photoPath=" + images.get(0));
                String photoPath = images.get(0);
                if (!StringUtil.isEmpty(photoPath)) {
                    // Returns the decoded text directly; an empty result leads to the
                    // unusable-code dialog instead of a dispatch.
                    String result = QRCodeParseUtils.scanningImage(mContext, photoPath);
                    Log.i("qm", "识别图片二维码内容：" + result);
                    if (!StringUtil.isEmpty(result)) {
                        activityResult(result);
                    } else {
                        showTask();
                    }
                }
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The camera must be started before spotting can begin; onStop undoes both, and the next
        // onStart repeats both.
        mZXingView.startCamera(); // 打开摄像头开始预览，但是并未开始识别
        mZXingView.startSpotAndShowRect(); // 显示扫描框，并开始识别
    }

    @Override
    protected void onStop() {
        mZXingView.stopCamera(); // 关闭摄像头预览，并且隐藏扫描框
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        mZXingView.onDestroy(); // 销毁二维码扫描控件
        super.onDestroy();
    }

    private void vibrate() {
        Vibrator vibrator = (Vibrator) this.getSystemService(Context.VIBRATOR_SERVICE);
        // A 200 ms buzz confirms a live scan; the image path does not vibrate.
        vibrator.vibrate(200);
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        Logs.i("result:" + result);
        vibrate();
        // Scanning is not restarted here, because most outcomes of activityResult close the screen
        // or open a dialog.
        activityResult(result);
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {
        // 这里是通过修改提示文案来展示环境是否过暗的状态
        String tipText = mZXingView.getScanBoxView().getTipText();
        // The contains check stops repeated dark callbacks from appending this text again. When it
        // is bright again, the text is cut at the marker, so "Scan" plus the marker becomes
        // "Scan".
        String ambientBrightnessTip = "\n环境过暗，请打开闪光灯";
        if (isDark) {
            if (!tipText.contains(ambientBrightnessTip)) {
                mZXingView.getScanBoxView().setTipText(tipText + ambientBrightnessTip);
            }
        } else {
            if (tipText.contains(ambientBrightnessTip)) {
                tipText = tipText.substring(0, tipText.indexOf(ambientBrightnessTip));
                mZXingView.getScanBoxView().setTipText(tipText);
            }
        }
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        Logs.e("打开相机出错");
    }

    @Override
    public void consumptionActivityResult(ResultBean resultBean) {
        // On success, the OK button of the dialog closes the scanner. Code 1 shows the server
        // message. Any other failure shows nothing and leaves the screen open.
        if (resultBean.isSuccess(this)) {
            showActivityResultDialog(getString(R.string.hexiao_success));
        } else if (resultBean.getCode() == 1) {
            showActivityResultDialog(resultBean.getMsg());
        }
    }

    @Override
    public void loadUserRoleData(UserRoleBean userRoleBean) {
        if (null != userRoleBean && userRoleBean.isSuccess()) {
            userRole = userRoleBean.getData();
        }
    }

    @Override
    public void cardWriteOffResult(ResultBean resultBean) {
        // Code 0 is treated as success; otherwise the server message is shown, and the activity
        // stays open either way.
        if (resultBean.getCode() == 0) {
            Toast.makeText(this, "核销成功", Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(this, resultBean.getMsg(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Asks for confirmation before write-off. The whole scanned text, not just the key, goes to
     * the presenter, and its outcome arrives in consumptionActivityResult.
     */
    private void showAskActivityTipDialog(String title, final String code) {
        tipDialog = new TipDialog(this, false, title);
        tipDialog.setOnTipDialogClick(new TipDialog.OnTipDialogHandler() {
            @Override
            public void OnSureClick(TipDialog dialog) {
                mPresenter.consumptionActiCode(code);
            }
        });

        // Showing a dialog on a finishing activity is skipped.
        if (!isFinishing()) {
            tipDialog.show();
        }
    }

    /**
     * Used for both outcome messages and unusable codes, so confirming always ends the scan
     * screen.
     */
    private void showActivityResultDialog(String title) {
        tipDialog = new TipDialog(this, true, title);
        tipDialog.setOnTipDialogClick(new TipDialog.OnTipDialogHandler() {
            @Override
            public void OnSureClick(TipDialog dialog) {
                finish();
            }
        });

        if (!isFinishing()) {
            tipDialog.show();
        }
    }

    private void activityResult(String result) {
        Log.i("qm", "扫描结果：" + result);
        // For example, "qmyy:11:abc:xyz" splits into ["qmyy","11","abc","xyz"], which gives type
        // "11", key "abc" and extra "xyz". "qmyy:4" has only two parts, so it falls through to
        // showTask.
        if (!StringUtil.isEmpty(result) && result.startsWith("qmyy:")) {
            String[] strs = result.split(":");
            if (strs.length > 2) {
                String type = strs[1];
                String key = strs[2];

                //二维码格式： qmyy:类型:参数[:参数]
                if ("0".equals(type)) {
                    Intent intent = new Intent(mContext, MerchantPaysActivity.class);
                    intent.putExtra("MerchantId", key);
                    startActivity(intent);
                } else if ("1".equals(type)) {
                    // 不做处理，直接关闭页面
                } else if ("2".equals(type)) {
                    Intent intent = new Intent(mContext, VerifyCouponActivity.class);
                    // Types 2 and 10 pass the full scanned text, not just the key, to the
                    // coupon verifier.
                    intent.putExtra("OrderConsumptionCode", result);
                    startActivity(intent);
                } else if ("3".equals(type)) {
                    // 活动核销
                    showAskActivityTipDialog("是否核销该活动？", result);
                    // Returns without finishing, so the confirmation dialog stays on this
                    // screen.
                    return;
                } else if ("4".equals(type)) {
                    AddFriendInfoActivity.start(mContext, key);
                } else if ("5".equals(type)) {
                    // The key is sent as the card number, together with the current token,
                    // only when the user holds the entitlement_card role.
                    if (null != userRole && userRole.contains(UserRoleEnum.entitlement_card.toString())) {
                        UniUtil.openUniPage(this, "/pages/card/card-scan?token=" + DemoCache.getToken() + "&cardNo=" + key);
                    } else {
                        Toast.makeText(this, "没有核销权限", Toast.LENGTH_SHORT).show();
                    }
                } else if ("6".equals(type)) {
                    Intent intent = new Intent(mContext, ShopDetailInfoActivity.class);
                    intent.putExtra("MerchantId", key);
                    intent.putExtra("OrderBusinessType", "3");
                    mContext.startActivity(intent);
                } else if ("7".equals(type)) {
                    Intent intent = new Intent(mContext, SceneActivity.class);
                    intent.putExtra("SceneId", key);
                    mContext.startActivity(intent);
                } else if ("10".equals(type)) {
                    Intent intent = new Intent(mContext, VerifyCouponActivity.class);
                    intent.putExtra("OrderConsumptionCode", result);
                    startActivity(intent);
                } else if ("11".equals(type)) {
                    String code = "";
                    // The fourth part is optional; without it an empty code is passed.
                    if (strs.length > 3) {
                        code = strs[3];
                    }
                    BusiOrderDetailActivity.start(mContext, key, code);
                } else if ("12".equals(type)) {
                    Ping2ShopMallActivity.Companion.start(mContext);
                } else if ("22".equals(type)) {
                    Intent intent = new Intent(mContext, PayOrderActivity.class);
                    // Type 22 always uses PayStyle "19" and MerchantId "1", with the key as
                    // the order id.
                    intent.putExtra("PayStyle", "19");
                    intent.putExtra("MerchantId", "1");
                    intent.putExtra("UserOrderId", key);
                    startActivity(intent);
                }
                // Every type reaches here except 3, including type 1 and unmatched types such
                // as "9", so these close the scanner without any message.
                if (!isFinishing()) {
                    finish();
                }
                return;
            }
            // Reached when there are fewer than three parts.
            showTask();
        } else if (!StringUtil.isEmpty(result) && result.startsWith("https://scan.example/#/pages/codeUrl/index?")) {
            //去处理跳转链接
            BannerLinkUtil.doHttpsQrCode(this,result,userRole);
            // Link-style codes are handed over together with the role list, and the scanner closes
            // whatever the link does.
            if (!isFinishing()) {
                finish();
            }
        } else {
            // Empty text and anything not starting with qmyy: end here.
            showTask();
        }
    }


    private void showTask() {
        // Confirming this dialog closes the activity rather than resuming scanning.
        showActivityResultDialog(getString(R.string.unuseable_qrcode));
    }

}
