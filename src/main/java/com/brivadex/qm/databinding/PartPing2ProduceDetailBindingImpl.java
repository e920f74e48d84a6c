/*
 * Supplies the concrete view lookup and the text binding for the produce detail part. The
 * constructor maps the inflated tree into 14 slots, hands them to the parent fields, and then
 * invalidates everything, so the first pass of executeBindings writes every text. setGoodSkuBean
 * and invalidateAll only set bits in mDirtyFlags and request a rebind. executeBindings later takes
 * and clears those bits under the lock, reads four amounts from the bean and writes four
 * TextViews. Nothing inside the bean is observed, so an edited bean shows its new values only
 * after setGoodSkuBean or invalidateAll is called again.
 */
package com.brivadex.qm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brivadex.qm.R;

public class PartPing2ProduceDetailBindingImpl extends PartPing2ProduceDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an android id but no binding expression go to slots 5 to 13. Slots 0 to
        // 4 hold the root and the four expression-bound TextViews, which mapBindings finds through
        // their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rlayout_pingan_prodetail_zhekou_info, 5);
        sViewsWithIds.put(R.id.layout_pingan_pro_detail_butie, 6);
        sViewsWithIds.put(R.id.tv_pingan_pro_detail_dikou, 7);
        sViewsWithIds.put(R.id.tv_pingan_pro_detail_dikou_tab, 8);
        sViewsWithIds.put(R.id.tv_pingan_pro_detail_name, 9);
        sViewsWithIds.put(R.id.layout_pin2_pro_detail_descript, 10);
        sViewsWithIds.put(R.id.layout_pin2_pro_detail_descript_infos, 11);
        sViewsWithIds.put(R.id.layout_pin2_pro_detail_sel_address, 12);
        sViewsWithIds.put(R.id.tv_pin2_pro_detail_loaction, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * 14 is the total slot count, covering indices 0 to 13 across the tagged views and the id-only
     * views.
     */
    public PartPing2ProduceDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    /**
     * Slot order must match the parent constructor's parameters. For example, slot 1 becomes
     * tvPinganProDetailPrice, slot 2 tvPinganProductDetailButiePing, slot 3
     * tvPinganProDetailOriginPrice and slot 4 tvPingan2ProductDetailOtherPrice.
     */
    private PartPing2ProduceDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (com.brivadex.qm.widget.AppendViewAfterTextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Once mapBindings has found the tagged views, their binding tags are cleared so they do
        // not stay on the views.
        this.mboundView0.setTag(null);
        this.tvPingan2ProductDetailOtherPrice.setTag(null);
        this.tvPinganProDetailOriginPrice.setTag(null);
        this.tvPinganProDetailPrice.setTag(null);
        this.tvPinganProductDetailButiePing.setTag(null);
        // Marks the root with this binding, so a later lookup on the same view returns this
        // instance.
        setRootTag(root);
        // This must come last. The all-ones field initializer already ran before this body, and
        // invalidateAll narrows the flags to 0x2 and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replacing the flags with 0x2 still passes the 0x3 test in executeBindings, so
                // every text is rewritten.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that guards every write to mDirtyFlags. There are no child
        // bindings, so these flags alone decide the result.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than 7, so a caller setting variables generically can
        // tell this layout lacks that variable. A value for id 7 that is not a GoodSkuBean throws
        // ClassCastException.
        boolean variableSet = true;
        // 7: goodSkuBean
        if (7 == variableId) {
            setGoodSkuBean((com.brivadex.qm.shopmall.bean.GoodSkuBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGoodSkuBean(@Nullable com.brivadex.qm.shopmall.bean.GoodSkuBean GoodSkuBean) {
        // The field is written before the flag, so the rebind that follows reads the new bean.
        // notifyPropertyChanged(7) informs property listeners of goodSkuBean.
        this.mGoodSkuBean = GoodSkuBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock. A setter that runs during this pass then
        // sets fresh bits and queues another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // When the bean is null, these 0.0 defaults are what get formatted, so old values are
        // replaced rather than left on screen.
        double goodSkuBeanMaxDiscountAmount = 0.0;
        com.brivadex.qm.shopmall.bean.GoodSkuBean goodSkuBean = mGoodSkuBean;
        double goodSkuBeanOriginalPrice = 0.0;
        double goodSkuBeanMaxDeductionAmount = 0.0;
        double goodSkuBeanShowPrice = 0.0;
        java.lang.String goodSkuBeanMaxDiscountAmountJavaLangObjectNullGoodSkuBeanMaxDiscountAmountToStringGoodSkuBeanMaxDiscountAmount = null;
        java.lang.String goodSkuBeanOriginalPriceJavaLangObjectNullGoodSkuBeanOriginalPriceToStringGoodSkuBeanOriginalPrice = null;
        java.lang.String tvPinganProductDetailButiePingResourcesGetStringR2ButieJavaLangObjectNullGoodSkuBeanMaxDeductionAmountToStringGoodSkuBeanMaxDeductionAmount = null;
        java.lang.String goodSkuBeanShowPriceJavaLangObjectNullGoodSkuBeanShowPriceToStringGoodSkuBeanShowPrice = null;

        // Either bit triggers recomputation: 0x1 comes from setGoodSkuBean and 0x2 from
        // invalidateAll. For example, flags 0x1 & 0x3 = 0x1, which is nonzero, so all four texts
        // are rebuilt.
        if ((dirtyFlags & 0x3L) != 0) {



                // The getters are read only for a non-null bean. Below, each amount goes through
                // NumberUtil.removeDouble0, and the subsidy text is the ping2_butie string, then
                // the maxDeductionAmount result, then the yuan string, both looked up through that
                // TextView's resources.
                if (goodSkuBean != null) {
                    // read goodSkuBean.maxDiscountAmount
                    goodSkuBeanMaxDiscountAmount = goodSkuBean.getMaxDiscountAmount();
                    // read goodSkuBean.originalPrice
                    goodSkuBeanOriginalPrice = goodSkuBean.getOriginalPrice();
                    // read goodSkuBean.maxDeductionAmount
                    goodSkuBeanMaxDeductionAmount = goodSkuBean.getMaxDeductionAmount();
                    // read goodSkuBean.showPrice
                    goodSkuBeanShowPrice = goodSkuBean.getShowPrice();
                }


                // read com.brivadex.qm.util.NumberUtil.removeDouble0(goodSkuBean.maxDiscountAmount)
                goodSkuBeanMaxDiscountAmountJavaLangObjectNullGoodSkuBeanMaxDiscountAmountToStringGoodSkuBeanMaxDiscountAmount = com.brivadex.qm.util.NumberUtil.removeDouble0(goodSkuBeanMaxDiscountAmount);
                // read com.brivadex.qm.util.NumberUtil.removeDouble0(goodSkuBean.originalPrice)
                goodSkuBeanOriginalPriceJavaLangObjectNullGoodSkuBeanOriginalPriceToStringGoodSkuBeanOriginalPrice = com.brivadex.qm.util.NumberUtil.removeDouble0(goodSkuBeanOriginalPrice);
                // read com.brivadex.qm.util.NumberUtil.removeDouble0(goodSkuBean.maxDeductionAmount)
                tvPinganProductDetailButiePingResourcesGetStringR2ButieJavaLangObjectNullGoodSkuBeanMaxDeductionAmountToStringGoodSkuBeanMaxDeductionAmount = com.brivadex.qm.util.NumberUtil.removeDouble0(goodSkuBeanMaxDeductionAmount);
                // read com.brivadex.qm.util.NumberUtil.removeDouble0(goodSkuBean.showPrice)
                goodSkuBeanShowPriceJavaLangObjectNullGoodSkuBeanShowPriceToStringGoodSkuBeanShowPrice = com.brivadex.qm.util.NumberUtil.removeDouble0(goodSkuBeanShowPrice);
                // read tvPinganProductDetailButiePing.getResources().getString(R.string.ping2_butie) + com.brivadex.qm.util.NumberUtil.removeDouble0(goodSkuBean.maxDeductionAmount)
                tvPinganProductDetailButiePingResourcesGetStringR2ButieJavaLangObjectNullGoodSkuBeanMaxDeductionAmountToStringGoodSkuBeanMaxDeductionAmount = (tvPinganProductDetailButiePing.getResources().getString(R.string.ping2_butie)) + (tvPinganProductDetailButiePingResourcesGetStringR2ButieJavaLangObjectNullGoodSkuBeanMaxDeductionAmountToStringGoodSkuBeanMaxDeductionAmount);
                // read tvPinganProductDetailButiePing.getResources().getString(R.string.ping2_butie) + com.brivadex.qm.util.NumberUtil.removeDouble0(goodSkuBean.maxDeductionAmount) + tvPinganProductDetailButiePing.getResources().getString(R.string.yuan)
                tvPinganProductDetailButiePingResourcesGetStringR2ButieJavaLangObjectNullGoodSkuBeanMaxDeductionAmountToStringGoodSkuBeanMaxDeductionAmount = (tvPinganProductDetailButiePingResourcesGetStringR2ButieJavaLangObjectNullGoodSkuBeanMaxDeductionAmountToStringGoodSkuBeanMaxDeductionAmount) + (tvPinganProductDetailButiePing.getResources().getString(R.string.yuan));
        }
        // Uses the same mask as the computation, so texts are written only when they were rebuilt.
        // The mapping is: tvPinganProDetailPrice gets maxDiscountAmount,
        // tvPinganProDetailOriginPrice gets originalPrice, tvPingan2ProductDetailOtherPrice gets
        // showPrice, and the subsidy view gets the built string.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPingan2ProductDetailOtherPrice, goodSkuBeanShowPriceJavaLangObjectNullGoodSkuBeanShowPriceToStringGoodSkuBeanShowPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPinganProDetailOriginPrice, goodSkuBeanOriginalPriceJavaLangObjectNullGoodSkuBeanOriginalPriceToStringGoodSkuBeanOriginalPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPinganProDetailPrice, goodSkuBeanMaxDiscountAmountJavaLangObjectNullGoodSkuBeanMaxDiscountAmountToStringGoodSkuBeanMaxDiscountAmount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPinganProductDetailButiePing, tvPinganProductDetailButiePingResourcesGetStringR2ButieJavaLangObjectNullGoodSkuBeanMaxDeductionAmountToStringGoodSkuBeanMaxDeductionAmount);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): goodSkuBean
        flag 1 (0x2L): null
    flag mapping end*/
}
