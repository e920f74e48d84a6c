/*
 * Team management screen that offers two operations: handing ownership to another member, and
 * switching whether invitees must approve joining. The team ID and member accounts arrive as
 * intent extras in onCreate. The transfer row opens a single-choice contact selector;
 * onActivityResult checks the pick against the local team provider, sends it to TeamService and
 * closes the screen on success. The switch maps its checked state to an invite mode and pushes it
 * through TeamService.updateTeam behind a progress dialog. The selected account list goes back to
 * the launcher through setResult.
 */
package com.netease.nim.uikit.business.team.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.wrapper.NimToolBarOptions;
import com.netease.nim.uikit.business.contact.core.item.ContactIdFilter;
import com.netease.nim.uikit.business.contact.selector.activity.ContactSelectActivity;
import com.netease.nim.uikit.common.ToastHelper;
import com.netease.nim.uikit.common.activity.UI;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.netease.nim.uikit.common.ui.widget.SwitchButton;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.constant.TeamBeInviteModeEnum;
import com.netease.nimlib.sdk.team.constant.TeamFieldEnum;
import com.netease.nimlib.sdk.team.constant.VerifyTypeEnum;
import com.netease.nimlib.sdk.team.model.TeamMember;

import java.util.ArrayList;
import java.util.List;

/**
 * 高级群管理
 */
public class AdvancedTeamManaActivity extends UI {

    private static final String EXTRA_ID = "EXTRA_ID";
    private static final String EXTRA_MEMBER_ID = "EXTRA_MEMBER_ID";
    /**
     * start() launches this activity with the literal 101 as well; that code belongs to the
     * caller's request space, while this one is used for the selector started from here.
     */
    private static final int REQUEST_CODE_TRANSFER = 101;

    RelativeLayout rlayoutChange;
    SwitchButton switchButton;

    private String teamId;
    /**
     * Null when the EXTRA_MEMBER_ID extra was absent; onTransferTeam reads its size directly, so
     * this extra must be supplied before the transfer row is tapped.
     */
    private List<String> memberAccounts; // 群成员

