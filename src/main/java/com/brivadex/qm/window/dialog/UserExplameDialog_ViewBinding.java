/*
 * Binds the dialog's text views and two linear layouts to the dialog's fields with Butter Knife
 * helpers, and routes clicks on four of the text views to the dialog's single onClick. The
 * constructor looks up every view once from a source root. unbind later clears those fields and
 * detaches the listeners. It may run only once per binding because it nulls the stored target.
 */
package com.brivadex.qm.window.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivadex.qm.R;

public class UserExplameDialog_ViewBinding implements Unbinder {
    /**
     * Dialog whose fields are filled; unbind sets it to null, which is how a repeated unbind is
     * detected.
     */
    private UserExplameDialog target;

    /**
     * The clickable views are kept here as well as in the dialog's fields, so unbind can still
     * remove their listeners after clearing those fields.
     */
    private View tvNoAgreeView;
    private View tvAgreeContinueView;

    private View tvNoAgree2View;
    private View tvAgreeCheckView;

    public UserExplameDialog_ViewBinding(UserExplameDialog target) {
        // Uses the dialog window's decor view as the search root, so the content view must already
        // be set or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public UserExplameDialog_ViewBinding(final UserExplameDialog target, View source) {
        this.target = target;

        target.tvTipInfo = Utils.findRequiredViewAsType(source, R.id.tv_warn_dialog_tip_content, "field 'tvTipInfo'", TextView.class);
        // findRequiredView throws if the id is absent from the source; the message names both the
        // field and the onClick method it feeds.
        View view = Utils.findRequiredView(source, R.id.tv_warn_dialog_noagree, "field 'tvNoAgree' and method 'onClick'");
        target.tvNoAgree = Utils.castView(view, R.id.tv_warn_dialog_noagree, "field 'tvNoAgree'", TextView.class);
        tvNoAgreeView = view;
        // All four clickable views forward the clicked view to the same target.onClick, so that
        // method must tell them apart by the view it receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_warn_dialog_agree_continue, "field 'tvAgreeContinue' and method 'onClick'");
        target.tvAgreeContinue = Utils.castView(view, R.id.tv_warn_dialog_agree_continue, "field 'tvAgreeContinue'", TextView.class);
        tvAgreeContinueView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvTipInfo2 = Utils.findRequiredViewAsType(source, R.id.tv_warn_dialog_tip_content_2, "field 'tvTipInfo2'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_warn_dialog_noagree_2, "field 'tvNoAgree2' and method 'onClick'");
        target.tvNoAgree2 = Utils.castView(view, R.id.tv_warn_dialog_noagree_2, "field 'tvNoAgree2'", TextView.class);
        tvNoAgree2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_warn_dialog_agree_continue_2, "field 'tvAgreeCheck' and method 'onClick'");
        target.tvAgreeCheck = Utils.castView(view, R.id.tv_warn_dialog_agree_continue_2, "field 'tvAgreeCheck'", TextView.class);
        tvAgreeCheckView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Both layouts are bound as plain fields and get no click listener.
        target.layoutAsk = Utils.findRequiredViewAsType(source, R.id.layout_xieyi_ask, "field 'layoutAsk'", LinearLayout.class);
        target.layoutAskAgain = Utils.findRequiredViewAsType(source, R.id.layout_xieyi_ask_second, "field 'layoutAskAgain'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        UserExplameDialog target = this.target;
        // Reading and nulling target first makes a second unbind throw instead of touching views
        // that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTipInfo = null;
        target.tvNoAgree = null;
        target.tvAgreeContinue = null;
        target.tvTipInfo2 = null;
        target.tvNoAgree2 = null;
        target.tvAgreeCheck = null;
        target.layoutAsk = null;
        target.layoutAskAgain = null;

        // Removing each listener drops the anonymous class that captures target, so the views no
        // longer reference the dialog.
        tvNoAgreeView.setOnClickListener(null);
        tvNoAgreeView = null;
        tvAgreeContinueView.setOnClickListener(null);
        tvAgreeContinueView = null;
        tvNoAgree2View.setOnClickListener(null);
        tvNoAgree2View = null;
        tvAgreeCheckView.setOnClickListener(null);
        tvAgreeCheckView = null;
    }
}
