/*
 * Fills a refuelling order item with the station name, pay time, real pay price and a type line
 * from a GasOrderStatusBean. Dirty bits set by the setter and by invalidateAll tell
 * executeBindings, which runs later, to read the bean again and rebuild every text. The type line
 * joins oilCode, the line_jiange string, oilVolume and the l string. The price layout and the
 * status, cancel and pay views are only looked up and never written here.
 */
package com.brivadex.qm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brivadex.qm.R;

public class ItemRefuelingCenterGasBindingImpl extends ItemRefuelingCenterGasBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Maps ids to bindings array slots 5 to 8. Slots 1 to 4 (name, type, time and price) are
        // found by their binding tags instead.
        sViewsWithIds.put(R.id.layout_refueling_center_gas_price, 5);
        sViewsWithIds.put(R.id.tv_refueling_gas_order_status, 6);
        sViewsWithIds.put(R.id.tv_refueling_gas_order_cancel, 7);
        sViewsWithIds.put(R.id.tv_refueling_gas_order_pay, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView4;

    public ItemRefuelingCenterGasBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the size of the bindings array, slots 0 through 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemRefuelingCenterGasBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order decides the mapping. Slot 1 goes to the name view, slot 3 to the time
        // view and slot 2 to the type view, so the slot number does not follow the field order.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        // The tags are cleared once mapBindings has used them to find the bound views.
        this.mboundView4.setTag(null);
        this.tvItemRefuelingCenterName.setTag(null);
        this.tvItemRefuelingCenterTime.setTag(null);
        this.tvItemRefuelingCenterType.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 lies inside the 0x3 mask, so a full invalidation rebuilds every text even
                // with no bean set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Also true for the all-ones starting value of mDirtyFlags, before the constructor's
            // invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids other than 2. A value of the wrong type fails the cast.
        boolean variableSet = true;
        // 2: BR id of gasOrderStatusBean
        if (2 == variableId) {
            setGasOrderStatusBean((com.brivadex.qm.gasdiscount.bean.GasOrderStatusBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setGasOrderStatusBean(@Nullable com.brivadex.qm.gasdiscount.bean.GasOrderStatusBean GasOrderStatusBean) {
        this.mGasOrderStatusBean = GasOrderStatusBean;
        synchronized(this) {
            // The OR keeps any pending full-invalidation bit. The bean is stored before the bit is
            // set.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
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
            // Copying and clearing under the lock lets a setter call made during binding schedule
            // another pass.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // gasOrderStatusBean
        com.brivadex.qm.gasdiscount.bean.GasOrderStatusBean gasOrderStatusBean = mGasOrderStatusBean;
        // gasOrderStatusBean.realPayPrice
        java.lang.String gasOrderStatusBeanRealPayPrice = null;
        // gasOrderStatusBean.oilVolume
        java.lang.String gasOrderStatusBeanOilVolume = null;
        // gasOrderStatusBean.oilCode
        java.lang.String gasOrderStatusBeanOilCode = null;
        // gasOrderStatusBean.gasStationName
        java.lang.String gasOrderStatusBeanGasStationName = null;
        // gasOrderStatusBean.payDateTime
        java.lang.String gasOrderStatusBeanPayDateTime = null;
        // gasOrderStatusBean.oilCode + @string/line_jiange
        java.lang.String gasOrderStatusBeanOilCodeAndroidStringLine_jiange = null;
        // gasOrderStatusBean.oilCode + @string/line_jiange + gasOrderStatusBean.oilVolume
        java.lang.String gasOrderStatusBeanOilCodeAndroidStringLine_jiangeGasOrderStatusBeanOilVolume = null;
        // gasOrderStatusBean.oilCode + @string/line_jiange + gasOrderStatusBean.oilVolume + @string/l
        java.lang.String gasOrderStatusBeanOilCodeAndroidStringLine_jiangeGasOrderStatusBeanOilVolumeAndroidStringL = null;

        // Either a new bean (0x1) or a full invalidation (0x2) leads to the same complete
        // recompute.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean all five strings stay null. Java string concatenation then
                // turns each null into the text "null", so the type line still gets the two
                // resource strings around those pieces rather than going empty.
                if (gasOrderStatusBean != null) {
                    // read gasOrderStatusBean.realPayPrice
                    gasOrderStatusBeanRealPayPrice = gasOrderStatusBean.getRealPayPrice();
                    // read gasOrderStatusBean.oilCode
                    gasOrderStatusBeanOilCode = gasOrderStatusBean.getOilCode();
                    // read gasOrderStatusBean.oilVolume
                    gasOrderStatusBeanOilVolume = gasOrderStatusBean.getOilVolume();
                    // read gasOrderStatusBean.gasStationName
                    gasOrderStatusBeanGasStationName = gasOrderStatusBean.getGasStationName();
                    // read gasOrderStatusBean.payDateTime
                    gasOrderStatusBeanPayDateTime = gasOrderStatusBean.getPayDateTime();
                }


                // read gasOrderStatusBean.oilCode + @string/line_jiange
                gasOrderStatusBeanOilCodeAndroidStringLine_jiange = gasOrderStatusBeanOilCode + tvItemRefuelingCenterType.getResources().getString(R.string.line_jiange);


                // read gasOrderStatusBean.oilCode + @string/line_jiange + gasOrderStatusBean.oilVolume
                gasOrderStatusBeanOilCodeAndroidStringLine_jiangeGasOrderStatusBeanOilVolume = gasOrderStatusBeanOilCodeAndroidStringLine_jiange + gasOrderStatusBeanOilVolume;


                // read gasOrderStatusBean.oilCode + @string/line_jiange + gasOrderStatusBean.oilVolume + @string/l
                gasOrderStatusBeanOilCodeAndroidStringLine_jiangeGasOrderStatusBeanOilVolumeAndroidStringL = gasOrderStatusBeanOilCodeAndroidStringLine_jiangeGasOrderStatusBeanOilVolume + tvItemRefuelingCenterType.getResources().getString(R.string.l);
        }
        // The same mask as above, so the four texts are written whenever they were recomputed.
        if ((dirtyFlags & 0x3L) != 0) {

            // mboundView4 has no public field, so only this binding sets the real pay price text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, gasOrderStatusBeanRealPayPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemRefuelingCenterName, gasOrderStatusBeanGasStationName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemRefuelingCenterTime, gasOrderStatusBeanPayDateTime);
            // The resource strings inside this text were read through tvItemRefuelingCenterType's
            // resources, so they follow that view's configuration.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemRefuelingCenterType, gasOrderStatusBeanOilCodeAndroidStringLine_jiangeGasOrderStatusBeanOilVolumeAndroidStringL);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): gasOrderStatusBean
        flag 1 (0x2L): null
    flag mapping end*/
}