    /**
     * @param context
     * @param teamId 群ID
     * @param memberIds 成员ID
     */
    public static void start(Activity context , String teamId, List<String> memberIds) {

        // memberIds must be an ArrayList at runtime, because the cast throws ClassCastException
        // for other List types; the launching activity receives this screen's result under request
        // code 101.
        Intent intent = new Intent(context, AdvancedTeamManaActivity.class);
        intent.putExtra(EXTRA_ID, teamId);
        intent.putStringArrayListExtra(EXTRA_MEMBER_ID, (ArrayList<String>) memberIds);
        context.startActivityForResult(intent, 101);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advanced_team_mana);
        translucentStatus();
        // Extras are read only when present, so teamId and memberAccounts stay null otherwise.
        if (getIntent().hasExtra(EXTRA_ID)){
            teamId = getIntent().getStringExtra(EXTRA_ID);
        }
        if (getIntent().hasExtra(EXTRA_MEMBER_ID)){
            memberAccounts = getIntent().getStringArrayListExtra(EXTRA_MEMBER_ID);
        }
        NimToolBarOptions options = new NimToolBarOptions();
        setToolBar(R.id.toolbar, options);
        TextView tvTitle = findViewById(R.id.tv_team_info_mana_title);
        tvTitle.setText(getString(R.string.team_manager));
        initView();
    }



    private void initView() {
        rlayoutChange = findViewById(R.id.rlayout_advanced_team_mana_change_onwer);
        switchButton = findViewById(R.id.user_profile_toggle_notify);
        rlayoutChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onTransferTeam();
            }
        });
        switchButton.setOnChangedListener(new SwitchButton.OnChangedListener() {
            @Override
            public void OnChanged(View v, boolean CheckState) {
                // Checked means invitees need to approve (NeedAuth) and unchecked means no
                // approval (NoAuth); each toggle sends one update immediately.
                TeamBeInviteModeEnum mode = CheckState ? TeamBeInviteModeEnum.NeedAuth : TeamBeInviteModeEnum.NoAuth;
                updateBeInvitedMode(mode);
            }
        });
    }


    /**
     * 群转移
     */
    private void onTransferTeam() {
        // With one account or fewer there is nobody to hand ownership to, so a one-entry list
        // stops here with a toast.
        if (memberAccounts.size() <= 1) {
            ToastHelper.showToast(this, R.string.team_transfer_without_member);
            return;
        }
        ContactSelectActivity.Option option = new ContactSelectActivity.Option();
        option.title = "选择群转移的对象";
        option.type = ContactSelectActivity.ContactSelectType.TEAM_MEMBER;
        option.teamId = teamId;
        // Single selection capped at one, so onActivityResult only needs the first entry.
        option.multi = false;
        option.maxSelectNum = 1;

        ArrayList<String> disableAccounts = new ArrayList<>();
        disableAccounts.addAll(memberAccounts);

        // The filter gets its own copy of the member accounts rather than the field's list.
        option.itemFilter = new ContactIdFilter(disableAccounts, false);
        NimUIKit.startContactSelector(this, option, REQUEST_CODE_TRANSFER);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks return here without setting this screen's result.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_CODE_TRANSFER) {
            ArrayList<String> selected = data.getStringArrayListExtra("RESULT_DATA");
            if (selected != null && !selected.isEmpty()) {
                // The transfer runs asynchronously, and the result below is set right away with
                // the selected list even if the transfer later fails; it is delivered when
                // finish() runs on success.
                transferTeam(selected.get(0));
            }
            Intent request = new Intent();
            request.putStringArrayListExtra("RESULT_DATA", selected);
            setResult(RESULT_OK, request);
        }
    }

    /**
     * 数据请求
     *
     * @param account
     */
    private void transferTeam(String account) {
        // The member is looked up in the local team provider before calling the server, so a
        // missing or muted member is rejected without any request.
        TeamMember m = NimUIKit.getTeamProvider().getTeamMember(teamId, account);
        if (m == null) {
            ToastHelper.showToast(this, "成员不存在");
            return;
        }

        // A muted member must be unmuted first; the transfer is not attempted.
        if (m.isMute()) {
            ToastHelper.showToastLong(this, "该成员已被禁言，请先取消禁言");
            return;
        }
        NIMClient.getService(TeamService.class)
                .transferTeam(teamId, account, false)
                .setCallback(new RequestCallback<List<TeamMember>>() {
                    @Override
                    public void onSuccess(List<TeamMember> members) {
                        // 成功
                        ToastHelper.showToast(AdvancedTeamManaActivity.this, R.string.team_transfer_success);
                        // Closing here hands the RESULT_OK intent set in onActivityResult back to
                        // the launcher.
                        finish();

                    }

                    @Override
                    public void onFailed(int code) {
                        ToastHelper.showToast(AdvancedTeamManaActivity.this, R.string.team_transfer_failed);
                    }

                    @Override
                    public void onException(Throwable exception) {
                        ToastHelper.showToast(AdvancedTeamManaActivity.this, R.string.team_transfer_failed);
                    }
                });
    }

    /**
     * 更新群邀请模式
     */
    private void updateBeInvitedMode(TeamBeInviteModeEnum teamBeInviteModeEnum) {
        // The progress dialog is dismissed in each of the three callbacks, so every outcome closes
        // it.
        DialogMaker.showProgressDialog(this, getString(R.string.empty));
        NIMClient.getService(TeamService.class).updateTeam(teamId, TeamFieldEnum.BeInviteMode, teamBeInviteModeEnum)
                .setCallback(new RequestCallback<Void>() {
                    @Override
                    public void onSuccess(Void v) {
                        DialogMaker.dismissProgressDialog();
                        ToastHelper.showToast(AdvancedTeamManaActivity.this, R.string.update_success);

                    }

                    @Override
                    public void onFailed(int code) {
                        DialogMaker.dismissProgressDialog();
                        // update_failed is a format string that receives the numeric error code.
                        ToastHelper.showToast(AdvancedTeamManaActivity.this, String.format(getString(R.string.update_failed), code));
                    }

                    @Override
                    public void onException(Throwable exception) {
                        DialogMaker.dismissProgressDialog();
                        ToastHelper.showToast(AdvancedTeamManaActivity.this, R.string.team_update_failed);
                    }
                });
    }

    /**
     * Same request pattern as updateBeInvitedMode, but for the join verification type; on
     * exception it only closes the dialog and shows no toast.
     */
    private void setAuthen(VerifyTypeEnum verifyType) {
        DialogMaker.showProgressDialog(this, getString(R.string.empty));
        NIMClient.getService(TeamService.class).updateTeam(teamId, TeamFieldEnum.VerifyType, verifyType)
                .setCallback(new RequestCallback<Void>() {
                    @Override
                    public void onSuccess(Void v) {
                        DialogMaker.dismissProgressDialog();
                        ToastHelper.showToast(AdvancedTeamManaActivity.this, R.string.update_success);
                    }

                    @Override
                    public void onFailed(int code) {
                        DialogMaker.dismissProgressDialog();
                        ToastHelper.showToast(AdvancedTeamManaActivity.this, String.format(getString(R.string.update_failed), code));
                    }

                    @Override
                    public void onException(Throwable exception) {
                        DialogMaker.dismissProgressDialog();
                    }
                });
    }


}
