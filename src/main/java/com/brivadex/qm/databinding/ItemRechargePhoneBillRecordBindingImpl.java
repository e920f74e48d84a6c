/*
 * Concrete binding for the recharge record item, writing the bean's recharge phone and pay time
 * into two TextViews. Setting the bean or calling invalidateAll marks bits in mDirtyFlags and
 * requests a rebind. The library later calls executeBindings, which copies and clears the flags
 * under the object lock before it reads the bean. The time shown falls back to the bean's latest
 * pay time whenever its own pay time is null.
 */
package com.brivadex.qm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brivadex.qm.R;

public class ItemRechargePhoneBillRecordBindingImpl extends ItemRechargePhoneBillRecordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views without expressions are found by id and take slots 3 to 6 of the bindings array.
        // The root takes slot 0, and the phone and time views, whose text is bound, take slots 1
        // and 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_item_recharge_mobile_icon, 3);
        sViewsWithIds.put(R.id.tv_item_recharge_mobile_des, 4);
        sViewsWithIds.put(R.id.tv_item_recharge_mobile_payinfo, 5);
        sViewsWithIds.put(R.id.tv_item_recharge_mobile_status, 6);
    }
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public ItemRechargePhoneBillRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills an array of 7 views by slot. The
        // private constructor then unpacks that array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemRechargePhoneBillRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must follow the superclass constructor. This is why slot 1 (phone) and
        // slot 2 (time) appear after slots 3 to 5.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the binding tags on the root and on the two views whose text is bound, now that
        // their slots are known.
        this.rootLayout.setTag(null);
        this.tvItemRechargeMobilePhone.setTag(null);
        this.tvItemRechargeMobileTime.setTag(null);
        // Links this binding to root so that the binding can later be looked up from the view.
        setRootTag(root);
        // Forces a first executeBindings pass, so both TextViews are filled even before any bean
        // is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x2 alone already passes the 0x3 test in
                // executeBindings, so every expression is recomputed.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until executeBindings has cleared the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 13 is the only variable id this binding accepts. Any other id returns false, and the
        // value is ignored.
        if (13 == variableId) {
            setRechargeRecordBean((com.brivadex.qm.recharge.bean.RechargeRecordBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRechargeRecordBean(@Nullable com.brivadex.qm.recharge.bean.RechargeRecordBean RechargeRecordBean) {
        // The field is written before the flag is set, so the rebind that follows always reads the
        // new bean.
        this.mRechargeRecordBean = RechargeRecordBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so changes made inside the bean never trigger a rebind. Only
        // calling the setter again does.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing inside the lock means a setter running during this pass sets
            // fresh flags, which a later pass handles.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String rechargeRecordBeanPayDateTime = null;
        com.brivadex.qm.recharge.bean.RechargeRecordBean rechargeRecordBean = mRechargeRecordBean;
        java.lang.String rechargeRecordBeanRechargePhone = null;
        java.lang.String rechargeRecordBeanLatestPayDateTime = null;
        boolean rechargeRecordBeanPayDateTimeIsNull = false;
        java.lang.String payTimeText = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (rechargeRecordBean != null) {
                    // read rechargeRecordBean.payDateTime
                    rechargeRecordBeanPayDateTime = rechargeRecordBean.getPayDateTime();
                    // read rechargeRecordBean.rechargePhone
                    rechargeRecordBeanRechargePhone = rechargeRecordBean.getRechargePhone();
                }


                // read rechargeRecordBean.payDateTime == null
                rechargeRecordBeanPayDateTimeIsNull = rechargeRecordBeanPayDateTime == null;
            // Flag 0x8 marks that pay time is null and latest pay time is needed, while 0x4 marks
            // that pay time itself is shown. For example, a bean with payDateTime null sets 0x8,
            // so the next block reads latestPayDateTime and that becomes the time text.
            if((dirtyFlags & 0x3L) != 0) {
                if(rechargeRecordBeanPayDateTimeIsNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {

                // With a null bean, pay time is also null, so 0x8 is set but nothing is read here
                // and the time view receives null.
                if (rechargeRecordBean != null) {
                    // read rechargeRecordBean.latestPayDateTime
                    rechargeRecordBeanLatestPayDateTime = rechargeRecordBean.getLatestPayDateTime();
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {

                // fall back to the latest pay time when no pay time is set
                payTimeText = rechargeRecordBeanPayDateTimeIsNull ? rechargeRecordBeanLatestPayDateTime : rechargeRecordBeanPayDateTime;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Text is written only when the bean changed or everything was invalidated, and
            // TextViewBindingAdapter.setText skips the write when the text is unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemRechargeMobilePhone, rechargeRecordBeanRechargePhone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemRechargeMobileTime, payTimeText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): rechargeRecordBean
        flag 1 (0x2L): null
        flag 2 (0x4L): rechargeRecordBean.payDateTime == null ? rechargeRecordBean.latestPayDateTime : rechargeRecordBean.payDateTime
        flag 3 (0x8L): rechargeRecordBean.payDateTime == null ? rechargeRecordBean.latestPayDateTime : rechargeRecordBean.payDateTime
    flag mapping end*/
}
