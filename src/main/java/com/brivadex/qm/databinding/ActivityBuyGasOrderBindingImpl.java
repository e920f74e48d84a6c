/*
 * Turns the station bean and the view model into text and visibility on six views of the
 * buy-gas-order layout. Setters store a value, OR a bit into mDirtyFlags and request a rebind.
 * executeBindings later snapshots and clears those flags under the object lock and refreshes only
 * the views whose inputs changed. Bit 0x1 marks the station bean, 0x2 the view model and 0x4
 * everything, so the masks 0x5 and 0x6 select the work for each input. The constructor resolves
 * all views once through mapBindings and ends with invalidateAll, so the first pass fills every
 * bound view.
 */
package com.brivadex.qm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brivadex.qm.R;

public class ActivityBuyGasOrderBindingImpl extends ActivityBuyGasOrderBinding  {

    /**
     * There are no included layouts, so sIncludes stays null and mapBindings finds views only by
     * layout tag or through sViewsWithIds.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots 0 to 6 hold the root and the
        // tagged views, so views found by id start at slot 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_buy_gas_order, 7);
        sViewsWithIds.put(R.id.rlayout_gas_station_info, 8);
        sViewsWithIds.put(R.id.tv_buy_gas_order_price_tab, 9);
        sViewsWithIds.put(R.id.layout_gas_station_navi, 10);
        sViewsWithIds.put(R.id.tv_gas_station_navi, 11);
        sViewsWithIds.put(R.id.layout_buy_gas_station_type, 12);
        sViewsWithIds.put(R.id.layout_buy_gas_order_gastype, 13);
        sViewsWithIds.put(R.id.tv_gas_order_gastype_value, 14);
        sViewsWithIds.put(R.id.layout_buy_gas_order_gasno, 15);
        sViewsWithIds.put(R.id.tv_gas_order_gasoil_value, 16);
        sViewsWithIds.put(R.id.layout_buy_gas_station_input, 17);
        sViewsWithIds.put(R.id.etv_gas_order_amount, 18);
        sViewsWithIds.put(R.id.tv_gas_order_amount, 19);
        sViewsWithIds.put(R.id.img_gas_order_clear_amount, 20);
        sViewsWithIds.put(R.id.chb_gas_order_pingan_dikou, 21);
        sViewsWithIds.put(R.id.layout_buy_gas_station_amount, 22);
        sViewsWithIds.put(R.id.tv_buy_gas_order_total_price, 23);
        sViewsWithIds.put(R.id.tv_buy_gas_order_discount_price, 24);
        sViewsWithIds.put(R.id.layout_buy_gas_station_phone, 25);
        sViewsWithIds.put(R.id.etv_gas_order_phone, 26);
        sViewsWithIds.put(R.id.img_buy_gas_order_clear_phone, 27);
        sViewsWithIds.put(R.id.tv_buy_gas_order_submit, 28);
    }
    /**
     * The address text view has no id of its own and is reached only through this field, in slot
     * 5.
     */
    @NonNull
    private final android.widget.TextView mboundView5;

