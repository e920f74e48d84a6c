/*
 * Keeps two text views of the submit-order address screen in step with the view model's
 * total-to-pay price and dikou price, using four dirty bits so that each binding pass rebuilds
 * only the affected text. Setting the view model or invalidating marks bits and asks the base
 * class to schedule a rebind. When one of the two ObservableDouble values changes, onFieldChange
 * sets that value's bit. executeBindings then takes and clears the bits under the object lock,
 * re-reads the observables, re-registers listeners on them, and writes the text and visibility.
 * Bits 0x1 and 0x2 mark the total and dikou values, 0x4 marks a new view model and 0x8 marks a
 * full invalidation.
 */
package com.brivadex.qm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brivadex.qm.R;

public class ActivityPing2SubmitOrderAddressBindingImpl extends ActivityPing2SubmitOrderAddressBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 3 to 6 of the bindings array. Slots 0 to 2 (the root and the two
        // bound text views) are not listed here, and the constructor clears their tags once the
        // array is filled.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_ping2_submit_order, 3);
        sViewsWithIds.put(R.id.recyclerview_ping2_submit_order, 4);
        sViewsWithIds.put(R.id.rlayout_ping2_submit_order_sub, 5);
        sViewsWithIds.put(R.id.tv_pin2_submit_order_sub, 6);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ActivityPing2SubmitOrderAddressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots cover the indices 0 to 6 that the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityPing2SubmitOrderAddressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of tracked observables, matching local field ids 0 and 1 in
        // onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[6]
            );
        this.constraintlayoutPing2SubmitOrder.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // The first full pass fills the texts even before a view model is set. With none set, both
        // prices read as 0, so mboundView1 shows removeDouble0(0) and mboundView2 is GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops older bits, because 0x8 alone already falls
                // inside both masks 0xd and 0xe that executeBindings checks.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own bits count, since it has no included bindings to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 19 is routed to the view-model setter. Any other id returns false, so the caller
        // knows the variable does not belong to this layout.
        if (19 == variableId) {
            setSubmitOrderViewModel((com.brivadex.qm.shopmall.viewmodel.Ping2SubmitOrderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSubmitOrderViewModel(@Nullable com.brivadex.qm.shopmall.viewmodel.Ping2SubmitOrderViewModel SubmitOrderViewModel) {
        this.mSubmitOrderViewModel = SubmitOrderViewModel;
        synchronized(this) {
            // 0x4 lies in both masks 0xd and 0xe, so a new view model refreshes both texts.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // In executeBindings, local field 0 is registered on the total price observable
                // and field 1 on the dikou price observable, and these casts depend on that
                // pairing.
                return onChangeSubmitOrderViewModelMTotalNeedPayPrice((androidx.databinding.ObservableDouble) object, fieldId);
            case 1 :
                return onChangeSubmitOrderViewModelMDikouPrice((androidx.databinding.ObservableDouble) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSubmitOrderViewModelMTotalNeedPayPrice(androidx.databinding.ObservableDouble SubmitOrderViewModelMTotalNeedPayPrice, int fieldId) {
        // ObservableDouble reports a change of its value with field id 0. Other ids leave the bits
        // alone and return false, so no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSubmitOrderViewModelMDikouPrice(androidx.databinding.ObservableDouble SubmitOrderViewModelMDikouPrice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that lands while views are being
            // written sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String submitOrderViewModelMDikouPriceButeiPriceMoneyTab = null;
        java.lang.String stringUtilRemoveDouble0SubmitOrderViewModelGetMTotalNeedPayPrice = null;
        double submitOrderViewModelGetMDikouPrice = 0;
        androidx.databinding.ObservableDouble submitOrderViewModelMTotalNeedPayPrice = null;
        double submitOrderViewModelGetMTotalNeedPayPrice = 0;
        java.lang.String stringUtilRemoveDouble0SubmitOrderViewModelGetMDikouPrice = null;
        com.brivadex.qm.shopmall.viewmodel.Ping2SubmitOrderViewModel submitOrderViewModel = mSubmitOrderViewModel;
        androidx.databinding.ObservableDouble submitOrderViewModelMDikouPrice = null;
        int tv2Visibility = 0;
        boolean submitOrderViewModelMDikouPriceGt0 = false;

        if ((dirtyFlags & 0xfL) != 0) {

                // Example: if only the dikou value changed, the bits are 0x2. Since 0x2 & 0xd is
                // 0, this block is skipped and the total text stays untouched.
                if ((dirtyFlags & 0xdL) != 0) {

                        if (submitOrderViewModel != null) {
                            // read SubmitOrderViewModel.mTotalNeedPayPrice
                            submitOrderViewModelMTotalNeedPayPrice = submitOrderViewModel.getMTotalNeedPayPrice();
                        }
                        // Re-registering on each pass moves the listener to whichever
                        // ObservableDouble the current view model returns, including none when the
                        // view model or its getter yields null.
                        updateRegistration(0, submitOrderViewModelMTotalNeedPayPrice);

                        // read SubmitOrderViewModel.mTotalNeedPayPrice.get()
                        if (submitOrderViewModelMTotalNeedPayPrice != null) {
                            // With no observable the value stays 0, so the text becomes
                            // removeDouble0(0).
                            submitOrderViewModelGetMTotalNeedPayPrice = submitOrderViewModelMTotalNeedPayPrice.get();
                        }

                        // read NumberUtil.removeDouble0(SubmitOrderViewModel.mTotalNeedPayPrice.get())
                        stringUtilRemoveDouble0SubmitOrderViewModelGetMTotalNeedPayPrice = com.brivadex.qm.util.NumberUtil.removeDouble0(submitOrderViewModelGetMTotalNeedPayPrice);
                }
                if ((dirtyFlags & 0xeL) != 0) {

                        if (submitOrderViewModel != null) {
                            // read SubmitOrderViewModel.mDikouPrice
                            submitOrderViewModelMDikouPrice = submitOrderViewModel.getMDikouPrice();
                        }
                        updateRegistration(1, submitOrderViewModelMDikouPrice);

                        // read SubmitOrderViewModel.mDikouPrice.get()
                        if (submitOrderViewModelMDikouPrice != null) {
                            submitOrderViewModelGetMDikouPrice = submitOrderViewModelMDikouPrice.get();
                        }

                        // read SubmitOrderViewModel.mDikouPrice.get() > 0.0
                        submitOrderViewModelMDikouPriceGt0 = (submitOrderViewModelGetMDikouPrice) > (0.0);
                        // read NumberUtil.removeDouble0(SubmitOrderViewModel.mDikouPrice.get())
                        stringUtilRemoveDouble0SubmitOrderViewModelGetMDikouPrice = com.brivadex.qm.util.NumberUtil.removeDouble0(submitOrderViewModelGetMDikouPrice);
                    if((dirtyFlags & 0xeL) != 0) {
                        if(submitOrderViewModelMDikouPriceGt0) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }

                        // read SubmitOrderViewModel.mDikouPrice.get() > 0.0 ? View.VISIBLE : View.GONE
                        tv2Visibility = ((submitOrderViewModelMDikouPriceGt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        // read @string/butei_price_money_tab + NumberUtil.removeDouble0(SubmitOrderViewModel.mDikouPrice.get())
                        submitOrderViewModelMDikouPriceButeiPriceMoneyTab = mboundView2.getResources().getString(R.string.butei_price_money_tab) + stringUtilRemoveDouble0SubmitOrderViewModelGetMDikouPrice;
                }
        }

        // The text is written only when its inputs may have changed, so a dikou-only change never
        // touches mboundView1.
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, stringUtilRemoveDouble0SubmitOrderViewModelGetMTotalNeedPayPrice);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, submitOrderViewModelMDikouPriceButeiPriceMoneyTab);
            // The text is set even when the view is hidden, so showing it later needs no extra
            // pass.
            this.mboundView2.setVisibility(tv2Visibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
