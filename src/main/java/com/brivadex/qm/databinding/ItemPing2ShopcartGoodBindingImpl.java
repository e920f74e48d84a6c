/*
 * Keeps the cart-row texts in step with three beans through a dirty bitmask. Setters store a bean,
 * OR in its bit and request a rebind, and executeBindings consumes the mask atomically. Only texts
 * whose bean bit or the invalidate-all bit 0x8 is set are recomputed. SKU data fills the original
 * price, property info and subsidy price; SPU data fills the name; the cart bean fills the
 * quantity. Unlike the submit-order row, the quantity here has no string prefix.
 */
package com.brivadex.qm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brivadex.qm.R;

public class ItemPing2ShopcartGoodBindingImpl extends ItemPing2ShopcartGoodBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Slots 6 to 17 are filled by id lookup for views with no expressions. Slots 0 to 5 hold
        // the root and the five expression-bound views.
        sViewsWithIds.put(R.id.rlayout_ping2_shopcart_good, 6);
        sViewsWithIds.put(R.id.chb_ping2_item_cart_sel, 7);
        sViewsWithIds.put(R.id.img_ping2_item_cart_icon, 8);
        sViewsWithIds.put(R.id.layout_ping2_shopcart_price, 9);
        sViewsWithIds.put(R.id.layout_ping2_shopcart_origin_price, 10);
        sViewsWithIds.put(R.id.tv_ping2_shopcart_out_of_stock, 11);
        sViewsWithIds.put(R.id.tv_ping2_shopcart_stock, 12);
        sViewsWithIds.put(R.id.layout_ping2_shopcart_count, 13);
        sViewsWithIds.put(R.id.img_pin2_shopcart_reduce, 14);
        sViewsWithIds.put(R.id.img_pin2_shopcart_add, 15);
        sViewsWithIds.put(R.id.tv_item_shopcart_none_tip, 16);
        sViewsWithIds.put(R.id.rlayout_ping2_shopcart_mask, 17);
    }

    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Holds the original-price text, which has no public field in the base class.
     */
    @NonNull
    private final android.widget.TextView mboundView4;

    public ItemPing2ShopcartGoodBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eighteen slots cover indexes 0 through 17, the highest slot mapped by the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ItemPing2ShopcartGoodBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot-to-parameter pairs must line up with the base constructor's field order. For
        // example, slot 7 is the CheckBox and slot 15 the add icon.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[7]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[14]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Tags on the root and the bound views are cleared after lookup, leaving them empty.
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.tvPin2ShopcartCount.setTag(null);
        this.tvPing2ItemCartDes.setTag(null);
        this.tvPing2ItemCartName.setTag(null);
        this.tvPing2ShopcartSubsidyPrice.setTag(null);
        setRootTag(root);
        // Starts with bit 0x8 set, so the first pass writes every bound text whether or not beans
        // were supplied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replacing the mask is enough, since 0x8 matches the 0x9, 0xa and 0xc tests in
                // executeBindings.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes a generic set to the typed setter whose notifyPropertyChanged id matches. An
        // unknown id returns false without touching the mask, and a mismatched value type throws
        // ClassCastException.
        boolean variableSet = true;
        if (17 == variableId) {
            setSkuBean((com.brivadex.qm.shopmall.bean.GoodSkuBean) variable);
        }
        else if (18 == variableId) {
            setSpuBean((com.brivadex.qm.shopmall.bean.GoodsInfoBean) variable);
        }
        else if (10 == variableId) {
            setPinShopCartGoodBean((com.brivadex.qm.shopmall.bean.PinShopCartGoodBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSkuBean(@Nullable com.brivadex.qm.shopmall.bean.GoodSkuBean SkuBean) {
        // The bean is stored first and the bit set afterwards under the lock. A null bean is
        // allowed and empties the related texts, or shows them formatted at zero, on the next
        // pass.
        this.mSkuBean = SkuBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // variable id of skuBean
        notifyPropertyChanged(17);
        // Schedules executeBindings; the view updates happen in that later pass.
        super.requestRebind();
    }
    public void setSpuBean(@Nullable com.brivadex.qm.shopmall.bean.GoodsInfoBean SpuBean) {
        this.mSpuBean = SpuBean;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // variable id of spuBean
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    public void setPinShopCartGoodBean(@Nullable com.brivadex.qm.shopmall.bean.PinShopCartGoodBean PinShopCartGoodBean) {
        this.mPinShopCartGoodBean = PinShopCartGoodBean;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // variable id of pinShopCartGoodBean
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields nothing is observed, so this always reports no change. Edits made
        // inside a bean need the setter called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and zeroing under one lock keeps a concurrent setter's bit for a later pass
            // instead of clearing it here.
            mDirtyFlags = 0;
        }
        com.brivadex.qm.shopmall.bean.GoodSkuBean skuBean = mSkuBean;
        int pingtuanCartGoodProductQuantityProductQuantity = 0;
        java.lang.String skuBeanGoodPropertyInfo = null;
        java.lang.String nameText = null;
        com.brivadex.qm.shopmall.bean.GoodsInfoBean spuBean = mSpuBean;
        com.brivadex.qm.shopmall.bean.PinShopCartGoodBean pinShopCartGoodBean = mPinShopCartGoodBean;
        java.lang.String NumberUtilRemoveDoubleSkuBeanOriginalPrice = null;
        java.lang.String NumberUtilRemoveDoubleSkuBeanMaxDiscountAmount = null;
        java.lang.String quantityText = null;
        double skuBeanOriginalPrice = 0.0;
        double skuBeanMaxDiscountAmount = 0.0;

        // Bit 0x1 or 0x8: with a null skuBean both prices default to 0.0 and are still passed
        // through removeDouble0.
        if ((dirtyFlags & 0x9L) != 0) {



                if (skuBean != null) {
                    // read skuBean.getOriginalPrice()
                    skuBeanOriginalPrice = skuBean.getOriginalPrice();
                    // read skuBean.getGoodPropertyInfo()
                    skuBeanGoodPropertyInfo = skuBean.getGoodPropertyInfo();
                    // read skuBean.getMaxDiscountAmount()
                    skuBeanMaxDiscountAmount = skuBean.getMaxDiscountAmount();
                }


                // read NumberUtil.removeDouble0(skuBean.getOriginalPrice())
                NumberUtilRemoveDoubleSkuBeanOriginalPrice = com.brivadex.qm.util.NumberUtil.removeDouble0(skuBeanOriginalPrice);
                // read NumberUtil.removeDouble0(skuBean.getMaxDiscountAmount())
                NumberUtilRemoveDoubleSkuBeanMaxDiscountAmount = com.brivadex.qm.util.NumberUtil.removeDouble0(skuBeanMaxDiscountAmount);
        }
        // Bit 0x2 or 0x8: a null spuBean sets the name text to null.
        if ((dirtyFlags & 0xaL) != 0) {



                if (spuBean != null) {
                    // read spuBean.getName()
                    nameText = spuBean.getName();
                }
        }
        // Bit 0x4 or 0x8: a missing cart bean gives quantity 0. The text is just what
        // removeDouble0 returns for it, with no resource prefix.
        if ((dirtyFlags & 0xcL) != 0) {



                if (pinShopCartGoodBean != null) {
                    // read pinShopCartGoodBean.productQuantity
                    pingtuanCartGoodProductQuantityProductQuantity = pinShopCartGoodBean.getProductQuantity();
                }


                // read NumberUtil.removeDouble0(pinShopCartGoodBean.productQuantity)
                quantityText = com.brivadex.qm.util.NumberUtil.removeDouble0(pingtuanCartGoodProductQuantityProductQuantity);
        }
        // batch finished
        if ((dirtyFlags & 0x9L) != 0) {

            // Writes happen only after every value is ready, and each group repeats its compute
            // mask. A view is therefore written only when its own source bean, or invalidate-all,
            // was marked dirty.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, NumberUtilRemoveDoubleSkuBeanOriginalPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPing2ItemCartDes, skuBeanGoodPropertyInfo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPing2ShopcartSubsidyPrice, NumberUtilRemoveDoubleSkuBeanMaxDiscountAmount);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPin2ShopcartCount, quantityText);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPing2ItemCartName, nameText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): skuBean
        flag 1 (0x2L): spuBean
        flag 2 (0x4L): pinShopCartGoodBean
        flag 3 (0x8L): invalidateAll
    flag mapping end*/
}
