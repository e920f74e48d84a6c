/*
 * Fills the hotel order detail screen from a hotel order bean: it sets the text views and shows or
 * hides one row. The constructor finds all 24 views through mapBindings, passes the views that
 * have ids to the parent class and keeps the tagged views locally, then calls invalidateAll to
 * queue a first full bind. Setting or changing the bean raises a dirty bit and requests a rebind.
 * executeBindings later reads the bean once and pushes every derived value to the views.
 * mDirtyFlags is shared by these paths and is changed only inside synchronized blocks.
 */
package com.brivadex.qm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivadex.qm.R;

public class ActivityHotelOrderDetailBindingImpl extends ActivityHotelOrderDetailBinding {

    /**
     * Null because this layout includes no other binding layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 12 to 23 of the bindings array. Slots 0 to 11 hold views found by
        // their expression tags, so the two ranges must stay apart within the array size of 24
        // passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_hotel_order_detail, 12);
        sViewsWithIds.put(R.id.layout_hotel_order_detail_status, 13);
        sViewsWithIds.put(R.id.tv_hotel_order_detail_status, 14);
        sViewsWithIds.put(R.id.tv_hotel_order_detail_tip, 15);
        sViewsWithIds.put(R.id.tv_hotel_order_refund_detail, 16);
        sViewsWithIds.put(R.id.tv_hotel_order_detail_needpay, 17);
        sViewsWithIds.put(R.id.layout_hotel_order_detail_date, 18);
        sViewsWithIds.put(R.id.tv_hotel_order_detail_amount, 19);
        sViewsWithIds.put(R.id.tv_hotel_order_detail_refund_status, 20);
        sViewsWithIds.put(R.id.layout_hotel_order_detail_address, 21);
        sViewsWithIds.put(R.id.tv_hotel_order_detail_navigation, 22);
        sViewsWithIds.put(R.id.tv_hotel_order_detail_copy, 23);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    /**
     * There is no mboundView6: slot 6 holds the address text view, which the parent keeps as
     * tvHotelOrderDetailAddress.
     */
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;

