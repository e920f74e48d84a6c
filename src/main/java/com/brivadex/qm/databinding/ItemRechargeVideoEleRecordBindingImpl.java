/*
 * Fills a recharge record item's phone and time text views from a RechargeVideoRecordBean, using a
 * bit set of dirty flags to decide when work is due. setRechargeVideoRecordBean and invalidateAll
 * set bits and request a rebind. executeBindings later takes and clears the bits under the object
 * lock, reads the bean outside the lock and writes the text. The time view shows payDateTime, and
 * latestPayDateTime is read only when payDateTime is null. The icon, description, pay info and
 * status views are only looked up here and never written.
 */
package com.brivadex.qm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brivadex.qm.R;

public class ItemRechargeVideoEleRecordBindingImpl extends ItemRechargeVideoEleRecordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the array that mapBindings fills. The phone (slot 1) and time
        // (slot 2) views have no entry here because they are found by their binding tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_item_recharge_mobile_icon, 3);
        sViewsWithIds.put(R.id.tv_item_recharge_mobile_des, 4);
        sViewsWithIds.put(R.id.tv_item_recharge_mobile_payinfo, 5);
        sViewsWithIds.put(R.id.tv_item_recharge_mobile_status, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ItemRechargeVideoEleRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the size of the bindings array, slots 0 through 6, with the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemRechargeVideoEleRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing 0 means no observable fields are tracked, which fits onFieldChange always
        // returning false. Slots 1 and 2 feed the phone and time views.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The lookup tags are cleared once mapBindings has used them to find these views.
        this.mboundView0.setTag(null);
        this.tvItemRechargeMobilePhone.setTag(null);
        this.tvItemRechargeMobileTime.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x2 is bit 1, which lies inside the 0x3 mask, so
                // every text is recomputed even if no bean has ever been set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True whenever any bit is set. That includes the all-ones starting value of
            // mDirtyFlags, which holds until the constructor's invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any other id, telling the caller the variable does not belong to this
        // layout. A value of the wrong type for id 14 fails the cast with ClassCastException.
        boolean variableSet = true;
        // 14: BR id of rechargeVideoRecordBean
        if (14 == variableId) {
            setRechargeVideoRecordBean((com.brivadex.qm.recharge.bean.RechargeVideoRecordBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRechargeVideoRecordBean(@Nullable com.brivadex.qm.recharge.bean.RechargeVideoRecordBean RechargeVideoRecordBean) {
        this.mRechargeVideoRecordBean = RechargeVideoRecordBean;
        synchronized(this) {
            // The OR keeps a pending invalidateAll bit. The bean itself is written outside the
            // lock, before the flag is set.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock means a setter call made during binding leaves a
            // fresh bit for another pass instead of being lost.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // rechargeVideoRecordBean
        com.brivadex.qm.recharge.bean.RechargeVideoRecordBean rechargeVideoRecordBean = mRechargeVideoRecordBean;
        // rechargeVideoRecordBean.payDateTime
        java.lang.String rechargeVideoRecordBeanPayDateTime = null;
        // rechargeVideoRecordBean.latestPayDateTime
        java.lang.String rechargeVideoRecordBeanLatestPayDateTime = null;
        // rechargeVideoRecordBean.chargeAccount
        java.lang.String rechargeVideoRecordBeanChargeAccount = null;
        // Holds the text for the time view, chosen by the ternary below.
        java.lang.String rechargeVideoRecordBeanPayDateTimeRechargeVideoRecordBeanLatestPayDateTimeJavaLangStringRechargeVideoRecordBeanPayDateTime = null;
        // (rechargeVideoRecordBean.payDateTime) == (null)
        boolean rechargeVideoRecordBeanPayDateTimeJavaLangObjectNull = false;

        // Mask 0x3 matches either a new bean (0x1) or a full invalidation (0x2). Both lead to the
        // same complete recompute.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean both strings stay null, so the payDateTime null check below is
                // true and the time view falls back to latestPayDateTime, which is also null.
                if (rechargeVideoRecordBean != null) {
                    // read rechargeVideoRecordBean.payDateTime
                    rechargeVideoRecordBeanPayDateTime = rechargeVideoRecordBean.getPayDateTime();
                    // read rechargeVideoRecordBean.chargeAccount
                    rechargeVideoRecordBeanChargeAccount = rechargeVideoRecordBean.getChargeAccount();
                }


                // read (rechargeVideoRecordBeanPayDateTime) == (null)
                rechargeVideoRecordBeanPayDateTimeJavaLangObjectNull = (rechargeVideoRecordBeanPayDateTime) == (null);
            // Records which branch of the ternary is live in the local copy only: 0x8 when
            // payDateTime is null, 0x4 otherwise. For example, flags 0x1 with a null payDateTime
            // become 0x9, so the next block reads latestPayDateTime.
            if((dirtyFlags & 0x3L) != 0) {
                if(rechargeVideoRecordBeanPayDateTimeJavaLangObjectNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }
        // Only entered through the 0x8 bit set just above, so getLatestPayDateTime is never called
        // when payDateTime is present.
        if ((dirtyFlags & 0x8L) != 0) {

                if (rechargeVideoRecordBean != null) {
                    // read rechargeVideoRecordBean.latestPayDateTime
                    rechargeVideoRecordBeanLatestPayDateTime = rechargeVideoRecordBean.getLatestPayDateTime();
                }
        }

        // When payDateTime is non-null, latestPayDateTime stays null here and is not used.
        if ((dirtyFlags & 0x3L) != 0) {

                // read (rechargeVideoRecordBeanPayDateTime) == (null) ? (rechargeVideoRecordBeanLatestPayDateTime) : (rechargeVideoRecordBeanPayDateTime)
                rechargeVideoRecordBeanPayDateTimeRechargeVideoRecordBeanLatestPayDateTimeJavaLangStringRechargeVideoRecordBeanPayDateTime = ((rechargeVideoRecordBeanPayDateTimeJavaLangObjectNull) ? (rechargeVideoRecordBeanLatestPayDateTime) : (rechargeVideoRecordBeanPayDateTime));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The adapter's setText returns early when the new text equals the current text, which
            // avoids needless relayouts in scrolling lists.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemRechargeMobilePhone, rechargeVideoRecordBeanChargeAccount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemRechargeMobileTime, rechargeVideoRecordBeanPayDateTimeRechargeVideoRecordBeanLatestPayDateTimeJavaLangStringRechargeVideoRecordBeanPayDateTime);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): rechargeVideoRecordBean
        flag 1 (0x2L): null
        flag 2 (0x4L): rechargeVideoRecordBean.payDateTime != null
        flag 3 (0x8L): rechargeVideoRecordBean.payDateTime == null, reads rechargeVideoRecordBean.latestPayDateTime
    flag mapping end*/
}
