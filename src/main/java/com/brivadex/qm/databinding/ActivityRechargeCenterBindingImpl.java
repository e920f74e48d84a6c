/*
 * Binds the recharge-center screen, whose only dynamic part is an included phone-confirm binding
 * that receives the same RechargeCenterViewModel. Setting the view model or invalidating marks a
 * dirty bit and schedules a rebind. executeBindings hands the view model to the included binding
 * and then runs that binding's pending work. Invalidation, pending checks and the lifecycle owner
 * are all forwarded to the included binding so the two stay in step.
 */
package com.brivadex.qm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brivadex.qm.R;

public class ActivityRechargeCenterBindingImpl extends ActivityRechargeCenterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The six slots match the bindings array. The include entry says the root, at slot 0,
        // holds part_recharge_center_phone_confirm at slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"part_recharge_center_phone_confirm"},
            new int[] {4},
            new int[] {R.layout.part_recharge_center_phone_confirm});
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the scroll view is found by id, at slot 5. Slots 0 to 3 are filled otherwise, and
        // the constructor clears their tags.
        sViewsWithIds.put(R.id.nestedscrollview_recharge_center, 5);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @Nullable
    private final com.brivadex.qm.databinding.PartRechargeCenterPhoneConfirmBinding mboundView01;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ActivityRechargeCenterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityRechargeCenterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observables are tracked, which is why onFieldChange handles no cases.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            );
        this.layoutRechargeCenterPhonebill.setTag(null);
        this.layoutRechargeCenterTitle.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.brivadex.qm.databinding.PartRechargeCenterPhoneConfirmBinding) bindings[4];
        // Registers the included binding as a child of this one.
        setContainedBinding(this.mboundView01);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full invalidation and 0x1 marks a new view model.
                mDirtyFlags = 0x2L;
        }
        // The included binding keeps its own dirty bits, so it has to be invalidated separately.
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
        // Work queued in the included binding counts as pending here, even when this binding's own
        // bits are clear.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 11 reaches the view-model setter, and any other id returns false.
        if (11 == variableId) {
            setRechargeCenterViewModel((com.brivadex.qm.recharge.viewmodel.RechargeCenterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRechargeCenterViewModel(@Nullable com.brivadex.qm.recharge.viewmodel.RechargeCenterViewModel RechargeCenterViewModel) {
        this.mRechargeCenterViewModel = RechargeCenterViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding observes with the same lifecycle owner as this one.
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.brivadex.qm.recharge.viewmodel.RechargeCenterViewModel rechargeCenterViewModel = mRechargeCenterViewModel;
        // Mask 0x3 matches either bit, so both a new view model and a full invalidation push the
        // current value, null included, to the included binding.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView01.setRechargeCenterViewModel(rechargeCenterViewModel);
        }
        // Runs the included binding's pass straight away, so it reflects the view model in this
        // pass rather than waiting for its own scheduled rebind.
        executeBindingsOn(mboundView01);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