    /**
     * Public entry point. mapBindings walks the root once and returns the 24-slot array that the
     * private constructor casts from.
     */
    public ActivityHotelOrderDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ActivityHotelOrderDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 reserves one observed field, local id 0, for the hotel order bean. The
        // casts that follow must match the parent constructor's parameter order, so a change to
        // the slot table moves these indexes.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[13]
            , (android.view.View) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to find this view. The same step is repeated for
        // every locally kept view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.tvHotelOrderDetailAddress.setTag(null);
        setRootTag(root);
        // Queues the first bind even before a bean is set, so the views start from the null-bean
        // defaults.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means rebind everything. It replaces any pending bits rather than adding
                // to them, which loses nothing because executeBindings treats 0x1 and 0x2 alike
                // through the 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the lock, so a bit set on another thread by a bean change is seen here.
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
        // Only variable id 4 is handled, the same id this class passes to notifyPropertyChanged.
        // Any other id returns false and the value is ignored.
        if (4 == variableId) {
            setHotelOrderBean((com.brivadex.qm.hotel.bean.HotelOrderBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHotelOrderBean(@Nullable com.brivadex.qm.hotel.bean.HotelOrderBean HotelOrderBean) {
        // Registers the new bean as local field 0, so the bean's change notifications reach
        // onFieldChange.
        updateRegistration(0, HotelOrderBean);
        this.mHotelOrderBean = HotelOrderBean;
        synchronized(this) {
            // Bit 0x1 marks the bean as changed. It is ORed in so that a pending full invalidation
            // (0x2) is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only one registered, by setHotelOrderBean. Any other id reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeHotelOrderBean((com.brivadex.qm.hotel.bean.HotelOrderBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHotelOrderBean(com.brivadex.qm.hotel.bean.HotelOrderBean HotelOrderBean, int fieldId) {
        // Only fieldId 0, a change of the whole bean, marks it dirty. A notification for any other
        // fieldId returns false and causes no rebind.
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
        // Copies and clears the flags in one locked step. A change that arrives while the views
        // are being set raises fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These are the defaults when the bean is null: numbers stay 0 and strings stay null. The
        // plain text views are then cleared, while the day, room and price texts are still built
        // from zero values.
        double hotelOrderBeanRealPayPrice = 0.0;
        com.brivadex.qm.hotel.bean.HotelOrderBean hotelOrderBean = mHotelOrderBean;
        java.lang.String hotelOrderBeanRealPayPriceJavaLangString = null;
        java.lang.String hotelOrderBeanHotelInfoAddress = null;
        java.lang.String hotelOrderBeanRoomNumStringJavaLangObjectJavaLangString = null;
        int hotelOrderBeanDayNum = 0;
        int hotelOrderBeanRoomNum = 0;
        java.lang.String hotelOrderBeanDayNumJavaLangString = null;
        java.lang.String hotelOrderBeanDayNumStringJavaLangObjectJavaLangString = null;
        java.lang.String hotelOrderBeanTotalDateInfo = null;
        java.lang.String hotelOrderBeanName = null;
        int boundView10JavaLangStringHotelOrderBeanPayDateTimeVIEWVISIBLEVIEWGONE = 0;
        java.lang.String hotelOrderBeanPayDateTime = null;
        java.lang.String hotelOrderBeanHotelInfoName = null;
        java.lang.String hotelOrderBeanId = null;
        java.lang.String hotelOrderBeanPhone = null;
        boolean boundView10JavaLangStringHotelOrderBeanPayDateTimeBoolean = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // All getters are read in this one block, so the bean is queried once per bind
                // pass.
                if (hotelOrderBean != null) {
                    // read hotelOrderBean.name
                    hotelOrderBeanName = hotelOrderBean.getName();
                    // read hotelOrderBean.realPayPrice
                    hotelOrderBeanRealPayPrice = hotelOrderBean.getRealPayPrice();
                    // read hotelOrderBean.hotelInfoName
                    hotelOrderBeanHotelInfoName = hotelOrderBean.getHotelInfoName();
                    // read hotelOrderBean.hotelInfoAddress
                    hotelOrderBeanHotelInfoAddress = hotelOrderBean.getHotelInfoAddress();
                    // read hotelOrderBean.payDateTime
                    hotelOrderBeanPayDateTime = hotelOrderBean.getPayDateTime();
                    // read hotelOrderBean.dayNum
                    hotelOrderBeanDayNum = hotelOrderBean.getDayNum();
                    // read hotelOrderBean.id
                    hotelOrderBeanId = hotelOrderBean.getId();
                    // read hotelOrderBean.totalDateInfo
                    hotelOrderBeanTotalDateInfo = hotelOrderBean.getTotalDateInfo();
                    // read hotelOrderBean.roomNum
                    hotelOrderBeanRoomNum = hotelOrderBean.getRoomNum();
                    // read hotelOrderBean.phone
                    hotelOrderBeanPhone = hotelOrderBean.getPhone();
                }


                // read NumberUtil.removeDouble0(hotelOrderBean.realPayPrice)
                hotelOrderBeanRealPayPriceJavaLangString = com.brivadex.qm.util.NumberUtil.removeDouble0(hotelOrderBeanRealPayPrice);
                // read StringUtil.isEmpty(hotelOrderBean.payDateTime)
                boundView10JavaLangStringHotelOrderBeanPayDateTimeBoolean = com.netease.nim.uikit.common.util.string.StringUtil.isEmpty(hotelOrderBeanPayDateTime);
                // read @string/gong + hotelOrderBean.dayNum
                hotelOrderBeanDayNumStringJavaLangObjectJavaLangString = (mboundView2.getResources().getString(R.string.gong)) + (hotelOrderBeanDayNum);
                // read hotelOrderBean.roomNum+ @string/h_jian
                hotelOrderBeanRoomNumStringJavaLangObjectJavaLangString = (hotelOrderBeanRoomNum) + (mboundView3.getResources().getString(R.string.h_jian));
            // Sets branch bit 0x8 for an empty payDateTime and 0x4 otherwise, only in the local
            // copy. mDirtyFlags is not affected.
            if((dirtyFlags & 0x3L) != 0) {
                // The LinearLayout mboundView10 becomes VISIBLE when StringUtil.isEmpty reports
                // payDateTime empty, and GONE when it has text.
                if(boundView10JavaLangStringHotelOrderBeanPayDateTimeBoolean) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read StringUtil.isEmpty(hotelOrderBean.payDateTime) ? View.VISIBLE : View.GONE
                boundView10JavaLangStringHotelOrderBeanPayDateTimeVIEWVISIBLEVIEWGONE = ((boundView10JavaLangStringHotelOrderBeanPayDateTimeBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read @string/hotel_house_free + NumberUtil.removeDouble0(hotelOrderBean.realPayPrice)
                hotelOrderBeanRealPayPriceJavaLangString = (mboundView4.getResources().getString(R.string.hotel_house_free)) + (hotelOrderBeanRealPayPriceJavaLangString);
                // read (@string/gong + hotelOrderBean.dayNum)+ @string/night
                hotelOrderBeanDayNumJavaLangString = (hotelOrderBeanDayNumStringJavaLangObjectJavaLangString) + (mboundView2.getResources().getString(R.string.night));
        }
        // Example: with dayNum 2 and roomNum 1, mboundView2 shows the gong string, then 2, then
        // the night string. mboundView3 shows 1 followed by the h_jian string. mboundView4 shows
        // the hotel_house_free string followed by removeDouble0 of realPayPrice.
        if ((dirtyFlags & 0x3L) != 0) {

            // mboundView1 gets totalDateInfo and mboundView11 gets payDateTime unchanged. Only the
            // day, room and price texts are built from string resources.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, hotelOrderBeanTotalDateInfo);
            this.mboundView10.setVisibility(boundView10JavaLangStringHotelOrderBeanPayDateTimeVIEWVISIBLEVIEWGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, hotelOrderBeanPayDateTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, hotelOrderBeanDayNumJavaLangString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, hotelOrderBeanRoomNumStringJavaLangObjectJavaLangString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, hotelOrderBeanRealPayPriceJavaLangString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, hotelOrderBeanHotelInfoName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, hotelOrderBeanId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, hotelOrderBeanName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, hotelOrderBeanPhone);
            // The address goes to the parent's tvHotelOrderDetailAddress field, the view in slot
            // 6.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHotelOrderDetailAddress, hotelOrderBeanHotelInfoAddress);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
