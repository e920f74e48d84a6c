/*
 * ButterKnife-style binder that connects CancellationFirstActivity's radioGroup field to the
 * layout view with id radiog_cancellation_reason, and clears it again on unbind.
 */
package com.brivadex.qm.my.ui;

import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivadex.qm.R;

public class CancellationFirstActivity_ViewBinding implements Unbinder {
    private CancellationFirstActivity target;

    public CancellationFirstActivity_ViewBinding(CancellationFirstActivity target) {
        // The one-argument form looks views up in the window's decor view, which covers the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    public CancellationFirstActivity_ViewBinding(CancellationFirstActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the view is missing or is not a RadioGroup. The field
        // description is used in that error message.
        target.radioGroup= Utils.findRequiredViewAsType(source,R.id.radiog_cancellation_reason,"field 'radioGroup'", RadioGroup.class);
    }

    @Override
    public void unbind() {
        CancellationFirstActivity target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.radioGroup = null;
    }
}
