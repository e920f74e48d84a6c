/*
 * Maps the views of the recharge layout into the fields of ActivityRechargePhoneBillBinding and
 * keeps the discount label in step with the view model. Construction runs mapBindings over a
 * 31-slot table and marks everything dirty with invalidateAll, so the first executeBindings fills
 * the views. After that, two events set bits in the shared mDirtyFlags word: replacing the model
 * through setRechargeInfoViewModel, and a change of the model's mDiscount ObservableFloat reported
 * to onFieldChange. executeBindings takes that word, clears it under the lock and recomputes only
 * what the set bits touch. The included confirmation binding shares this binding's invalidation,
 * lifecycle owner, pending checks and binding passes.
 */
package com.brivadex.qm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brivadex.qm.R;

public class ActivityRechargePhoneBillBindingImpl extends ActivityRechargePhoneBillBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The table has 31 slots and must agree with the 31 passed to mapBindings. Slot 0 holds
        // the root, slot 6 the included part_recharge_phone_confirn layout, and the others the
        // views below or those found by tag.
        sIncludes = new ViewDataBinding.IncludedLayouts(31);
        sIncludes.setIncludes(0, 
            new String[] {"part_recharge_phone_confirn"},
            new int[] {6},
            new int[] {R.layout.part_recharge_phone_confirn});
        // Lists each view found by id with its slot. Slots 1, 2 and 3 are absent because those
        // views are located through their layout tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.part_recharge_video_ele, 4);
        sViewsWithIds.put(R.id.layout_recharge_title, 5);
        sViewsWithIds.put(R.id.nestedscrollview_recharge_phone_bill, 7);
        sViewsWithIds.put(R.id.rlayout_recharge_phone_num, 8);
        sViewsWithIds.put(R.id.etv_recharge_phone_num, 9);
        sViewsWithIds.put(R.id.tv_recharge_phone_place, 10);
        sViewsWithIds.put(R.id.imc_recharge_phone_clear, 11);
        sViewsWithIds.put(R.id.layout_recharge_seckill_info, 12);
        sViewsWithIds.put(R.id.rlayout_recharge_seckill_fast, 13);
        sViewsWithIds.put(R.id.img_part_recharge_center_module_fast, 14);
        sViewsWithIds.put(R.id.tv_recharge_phone_seckill_fast_tab, 15);
        sViewsWithIds.put(R.id.tv_recharge_phone_seckill_fast, 16);
        sViewsWithIds.put(R.id.recyclerview_recharge_seckill_fast, 17);
        sViewsWithIds.put(R.id.view_recharge_seckill_line, 18);
        sViewsWithIds.put(R.id.rlayout_recharge_seckill_slow, 19);
        sViewsWithIds.put(R.id.img_part_recharge_center_module_slow, 20);
        sViewsWithIds.put(R.id.tv_recharge_phone_seckill_slow_tab, 21);
        sViewsWithIds.put(R.id.tv_recharge_phone_seckill_slow, 22);
        sViewsWithIds.put(R.id.recyclerview_recharge_seckill_slow, 23);
        sViewsWithIds.put(R.id.layout_recharge_phone, 24);
        sViewsWithIds.put(R.id.recyclerview_recharge_fast, 25);
        sViewsWithIds.put(R.id.recyclerview_recharge_slow, 26);
        sViewsWithIds.put(R.id.tv_recharge_phone_bill_record, 27);
        sViewsWithIds.put(R.id.layout_recharge_phone_banner, 28);
        sViewsWithIds.put(R.id.tv_recharge_phone_banner_title, 29);
        sViewsWithIds.put(R.id.img_recharge_bill_discount, 30);
    }
    /**
     * mboundView0 is the CoordinatorLayout root in slot 0. mboundView01 is the nested binding for
     * the included layout in slot 6.
     */
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final com.brivadex.qm.databinding.PartRechargePhoneConfirnBinding mboundView01;

    public ActivityRechargePhoneBillBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills an Object array indexed by slot, which the
        // private constructor then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private ActivityRechargePhoneBillBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of watched observables; it covers mDiscount, which executeBindings
        // registers as local field 0. The casts follow the base constructor's parameter order; for
        // example, slot 9 is the EditText and slot 2 is the discount TextView.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[12]
            , (android.view.View) bindings[5]
            , (androidx.core.widget.NestedScrollView) bindings[7]
            , (android.view.View) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[25]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (androidx.recyclerview.widget.RecyclerView) bindings[26]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[21]
            , (android.view.View) bindings[18]
            );
        // Only the views located by tag (slots 0 to 3) get their tag cleared after mapping; views
        // reached by id keep theirs.
        this.layoutRechargePhoneBillTitle.setTag(null);
        this.layoutRechargePhoneBillTop.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.brivadex.qm.databinding.PartRechargePhoneConfirnBinding) bindings[6];
        // Registers the included binding as a child of this one.
        setContainedBinding(this.mboundView01);
        this.tvRechargePhoneBillDiscount.setTag(null);
        setRootTag(root);
        // Leaves only bit 0x4 set, so the first executeBindings fills every view even before any
        // model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x4 alone falls inside both the 0x7 and 0x6 masks,
                // so every branch of executeBindings runs. The child is invalidated too, because
                // it keeps its own dirty word.
                mDirtyFlags = 0x4L;
        }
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
        // Pending work in the child counts as well, since executeBindings here also runs the
        // child's bindings.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than 12, so a caller that sets variables by id can tell
        // this layout does not declare it.
        boolean variableSet = true;
        // 12: rechargeInfoViewModel
        if (12 == variableId) {
            setRechargeInfoViewModel((com.brivadex.qm.recharge.viewmodel.RechargeInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRechargeInfoViewModel(@Nullable com.brivadex.qm.recharge.viewmodel.RechargeInfoViewModel RechargeInfoViewModel) {
        // The field is written before the flag is set, so the next pass reads the new model. Bit
        // 0x2 makes that pass both re-read mDiscount and hand the model to the included binding.
        this.mRechargeInfoViewModel = RechargeInfoViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding receives the same owner, so both binding objects use one lifecycle.
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0, the mDiscount ObservableFloat, is the only one registered; any other id
        // is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeRechargeInfoViewModelMDiscount((androidx.databinding.ObservableFloat) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRechargeInfoViewModelMDiscount(androidx.databinding.ObservableFloat RechargeInfoViewModelMDiscount, int fieldId) {
        // Only fieldId 0 marks the discount dirty. Returning true lets the base class schedule a
        // rebind, while false leaves the views untouched.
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
        // Copies and zeroes the flags under the lock, so a change that arrives during this pass
        // sets fresh bits for a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        float rechargeInfoViewModelMDiscountGet = 0f;
        java.lang.String tvRechargePhoneBillDiscountAndroidStringFractureRechargeInfoViewModelMDiscountGet = null;
        com.brivadex.qm.recharge.viewmodel.RechargeInfoViewModel rechargeInfoViewModel = mRechargeInfoViewModel;
        androidx.databinding.ObservableFloat rechargeInfoViewModelMDiscount = null;
        boolean rechargeInfoViewModelMDiscountGetGreaterThanZero = false;

        // Mask 0x7 covers a discount change, a new model and full invalidation; each of them means
        // the discount must be read again.
        if ((dirtyFlags & 0x7L) != 0) {



                if (rechargeInfoViewModel != null) {
                    // read rechargeInfoViewModel.mDiscount
                    rechargeInfoViewModelMDiscount = rechargeInfoViewModel.getMDiscount();
                }
                // Registers slot 0 again on every such pass, so the listener follows whichever
                // mDiscount the current model returns, including null when there is no model.
                updateRegistration(0, rechargeInfoViewModelMDiscount);


                // With no model, or no mDiscount, the value stays 0f, and that hides the label
                // further down.
                if (rechargeInfoViewModelMDiscount != null) {
                    // read rechargeInfoViewModel.mDiscount.get()
                    rechargeInfoViewModelMDiscountGet = rechargeInfoViewModelMDiscount.get();
                }


                // read rechargeInfoViewModel.mDiscount.get() > 0
                rechargeInfoViewModelMDiscountGetGreaterThanZero = rechargeInfoViewModelMDiscountGet > 0;
            if((dirtyFlags & 0x7L) != 0) {
                if(rechargeInfoViewModelMDiscountGetGreaterThanZero) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read rechargeInfoViewModel.mDiscount.get() + @string/fracture
                tvRechargePhoneBillDiscountAndroidStringFractureRechargeInfoViewModelMDiscountGet = rechargeInfoViewModelMDiscountGet + tvRechargePhoneBillDiscount.getResources().getString(R.string.fracture);
        }
        // Mask 0x6 leaves out the discount bit, so a change to the discount alone does not push
        // the model into the included layout again.
        if ((dirtyFlags & 0x6L) != 0) {

            this.mboundView01.setRechargeInfoViewModel(rechargeInfoViewModel);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The text comes from float concatenation: a discount of 8.5f gives "8.5" followed by
            // the fracture string, and 0f gives "0.0" followed by the same string.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRechargePhoneBillDiscount, tvRechargePhoneBillDiscountAndroidStringFractureRechargeInfoViewModelMDiscountGet);
            // The label is shown only for a strictly positive discount. Zero or a negative value
            // hides it with GONE, so it takes no space.
            this.tvRechargePhoneBillDiscount.setVisibility(rechargeInfoViewModelMDiscountGetGreaterThanZero ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        // Runs the child's pending bindings in the same pass, after this binding's own views are
        // set.
        executeBindingsOn(mboundView01);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): rechargeInfoViewModel.mDiscount
        flag 1 (0x2L): rechargeInfoViewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): rechargeInfoViewModel.mDiscount.get() > 0 ? View.VISIBLE : View.GONE
        flag 4 (0x10L): rechargeInfoViewModel.mDiscount.get() > 0 ? View.VISIBLE : View.GONE
    flag mapping end*/
}
