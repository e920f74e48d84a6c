/*
 * Shows a help screen with a displayed service phone number and five topic entries. onClick maps
 * each topic's view id to a page address from ConfigInfo and a title string, then opens
 * WebDetailActivity with both. The phone row instead opens a one-item dialog that starts the
 * dialer. The view field and click routing come from the matching view binding, so initView relies
 * on tvTelTab already being bound.
 */
package com.brivadex.qm.my.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivadex.qm.ConfigInfo;
import com.brivadex.qm.R;
import com.brivadex.qm.base.BaseActivity;
import com.brivadex.qm.mvp.login.WebDetailActivity;

/**
 * 帮助中心
 */

public class HelpCenterActivity extends BaseActivity {

    @BindView(R.id.tv_help_center_tel)
    TextView tvTelTab;


    @Override
    public int contentViewId() {
        return R.layout.activity_help_center;
    }


    @Override
    public void initView() {
        setTitleName(getString(R.string.help_center));
        // Shows the same number that showKefuInfo later passes in its tel URI.
        tvTelTab.setText("0000-1234567");

    }

    /**
     * Convenience launcher that needs no extras because the page content is fixed.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, HelpCenterActivity.class);
        context.startActivity(intent);

    }

    @OnClick({R.id.layout_help_center_tel, R.id.tv_help_center__how_use_pingandou, R.id.tv_help_center_how_get_pingandou,
            R.id.tv_help_center_rule_of_pingandou, R.id.tv_help_center_what_pingandou, R.id.tv_help_center_what_qmyy})
    public void onClick(View view) {
        // Each topic case sets both values before the shared launch at the end of the method.
        String title = "";
        String url = "";
        switch (view.getId()) {
            case R.id.tv_help_center_what_qmyy:
                url = ConfigInfo.Help_Center_What_Is_Qmyy;
                title = getString(R.string.what_is_the_qmyy);
                break;
            case R.id.tv_help_center_what_pingandou://什么是平安豆
                url = ConfigInfo.Help_Center_What_Is_PingAnDou;
                title = getString(R.string.what_is_the_pingandou);
                break;
            case R.id.tv_help_center_how_get_pingandou://如何获得平安豆
                url = ConfigInfo.Help_Center_How_To_Get_PingAnDou;
                title =getString(R.string.how_to_get_pingandou);
                break;
            case R.id.tv_help_center_rule_of_pingandou://平安豆是怎么样的一个规则
                url = ConfigInfo.Help_Center_What_Is_Rule_of_PingAnDou;
                title = getString(R.string.the_rule_of_pingandou);
                break;
            case R.id.tv_help_center__how_use_pingandou://如何使用平安豆
                url = ConfigInfo.Help_Center_How_To_Use_PingAnDou;
                title =getString(R.string.how_to_use_the_pingandou);
                break;

            case R.id.layout_help_center_tel://联系客服
                // Returns here so the phone row shows the dialog instead of falling through to the
                // web page launch below.
                showKefuInfo(new String[]{getString(R.string.contact_platom_kefu)});
                return;

            default:
                break;
        }
        Intent intent = new Intent(mContext, WebDetailActivity.class);
        // WebDetailActivity receives the page address and the title under these two keys.
        intent.putExtra("WebDetailUrl", url);
        intent.putExtra("WebTitle", title);
        startActivity(intent);
    }

    /**
     * 打电话功能
     */
    private void showKefuInfo(String[] strs) {
        AlertDialog.Builder al = new AlertDialog.Builder(mContext);
        al.setTitle(getString(R.string.contact_kefu));
        // The pressed index i is ignored, so choosing any item opens the dialer with the same
        // number. ACTION_DIAL only fills in the number and leaves placing the call to the user.
        al.setItems(strs, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialoginterface, int i) {
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:0000-1234567"));
                startActivity(intent);
            }
        });
        al.show();
    }
}
