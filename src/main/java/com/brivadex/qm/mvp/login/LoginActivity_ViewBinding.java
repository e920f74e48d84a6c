/*
 * Connects LoginActivity to its layout: the constructor finds eleven views by id and assigns them
 * to the activity's fields, and gives eleven views a click listener that forwards to the
 * activity's single onClick, which tells them apart by id. The help text, the request-code button
 * and the password login button are both a field and a click source, so one lookup serves both.
 * Each clickable view is also kept in a private field so unbind can remove its listener and drop
 * every reference to the activity and its views.
 */
package com.brivadex.qm.mvp.login;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivadex.qm.R;

public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;

    /**
     * One field per clickable view, kept only so unbind can detach its listener.
     */
    private View view7f090bcf;
    private View view7f0900b8;
    private View view7f0900b7;
    private View view7f090bd0;
    private View view7f090bd5;
    private View view7f090356;
    private View view7f090bce;
    private View view7f090bd1;
    private View view7f090bcc;
    private View view7f090bcd;
    private View view7f090bd2;

    public LoginActivity_ViewBinding(LoginActivity target) {
        // Views are looked up from the window's decor view, so LoginActivity must have set its
        // content view before this runs.
        this(target, target.getWindow().getDecorView());
    }

    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup throws if the id is absent from source, naming the field or method
        // involved, so a layout missing any of these views fails at bind time rather than on first
        // use.
        view = Utils.findRequiredView(source, R.id.tv_login_help, "field 'tvBusiRegister' and method 'onClick'");
        // castView checks the found view against TextView and throws otherwise; the same view
        // object is then reused for the click listener below.
        target.tvBusiRegister = Utils.castView(view, R.id.tv_login_help, "field 'tvBusiRegister'", TextView.class);
        view7f090bcf = view;
        // Debouncing listeners drop extra clicks in quick succession, so a double tap on this or
        // any other bound view reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views with no click handler are found and cast in one step.
        target.layoutCode = Utils.findRequiredViewAsType(source, R.id.layout_login_code, "field 'layoutCode'", LinearLayout.class);
        target.etvInputPhone = Utils.findRequiredViewAsType(source, R.id.etv_login_input_phone, "field 'etvInputPhone'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_login_request_code, "field 'btnRequestCode' and method 'onClick'");
        // The view is checked as a TextView, so the activity's field must accept a TextView for
        // the assignment to compile.
        target.btnRequestCode = Utils.castView(view, R.id.btn_login_request_code, "field 'btnRequestCode'", TextView.class);
        view7f0900b8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvBottomTip = Utils.findRequiredViewAsType(source, R.id.tv_login_bottom_tip, "field 'tvBottomTip'", TextView.class);
        target.layoutPwd = Utils.findRequiredViewAsType(source, R.id.layout_login_password, "field 'layoutPwd'", LinearLayout.class);
        target.etvPwdPhoneNumber = Utils.findRequiredViewAsType(source, R.id.etv_login_input_pwd_phone, "field 'etvPwdPhoneNumber'", EditText.class);
        target.etvPwdPassword = Utils.findRequiredViewAsType(source, R.id.etv_login_input_pwd_password, "field 'etvPwdPassword'", EditText.class);
        target.chbPwdVisible = Utils.findRequiredViewAsType(source, R.id.chb_login_pwd_visible, "field 'chbPwdVisible'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.btn_login_by_password, "field 'btnPwdLogin' and method 'onClick'");
        // The password login button is checked as a Button, a stricter type than the other
        // clickable views here.
        target.btnPwdLogin = Utils.castView(view, R.id.btn_login_by_password, "field 'btnPwdLogin'", Button.class);
        view7f0900b7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_login_bottom, "field 'layoutBottom'", LinearLayout.class);
        // This view and the WeChat, QQ, close, problem, two mode-switch and forgotten-password
        // views are click-only: no activity field is set, only the private one kept for unbind.
        view = Utils.findRequiredView(source, R.id.tv_login_phone, "method 'onClick'");
        view7f090bd0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_login_wechat, "method 'onClick'");
        view7f090bd5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_login_qq, "method 'onClick'");
        view7f090356 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_login_close, "method 'onClick'");
        view7f090bce = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_login_problem, "method 'onClick'");
        view7f090bd1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_login_by_code, "method 'onClick'");
        view7f090bcc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_login_by_password, "method 'onClick'");
        view7f090bcd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_login_pwd_forget, "method 'onClick'");
        view7f090bd2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        LoginActivity target = this.target;
        // Calling unbind twice throws, since target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields releases the views with the layout, and a late access
        // fails with a NullPointerException rather than touching a detached view.
        target.tvBusiRegister = null;
        target.layoutCode = null;
        target.etvInputPhone = null;
        target.btnRequestCode = null;
        target.tvBottomTip = null;
        target.layoutPwd = null;
        target.etvPwdPhoneNumber = null;
        target.etvPwdPassword = null;
        target.chbPwdVisible = null;
        target.btnPwdLogin = null;
        target.layoutBottom = null;

        // Removing each listener cuts the path from the views back to the activity through the
        // anonymous listeners.
        view7f090bcf.setOnClickListener(null);
        view7f090bcf = null;
        view7f0900b8.setOnClickListener(null);
        view7f0900b8 = null;
        view7f0900b7.setOnClickListener(null);
        view7f0900b7 = null;
        view7f090bd0.setOnClickListener(null);
        view7f090bd0 = null;
        view7f090bd5.setOnClickListener(null);
        view7f090bd5 = null;
        view7f090356.setOnClickListener(null);
        view7f090356 = null;
        view7f090bce.setOnClickListener(null);
        view7f090bce = null;
        view7f090bd1.setOnClickListener(null);
        view7f090bd1 = null;
        view7f090bcc.setOnClickListener(null);
        view7f090bcc = null;
        view7f090bcd.setOnClickListener(null);
        view7f090bcd = null;
        view7f090bd2.setOnClickListener(null);
        view7f090bd2 = null;
    }
}
