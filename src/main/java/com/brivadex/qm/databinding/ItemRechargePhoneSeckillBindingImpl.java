/*
 * Concrete binding for the seckill recharge item. It shows the recharge amount and a price line
 * built from the seckill string, the formatted maximum discount amount and the yuan string. It
 * also shows the mask layout only when the bean reports isSaleOver. Setting the bean or calling
 * invalidateAll marks dirty flags and requests a rebind, and executeBindings copies and clears
 * those flags under the object lock before reading the bean.
 */
package com.brivadex.qm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brivadex.qm.R;
import com.brivadex.qm.util.NumberUtil;

public class ItemRechargePhoneSeckillBindingImpl extends ItemRechargePhoneSeckillBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the item layout is found by id, at slot 4. Slot 3 is the mask, whose visibility is
        // bound, and slots 0 to 2 are the root and the two text views.
        sViewsWithIds.put(R.id.layout_item_recharge_phone, 4);
    }
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final android.widget.TextView amountText;
    @NonNull
    private final android.widget.TextView priceText;

    public ItemRechargePhoneSeckillBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 5 views by slot, and the private constructor unpacks it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemRechargePhoneSeckillBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the item layout first and the mask second, so slot 4 is passed
        // before slot 3.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            );
        // The mask carries a binding tag because its visibility is bound, so the tag is cleared
        // just like those on the text views.
        this.layoutItemRechargeSeckillMask.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.amountText = (android.widget.TextView) bindings[1];
        this.amountText.setTag(null);
        this.priceText = (android.widget.TextView) bindings[2];
        this.priceText.setTag(null);
        setRootTag(root);
        // Forces a first pass so texts and mask visibility are set even before a bean is given.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 instead of ORing; that bit alone passes the 0x3 test, so everything
                // is recomputed.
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
        // The field is written before the flag, so the requested rebind always reads the new bean.
        this.mMealInfoBean = MealInfoBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a bean whose sale state changes in place is shown again only
        // after it is set again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copy and clear happen together under the lock, so a setter running mid-pass keeps
            // its flag for the next pass.
            mDirtyFlags = 0;
        }
        double mealInfoBeanRechargeAmount = 0.0;
        int layoutItemRechargeSeckillMaskAndroidVisibilityVISIBLEViewGONE = 0;
        java.lang.String mealInfoBeanRechargeAmountPriceResourcesGetStringRId = null;
        com.brivadex.qm.recharge.bean.RechargeMealBean mealInfoBean = mMealInfoBean;
        java.lang.String mealInfoBeanRechargeAmountAmountDouble = null;
        java.lang.String mealInfoBeanRechargeAmountPriceDouble = null;
        boolean mealInfoBeanIsSaleOver = false;
        java.lang.String mealInfoBeanRechargeAmountAmountResourcesGetStringRId = null;
        double mealInfoBeanMaxDiscountAmount = 0.0;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean, both amounts stay 0.0 and isSaleOver stays false, so the mask
                // ends up hidden and the amounts show removeDouble0 of zero.
                if (mealInfoBean != null) {
                    // read mealInfoBean.rechargeAmount
                    mealInfoBeanRechargeAmount = mealInfoBean.getRechargeAmount();
                    // read mealInfoBean.maxDiscountAmount
                    mealInfoBeanMaxDiscountAmount = mealInfoBean.getMaxDiscountAmount();
                    // read mealInfoBean.isSaleOver()
                    mealInfoBeanIsSaleOver = mealInfoBean.isSaleOver();
                }
            // Records the chosen branch in the local flags: 0x8 when the bean is sold out, 0x4
            // otherwise.
            if((dirtyFlags & 0x3L) != 0) {
                if(mealInfoBeanIsSaleOver) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read NumberUtil.removeDouble0(mealInfoBean.getRechargeAmount())
                mealInfoBeanRechargeAmountAmountDouble = NumberUtil.removeDouble0(mealInfoBeanRechargeAmount);
                // read NumberUtil.removeDouble0(mealInfoBean.getMaxDiscountAmount())
                mealInfoBeanRechargeAmountPriceDouble = NumberUtil.removeDouble0(mealInfoBeanMaxDiscountAmount);
            // read mealInfoBean.isSaleOver() ? View.VISIBLE : View.GONE
            layoutItemRechargeSeckillMaskAndroidVisibilityVISIBLEViewGONE = mealInfoBeanIsSaleOver ? android.view.View.VISIBLE : android.view.View.GONE;


                // read @string/seckill + NumberUtil.removeDouble0(mealInfoBean.getMaxDiscountAmount())
                mealInfoBeanRechargeAmountPriceResourcesGetStringRId = (priceText.getResources().getString(R.string.seckill)) + (mealInfoBeanRechargeAmountPriceDouble);
                // read @string/yuan
                mealInfoBeanRechargeAmountAmountResourcesGetStringRId = priceText.getResources().getString(R.string.yuan);


                // read @string/seckill + NumberUtil.removeDouble0(mealInfoBean.getMaxDiscountAmount()) + @string/yuan
                mealInfoBeanRechargeAmountPriceResourcesGetStringRId = mealInfoBeanRechargeAmountPriceResourcesGetStringRId + (mealInfoBeanRechargeAmountAmountResourcesGetStringRId);
        }
        // Views are written only when the bean changed or everything was invalidated.
        if ((dirtyFlags & 0x3L) != 0) {

            // For example, isSaleOver true gives VISIBLE, showing the mask over the item. False,
            // or a null bean, gives GONE, which also removes the mask from layout.
            this.layoutItemRechargeSeckillMask.setVisibility(layoutItemRechargeSeckillMaskAndroidVisibilityVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountText, mealInfoBeanRechargeAmountAmountDouble);
            // For a maximum discount amount m, the text is seckill, then removeDouble0(m), then
            // yuan, joined with no separator added here.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, mealInfoBeanRechargeAmountPriceResourcesGetStringRId);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mealInfoBean
        flag 1 (0x2L): null
        flag 2 (0x4L): mealInfoBean.isSaleOver() ? View.VISIBLE : View.GONE
        flag 3 (0x8L): mealInfoBean.isSaleOver() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
