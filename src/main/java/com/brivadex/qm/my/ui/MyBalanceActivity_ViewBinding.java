/*
 * Binds the balance text field and sends taps on the recharge and cash-out buttons to the
 * activity's onClick, which tells them apart by view id. unbind clears the field and both
 * listeners, and it may run only once.
 */
package com.brivadex.qm.my.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivadex.qm.R;

public class MyBalanceActivity_ViewBinding implements Unbinder{

    private MyBalanceActivity target;
    /**
     * Both buttons are held so unbind can detach their listeners.
     */
    private View rechargeView;
    private View getCashView;

    public MyBalanceActivity_ViewBinding(MyBalanceActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MyBalanceActivity_ViewBinding(MyBalanceActivity target, View source) {
        this.target = target;
        target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_mybalance_money, "field 'tvBalance'", TextView.class);
        // No field holds this button; it is looked up only to attach the click handler, and the
        // lookup throws if the id is missing.
        View view = Utils.findRequiredView(source, R.id.btn_my_balance_recharge, "method 'onClick'");
        rechargeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // The same local variable is reused for the second button.
        view = Utils.findRequiredView(source, R.id.btn_my_balance_getcash, "method 'onClick'");
        getCashView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        MyBalanceActivity target = this.target;
        // The first call clears target, so a second call throws.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.tvBalance = null;

        // Removing the listeners drops their hold on the activity.
        rechargeView.setOnClickListener(null);
        rechargeView = null;
        getCashView.setOnClickListener(null);
        getCashView = null;
    }
}
