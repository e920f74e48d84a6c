/*
 * Maps the item_hotel_orders row into the ItemHotelOrdersBinding fields and writes the order's
 * hotel name, stay dates, room count and paid price into four tagged TextViews. The bean is an
 * observable, registered in slot 0, so a change it reports rebinds the row; setting a new bean
 * sets bit 0x1 and invalidateAll sets 0x2.
 */
package com.brivadex.qm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brivadex.qm.R;

/**
 * Tagged views in the layout become the private mboundView fields, the four id views the public
 * fields of ItemHotelOrdersBinding; the row has one observed variable, the bean.
 */
public class ItemHotelOrdersBindingImpl extends ItemHotelOrdersBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 0 to 4 are the root and the four bound TextViews, found by their tags.
        sViewsWithIds = new android.util.SparseIntArray();
        // Views with ids take slots 5 to 8, after the tagged ones; the constructor reads them back
        // from bindings by these indices.
        sViewsWithIds.put(R.id.img_hotel_orders_icon, 5);
        sViewsWithIds.put(R.id.tv_hotel_orders_status, 6);
        sViewsWithIds.put(R.id.tv_hotel_orders_cancel, 7);
        sViewsWithIds.put(R.id.tv_hotel_orders_pay, 8);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    public ItemHotelOrdersBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the slot count, 0 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemHotelOrdersBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observed local fields, the bean in slot 0. The views follow the
        // parent's parameter order, icon, cancel, pay, status, hence slots 5, 7, 8, 6.
        super(bindingComponent, root, 1
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tags drops the markers used to find each view once it is mapped; setRootTag
        // then links the root to this binding.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass writes the four texts even before a bean is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing loses nothing, since executeBindings treats 0x1 and
                // 0x2 alike through the 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The field starts with all bits set, so a new binding reports pending work until its
            // first executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 4: HotelOrderBean
        if (4 == variableId) {
            setHotelOrderBean((com.brivadex.qm.hotel.bean.HotelOrderBean) variable);
        }
        else {
            // Any other variable id leaves the binding unchanged and returns false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHotelOrderBean(@Nullable com.brivadex.qm.hotel.bean.HotelOrderBean HotelOrderBean) {
        // Moves the change listener in slot 0 from the previous bean to this one, so onFieldChange
        // reports changes of the new bean only.
        updateRegistration(0, HotelOrderBean);
        this.mHotelOrderBean = HotelOrderBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that variable 4 changed; the rebind is only scheduled,
        // running later in executeBindings.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHotelOrderBean((com.brivadex.qm.hotel.bean.HotelOrderBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHotelOrderBean(com.brivadex.qm.hotel.bean.HotelOrderBean HotelOrderBean, int fieldId) {
        // Field id 0 is a whole-object change notification; a change to one property, reported
        // under another id, returns false and does not rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and cleared under the lock, so a change arriving mid-pass sets fresh
            // flags for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.brivadex.qm.hotel.bean.HotelOrderBean hotelOrderBean = mHotelOrderBean;
        java.lang.String hotelOrderBeanHotelInfoName = null;
        java.lang.String hotelOrderBeanTotalDateInfo = null;
        int hotelOrderBeanRoomNum = 0;
        double hotelOrderBeanRealPayPrice = 0.0;
        java.lang.String hotelOrderBeanRoomNumHJian = null;
        java.lang.String moneyTagHotelOrderBeanRealPayPrice = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null bean the name and dates stay null, the room count 0 and the price
                // 0.0, so the row still shows the unit text and the money tag with removeDouble0
                // of 0.0.
                if (hotelOrderBean != null) {
                    // read hotelOrderBean.hotelInfoName
                    hotelOrderBeanHotelInfoName = hotelOrderBean.getHotelInfoName();
                    // read hotelOrderBean.totalDateInfo
                    hotelOrderBeanTotalDateInfo = hotelOrderBean.getTotalDateInfo();
                    // read hotelOrderBean.roomNum
                    hotelOrderBeanRoomNum = hotelOrderBean.getRoomNum();
                    // read hotelOrderBean.realPayPrice
                    hotelOrderBeanRealPayPrice = hotelOrderBean.getRealPayPrice();
                }
                // read hotelOrderBean.roomNum + @string/h_jian
                hotelOrderBeanRoomNumHJian = (hotelOrderBeanRoomNum) + (mboundView3.getResources().getString(R.string.h_jian));
                // read @string/money_tag + NumberUtil.removeDouble0(hotelOrderBean.realPayPrice)
                moneyTagHotelOrderBeanRealPayPrice = (mboundView4.getResources().getString(R.string.money_tag)) + (com.brivadex.qm.util.NumberUtil.removeDouble0(hotelOrderBeanRealPayPrice));
        }
        // Both dirty bits lead to all four texts being written together; no view is updated on its
        // own.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, hotelOrderBeanHotelInfoName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, hotelOrderBeanTotalDateInfo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, hotelOrderBeanRoomNumHJian);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, moneyTagHotelOrderBeanRealPayPrice);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): HotelOrderBean
        flag 1 (0x2L): null
    flag mapping end*/
}
