/*
 * Binds the shop-cart screen to a Pin2ShopCartViewModel. It keeps a select-all CheckBox checked
 * state, a subsidy-price TextView's text and visibility, and a total-price TextView's text in step
 * with three observable fields of the model. Changes arrive through setShopCartViewModel,
 * invalidateAll or onFieldChange, and each sets one bit in mDirtyFlags. executeBindings then takes
 * and clears the bits and recomputes only the groups whose masks intersect them, re-registering
 * each observable as it goes. Clicks on the CheckBox go through mCallback1 to
 * _internalCallbackOnClick, which calls the model's onCheckBoxClick.
 */
package com.brivadex.qm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityPing2ShopCartBindingImpl extends ActivityPing2ShopCartBinding implements com.brivadex.qm.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has no includes.
        sIncludes = null;
        // Views with ids only get slots 4 to 18. Slots 0 to 3 belong to the root, the CheckBox and
        // the two price TextViews, which carry binding expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.brivadex.qm.R.id.rlayout_ping2_shopcart_title, 4);
        sViewsWithIds.put(com.brivadex.qm.R.id.img_title_back, 5);
        sViewsWithIds.put(com.brivadex.qm.R.id.tv_title_title, 6);
        sViewsWithIds.put(com.brivadex.qm.R.id.tv_title_sub_title, 7);
        sViewsWithIds.put(com.brivadex.qm.R.id.rlayout_pin2_shopcart_address, 8);
        sViewsWithIds.put(com.brivadex.qm.R.id.img_ping2_shopcart_address_icon, 9);
        sViewsWithIds.put(com.brivadex.qm.R.id.tv_ping2_shopcart_address_name, 10);
        sViewsWithIds.put(com.brivadex.qm.R.id.tv_ping2_shopcart_address_tip, 11);
        sViewsWithIds.put(com.brivadex.qm.R.id.tv_ping2_shopcart_address_phone, 12);
        sViewsWithIds.put(com.brivadex.qm.R.id.tv_ping2_shopcart_address_address, 13);
        sViewsWithIds.put(com.brivadex.qm.R.id.recyclerview_ping2_shopcart_good, 14);
        sViewsWithIds.put(com.brivadex.qm.R.id.rlayout_ping2_shopcart_pay, 15);
        sViewsWithIds.put(com.brivadex.qm.R.id.tv_ping2_shopcart_del, 16);
        sViewsWithIds.put(com.brivadex.qm.R.id.tv_ping2_shopcart_pay, 17);
        sViewsWithIds.put(com.brivadex.qm.R.id.layout_ping2_shopcart_total_price, 18);
    }
    // views
    @NonNull
    private final android.widget.CheckBox mboundView1;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ActivityPing2ShopCartBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the slot count, covering indices 0 to 18 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityPing2ShopCartBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 3 reserves observable slots 0, 1 and 2, which updateRegistration
        // and onFieldChange use for the three model fields.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        this.constraintlayoutShopCart.setTag(null);
        this.mboundView1 = (android.widget.CheckBox) bindings[1];
        this.mboundView1.setTag(null);
        // Clears the marker tags that mapBindings used to find the bound views.
        this.tvPing2ShopcartTotalDikouPrice.setTag(null);
        this.tvPing2ShopcartTotalPrice.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.brivadex.qm.generated.callback.OnClickListener(this, 1);
        // Must come after mCallback1 is assigned, because the invalidate-all bit it sets is what
        // makes executeBindings attach the listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones starting value with 0x10. Every recompute mask in
                // executeBindings contains 0x10, so all groups are refreshed.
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
        boolean variableSet = true;
        // Only the view model variable is accepted, and other ids return false without side
        // effects.
        if (16 == variableId) {
            setShopCartViewModel((com.brivadex.qm.shopmall.viewmodel.Pin2ShopCartViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShopCartViewModel(@Nullable com.brivadex.qm.shopmall.viewmodel.Pin2ShopCartViewModel ShopCartViewModel) {
        this.mShopCartViewModel = ShopCartViewModel;
        synchronized(this) {
            // 0x8 belongs to all three masks 0x19, 0x1a and 0x1c, so a new model re-reads and
            // re-registers every observable field.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The case numbers must match the slot numbers given to updateRegistration in
        // executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeShopCartViewModelMTotalBuTiePrice((androidx.databinding.ObservableDouble) object, fieldId);
            case 1 :
                return onChangeShopCartViewModelMChooseAllFlag((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeShopCartViewModelMTotalSelPrice((androidx.databinding.ObservableDouble) object, fieldId);
        }
        return false;
    }
    private boolean onChangeShopCartViewModelMTotalBuTiePrice(androidx.databinding.ObservableDouble ShopCartViewModelMTotalBuTiePrice, int fieldId) {
        // Only a change to the whole value (field id 0) marks the subsidy-price bit, and returning
        // true asks the base for a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShopCartViewModelMChooseAllFlag(androidx.databinding.ObservableBoolean ShopCartViewModelMChooseAllFlag, int fieldId) {
        // Marks 0x2, which only the CheckBox group mask 0x1a contains.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShopCartViewModelMTotalSelPrice(androidx.databinding.ObservableDouble ShopCartViewModelMTotalSelPrice, int fieldId) {
        // Marks 0x4, which only the total-price mask 0x1c contains.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are taken and cleared in one locked step, so a change arriving mid-pass
            // marks bits for the next pass.
            mDirtyFlags = 0;
        }
        // These defaults are what gets bound when the model or a field is null: unchecked, a price
        // of 0.0, and so a hidden subsidy view.
        int shopCartViewModelMTotalBuTiePriceTabDikouIFF = 0;
        double shopCartViewModelMTotalBuTiePriceDouble = 0.0;
        java.lang.String shopCartViewModelMTotalBuTiePriceRemoveDouble0 = null;
        com.brivadex.qm.shopmall.viewmodel.Pin2ShopCartViewModel shopCartViewModel = mShopCartViewModel;
        boolean shopCartViewModelMTotalBuTiePriceTabDikouIF;
        androidx.databinding.ObservableDouble shopCartViewModelMTotalBuTiePrice = null;
        boolean shopCartViewModelMChooseAllFlagGet = false;
        androidx.databinding.ObservableBoolean shopCartViewModelMChooseAllFlag = null;
        java.lang.String shopCartViewModelMTotalSelPriceRemoveDouble0 = null;
        double shopCartViewModelMTotalSelPriceGetDouble = 0.0;
        androidx.databinding.ObservableDouble shopCartViewModelMTotalSelPrice = null;
        java.lang.String shopCartViewModelMTotalBuTiePriceTabDikouBeforeStringAndShopCartViewModelMTotalBuTiePriceRemoveDouble0 = null;

        // 0x1f is any bit from 0x1 to 0x10. For example, after mChooseAllFlag fires, the flags are
        // 0x2, and 0x2 & 0x19 and 0x2 & 0x1c are zero while 0x2 & 0x1a is 0x2, so only the
        // CheckBox is recomputed.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    if (shopCartViewModel != null) {
                        // read shopCartViewModel.mTotalBuTiePrice
                        shopCartViewModelMTotalBuTiePrice = shopCartViewModel.getMTotalBuTiePrice();
                    }
                    // Attaches a change listener to the current observable in slot 0. If the model
                    // changed, this moves the registration to the new one, and passing null drops
                    // it.
                    updateRegistration(0, shopCartViewModelMTotalBuTiePrice);


                    if (shopCartViewModelMTotalBuTiePrice != null) {
                        // read shopCartViewModel.mTotalBuTiePrice.get()
                        shopCartViewModelMTotalBuTiePriceDouble = shopCartViewModelMTotalBuTiePrice.get();
                    }


                    // read com.brivadex.qm.util.NumberUtil.removeDouble0(shopCartViewModel.mTotalBuTiePrice.get())
                    shopCartViewModelMTotalBuTiePriceRemoveDouble0 = com.brivadex.qm.util.NumberUtil.removeDouble0(shopCartViewModelMTotalBuTiePriceDouble);


                    // read ((shopCartViewModel.mTotalBuTiePrice.get()) > (0.0)) ? (true) : (false)
                    shopCartViewModelMTotalBuTiePriceTabDikouIF = ((shopCartViewModelMTotalBuTiePriceDouble) > (0.0)) ? (true) : (false);
                    // Records which branch of the comparison was taken in the local flag copy.
                    if((dirtyFlags & 0x19L) != 0) {
                        if(shopCartViewModelMTotalBuTiePriceTabDikouIF) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }


                    // read shopCartViewModel.mTotalBuTiePrice.get()) > (0.0)) ? (0 : (8
                    shopCartViewModelMTotalBuTiePriceTabDikouIFF = ((shopCartViewModelMTotalBuTiePriceTabDikouIF) ? (0) : (8));


                    // read @string/themore_butei_price_money_tab + removeDouble0(shopCartViewModel.mTotalBuTiePrice.get())
                    shopCartViewModelMTotalBuTiePriceTabDikouBeforeStringAndShopCartViewModelMTotalBuTiePriceRemoveDouble0 = this.tvPing2ShopcartTotalDikouPrice.getResources().getString(com.brivadex.qm.R.string.themore_butei_price_money_tab) + shopCartViewModelMTotalBuTiePriceRemoveDouble0;
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (shopCartViewModel != null) {
                        // read shopCartViewModel.mChooseAllFlag
                        shopCartViewModelMChooseAllFlag = shopCartViewModel.getMChooseAllFlag();
                    }
                    // Slot 1 is watched the same way, so later set calls on the flag reach
                    // onFieldChange case 1.
                    updateRegistration(1, shopCartViewModelMChooseAllFlag);


                    if (shopCartViewModelMChooseAllFlag != null) {
                        // read shopCartViewModel.mChooseAllFlag.get()
                        shopCartViewModelMChooseAllFlagGet = shopCartViewModelMChooseAllFlag.get();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (shopCartViewModel != null) {
                        // read shopCartViewModel.mTotalSelPrice
                        shopCartViewModelMTotalSelPrice = shopCartViewModel.getMTotalSelPrice();
                    }
                    // Slot 2 is watched for the selected-items total.
                    updateRegistration(2, shopCartViewModelMTotalSelPrice);


                    if (shopCartViewModelMTotalSelPrice != null) {
                        // read shopCartViewModel.mTotalSelPrice.get()
                        shopCartViewModelMTotalSelPriceGetDouble = shopCartViewModelMTotalSelPrice.get();
                    }


                    // read com.brivadex.qm.util.NumberUtil.removeDouble0(shopCartViewModelMTotalSelPrice.get())
                    shopCartViewModelMTotalSelPriceRemoveDouble0 = com.brivadex.qm.util.NumberUtil.removeDouble0(shopCartViewModelMTotalSelPriceGetDouble);
            }
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Attached only on a full invalidate, because the listener object never changes after
            // construction.
            this.mboundView1.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Applied only when the flag or the model changed, so an unrelated price update does
            // not touch the CheckBox.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView1, shopCartViewModelMChooseAllFlagGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Visibility and text are written together from the same read of the subsidy price, so
            // they cannot disagree.
            this.tvPing2ShopcartTotalDikouPrice.setVisibility(shopCartViewModelMTotalBuTiePriceTabDikouIFF);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPing2ShopcartTotalDikouPrice, shopCartViewModelMTotalBuTiePriceTabDikouBeforeStringAndShopCartViewModelMTotalBuTiePriceRemoveDouble0);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // With a null model or field, this shows removeDouble0 of 0.0.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPing2ShopcartTotalPrice, shopCartViewModelMTotalSelPriceRemoveDouble0);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.brivadex.qm.shopmall.viewmodel.Pin2ShopCartViewModel shopCartViewModel = mShopCartViewModel;
        // shopCartViewModel != null
        boolean shopCartViewModelJavaLangObjectNull = false;



        // The model is read once into a local, so a concurrent setShopCartViewModel cannot null it
        // between the check and the call. When it is null, the click is ignored.
        shopCartViewModelJavaLangObjectNull = (shopCartViewModel) != (null);
        if (shopCartViewModelJavaLangObjectNull) {




            // The clicked view is passed on. The CheckBox's checked state is then driven back from
            // mChooseAllFlag through the binding above.
            shopCartViewModel.onCheckBoxClick(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: shopCartViewModel.mTotalBuTiePrice
        0x2L: shopCartViewModel.mChooseAllFlag
        0x4L: shopCartViewModel.mTotalSelPrice
        0x8L: shopCartViewModel
        0x10L: invalidate all
        0x20L: shopCartViewModel.mTotalBuTiePrice.get() > 0.0 is false
        0x40L: shopCartViewModel.mTotalBuTiePrice.get() > 0.0 is true
    flag mapping end*/
}
