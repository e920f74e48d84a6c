/*
 * First-launch agreement dialog with two panels in one layout. The first asks for agreement, and
 * the second, shown after a first refusal, asks again. Either agree button calls onNext, and the
 * second refusal calls onDisagree. The dialog never dismisses itself, so the handler decides
 * whether to close it or exit.
 */
package com.brivadex.qm.window.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivadex.qm.R;

/**
 * 首次启动的用户协议与隐私政策说明：同意后继续；第一次不同意时再问一次，仍不同意则退出
 */
public class UserExplameDialog extends Dialog {

    @BindView(R.id.tv_warn_dialog_tip_content)
    TextView tvTipInfo;
    @BindView(R.id.tv_warn_dialog_noagree)
    TextView tvNoAgree;
    @BindView(R.id.tv_warn_dialog_agree_continue)
    TextView tvAgreeContinue;
    @BindView(R.id.tv_warn_dialog_tip_content_2)
    TextView tvTipInfo2;
    @BindView(R.id.tv_warn_dialog_noagree_2)
    TextView tvNoAgree2;
    @BindView(R.id.tv_warn_dialog_agree_continue_2)
    TextView tvAgreeCheck;
    @BindView(R.id.layout_xieyi_ask)
    LinearLayout layoutAsk;
    @BindView(R.id.layout_xieyi_ask_second)
    LinearLayout layoutAskAgain;

    OnUserExplameHandler handler;

    public UserExplameDialog(Context context) {
        super(context, R.style.dialog_tip);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_user_explame);
        // Binding must come after setContentView, because the annotated views exist only once the
        // layout is inflated.
        ButterKnife.bind(this);
        // The dialog opens on the first panel with the second hidden.
        layoutAsk.setVisibility(View.VISIBLE);
        layoutAskAgain.setVisibility(View.GONE);
    }

    public void setOnUserExplamListener(OnUserExplameHandler handler) {
        this.handler = handler;
    }

    @OnClick({R.id.tv_warn_dialog_noagree, R.id.tv_warn_dialog_agree_continue,
            R.id.tv_warn_dialog_noagree_2, R.id.tv_warn_dialog_agree_continue_2})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_warn_dialog_agree_continue:
            case R.id.tv_warn_dialog_agree_continue_2:
                // The handler receives this dialog so it can close it. With no handler, agreeing
                // does nothing visible.
                if (handler != null) {
                    handler.onNext(this);
                }
                break;
            case R.id.tv_warn_dialog_noagree:
                // 第一次不同意：再说明一次
                layoutAsk.setVisibility(View.GONE);
                layoutAskAgain.setVisibility(View.VISIBLE);
                break;
            // Only the second panel's refusal reaches onDisagree; the first refusal never does.
            case R.id.tv_warn_dialog_noagree_2:
                if (handler != null) {
                    handler.onDisagree(this);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Callbacks for final agreement and final refusal; both receive the dialog while it is still
     * open.
     */
    public interface OnUserExplameHandler {
        void onNext(UserExplameDialog dialog);

        void onDisagree(UserExplameDialog dialog);
    }
}
