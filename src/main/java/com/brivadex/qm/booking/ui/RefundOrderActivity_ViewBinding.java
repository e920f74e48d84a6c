/*
 * Connects RefundOrderActivity's fields to views in its layout and sends taps on four of those
 * views to the activity's onClick. The constructor looks up every id under one root view. Butter
 * Knife's Utils throws when an id is missing or its view has the wrong class, so a layout change
 * fails when the binding is built, not later. unbind reverses the work: it nulls the activity's
 * fields and removes the listeners. It can run only once, because target is cleared on the first
 * call and a second call throws.
 */
package com.brivadex.qm.booking.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivadex.qm.R;

public class RefundOrderActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind; a null value is how unbind tells that the bindings were
     * already cleared.
     */
    private RefundOrderActivity target;

    /**
     * These four references exist only so unbind can remove the click listeners; viewReason and
     * viewReasonCancel have no field on the activity, so this is the only place they are kept.
     */
    private View viewSubmit;
    private View viewSelReason;
    private View viewReason;
    private View viewReasonCancel;

    /**
     * Searches the whole window by using the decor view as root, so the activity must have set its
     * content view before this constructor runs.
     */
    public RefundOrderActivity_ViewBinding(RefundOrderActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * The quoted description strings are not used for lookup; they only appear in the exception
     * message when a required view is missing or has the wrong type.
     */
    public RefundOrderActivity_ViewBinding(final RefundOrderActivity target, View source) {
        this.target = target;

        View view;
        target.tvOrderShopName = Utils.findRequiredViewAsType(source, R.id.tv_refund_order_detail_info_name, "field 'tvOrderShopName'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_refund_order_detail, "field 'recyclerView'", RecyclerView.class);
        target.chbSelect = Utils.findRequiredViewAsType(source, R.id.chb_refund_order_select, "field 'chbSelect'", CheckBox.class);
        target.tvRefundAmount = Utils.findRequiredViewAsType(source, R.id.tv_refund_order_detail_amount, "field 'tvRefundAmount'", TextView.class);
        target.tvRefundReason = Utils.findRequiredViewAsType(source, R.id.tv_refund_order_reason, "field 'tvRefundReason'", TextView.class);
        target.etvRefundReason = Utils.findRequiredViewAsType(source, R.id.etv_refund_detail_reason, "field 'etvRefundReason'", EditText.class);
        target.recyclerViewPic = Utils.findRequiredViewAsType(source, R.id.recycler_refund_pic, "field 'recyclerViewPic'", RecyclerView.class);
        target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_refund_order_sub_amount, "field 'tvTotalAmount'", TextView.class);
        // The view is found once and then cast, because the same view is both the tvSubmit field
        // and a click source.
        view = Utils.findRequiredView(source, R.id.tv_refund_order_submit, "field 'tvSubmit' and method 'onClick'");
        target.tvSubmit = Utils.castView(view, R.id.tv_refund_order_submit, "field 'tvSubmit'", TextView.class);
        viewSubmit = view;
        // DebouncingOnClickListener ignores a click that comes right after another, so a quick
        // double tap on submit reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All four listeners call the same onClick, so the activity must tell the views
                // apart by v.getId().
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rlayout_refund_order_sel_reason, "field 'rlayoutSelReaon' and method 'onClick'");
        // The field name rlayoutSelReaon must match the activity's field exactly, spelling
        // included.
        target.rlayoutSelReaon = Utils.castView(view, R.id.rlayout_refund_order_sel_reason, "field 'rlayoutSelReaon'", RelativeLayout.class);
        viewSelReason = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.recyclerViewSelReason = Utils.findRequiredViewAsType(source, R.id.recyclerview_refund_sel_reason, "field 'recyclerViewSelReason'", RecyclerView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollview_refund_order, "field 'scrollView'", ScrollView.class);
        // Only a click is bound here; no field is assigned, so the activity cannot reach this view
        // through the binding.
        view = Utils.findRequiredView(source, R.id.rlayout_refund_order_reason, "method 'onClick'");
        viewReason = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_refund_sel_reason_cancel, "method 'onClick'");
        viewReasonCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        RefundOrderActivity target = this.target;
        // A second unbind lands here and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvOrderShopName = null;
        target.recyclerView = null;
        target.chbSelect = null;
        target.tvRefundAmount = null;
        target.tvRefundReason = null;
        target.etvRefundReason = null;
        target.recyclerViewPic = null;
        target.tvTotalAmount = null;
        target.tvSubmit = null;
        target.rlayoutSelReaon = null;
        target.recyclerViewSelReason = null;
        target.scrollView = null;

        // Each stored view is non-null, because the constructor would have thrown on a missing id.
        // Removing the listeners lets the views drop the anonymous listeners that capture the
        // activity.
        viewSubmit.setOnClickListener(null);
        viewSubmit = null;
        viewSelReason.setOnClickListener(null);
        viewSelReason = null;
        viewReason.setOnClickListener(null);
        viewReason = null;
        viewReasonCancel.setOnClickListener(null);
        viewReasonCancel = null;
    }
}
