/*
 * Implements the address row binding. The constructor finds the layout's views by slot, then calls
 * invalidateAll, which marks everything dirty and requests a rebind. setAddressBean, or
 * setVariable with id 5, stores a bean, sets a dirty bit and requests a rebind. executeBindings
 * later takes and clears the dirty bits under the object lock and writes the name, the phone and a
 * composed address string into three text views. The bean is read as a plain object, so changes
 * made inside it show only after the bean is set again or invalidateAll runs.
 */
package com.brivadex.qm.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.brivadex.qm.R;
import com.brivadex.qm.booking.bean.ReceiveAddressBean;

public class ItemPin2SubmitOrderBindingImpl extends ItemPin2SubmitOrderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Views that carry an id but no bound value, mapped to their slot in the bindings array.
        // Slot 0 is the root and slots 1 to 3 are the bound text views, which are located through
        // their layout tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_confirm_order_address_add, 4);
        sViewsWithIds.put(R.id.rlayout_item_address, 5);
        sViewsWithIds.put(R.id.img_confirm_food_order_address_tab, 6);
    }
    @NonNull
    private final RelativeLayout mboundView0;

    public ItemPin2SubmitOrderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the size of the bindings array, covering slots 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemPin2SubmitOrderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because this binding registers no observable. Slots 6, 5, 3,
        // 1, 2 and 4 are passed in the order of the base constructor's view parameters.
        super(bindingComponent, root, 0
            , (ImageView) bindings[6]
            , (RelativeLayout) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clearing the tags removes the markers used to find bound views once the views have been
        // located.
        this.mboundView0.setTag(null);
        this.tvConfirmFoodOrderAddress.setTag(null);
        this.tvConfirmFoodOrderName.setTag(null);
        this.tvConfirmFoodOrderPhone.setTag(null);
        // Ties this binding to the root view, so a later bind on the same view can return this
        // instance.
        setRootTag(root);
        // Comes last because the rebind it schedules reads the view fields assigned above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit. Assigning it drops any pending bits, because a full
                // refresh recomputes everything they would.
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
        // Only the address bean's id is accepted. Any other id returns false, telling the caller
        // the variable does not belong to this layout.
        if (5 == variableId) {
            setAddressBean((ReceiveAddressBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setAddressBean(@Nullable ReceiveAddressBean AddressBean) {
        this.mAddressBean = AddressBean;
        synchronized(this) {
            // Bit 0x1 marks the bean as changed; OR keeps a pending full-refresh bit.
            mDirtyFlags |= 0x1L;
        }
        // Reports the change under the same id 5 that setVariable accepts.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so no field change ever needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits under the lock, so a setter running during this pass sets a
        // fresh bit and gets its own later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ReceiveAddressBean addressBean = mAddressBean;
        java.lang.String addressText = null;
        java.lang.String addressProvinceText = null;
        java.lang.String addressCityText = null;
        java.lang.String addressAreaText = null;
        java.lang.String addressName = null;
        java.lang.String addressPhone = null;
        java.lang.String addressProvince = null;
        java.lang.String addressArea = null;
        java.lang.String addressCity = null;
        java.lang.String addressAddress = null;

        // Mask 0x3 covers both the bean bit and the full-refresh bit. For example, setAddressBean
        // leaves 0x1, and 0x1 & 0x3 is non-zero, so all three texts are recomputed.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null bean every part stays null, and the name and phone views receive
                // null text.
                if (addressBean != null) {
                    // read addressBean.phone
                    addressPhone = addressBean.getPhone();
                    // read addressBean.province
                    addressProvince = addressBean.getProvince();
                    // read addressBean.area
                    addressArea = addressBean.getArea();
                    // read addressBean.name
                    addressName = addressBean.getName();
                    // read addressBean.city
                    addressCity = addressBean.getCity();
                    // read addressBean.address
                    addressAddress = addressBean.getAddress();
                }

                // @string/address_ + province + city + area + address
                addressProvinceText = tvConfirmFoodOrderAddress.getResources().getString(R.string.address_) + addressProvince;
                // Parts are appended in a fixed order. With province A, city B, area C and address
                // D, the text is the address_ string followed by ABCD. Java appends a null part as
                // the text null.
                addressCityText = addressProvinceText + addressCity;
                addressAreaText = addressCityText + addressArea;
                addressText = addressAreaText + addressAddress;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Uses the same mask as the computation above, so a view is never set from a value
            // left null by a skipped branch.
            TextViewBindingAdapter.setText(this.tvConfirmFoodOrderAddress, addressText);
            TextViewBindingAdapter.setText(this.tvConfirmFoodOrderName, addressName);
            TextViewBindingAdapter.setText(this.tvConfirmFoodOrderPhone, addressPhone);
        }
    }
    /**
     * Starts with every bit set; the constructor body then runs invalidateAll, which replaces it
     * with the full-refresh bit 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): addressBean
        flag 1 (0x2L): null
    flag mapping end*/
}
