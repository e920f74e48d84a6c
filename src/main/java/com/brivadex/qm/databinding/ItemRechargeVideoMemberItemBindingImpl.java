/*
 * Fills a member item's three text views, holding the name, the discount amount and a price line,
 * from a RechargeVideoInfoBean. The setter and invalidateAll set dirty bits and request a rebind.
 * executeBindings then takes and clears the bits under the lock and recomputes all three texts.
 * Both amounts go through NumberUtil.removeDouble0, and the price line wraps the face price
 * between the official_price and yuan string resources.
 */
package com.brivadex.qm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brivadex.qm.R;

public class ItemRechargeVideoMemberItemBindingImpl extends ItemRechargeVideoMemberItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the container has an id entry. The text views in slots 1 to 3 are found by their
        // binding tags.
        sViewsWithIds.put(R.id.layout_item_recharge_video_member, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ItemRechargeVideoMemberItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the size of the bindings array: the root, three text views and the container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemRechargeVideoMemberItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing 0 means no observable fields are tracked. Slot 4 is the container exposed as a
        // public field.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 lies inside the 0x3 mask that executeBindings checks, so every text is
                // recomputed even with no bean set.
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
        // Returns false for ids other than 20. A value of the wrong type fails the cast.
        boolean variableSet = true;
        // 20: BR id of videoInfoBean
        if (20 == variableId) {
            setVideoInfoBean((com.brivadex.qm.recharge.bean.RechargeVideoInfoBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVideoInfoBean(@Nullable com.brivadex.qm.recharge.bean.RechargeVideoInfoBean VideoInfoBean) {
        this.mVideoInfoBean = VideoInfoBean;
        synchronized(this) {
            // The OR keeps any pending full-invalidation bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so nothing is ever handled here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock lets a setter call made during binding schedule
            // another pass instead of being lost.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // videoInfoBean.name
        java.lang.String videoInfoBeanName = null;
        // videoInfoBean
        com.brivadex.qm.recharge.bean.RechargeVideoInfoBean videoInfoBean = mVideoInfoBean;
        // videoInfoBean.maxDiscountAmount
        double videoInfoBeanMaxDiscountAmount = 0.0;
        // videoInfoBean.facePrice
        double videoInfoBeanFacePrice = 0.0;
        // remove double 0: videoInfoBean.maxDiscountAmount
        java.lang.String videoInfoBeanMaxDiscountAmountNumberUtilRemoveDouble0 = null;
        // remove double 0: videoInfoBean.facePrice
        java.lang.String videoInfoBeanFacePriceNumberUtilRemoveDouble0 = null;
        // @string/official_price + remove double 0: videoInfoBean.facePrice + @string/yuan
        java.lang.String officialPriceVideoInfoBeanFacePriceYuan = null;

        // Either a new bean (0x1) or a full invalidation (0x2) leads to the same complete
        // recompute.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean the name stays null, but both amounts keep their 0.0 defaults.
                // Those defaults are still formatted, so the price line shows official_price, the
                // formatted 0.0 and yuan rather than going empty.
                if (videoInfoBean != null) {
                    // read videoInfoBean.name
                    videoInfoBeanName = videoInfoBean.getName();
                    // read videoInfoBean.maxDiscountAmount
                    videoInfoBeanMaxDiscountAmount = videoInfoBean.getMaxDiscountAmount();
                    // read videoInfoBean.facePrice
                    videoInfoBeanFacePrice = videoInfoBean.getFacePrice();
                }


                // read remove double 0: videoInfoBean.maxDiscountAmount
                videoInfoBeanMaxDiscountAmountNumberUtilRemoveDouble0 = com.brivadex.qm.util.NumberUtil.removeDouble0(videoInfoBeanMaxDiscountAmount);
                // read remove double 0: videoInfoBean.facePrice
                videoInfoBeanFacePriceNumberUtilRemoveDouble0 = com.brivadex.qm.util.NumberUtil.removeDouble0(videoInfoBeanFacePrice);
                // read @string/official_price + remove double 0: videoInfoBean.facePrice + @string/yuan
                officialPriceVideoInfoBeanFacePriceYuan = mboundView3.getResources().getString(R.string.official_price) + videoInfoBeanFacePriceNumberUtilRemoveDouble0 + mboundView3.getResources().getString(R.string.yuan);
        }
        // The same mask as above, so the texts are written whenever they were recomputed.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, videoInfoBeanName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, videoInfoBeanMaxDiscountAmountNumberUtilRemoveDouble0);
            // The string resources are read through mboundView3's resources, so they follow that
            // view's configuration.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, officialPriceVideoInfoBeanFacePriceYuan);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): videoInfoBean
        flag 1 (0x2L): null
    flag mapping end*/
}
