/*
 * Fills the submit-order goods row from three beans and uses a long bitmask to track which of them
 * changed. Each setter stores its bean, sets one bit and requests a rebind. executeBindings then
 * takes and clears the mask under the object lock and rewrites only the texts whose bean bit, or
 * the invalidate-all bit 0x8, is set. The SKU bean drives the original price, property info and
 * discount amount; the SPU bean drives the name; the cart bean drives the count text.
 */
package com.brivadex.qm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brivadex.qm.R;

public class ItemPin2SubmitOrderGoodsBindingImpl extends ItemPin2SubmitOrderGoodsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Puts the views that have ids but no expressions into slots 6 to 8. Slot 0 is the root
        // and slots 1 to 5 are the expression-bound views.
        sViewsWithIds.put(R.id.tv_pin2_submit_order_food_icon, 6);
        sViewsWithIds.put(R.id.layout_confir_order_food_price, 7);
        sViewsWithIds.put(R.id.layout_ping2_confir_origin_price, 8);
    }

    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Shows the SKU original price. It is held privately because the base class exposes no field
     * for it.
     */
    @NonNull
    private final android.widget.TextView mboundView4;

    public ItemPin2SubmitOrderGoodsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots cover indexes 0 through 8, the highest slot filled by the id table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemPin2SubmitOrderGoodsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            );
        // Clears the tags on the root and the bound views once mapping has located them, so the
        // tags hold nothing afterwards.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.tvConfirOrderFoodCon.setTag(null);
        this.tvConfirOrderFoodCount.setTag(null);
        this.tvConfirOrderFoodName.setTag(null);
        this.tvConfirOrderPrice.setTag(null);
        setRootTag(root);
        // Marks every binding dirty, so the first pass fills all texts even if no setter is ever
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough, because bit 0x8 alone satisfies every mask tested in
                // executeBindings (0x9, 0xa and 0xc).
                mDirtyFlags = 0x8L;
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
        // The field is written before the bit is set, so a pass that sees the bit also reads the
        // new bean. Null is accepted: the next pass writes null for the property text and formats
        // 0.0 for both prices.
        this.mSkuBean = SkuBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // variable id of skuBean
        notifyPropertyChanged(17);
        // Only schedules executeBindings; the views do not change inside this call.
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
        // Returns false because no bean is registered as an observable field (the local field
        // count is 0). A change made inside a bean reaches the views only when its setter is
        // called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the mask in one locked step means a setter that runs during this
        // pass sets a fresh bit. That bit triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.brivadex.qm.shopmall.bean.GoodSkuBean skuBean = mSkuBean;
        int pingtuanCartGoodProductQuantityProductQuantity = 0;
        java.lang.String skuBeanGoodPropertyInfo = null;
        com.brivadex.qm.shopmall.bean.GoodsInfoBean spuBean = mSpuBean;
        com.brivadex.qm.shopmall.bean.PinShopCartGoodBean pinShopCartGoodBean = mPinShopCartGoodBean;
        java.lang.String NumberUtilRemoveDoubleSkuBeanOriginalPrice = null;
        java.lang.String NumberUtilRemoveDoubleSkuBeanMaxDiscountAmount = null;
        java.lang.String countText = null;
        java.lang.String contextGetPinShopCartGoodBeanProductQuantityProductQuanti = null;
        java.lang.String NumberUtilRemoveDoublePinShopCartGoodBeanProductQuantity = null;
        double skuBeanOriginalPrice = 0.0;
        java.lang.String countGetStringContextGetPinShopCartGoodBeanProductQuantit = null;
        java.lang.String spuBeanName = null;
        double skuBeanMaxDiscountAmount = 0.0;

        // With a null skuBean both doubles stay 0.0 and are still formatted. The price views then
        // show removeDouble0(0.0) rather than keeping their old text.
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
        if ((dirtyFlags & 0xaL) != 0) {



                if (spuBean != null) {
                    // read spuBean.getName()
                    spuBeanName = spuBean.getName();
                }
        }
        // A null cart bean counts as quantity 0. The count text is the R.string.x resource
        // followed by the formatted quantity; for example, quantity 3 yields that string plus what
        // removeDouble0 returns for 3.
        if ((dirtyFlags & 0xcL) != 0) {



                if (pinShopCartGoodBean != null) {
                    // read pinShopCartGoodBean.productQuantity
                    pingtuanCartGoodProductQuantityProductQuantity = pinShopCartGoodBean.getProductQuantity();
                }


                // read NumberUtil.removeDouble0(pinShopCartGoodBean.productQuantity)
                NumberUtilRemoveDoublePinShopCartGoodBeanProductQuantity = com.brivadex.qm.util.NumberUtil.removeDouble0(pingtuanCartGoodProductQuantityProductQuantity);


                // read context.getString(R.string.x)
                contextGetPinShopCartGoodBeanProductQuantityProductQuanti = tvConfirOrderFoodCount.getResources().getString(R.string.x);
                // read context.getString(R.string.x) + com.brivadex.qm.util.NumberUtil.removeDouble0(pinShopCartGoodBean.productQuantity)
                countGetStringContextGetPinShopCartGoodBeanProductQuantit = contextGetPinShopCartGoodBeanProductQuantityProductQuanti + NumberUtilRemoveDoublePinShopCartGoodBeanProductQuantity;
                countText = countGetStringContextGetPinShopCartGoodBeanProductQuantit;
        }
        // batch finished
        if ((dirtyFlags & 0x9L) != 0) {

            // All values are computed before any view is written. Each write group tests the same
            // mask as the block that computed its values, so no view is set from a default left by
            // a skipped block.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, NumberUtilRemoveDoubleSkuBeanOriginalPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvConfirOrderFoodCon, skuBeanGoodPropertyInfo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvConfirOrderPrice, NumberUtilRemoveDoubleSkuBeanMaxDiscountAmount);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvConfirOrderFoodCount, countText);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvConfirOrderFoodName, spuBeanName);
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
