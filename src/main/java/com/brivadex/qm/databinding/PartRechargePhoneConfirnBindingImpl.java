/*
 * Supplies the concrete view lookup for the phone confirm part and watches three observables on
 * RechargeInfoViewModel. The constructor maps the tree into 11 slots, passes them to the parent
 * with 3 observable slots, and invalidates everything. Each observable change arrives through
 * onFieldChange and sets its own bit; setting the model sets 0x8, and invalidateAll sets 0x10.
 * executeBindings takes the bits under the lock. It then re-registers and reads only those
 * observables whose own bit, the model bit or the invalidate bit is set, and writes only the
 * matching TextViews.
 */
package com.brivadex.qm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brivadex.qm.R;

public class PartRechargePhoneConfirnBindingImpl extends PartRechargePhoneConfirnBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Id-only views fill slots 4 to 10. Slots 0 to 3 hold the root LinearLayout and the three
        // expression-bound TextViews, which are found by their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.img_recharge_phone_confirn_close, 4);
        sViewsWithIds.put(R.id.tv_recharge_phone_confirn_number, 5);
        sViewsWithIds.put(R.id.chb_recharge_phone_confirn, 6);
        sViewsWithIds.put(R.id.tv_recharge_phone_confirn_slow_tip, 7);
        sViewsWithIds.put(R.id.tv_recharge_phone_infor, 8);
        sViewsWithIds.put(R.id.tv_recharge_phone_confirn_tip, 9);
        sViewsWithIds.put(R.id.tv_recharge_phone_confirn_submit_order, 10);
    }

    public PartRechargePhoneConfirnBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the total slot count, covering indices 0 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private PartRechargePhoneConfirnBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 observable slots are 0 for mPingAnInfo, 1 for mRechargeTypeAmount and 2 for
        // mNeedPayAmount, matching the cases in onFieldChange. Slot 0 is both the root and
        // layoutRechargePhoneConfirn, so no separate root field is kept.
        super(bindingComponent, root, 3
            , (android.widget.CheckBox) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            );
        // Clears the binding tags that mapBindings used to find the root and the three bound
        // TextViews.
        this.layoutRechargePhoneConfirn.setTag(null);
        this.tvRechargePhoneConfirPrice.setTag(null);
        this.tvRechargePhoneConfirnDes.setTag(null);
        this.tvRechargePhoneConfirnPinganInfo.setTag(null);
        setRootTag(root);
        // Runs after every field is assigned. It narrows the all-ones initializer to 0x10, which
        // passes every mask in executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
        // Only id 12 is accepted. Returning false tells a generic caller that the variable does
        // not belong to this layout.
        boolean variableSet = true;
        // 12: rechargeInfoViewModel
        if (12 == variableId) {
            setRechargeInfoViewModel((com.brivadex.qm.recharge.viewmodel.RechargeInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRechargeInfoViewModel(@Nullable com.brivadex.qm.recharge.viewmodel.RechargeInfoViewModel RechargeInfoViewModel) {
        // Setting the model registers nothing by itself. Bit 0x8 makes the next executeBindings
        // fetch the new model's observables and move the registrations onto them.
        this.mRechargeInfoViewModel = RechargeInfoViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that was given to updateRegistration. Returning true makes the
        // base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeRechargeInfoViewModelMPingAnInfo((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeRechargeInfoViewModelMRechargeTypeAmount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeRechargeInfoViewModelMNeedPayAmount((androidx.databinding.ObservableDouble) object, fieldId);
        }
        return false;
    }
    // fieldId 0 means the whole observable changed
    private boolean onChangeRechargeInfoViewModelMPingAnInfo(androidx.databinding.ObservableField<java.lang.String> RechargeInfoViewModelMPingAnInfo, int fieldId) {
        // Any other fieldId is ignored and returns false, so no rebind is queued for it.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRechargeInfoViewModelMRechargeTypeAmount(androidx.databinding.ObservableField<java.lang.String> RechargeInfoViewModelMRechargeTypeAmount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRechargeInfoViewModelMNeedPayAmount(androidx.databinding.ObservableDouble RechargeInfoViewModelMNeedPayAmount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are taken and cleared together under the lock. A change that arrives during this
        // pass sets new bits and queues another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.brivadex.qm.recharge.viewmodel.RechargeInfoViewModel rechargeInfoViewModel = mRechargeInfoViewModel;
        java.lang.String rechargeInfoViewModelMNeedPayAmountJavaLangObjectNullRechargeInfoViewModelMNeedPayAmountGetJavaLangDoubleToStringRechargeInfoViewModelMNeedPayAmountGet = null;
        androidx.databinding.ObservableField<java.lang.String> rechargeInfoViewModelMPingAnInfo = null;
        androidx.databinding.ObservableField<java.lang.String> rechargeInfoViewModelMRechargeTypeAmount = null;
        java.lang.String rechargeInfoViewModelMPingAnInfoGet = null;
        java.lang.String rechargeInfoViewModelMRechargeTypeAmountGet = null;
        androidx.databinding.ObservableDouble rechargeInfoViewModelMNeedPayAmount = null;
        double rechargeInfoViewModelMNeedPayAmountGet = 0.0;

        // 0x1f covers all five bits. Each inner mask combines one observable bit with 0x8 and
        // 0x10.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 = 0x10 | 0x8 | 0x1, which fires on a new model, a full invalidation or an
            // mPingAnInfo change. For example, a change to mNeedPayAmount sets only 0x4, so this
            // block and the 0x1a block are skipped and only the price is rewritten.
            if ((dirtyFlags & 0x19L) != 0) {

                if (rechargeInfoViewModel != null) {
                    // read rechargeInfoViewModel.mPingAnInfo
                    rechargeInfoViewModelMPingAnInfo = rechargeInfoViewModel.getMPingAnInfo();
                }
                // Called even when the observable is null, so a listener left on the previous
                // model's observable is dropped. A non-null observable gets a listener that
                // reports through onFieldChange with slot 0.
                updateRegistration(0, rechargeInfoViewModelMPingAnInfo);

                if (rechargeInfoViewModelMPingAnInfo != null) {
                    // read rechargeInfoViewModel.mPingAnInfo.get()
                    rechargeInfoViewModelMPingAnInfoGet = rechargeInfoViewModelMPingAnInfo.get();
                }
            }
            // 0x1a = 0x10 | 0x8 | 0x2 and covers mRechargeTypeAmount. Its text stays null when the
            // model or the observable is null.
            if ((dirtyFlags & 0x1aL) != 0) {

                if (rechargeInfoViewModel != null) {
                    // read rechargeInfoViewModel.mRechargeTypeAmount
                    rechargeInfoViewModelMRechargeTypeAmount = rechargeInfoViewModel.getMRechargeTypeAmount();
                }
                updateRegistration(1, rechargeInfoViewModelMRechargeTypeAmount);

                if (rechargeInfoViewModelMRechargeTypeAmount != null) {
                    // read rechargeInfoViewModel.mRechargeTypeAmount.get()
                    rechargeInfoViewModelMRechargeTypeAmountGet = rechargeInfoViewModelMRechargeTypeAmount.get();
                }
            }
            // 0x1c = 0x10 | 0x8 | 0x4 and covers mNeedPayAmount. With a null model or observable
            // the amount stays 0.0, and that 0.0 is what removeDouble0 receives.
            if ((dirtyFlags & 0x1cL) != 0) {

                if (rechargeInfoViewModel != null) {
                    // read rechargeInfoViewModel.mNeedPayAmount
                    rechargeInfoViewModelMNeedPayAmount = rechargeInfoViewModel.getMNeedPayAmount();
                }
                updateRegistration(2, rechargeInfoViewModelMNeedPayAmount);


                if (rechargeInfoViewModelMNeedPayAmount != null) {
                    // read rechargeInfoViewModel.mNeedPayAmount.get()
                    rechargeInfoViewModelMNeedPayAmountGet = rechargeInfoViewModelMNeedPayAmount.get();
                }


                // read com.brivadex.qm.util.NumberUtil.removeDouble0(rechargeInfoViewModel.mNeedPayAmount.get())
                rechargeInfoViewModelMNeedPayAmountJavaLangObjectNullRechargeInfoViewModelMNeedPayAmountGetJavaLangDoubleToStringRechargeInfoViewModelMNeedPayAmountGet = com.brivadex.qm.util.NumberUtil.removeDouble0(rechargeInfoViewModelMNeedPayAmountGet);
            }
        }
        // Each setText uses the same mask as its computation, so a view is written only when its
        // value was recomputed in this pass.
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRechargePhoneConfirPrice, rechargeInfoViewModelMNeedPayAmountJavaLangObjectNullRechargeInfoViewModelMNeedPayAmountGetJavaLangDoubleToStringRechargeInfoViewModelMNeedPayAmountGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRechargePhoneConfirnDes, rechargeInfoViewModelMRechargeTypeAmountGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRechargePhoneConfirnPinganInfo, rechargeInfoViewModelMPingAnInfoGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): rechargeInfoViewModel.mPingAnInfo
        flag 1 (0x2L): rechargeInfoViewModel.mRechargeTypeAmount
        flag 2 (0x4L): rechargeInfoViewModel.mNeedPayAmount
        flag 3 (0x8L): rechargeInfoViewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
