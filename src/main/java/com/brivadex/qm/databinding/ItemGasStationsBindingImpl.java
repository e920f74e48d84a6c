/*
 * Maps the row layout's views into the ItemGasStationsBinding fields and copies the bean's name
 * and address into two TextViews. The constructor fills a 9-slot array with mapBindings and calls
 * invalidateAll, so the first executeBindings writes both texts. After that, only
 * setGasStationBean marks work, by setting bit 0x1 of mDirtyFlags. No field of the bean is
 * observed, so a changed name or address appears only after the bean is set again or everything is
 * invalidated.
 */
package com.brivadex.qm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brivadex.qm.R;

public class ItemGasStationsBindingImpl extends ItemGasStationsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots for views found by id. Slots 0, 1 and 2 are absent because the root, the name
        // TextView and the address TextView are reached through their layout tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_gas_station_price_tab, 3);
        sViewsWithIds.put(R.id.tv_gas_station_price, 4);
        sViewsWithIds.put(R.id.tv_gas_station_price_tab2, 5);
        sViewsWithIds.put(R.id.layout_gas_station_navi, 6);
        sViewsWithIds.put(R.id.tv_gas_station_navi, 7);
        sViewsWithIds.put(R.id.tv_gas_station_distance, 8);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ItemGasStationsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array must hold slots 0 to 8; slot 8 is the distance TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemGasStationsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observables are watched, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Only the tag-located views (slots 0, 1 and 2) get their tag cleared after mapping.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvGasStationName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone is enough, because the 0x3 mask in executeBindings includes it.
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
        boolean variableSet = true;
        // 6: gasStationBean
        if (6 == variableId) {
            setGasStationBean((com.brivadex.qm.gasdiscount.bean.GasStationInfoBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGasStationBean(@Nullable com.brivadex.qm.gasdiscount.bean.GasStationInfoBean GasStationBean) {
        this.mGasStationBean = GasStationBean;
        synchronized(this) {
            // Every call, even with the same bean, sets the bit and rewrites both texts.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared under the lock, so a bean set during this pass sets a
        // fresh bit instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String gasStationBeanName = null;
        java.lang.String gasStationBeanAddress = null;
        com.brivadex.qm.gasdiscount.bean.GasStationInfoBean gasStationBean = mGasStationBean;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean both strings stay null, and both TextViews end up empty.
                if (gasStationBean != null) {
                    // read gasStationBean.name
                    gasStationBeanName = gasStationBean.getName();
                    // read gasStationBean.address
                    gasStationBeanAddress = gasStationBean.getAddress();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // mboundView2 has no public field, so the address TextView is reachable only through
            // this binding.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, gasStationBeanAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGasStationName, gasStationBeanName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): gasStationBean
        flag 1 (0x2L): null
    flag mapping end*/
}
