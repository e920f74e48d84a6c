/*
 * Editing screen for a team's text field and icon. The text path validates the input, then either
 * returns it to the caller when no team ID was passed, or writes the chosen TeamFieldEnum field
 * through TeamService and finishes. The icon path confirms with a dialog, opens the image picker
 * and uploads the first picked file to NOS under a 30-second timeout task. It then stores the
 * returned URL as the team icon. uploadFuture is shared by the upload callback, the cancel
 * listener and the timeout; onUpdateDone clears it, after which cancelUpload does nothing.
 */
package com.netease.nim.uikit.business.team.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.netease.nim.uikit.R;
import com.netease.nim.uikit.api.wrapper.NimToolBarOptions;
import com.netease.nim.uikit.common.ToastHelper;
import com.netease.nim.uikit.common.activity.UI;
import com.brivadex.qm.window.dialog.TipDialog;
import com.netease.nim.uikit.common.media.imagepicker.ImagePickerLauncher;
import com.netease.nim.uikit.common.media.model.GLImage;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.netease.nim.uikit.common.ui.imageview.HeadImageView;
import com.netease.nim.uikit.common.util.log.LogUtil;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.nos.NosService;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.constant.TeamFieldEnum;

import java.io.File;
import java.util.ArrayList;

/**
 * 群组修改
 */
public class TeamNameResetActivity extends UI {
    public static final String EXTRA_DATA = "EXTRA_DATA";
    /**
     * 30 000 ms; after this delay outimeTask tries to abort the upload.
     */
    private static final int ICON_TIME_OUT = 30 * 1000; // 最长等待上传时间
    private static final String EXTRA_FIELD = "EXTRA_FIELD";
    private static final String EXTRA_ID = "EXTRA_ID";
    private static final String EXTRA_TID = "EXTRA_TID";
    private static final String EXTRA_TEAM_ICON_URL = "EXTRA_TEAM_ICON_URL";

    private static final int REQUEST_PICK_ICON = 104;

    private TextView tvSave;
    private TextView tvTitle;
    private EditText etvName;
    private String teamId;
    TipDialog tipDialog;
    private String teamIconUrl;

    private String initialValue;
    private TeamFieldEnum filed;
    private HeadImageView imgIcon;
    /**
     * Non-null only while an icon upload is in flight; cancelUpload treats it as the in-progress
     * flag.
     */
    private AbortableFuture<String> uploadFuture; // 上传的future
    /**
     * Posted when an upload starts; if uploadFuture was already cleared by then, cancelUpload
     * finds null and nothing happens.
     */
    private Runnable outimeTask = new Runnable() {
        @Override
        public void run() {
            cancelUpload(R.string.team_update_failed);
        }
    };

