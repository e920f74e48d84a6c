/*
 * Connects VerifyCouponActivity's RecyclerView and "all" checkbox fields to its layout, and sends
 * debounced clicks on the verify button to target.onClick. The button view is kept only so that
 * unbind can remove its listener. unbind nulls both fields and may be called only once.
 */
package com.brivadex.qm.business.ui;

import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivadex.qm.R;

public class VerifyCouponActivity_ViewBinding implements Unbinder {

    private VerifyCouponActivity target;

    private View payButtonView;

    public VerifyCouponActivity_ViewBinding(VerifyCouponActivity target) {
        // Uses the window's decor view as the root, so ids are searched across the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    public VerifyCouponActivity_ViewBinding(final VerifyCouponActivity target, View source) {
        this.target = target;

        View view;
        // The fields are assigned directly, so they cannot be private in the activity.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_verify_coupon, "field 'recyclerView'", RecyclerView.class);
        target.chbAll = Utils.findRequiredViewAsType(source, R.id.chb_verify_coupon_all, "field 'chbAll'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.btn_verify_coupon_pays, "method 'onClick'");
        payButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        VerifyCouponActivity target = this.target;
        // A second call throws, because target is nulled on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.chbAll = null;

        payButtonView.setOnClickListener(null);
        payButtonView = null;
    }
}
