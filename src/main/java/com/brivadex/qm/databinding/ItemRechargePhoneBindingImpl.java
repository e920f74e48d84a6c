/*
 * Concrete binding for the recharge package item, writing the bean's recharge amount into one
 * TextView and a price line into another. The price line joins three parts in order: the
 * selling_price string, the formatted maximum discount amount and the yuan string. Both strings
 * are read from the price view's Resources at bind time. Setting the bean or calling invalidateAll
 * marks dirty flags and requests a rebind that runs executeBindings later.
 */
package com.brivadex.qm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brivadex.qm.R;
import com.brivadex.qm.util.NumberUtil;

public class ItemRechargePhoneBindingImpl extends ItemRechargePhoneBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views without expressions take slots 3 and 4. The root and the two text views with bound
        // text take slots 0 to 2.
        sViewsWithIds.put(R.id.layout_item_recharge_phone, 3);
        sViewsWithIds.put(R.id.image_recharge_ele_mask, 4);
    }
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final android.widget.TextView amountText;
    @NonNull
    private final android.widget.TextView priceText;

    public ItemRechargePhoneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 5 views by slot, and the private constructor unpacks it
        // into fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemRechargePhoneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.amountText = (android.widget.TextView) bindings[1];
        // The two bound text views and the root have their binding tags cleared once their slots
        // are known.
        this.amountText.setTag(null);
        this.priceText = (android.widget.TextView) bindings[2];
        this.priceText.setTag(null);
        setRootTag(root);
        // Ensures a first executeBindings pass fills both texts even without a bean.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone passes the 0x3 test in executeBindings, so a full recompute follows.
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
        // 9 is the only variable id accepted here. Other ids return false and the value is
        // ignored.
        if (9 == variableId) {
            setMealInfoBean((com.brivadex.qm.recharge.bean.RechargeMealBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMealInfoBean(@Nullable com.brivadex.qm.recharge.bean.RechargeMealBean MealInfoBean) {
        // The field is written before the dirty flag, so the requested rebind always sees the new
        // bean.
        this.mMealInfoBean = MealInfoBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so editing the bean in place shows nothing until it is set
        // again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copy and clear happen together under the lock, so a concurrent setter's flag is kept
            // for a later pass.
            mDirtyFlags = 0;
        }
        double mealInfoBeanRechargeAmount = 0.0;
        java.lang.String mealInfoBeanRechargeAmountPriceResourcesGetStringRId = null;
        java.lang.String mealInfoBeanRechargeAmountAmountResourcesGetStringRId = null;
        com.brivadex.qm.recharge.bean.RechargeMealBean mealInfoBean = mMealInfoBean;
        java.lang.String mealInfoBeanRechargeAmountPriceDouble = null;
        java.lang.String mealInfoBeanRechargeAmountAmountDouble = null;
        double mealInfoBeanMaxDiscountAmount = 0.0;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean, both amounts stay 0.0 and are still passed through
                // NumberUtil.removeDouble0, so the views show whatever that gives for zero.
                if (mealInfoBean != null) {
                    // read mealInfoBean.rechargeAmount
                    mealInfoBeanRechargeAmount = mealInfoBean.getRechargeAmount();
                    // read mealInfoBean.maxDiscountAmount
                    mealInfoBeanMaxDiscountAmount = mealInfoBean.getMaxDiscountAmount();
                }


                // read NumberUtil.removeDouble0(mealInfoBean.getRechargeAmount())
                mealInfoBeanRechargeAmountAmountDouble = NumberUtil.removeDouble0(mealInfoBeanRechargeAmount);
                // read NumberUtil.removeDouble0(mealInfoBean.getMaxDiscountAmount())
                mealInfoBeanRechargeAmountPriceDouble = NumberUtil.removeDouble0(mealInfoBeanMaxDiscountAmount);


                // read @string/selling_price + NumberUtil.removeDouble0(mealInfoBean.getMaxDiscountAmount())
                mealInfoBeanRechargeAmountPriceResourcesGetStringRId = (priceText.getResources().getString(R.string.selling_price)) + (mealInfoBeanRechargeAmountPriceDouble);
                // read @string/yuan
                mealInfoBeanRechargeAmountAmountResourcesGetStringRId = priceText.getResources().getString(R.string.yuan);


                // read @string/selling_price + NumberUtil.removeDouble0(mealInfoBean.getMaxDiscountAmount()) + @string/yuan
                mealInfoBeanRechargeAmountPriceResourcesGetStringRId = mealInfoBeanRechargeAmountPriceResourcesGetStringRId + (mealInfoBeanRechargeAmountAmountResourcesGetStringRId);
        }
        // Views are written only when the bean changed or everything was invalidated.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountText, mealInfoBeanRechargeAmountAmountDouble);
            // For a maximum discount amount m, the text is selling_price, then removeDouble0(m),
            // then yuan, joined with no separator added here.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, mealInfoBeanRechargeAmountPriceResourcesGetStringRId);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mealInfoBean
        flag 1 (0x2L): null
    flag mapping end*/
}
