/*
 * Add-friends hub that shows the current account and routes taps to the QR code page, friend
 * search, the QR scanner or the phone contacts list. Contacts and scanning depend on runtime
 * permissions handled in two ways: contacts use XXPermissions callbacks, while the camera uses the
 * platform requestPermissions call, answered in onRequestPermissionsResult. A permanent contacts
 * denial leads to a dialog that opens the app's permission settings.
 */
package com.brivadex.qm.message.chat.main.activity;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.PermissionChecker;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.jrmf360.normallib.base.utils.StringUtil;
import com.jrmf360.normallib.base.utils.ToastUtil;
import com.brivadex.qm.DemoCache;
import com.brivadex.qm.R;
import com.brivadex.qm.base.BaseActivity;
import com.brivadex.qm.my.ui.MyQrCodeActivity;
import com.brivadex.qm.zxing.CaptureScanActivity;

import java.util.List;

/**
 * 添加好友页面
 */
public class AddFriendsActivity extends BaseActivity {

    /**
     * Ties the camera request made in checkPermission to its branch in onRequestPermissionsResult;
     * any other code is passed to the superclass.
     */
    private static final int MY_PERMISSIONS_REQUEST_CAMERA = 26;
    @BindView(R.id.tv_add_friend_my_account)
    TextView tvAccount;

    public static void start(Context context) {
        Intent intent = new Intent(context, AddFriendsActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int contentViewId() {
        return R.layout.activity_add_friends;
    }

    @Override
    public void initView() {
        setTitleName(getString(R.string.add_friends));
        // Shows the phone when cached, else the user id. For example, no phone and id 42 give the
        // account prefix followed by 42.
        if (!StringUtil.isEmpty(DemoCache.getUserPhone())) {
            tvAccount.setText(getString(R.string.my_qmyy_account_)+DemoCache.getUserPhone());
        }else{
            tvAccount.setText(getString(R.string.my_qmyy_account_)+DemoCache.getUserId());
        }
    }

    @OnClick({R.id.tv_add_friend_my_account, R.id.rlayout_msg_add_friend_search, R.id.tv_add_friend_scan, R.id.tv_add_friend_phone_contacts})
    public void onClick(View ui) {
        switch (ui.getId()) {

            case R.id.tv_add_friend_phone_contacts://手机通讯录
                // When already granted the list opens at once; otherwise it opens only if the
                // callback reports that every requested permission was granted.
                if (!XXPermissions.isGrantedPermission(mContext, Permission.READ_CONTACTS)) {
                    XXPermissions.with(mContext)
                            .permission(Permission.READ_CONTACTS)
                            .request(new OnPermissionCallback() {
                                @Override
                                public void onGranted(List<String> permissions, boolean all) {
                                    if (all) {
                                        startContactsList();
                                    }
                                }

                                @Override
                                public void onDenied(List<String> permissions, boolean never) {
                                    // A plain denial does nothing; only a denial flagged as
                                    // permanent shows the settings dialog.
                                    if (never) {
                                        showTipDialog(permissions);
                                    }
                                }
                            });
                } else {
                    startContactsList();
                }
                break;
            case R.id.tv_add_friend_scan://扫一扫
                checkPermission();
                break;
            case R.id.tv_add_friend_my_account://我的二维码
                // The QR page is opened only with a cached phone number; with just a user id the
                // tap does nothing.
                if (!StringUtil.isEmpty(DemoCache.getUserPhone())) {
                    MyQrCodeActivity.start(mContext,DemoCache.getUserPhone());
                }
                break;
            case R.id.rlayout_msg_add_friend_search://搜索
                SearchFriendListActivity.start(mContext);
                break;
        }
    }

    private void startContactsList() {
        PhoneContactsActivity.start(mContext);
    }

    /**
     * 显示提示去设置权限
     */
    private void showTipDialog(List<String> permissions) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle(getString(R.string.warn_tip));
        builder.setMessage(getString(R.string.read_contacts_permissions_are_denied_please_grant));
        builder.setPositiveButton(getString(R.string.open_it_now), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // 跳转到应用设置界面
                XXPermissions.startPermissionActivity(mContext, permissions);
            }
        }).setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        // The permission callback is asynchronous and can arrive after the activity started
        // finishing, so the dialog is not shown then.
        if (!this.isFinishing()) {
            builder.show();
        }
    }

    /**
     * 检查权限
     */
    private void checkPermission() {
        // Below Android 6.0 (M), camera permission is not requested at runtime, so the scanner
        // opens directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int hasSelfPermission = PermissionChecker.checkSelfPermission(mContext, Manifest.permission.CAMERA);
            if (hasSelfPermission != PackageManager.PERMISSION_GRANTED) {// 未获取到
                // The scanner is not opened here; it opens from onRequestPermissionsResult once
                // the user answers.
                requestPermissions(new String[]{Manifest.permission.CAMERA}, MY_PERMISSIONS_REQUEST_CAMERA);
            } else {// 已获取到
                startActivity(new Intent(mContext, CaptureScanActivity.class));
            }
        } else {
            startActivity(new Intent(mContext, CaptureScanActivity.class));
        }
    }

    /**
     * 权限
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_CAMERA:
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Permission was granted.
                    startActivity(new Intent(mContext, CaptureScanActivity.class));
                } else {
                    // 未授权，提示需要相机权限
                    ToastUtil.showToast(mContext, getString(R.string.camera_permission_required));
                }
                // Returning keeps the camera case from reaching the superclass call.
                return;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        }
    }

}
