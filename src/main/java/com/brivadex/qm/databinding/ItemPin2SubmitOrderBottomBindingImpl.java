/*
 * Implements the bottom order binding. It shows the original total, the freight, the amount to
 * pay, a transport text, a remark, and a checkbox label built from several view-model values, and
 * it forwards checkbox clicks to the view model's onChbClick. Each of the seven observables read
 * from the model is registered under local field id 0 to 6, so its change arrives in
 * onFieldChange, sets its own dirty bit and causes a rebind. Setting the model sets bit 0x80 and
 * invalidateAll sets 0x100. executeBindings takes the bits under the lock and rebuilds and writes
 * only the texts whose mask overlaps them.
 */
package com.brivadex.qm.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableDouble;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.brivadex.qm.R;
import com.brivadex.qm.generated.callback.OnClickListener;
import com.brivadex.qm.shopmall.viewmodel.Ping2SubmitOrderViewModel;
import com.brivadex.qm.util.NumberUtil;

public class ItemPin2SubmitOrderBottomBindingImpl extends ItemPin2SubmitOrderBottomBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the dikou infos view is found by id, in slot 7. Slots 1 to 6 are bound views
        // located through their layout tags, and slot 0 is the root.
        sViewsWithIds.put(R.id.tv_pin2_submit_order_dikou_infos, 7);
    }
    @NonNull
    private final LinearLayout mRootLayout;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView6;
    /**
     * The single click listener for the checkbox. It is built once in the constructor with source
     * id 1 and installed on each full refresh.
     */
    @Nullable
    private final View.OnClickListener mCallback2;

    public ItemPin2SubmitOrderBottomBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the size of the bindings array, covering slots 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemPin2SubmitOrderBottomBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 observable slots, matching local field ids 0 to 6 used by updateRegistration and
        // onFieldChange. Slots 5, 7 and 2 go to the checkbox, dikou infos and remark parameters in
        // that order.
        super(bindingComponent, root, 7
            , (CheckBox) bindings[5]
            , (TextView) bindings[7]
            , (TextView) bindings[2]
            );
        this.chbPin2SubmitOrderChecked.setTag(null);
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.tvPin2SubmitOrderRemark.setTag(null);
        setRootTag(root);
        // Assigned before invalidateAll, because the binding pass that follows installs this
        // listener on the checkbox.
        mCallback2 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is the full-refresh bit and is part of every mask in executeBindings. It
                // rebuilds all texts, re-registers all observables and installs the click
                // listener.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 19 is accepted, the same id that notifyPropertyChanged reports below. Any other
        // id returns false.
        if (19 == variableId) {
            setSubmitOrderViewModel((Ping2SubmitOrderViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setSubmitOrderViewModel(@Nullable Ping2SubmitOrderViewModel SubmitOrderViewModel) {
        this.mSubmitOrderViewModel = SubmitOrderViewModel;
        synchronized(this) {
            // 0x80 is part of every value mask, so a new model rebuilds all texts and moves all
            // seven registrations to the new model's observables. It does not reinstall the click
            // listener, which reads the model only when a click happens.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. Each case casts to the observable
        // type registered in that slot, so a slot must always hold that type.
        switch (localFieldId) {
            case 0 :
                return onChangeSubmitOrderViewModelMTotalNeedPayPrice((ObservableDouble) object, fieldId);
            case 1 :
                return onChangeSubmitOrderViewModelMFreight((ObservableDouble) object, fieldId);
            case 2 :
                return onChangeSubmitOrderViewModelMPingAnDouNumber((ObservableInt) object, fieldId);
            case 3 :
                return onChangeSubmitOrderViewModelMDikouNoChangePrice((ObservableDouble) object, fieldId);
            case 4 :
                return onChangeSubmitOrderViewModelMTranSport((ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeSubmitOrderViewModelMRemark((ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeSubmitOrderViewModelMTotalOriginPrice((ObservableDouble) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSubmitOrderViewModelMTotalNeedPayPrice(ObservableDouble SubmitOrderViewModelMTotalNeedPayPrice, int fieldId) {
        // fieldId 0 is what an observable reports when its whole value changes, as after set. Only
        // that case sets the bit; returning true makes the base class request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSubmitOrderViewModelMFreight(ObservableDouble SubmitOrderViewModelMFreight, int fieldId) {
        // Same rule with bit 0x2. The later handlers use 0x4 for the PingAnDou number, 0x8 for the
        // dikou price, 0x10 for transport, 0x20 for remark and 0x40 for the original total.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSubmitOrderViewModelMPingAnDouNumber(ObservableInt SubmitOrderViewModelMPingAnDouNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSubmitOrderViewModelMDikouNoChangePrice(ObservableDouble SubmitOrderViewModelMDikouNoChangePrice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSubmitOrderViewModelMTranSport(ObservableField<java.lang.String> SubmitOrderViewModelMTranSport, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSubmitOrderViewModelMRemark(ObservableField<java.lang.String> SubmitOrderViewModelMRemark, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSubmitOrderViewModelMTotalOriginPrice(ObservableDouble SubmitOrderViewModelMTotalOriginPrice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears under the lock, so a change arriving during this pass sets a new bit
        // and is handled in a later pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once into a local, so every text in this pass comes from the same
        // instance even if a new model is set meanwhile.
        Ping2SubmitOrderViewModel submitOrderViewModel = mSubmitOrderViewModel;
        ObservableDouble submitOrderViewModelMTotalNeedPayPrice = null;
        double submitOrderViewModelTotalNeedPayPrice = 0.0;
        java.lang.String totalNeedPayPriceString = null;
        java.lang.String totalNeedPayPriceText = null;
        ObservableDouble submitOrderViewModelMFreight = null;
        double submitOrderViewModelFreight = 0.0;
        java.lang.String freightString = null;
        java.lang.String freightText = null;
        ObservableInt submitOrderViewModelMPingAnDouNumber = null;
        int submitOrderViewModelPingAnDouNumber = 0;
        java.lang.String pingAnDouNumberString = null;
        ObservableDouble submitOrderViewModelMDikouNoChangePrice = null;
        double submitOrderViewModelDikouNoChangePrice = 0.0;
        java.lang.String dikouNoChangePriceString = null;
        java.lang.String canuseText = null;
        java.lang.String pingandouDikouText = null;
        java.lang.String dikouPriceText = null;
        java.lang.String dikouInfoText = null;
        ObservableField<java.lang.String> submitOrderViewModelMTranSport = null;
        java.lang.String mTranSport = null;
        ObservableField<java.lang.String> submitOrderViewModelMRemark = null;
        java.lang.String mRemark = null;
        ObservableDouble submitOrderViewModelMTotalOriginPrice = null;
        double submitOrderViewModelTotalOriginPrice = 0.0;
        java.lang.String totalOriginPriceString = null;
        java.lang.String totalOriginPriceText = null;

        // 0x1ff is all nine bits. When none is set, nothing is rebuilt, and every write below is
        // skipped too, because each write mask is a subset of it.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // 0x181 combines the pay-total bit 0x1, the model bit 0x80 and the full-refresh bit
            // 0x100. For example, a freight change sets only 0x2, and 0x2 & 0x181 is 0, so this
            // branch is skipped.
            if ((dirtyFlags & 0x181L) != 0) {

                    if (submitOrderViewModel != null) {
                        // read submitOrderViewModel.mTotalNeedPayPrice
                        submitOrderViewModelMTotalNeedPayPrice = submitOrderViewModel.getMTotalNeedPayPrice();
                    }
                    // Registering slot 0 listens to the current observable and drops the listener
                    // on any earlier one. When the model is null, null is passed and the slot is
                    // simply cleared.
                    updateRegistration(0, submitOrderViewModelMTotalNeedPayPrice);


                    // A null model or observable leaves the value at 0.0, so the text becomes the
                    // money_tag string followed by removeDouble0 of zero.
                    if (submitOrderViewModelMTotalNeedPayPrice != null) {
                        // read submitOrderViewModel.mTotalNeedPayPrice.get()
                        submitOrderViewModelTotalNeedPayPrice = submitOrderViewModelMTotalNeedPayPrice.get();
                    }

                    // read NumberUtil.removeDouble0(submitOrderViewModel.mTotalNeedPayPrice.get())
                    totalNeedPayPriceString = NumberUtil.removeDouble0(submitOrderViewModelTotalNeedPayPrice);

                    // read @string/money_tag + NumberUtil.removeDouble0(submitOrderViewModel.mTotalNeedPayPrice.get())
                    totalNeedPayPriceText = mboundView6.getResources().getString(R.string.money_tag) + totalNeedPayPriceString;
            }

            // 0x182 pairs the freight bit 0x2 with the model and full-refresh bits; slot 1 is
            // re-registered here.
            if ((dirtyFlags & 0x182L) != 0) {

                    if (submitOrderViewModel != null) {
                        // read submitOrderViewModel.mFreight
                        submitOrderViewModelMFreight = submitOrderViewModel.getMFreight();
                    }
                    updateRegistration(1, submitOrderViewModelMFreight);


                    if (submitOrderViewModelMFreight != null) {
                        // read submitOrderViewModel.mFreight.get()
                        submitOrderViewModelFreight = submitOrderViewModelMFreight.get();
                    }

                    // read NumberUtil.removeDouble0(submitOrderViewModel.mFreight.get())
                    freightString = NumberUtil.removeDouble0(submitOrderViewModelFreight);

                    // read @string/money_tag + NumberUtil.removeDouble0(submitOrderViewModel.mFreight.get())
                    freightText = mboundView4.getResources().getString(R.string.money_tag) + freightString;
            }

            // 0x18c holds both the PingAnDou number bit 0x4 and the dikou price bit 0x8, because
            // one label is built from both. A change to either one rebuilds the label and
            // re-registers slots 2 and 3.
            if ((dirtyFlags & 0x18cL) != 0) {

                    if (submitOrderViewModel != null) {
                        // read submitOrderViewModel.mPingAnDouNumber
                        submitOrderViewModelMPingAnDouNumber = submitOrderViewModel.getMPingAnDouNumber();
                        // read submitOrderViewModel.mDikouNoChangePrice
                        submitOrderViewModelMDikouNoChangePrice = submitOrderViewModel.getMDikouNoChangePrice();
                    }
                    // Both registrations run even when only one value changed, keeping slots 2 and
                    // 3 on the current model's observables.
                    updateRegistration(2, submitOrderViewModelMPingAnDouNumber);
                    updateRegistration(3, submitOrderViewModelMDikouNoChangePrice);


                    // Each value falls back separately to 0 when its observable is null, so the
                    // label can mix a real count with a zero price.
                    if (submitOrderViewModelMPingAnDouNumber != null) {
                        // read submitOrderViewModel.mPingAnDouNumber.get()
                        submitOrderViewModelPingAnDouNumber = submitOrderViewModelMPingAnDouNumber.get();
                    }
                    if (submitOrderViewModelMDikouNoChangePrice != null) {
                        // read submitOrderViewModel.mDikouNoChangePrice.get()
                        submitOrderViewModelDikouNoChangePrice = submitOrderViewModelMDikouNoChangePrice.get();
                    }

                    // read NumberUtil.removeDouble0(submitOrderViewModel.mPingAnDouNumber.get())
                    pingAnDouNumberString = NumberUtil.removeDouble0(submitOrderViewModelPingAnDouNumber);
                    // read NumberUtil.removeDouble0(submitOrderViewModel.mDikouNoChangePrice.get())
                    dikouNoChangePriceString = NumberUtil.removeDouble0(submitOrderViewModelDikouNoChangePrice);

                    // read @string/canuse + NumberUtil.removeDouble0(submitOrderViewModel.mPingAnDouNumber.get())
                    canuseText = chbPin2SubmitOrderChecked.getResources().getString(R.string.canuse) + pingAnDouNumberString;
                    // ... + @string/pingandou_dikou
                    pingandouDikouText = canuseText + chbPin2SubmitOrderChecked.getResources().getString(R.string.pingandou_dikou);
                    // ... + NumberUtil.removeDouble0(submitOrderViewModel.mDikouNoChangePrice.get())
                    dikouPriceText = pingandouDikouText + dikouNoChangePriceString;
                    // ... + @string/yuan
                    dikouInfoText = dikouPriceText + chbPin2SubmitOrderChecked.getResources().getString(R.string.yuan);
            }

            // 0x190 is the transport bit 0x10 with the model and full-refresh bits. The string is
            // shown exactly as stored, and it stays null when the model or the field is null.
            if ((dirtyFlags & 0x190L) != 0) {

                    if (submitOrderViewModel != null) {
                        // read submitOrderViewModel.mTranSport
                        submitOrderViewModelMTranSport = submitOrderViewModel.getMTranSport();
                    }
                    updateRegistration(4, submitOrderViewModelMTranSport);


                    if (submitOrderViewModelMTranSport != null) {
                        // read submitOrderViewModel.mTranSport.get()
                        mTranSport = submitOrderViewModelMTranSport.get();
                    }
            }

            // 0x1a0 is the remark bit 0x20 with the model and full-refresh bits. The value goes to
            // the public remark view unchanged.
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (submitOrderViewModel != null) {
                        // read submitOrderViewModel.mRemark
                        submitOrderViewModelMRemark = submitOrderViewModel.getMRemark();
                    }
                    updateRegistration(5, submitOrderViewModelMRemark);


                    if (submitOrderViewModelMRemark != null) {
                        // read submitOrderViewModel.mRemark.get()
                        mRemark = submitOrderViewModelMRemark.get();
                    }
            }

            // 0x1c0 is the original-total bit 0x40 with the model and full-refresh bits. It is
            // formatted with the same money_tag prefix as the other amounts.
            if ((dirtyFlags & 0x1c0L) != 0) {

                    if (submitOrderViewModel != null) {
                        // read submitOrderViewModel.mTotalOriginPrice
                        submitOrderViewModelMTotalOriginPrice = submitOrderViewModel.getMTotalOriginPrice();
                    }
                    updateRegistration(6, submitOrderViewModelMTotalOriginPrice);


                    if (submitOrderViewModelMTotalOriginPrice != null) {
                        // read submitOrderViewModel.mTotalOriginPrice.get()
                        submitOrderViewModelTotalOriginPrice = submitOrderViewModelMTotalOriginPrice.get();
                    }

                    // read NumberUtil.removeDouble0(submitOrderViewModel.mTotalOriginPrice.get())
                    totalOriginPriceString = NumberUtil.removeDouble0(submitOrderViewModelTotalOriginPrice);

                    // read @string/money_tag + NumberUtil.removeDouble0(submitOrderViewModel.mTotalOriginPrice.get())
                    totalOriginPriceText = mboundView3.getResources().getString(R.string.money_tag) + totalOriginPriceString;
            }
        }
        // Each write uses the same mask as its computation above, so a view is never set from a
        // variable still holding its null default from a skipped branch.
        if ((dirtyFlags & 0x18cL) != 0) {
            TextViewBindingAdapter.setText(this.chbPin2SubmitOrderChecked, dikouInfoText);
        }
        // Tested against 0x100 alone: the listener does not depend on the model, so only a full
        // refresh installs it.
        if ((dirtyFlags & 0x100L) != 0) {
            this.chbPin2SubmitOrderChecked.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            // TextViewBindingAdapter.setText skips the update when the new text equals the current
            // one, so rewriting unchanged values does not re-layout the views.
            TextViewBindingAdapter.setText(this.mboundView1, mTranSport);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, totalOriginPriceText);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, freightText);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView6, totalNeedPayPriceText);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            TextViewBindingAdapter.setText(this.tvPin2SubmitOrderRemark, mRemark);
        }
    }
    /**
     * sourceId is not checked because mCallback2, with id 1, is the only callback routed here.
     * callbackArg_0 is the clicked checkbox, which is passed on to onChbClick.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // submitOrderViewModel != null
        boolean submitOrderViewModelJavaLangObjectNull = false;
        // submitOrderViewModel
        Ping2SubmitOrderViewModel submitOrderViewModel = mSubmitOrderViewModel;



        // With no model set, the click is not forwarded anywhere.
        submitOrderViewModelJavaLangObjectNull = (submitOrderViewModel) != (null);
        if (submitOrderViewModelJavaLangObjectNull) {



            submitOrderViewModel.onChbClick(callbackArg_0);
        }
    }
    /**
     * Starts with every bit set; the constructor body then runs invalidateAll, which replaces it
     * with the full-refresh bit 0x100.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): submitOrderViewModel.mTotalNeedPayPrice
        flag 1 (0x2L): submitOrderViewModel.mFreight
        flag 2 (0x4L): submitOrderViewModel.mPingAnDouNumber
        flag 3 (0x8L): submitOrderViewModel.mDikouNoChangePrice
        flag 4 (0x10L): submitOrderViewModel.mTranSport
        flag 5 (0x20L): submitOrderViewModel.mRemark
        flag 6 (0x40L): submitOrderViewModel.mTotalOriginPrice
        flag 7 (0x80L): submitOrderViewModel
        flag 8 (0x100L): null
    flag mapping end*/
}
