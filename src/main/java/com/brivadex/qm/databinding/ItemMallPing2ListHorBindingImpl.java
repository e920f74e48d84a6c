/*
 * Maps the item_mall_ping2_list_hor goods card into the ItemMallPing2ListHorBinding fields and
 * writes the GoodsInfoBean's cover picture, name and price into three tagged views. The bean is
 * not observed: setGoodsInfoBean sets bit 0x1, invalidateAll sets 0x2, and either rewrites all
 * three views on the next pass.
 */
package com.brivadex.qm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brivadex.qm.R;

/**
 * No observable slots are requested from the parent, and nothing here calls updateRegistration. So
 * onFieldChange has nothing to report, and the views follow the bean only when it is set again or
 * everything is invalidated.
 */
public class ItemMallPing2ListHorBindingImpl extends ItemMallPing2ListHorBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 0 to 3 are the root, the picture, the name and the price, found by their tags.
        sViewsWithIds = new android.util.SparseIntArray();
        // The add button has only an id, so it takes slot 4 and is passed to the parent as
        // imgItemMallAddGood instead of being kept here.
        sViewsWithIds.put(R.id.img_item_mall_add_good, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.makeramen.roundedimageview.RoundedImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ItemMallPing2ListHorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the total slot count, covering indices 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemMallPing2ListHorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tag that mapBindings used to find this view. The same is done for
        // each tagged view below.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.makeramen.roundedimageview.RoundedImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Runs after every field is assigned. It narrows the all-ones initializer to 0x2, which
        // passes the 0x3 mask in executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing, so a pending 0x1 is dropped. Nothing is lost, because
                // 0x2 triggers the same full rewrite.
                mDirtyFlags = 0x2L;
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
        // Only id 8 is accepted. Returning false tells a generic caller that the variable does not
        // belong to this layout.
        boolean variableSet = true;
        // 8: goodsInfoBean
        if (8 == variableId) {
            setGoodsInfoBean((com.brivadex.qm.shopmall.bean.GoodsInfoBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGoodsInfoBean(@Nullable com.brivadex.qm.shopmall.bean.GoodsInfoBean GoodsInfoBean) {
        // The bean is stored before the lock is taken, and executeBindings reads it only after it
        // has taken the flags.
        this.mGoodsInfoBean = GoodsInfoBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are taken and cleared together under the lock. A bean set during this pass
            // sets 0x1 again and queues another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.brivadex.qm.shopmall.bean.GoodsInfoBean goodsInfoBean = mGoodsInfoBean;
        java.lang.String goodsInfoBeanCoverPic = null;
        java.lang.String goodsInfoBeanName = null;
        // These are the defaults for a null bean. Picture and name stay null and the amount stays
        // 0.0, so the price text becomes money_tag followed by removeDouble0(0.0).
        double goodsInfoBeanMaxDiscountAmount = 0.0;
        java.lang.String moneyTagGoodsInfoBeanMaxDiscountAmount = null;

        // 0x3 = 0x1 | 0x2, so a new bean and a full invalidation both recompute all three values
        // together.
        if ((dirtyFlags & 0x3L) != 0) {

                if (goodsInfoBean != null) {
                    // read goodsInfoBean.coverPic
                    goodsInfoBeanCoverPic = goodsInfoBean.getCoverPic();
                    // read goodsInfoBean.name
                    goodsInfoBeanName = goodsInfoBean.getName();
                    // read goodsInfoBean.maxDiscountAmount
                    goodsInfoBeanMaxDiscountAmount = goodsInfoBean.getMaxDiscountAmount();
                }
                // read @string/money_tag + NumberUtil.removeDouble0(goodsInfoBean.maxDiscountAmount)
                moneyTagGoodsInfoBeanMaxDiscountAmount = (mboundView3.getResources().getString(R.string.money_tag)) + (com.brivadex.qm.util.NumberUtil.removeDouble0(goodsInfoBeanMaxDiscountAmount));
        }
        // Uses the same mask as the computation above, so the views are written only with values
        // recomputed in this pass.
        if ((dirtyFlags & 0x3L) != 0) {

            // The picture goes through the static loadimgurl of Pin2MallProHorAdapter, which gets
            // a null url when the bean or its cover picture is null.
            com.brivadex.qm.shopmall.adapter.Pin2MallProHorAdapter.loadimgurl(this.mboundView1, goodsInfoBeanCoverPic);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, goodsInfoBeanName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, moneyTagGoodsInfoBeanMaxDiscountAmount);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): goodsInfoBean
        flag 1 (0x2L): null
    flag mapping end*/
}
