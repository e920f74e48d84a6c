/*
 * Attaches the two views of SportRvAdapter's empty-state row to its holder and detaches them
 * again. ButterKnife.bind in NoContentViewHolder finds this class by the holder's binary name plus
 * the _ViewBinding suffix.
 */
package com.brivadex.qm.booking.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivadex.qm.R;

public class SportRvAdapter$NoContentViewHolder_ViewBinding implements Unbinder {
    private SportRvAdapter.NoContentViewHolder target;

    @UiThread
    public SportRvAdapter$NoContentViewHolder_ViewBinding(SportRvAdapter.NoContentViewHolder target, View source) {
        this.target = target;

        target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_item_no_content_tip, "field 'tvTip'", TextView.class);
        target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_item_no_content_tip, "field 'imgIcon'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SportRvAdapter.NoContentViewHolder target = this.target;
        // Reading target and then nulling it before the fields are cleared makes a second unbind
        // fail at once, instead of quietly clearing a holder that was already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTip = null;
        target.imgIcon = null;
    }
}