    public ActivityBuyGasOrderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 29 is the size of the bindings array, one slot for each view from index 0 through 28.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private ActivityBuyGasOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // These array indices must line up both with sViewsWithIds and with the base constructor's
        // parameter order. bindings[0] is the root CoordinatorLayout and bindings[1] the main
        // LinearLayout.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[21]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.EditText) bindings[18]
            , (android.widget.EditText) bindings[26]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[11]
            );
        // Clears the tags on the views that were located by tag, now that they have been resolved.
        this.coordinatorlayoutBuyGasOrder.setTag(null);
        this.layoutGasOrderMain.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.tvBuyGasOrderName.setTag(null);
        this.tvBuyGasOrderPrice.setTag(null);
        this.tvBuyGasOrderPriceOld.setTag(null);
        this.tvGasStationDistance.setTag(null);
        setRootTag(root);
        // Runs last so that every field is assigned before the first rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing any partial flags with the single everything
                // bit that both masks include.
                mDirtyFlags = 0x4L;
        }
        // Only schedules a pass; the views change when executeBindings later runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The check is made under the lock because the setters change the flags from whichever
            // thread calls them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable ids 3 and 1 match the ids these setters pass to notifyPropertyChanged. Any
        // other id returns false and stores nothing.
        if (3 == variableId) {
            setGasStationInfoBean((com.brivadex.qm.gasdiscount.bean.GasStationInfoBean) variable);
        }
        else if (1 == variableId) {
            setBuyGasOrderViewModel((com.brivadex.qm.gasdiscount.viewmodel.BuyGasOrderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGasStationInfoBean(@Nullable com.brivadex.qm.gasdiscount.bean.GasStationInfoBean GasStationInfoBean) {
        this.mGasStationInfoBean = GasStationInfoBean;
        // The flag is set before notifying and rebinding, so a pass triggered by either one sees
        // the new value as dirty.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setBuyGasOrderViewModel(@Nullable com.brivadex.qm.gasdiscount.viewmodel.BuyGasOrderViewModel BuyGasOrderViewModel) {
        this.mBuyGasOrderViewModel = BuyGasOrderViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so changes inside the bean or view model reach the
        // views only when a setter or invalidateAll runs again.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reading and zeroing the flags in one locked step means a setter called during this pass
        // sets fresh bits and triggers another pass, so its change is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied to locals so the whole pass works from one consistent pair of inputs.
        com.brivadex.qm.gasdiscount.bean.GasStationInfoBean gasStationInfoBean = mGasStationInfoBean;
        com.brivadex.qm.gasdiscount.viewmodel.BuyGasOrderViewModel buyGasOrderViewModel = mBuyGasOrderViewModel;
        double gasStationInfoBeanDistance = 0.0;
        java.lang.String gasStationInfoBeanName = null;
        boolean gasStationInfoBeanDistanceGreaterThanIntegerMIN_VALUE0 = false;
        java.lang.String gasStationInfoBeanDistanceConvertGasStationInfoBeanDistanceJavaLangObjectTvGasStationDistanceGetResourcesGetStringRKm = null;
        java.lang.String gasStationInfoBeanAddress = null;
        java.lang.String buyGasOrderViewModelCountryPriceJavaLangObjectTvBuyGasOrderPriceOldGetResourcesGetStringRInternationalPriceTab = null;
        java.lang.String buyGasOrderViewModelCountryPrice = null;
        java.lang.String buyGasOrderViewModelDiscountPrice = null;

        if ((dirtyFlags & 0x5L) != 0) {



                // A null bean leaves the name and address null and the distance at 0.0, so the
                // distance view ends up hidden.
                if (gasStationInfoBean != null) {
                    // read gasStationInfoBean.name
                    gasStationInfoBeanName = gasStationInfoBean.getName();
                    // read gasStationInfoBean.distance
                    gasStationInfoBeanDistance = gasStationInfoBean.getDistance();
                    // read gasStationInfoBean.address
                    gasStationInfoBeanAddress = gasStationInfoBean.getAddress();
                }


                // read gasStationInfoBean.distance > 0
                gasStationInfoBeanDistanceGreaterThanIntegerMIN_VALUE0 = (gasStationInfoBeanDistance) > (0.0);
                if((dirtyFlags & 0x5L) != 0) {
                    // For a distance of 3.5 the test is true and the view is shown with
                    // removeDouble0's text followed by the km_unit string. A distance of 0.0, a
                    // null bean or a negative distance takes the hidden branch, though the view
                    // still receives text.
                    if(gasStationInfoBeanDistanceGreaterThanIntegerMIN_VALUE0) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                // read NumberUtil.removeDouble0(gasStationInfoBean.distance)
                gasStationInfoBeanDistanceConvertGasStationInfoBeanDistanceJavaLangObjectTvGasStationDistanceGetResourcesGetStringRKm = com.brivadex.qm.util.NumberUtil.removeDouble0(gasStationInfoBeanDistance);
                // read NumberUtil.removeDouble0(gasStationInfoBean.distance) + @string/km_unit
                gasStationInfoBeanDistanceConvertGasStationInfoBeanDistanceJavaLangObjectTvGasStationDistanceGetResourcesGetStringRKm = gasStationInfoBeanDistanceConvertGasStationInfoBeanDistanceJavaLangObjectTvGasStationDistanceGetResourcesGetStringRKm + tvGasStationDistance.getResources().getString(R.string.km_unit);
        }

        if ((dirtyFlags & 0x6L) != 0) {



                // Both prices are read as strings and used as they are, with no formatting applied
                // here.
                if (buyGasOrderViewModel != null) {
                    // read buyGasOrderViewModel.countryPrice
                    buyGasOrderViewModelCountryPrice = buyGasOrderViewModel.getCountryPrice();
                    // read buyGasOrderViewModel.discountPrice
                    buyGasOrderViewModelDiscountPrice = buyGasOrderViewModel.getDiscountPrice();
                }


                // read @string/international_price_tab + buyGasOrderViewModelCountryPrice
                buyGasOrderViewModelCountryPriceJavaLangObjectTvBuyGasOrderPriceOldGetResourcesGetStringRInternationalPriceTab = tvBuyGasOrderPriceOld.getResources().getString(R.string.international_price_tab) + buyGasOrderViewModelCountryPrice;
        }
        // Views are written only after all values are computed, and only for the input whose bit
        // is set, so a view-model change leaves the station views untouched.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, gasStationInfoBeanAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBuyGasOrderName, gasStationInfoBeanName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGasStationDistance, gasStationInfoBeanDistanceConvertGasStationInfoBeanDistanceJavaLangObjectTvGasStationDistanceGetResourcesGetStringRKm);
            // shown only for a positive distance
            this.tvGasStationDistance.setVisibility(gasStationInfoBeanDistanceGreaterThanIntegerMIN_VALUE0 ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBuyGasOrderPrice, buyGasOrderViewModelDiscountPrice);
            // The old-price view shows the international_price_tab string followed directly by the
            // country price.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBuyGasOrderPriceOld, buyGasOrderViewModelCountryPriceJavaLangObjectTvBuyGasOrderPriceOldGetResourcesGetStringRInternationalPriceTab);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
