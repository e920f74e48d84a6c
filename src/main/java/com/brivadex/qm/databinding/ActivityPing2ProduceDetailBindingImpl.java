/*
 * Binds the product-detail screen's layout, whose only data is a GoodSkuBean that it passes on to
 * the included part_ping2_produce_detail binding. The layout's views are gathered into a 21-slot
 * array, and slot 2 holds the included binding. setGoodSkuBean or invalidateAll set bits in
 * mDirtyFlags and request a rebind. executeBindings then reads and clears those bits, hands the
 * bean to the child binding if needed, and always runs the child's own pending bindings. No
 * observable fields are watched, so only those two calls ever cause a rebind.
 */
package com.brivadex.qm.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brivadex.qm.shopmall.bean.GoodSkuBean;

public class ActivityPing2ProduceDetailBindingImpl extends ActivityPing2ProduceDetailBinding {

    /**
     * Describes the one include. It has 21 slots, matching the binding array size passed to
     * mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        // The include is a child of the view in slot 1 (mboundView1), and its binding is stored in
        // slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"part_ping2_produce_detail"},
            new int[] {2},
            new int[] {com.brivadex.qm.R.layout.part_ping2_produce_detail});
        // Views that have ids but no binding expressions get slots 3 to 20. Slot 0 is the root and
        // slots 1 and 2 are the include parent and the include, and these indices must match the
        // casts in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.brivadex.qm.R.id.appbar_shop_detail_info, 3);
        sViewsWithIds.put(com.brivadex.qm.R.id.collapsing_toolbar, 4);
        sViewsWithIds.put(com.brivadex.qm.R.id.viewpager_pin2_prodetail_pics, 5);
        sViewsWithIds.put(com.brivadex.qm.R.id.tv_pin2_pro_detail_pages, 6);
        sViewsWithIds.put(com.brivadex.qm.R.id.toolbar_shop_detail_info, 7);
        sViewsWithIds.put(com.brivadex.qm.R.id.img_title_back, 8);
        sViewsWithIds.put(com.brivadex.qm.R.id.img_title_menu, 9);
        sViewsWithIds.put(com.brivadex.qm.R.id.tv_pin2_prodetail_intro, 10);
        sViewsWithIds.put(com.brivadex.qm.R.id.tv_pin2_prodetail_intro_info, 11);
        sViewsWithIds.put(com.brivadex.qm.R.id.layout_ping2_select_address_again, 12);
        sViewsWithIds.put(com.brivadex.qm.R.id.tv_pin2_pro_detail_reselect_address, 13);
        sViewsWithIds.put(com.brivadex.qm.R.id.layout_ping2_pro_detail_bottom, 14);
        sViewsWithIds.put(com.brivadex.qm.R.id.tv_ping2_pro_detail_kefu, 15);
        sViewsWithIds.put(com.brivadex.qm.R.id.rlayout_ping2_shop_mall_cart, 16);
        sViewsWithIds.put(com.brivadex.qm.R.id.tv_ping2_shop_mall_cart, 17);
        sViewsWithIds.put(com.brivadex.qm.R.id.tv_ping2_prodetail_cart_count, 18);
        sViewsWithIds.put(com.brivadex.qm.R.id.tv_ping2_pro_detail_join, 19);
        sViewsWithIds.put(com.brivadex.qm.R.id.tv_ping2_pro_detail_buy, 20);
    }
    // views
    @NonNull
    private final LinearLayout mboundView1;
    /**
     * Child binding that receives the GoodSkuBean. Invalidation, pending checks and the lifecycle
     * owner are all forwarded to it.
     */
    @Nullable
    private final com.brivadex.qm.databinding.PartPing2ProduceDetailBinding mboundView01;

    public ActivityPing2ProduceDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills an Object array by slot index, which the
        // private constructor then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityPing2ProduceDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is registered for change callbacks, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[4]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[16]
            , (androidx.appcompat.widget.Toolbar) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (androidx.viewpager.widget.ViewPager) bindings[5]
            );
        // Clears the marker tag that mapBindings used to locate this view.
        this.coordinatorlayoutPing2ProduceAttr.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView01 = (com.brivadex.qm.databinding.PartPing2ProduceDetailBinding) bindings[2];
        // Registers the include as a child, so that its rebinding is driven through this parent.
        setContainedBinding(this.mboundView01);
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with the invalidate-all bit, so the
        // first executeBindings pushes the current bean to the child.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated as well, so a full refresh reaches the included views too.
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work still pending in the child counts as pending here, even when this binding's own
        // flags are clear.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id is rejected by returning false, and no state changes.
        if (7 == variableId) {
            setGoodSkuBean((GoodSkuBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGoodSkuBean(@Nullable GoodSkuBean GoodSkuBean) {
        this.mGoodSkuBean = GoodSkuBean;
        synchronized(this) {
            // The bit is set under the lock because executeBindings reads and clears mDirtyFlags
            // under the same lock.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is passed to the child so that LiveData it observes follows the same
        // lifecycle.
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and zeroed atomically, so a setter that runs during binding
            // sets fresh bits for the next pass and its change is not lost.
            mDirtyFlags = 0;
        }
        GoodSkuBean goodSkuBean = mGoodSkuBean;
        // 0x3 covers both the bean bit and the invalidate-all bit. For example, after
        // setGoodSkuBean the flags are 0x1, 0x1 & 0x3 is nonzero, and the bean is forwarded even
        // if it is null.
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView01.setGoodSkuBean(goodSkuBean);
        }
        // This runs on every pass, so the child's own dirty state is handled even when no bean
        // change happened here.
        executeBindingsOn(mboundView01);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: goodSkuBean
        0x2L: invalidate all
    flag mapping end*/
}
