/*
 * Sets the fragment's two RecyclerView fields from views found by id in source, and clears them
 * again in unbind. unbind works only once, because it nulls target first.
 */
package com.brivadex.qm.business.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivadex.qm.R;

public class BaseManaFragment_ViewBinding implements Unbinder
{
    private BaseManaFragment target;

    public BaseManaFragment_ViewBinding(BaseManaFragment target, View source)
    {
        this.target = target;

        // Throws if the id is missing or the view is not a RecyclerView. The quoted field name
        // appears in that error.
        target.recyclerViewType = Utils.findRequiredViewAsType(source, R.id.recyclerview_busi_mana_type, "field 'recyclerViewType'", RecyclerView.class);
        target.recyclerViewPro = Utils.findRequiredViewAsType(source, R.id.recyclerview_busi_mana_pro, "field 'recyclerViewPro'", RecyclerView.class);
    }

    @Override
    public void unbind()
    {
        BaseManaFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so a second unbind finds null and throws.
        this.target = null;

        target.recyclerViewType = null;
        target.recyclerViewPro = null;
    }
}