    /**
     * The team ID travels under EXTRA_TID; filed is passed as a Serializable enum and read back
     * with getSerializableExtra in onCreate.
     */
    public static void start(Activity context,String account , TeamFieldEnum filed, String value , String teamIconUrl) {
        Intent intent = new Intent();
        intent.setClass(context, TeamNameResetActivity.class);
        intent.putExtra(EXTRA_TID, account);
        intent.putExtra(EXTRA_FIELD, filed);
        intent.putExtra(EXTRA_DATA, value);
        intent.putExtra(EXTRA_TEAM_ICON_URL , teamIconUrl);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_name_reset);
        translucentStatus();
        NimToolBarOptions options = new NimToolBarOptions();
        setToolBar(R.id.toolbar, options);
        teamId = getIntent().getStringExtra(EXTRA_TID);
        filed = (TeamFieldEnum) getIntent().getSerializableExtra(EXTRA_FIELD);
        initialValue = getIntent().getStringExtra(EXTRA_DATA);
        teamIconUrl = getIntent().getStringExtra(EXTRA_TEAM_ICON_URL);
        initView();
        // Prefills the current value and puts the cursor after its last character, so a
        // 5-character name gets selection 5.
        if (!TextUtils.isEmpty(initialValue)){
            etvName.setText(initialValue);
            etvName.setSelection(initialValue.length());
        }
        imgIcon.loadTeamIconByTeamUrl(teamIconUrl);
        showKeyboardDelayed(etvName);
    }

    private void initView() {
        tvTitle = findViewById(R.id.tv_team_name_reset_title);
        tvSave = findViewById(R.id.tv_team_name_reset_save);
        imgIcon = findViewById(R.id.img_team_name_reset_icon);
        etvName = findViewById(R.id.etv_team_name_reset_name);
        // The title is always the group chat name string, whichever field was passed in.
        tvTitle.setText(getString(R.string.group_chat_name));
        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StringUtil.isEmpty(etvName.getText().toString())) {
                    ToastHelper.showToast(TeamNameResetActivity.this.mContext , getString(R.string.please_input_group_chat_name));
                    return;
                }else {
                    // Any ' ' character rejects the name, because the loop breaks at the first
                    // space and leaves i below the length, so the save is skipped. For example,
                    // "ab c" stops at i = 2 of 4, while "abc" ends at i = 3 and saves. Other
                    // whitespace such as tabs passes.
                    char[] chars = etvName.getText().toString().toCharArray();
                    int i = 0;
                    for ( ; i < chars.length ; i++) {
                        if (String.valueOf(chars[i]).equals(" ")){
                            ToastHelper.showToast(TeamNameResetActivity.this.mContext , R.string.now_allow_space);
                            break;
                        }
                    }
                    if (i == chars.length) {
                        saveTeamProperty();
                    }
                }
            }
        });
        imgIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAskPicDialog();
            }
        });
    }
    private void showAskPicDialog(){
        // The confirmation dialog is created once and reused on later taps; confirming opens the
        // picker with REQUEST_PICK_ICON.
        if (tipDialog == null) {
            tipDialog = new TipDialog(mContext, false, getString(R.string.sure_to_modify_the_group_portrait));
            tipDialog.setOnTipDialogClick(new TipDialog.OnTipDialogHandler() {
                @Override
                public void OnSureClick(TipDialog dialog) {
                    // 跳转图片选择器
                    showSelector(R.string.set_head_image, REQUEST_PICK_ICON);

                }
            });
        }
        // Showing a dialog on a finishing activity can fail with a window token error, so it is
        // skipped in that case.
        if (!isFinishing()){
            tipDialog.show();
        }
    }
    @Override
    protected void showKeyboardDelayed(final View viewToFocus) {
        // Focus is requested now; 200 ms later the keyboard opens only if the view still holds
        // focus, or if no view was given.
        if (viewToFocus != null) {
            viewToFocus.requestFocus();
        }
        getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (viewToFocus == null || viewToFocus.isFocused()) {
                    showKeyboard(true);
                }
            }
        }, 200);
    }

    private void saveTeamProperty() {
        // 未创建的群，直接将信息返回
        if (teamId == null) {
            Intent intent = new Intent();
            // The typed text is returned under EXTRA_DATA, the same key that carried the initial
            // value in.
            intent.putExtra(EXTRA_DATA, etvName.getText().toString());
            setResult(RESULT_OK, intent);
            finish();
        } else {
            // 更新属性到服务器，完成后return失败或群信息
            NIMClient.getService(TeamService.class).updateTeam(teamId, filed, etvName.getText().toString())
                    .setCallback(new RequestCallback<Void>() {
                        @Override
                        public void onSuccess(Void param) {
                            ToastHelper.showToast(TeamNameResetActivity.this, R.string.update_success);
                            saved();
                        }

                        @Override
                        public void onFailed(int code) {
                            // A permission error gets its own message; other codes are shown
                            // through the update_failed format string.
                            if (code == ResponseCode.RES_ETEAM_ENACCESS) {
                                ToastHelper.showToast(TeamNameResetActivity.this, R.string.no_permission);
                            } else {
                                ToastHelper.showToast(TeamNameResetActivity.this, String.format(getString(R.string.update_failed), code));
                            }
                        }

                        @Override
                        public void onException(Throwable exception) {
                            ToastHelper.showToast(TeamNameResetActivity.this, R.string.team_update_failed);
                        }
                    });
        }
    }

    // 保存完成
    private void saved() {
        // The result carries the edited text, so a launcher that used startActivityForResult can
        // read it from EXTRA_DATA.
        Intent intent = new Intent();
        intent.putExtra(EXTRA_DATA, etvName.getText().toString());
        setResult(RESULT_OK, intent);

        showKeyboard(false);
        finish();
    }

    private void showSelector(int title, int requestCode) {
        ImagePickerLauncher.pickImage(this, requestCode, title);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled picks end here; only REQUEST_PICK_ICON results are handled.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        if (REQUEST_PICK_ICON == requestCode) {
            onPicked(data);
        }
    }

    private void onPicked(Intent data) {
        if (data == null) {
            return;
        }
        // The picker returns a Serializable ArrayList of GLImage under "extra_result_items"; only
        // the first image's path is used.
        ArrayList<GLImage> images = (ArrayList<GLImage>) data.getSerializableExtra("extra_result_items");
        if (images != null && !images.isEmpty()) {
            updateTeamIcon(images.get(0).getPath());
        }
    }

    private void updateTeamIcon(String localFile) {
        // An empty path returns before any dialog or timeout is started.
        if (TextUtils.isEmpty(localFile)) {
            return;
        }

        final File file = new File(localFile);

        // The dialog can be cancelled by back or by an outside touch; cancelling aborts the upload
        // through cancelUpload with a cancel message.
        DialogMaker.showProgressDialog(this, null, null, true, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                cancelUpload(R.string.team_update_cancel);
            }
        }).setCanceledOnTouchOutside(true);

        LogUtil.i("qm", "start upload icon, local file path=" + file.getAbsolutePath());
        // The timeout clock starts before the upload. If the upload has finished by 30 s,
        // uploadFuture is null and the task does nothing.
        new Handler().postDelayed(outimeTask, ICON_TIME_OUT);
        uploadFuture = NIMClient.getService(NosService.class).upload(file, "image/jpeg");
        uploadFuture.setCallback(new RequestCallbackWrapper<String>() {//将头像上传到nos，并接收头像的url
            @Override
            public void onResult(int code, String url, Throwable exception) {
                // Success needs both a success code and a non-empty URL; a second request then
                // writes that URL into the team's ICON field.
                if (code == ResponseCode.RES_SUCCESS && !TextUtils.isEmpty(url)) {
                    LogUtil.i("qm", "upload icon success, url =" + url);

                    NIMClient.getService(TeamService.class).updateTeam(teamId, TeamFieldEnum.ICON, url)
                            .setCallback(new RequestCallback<Void>() {
                                @Override
                                public void onSuccess(Void param) {
                                    DialogMaker.dismissProgressDialog();
                                    ToastHelper.showToast(TeamNameResetActivity.this, R.string.team_update_success);
                                    // The view shows the local file rather than the uploaded URL,
                                    // and falls back to the default group avatar if loading fails.
                                    Glide.with(TeamNameResetActivity.this.mContext).load(file).error(R.drawable.nim_avatar_group).into(imgIcon);
                                    // Every outcome of the icon update, like the upload-failure
                                    // branch, ends with onUpdateDone, so uploadFuture is cleared
                                    // and any later timeout or cancel does nothing.
                                    onUpdateDone();
                                }

                                @Override
                                public void onFailed(int code) {
                                    DialogMaker.dismissProgressDialog();
                                    ToastHelper.showToast(TeamNameResetActivity.this, String.format(getString(R.string.update_failed), code));
                                    onUpdateDone();
                                }

                                @Override
                                public void onException(Throwable exception) {
                                    DialogMaker.dismissProgressDialog();
                                    ToastHelper.showToast(TeamNameResetActivity.this, R.string.team_update_failed);
                                    onUpdateDone();
                                }
                            });
                } else {
                    // An upload failure or an empty URL skips the team update and ends the same
                    // way.
                    ToastHelper.showToast(TeamNameResetActivity.this, R.string.team_update_failed);
                    onUpdateDone();
                }
            }
        });
    }

    private void cancelUpload(int resId) {
        // The null check makes this a no-op when no upload is active, which keeps the timeout from
        // showing a toast after a finished upload.
        if (uploadFuture != null) {
            uploadFuture.abort();
            ToastHelper.showToast(this, resId);
            onUpdateDone();
        }
    }

    private void onUpdateDone() {
        uploadFuture = null;
        DialogMaker.dismissProgressDialog(); // 可能会update两次
    }
}
