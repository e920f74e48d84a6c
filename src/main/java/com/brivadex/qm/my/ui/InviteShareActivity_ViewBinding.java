/*
 * ButterKnife-style binder that connects InviteShareActivity's tvRule and imgInvite fields to
 * their layout views by id, and nulls both fields on unbind.
 */
package com.brivadex.qm.my.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivadex.qm.R;

public class InviteShareActivity_ViewBinding implements Unbinder {
    private InviteShareActivity target;
    public InviteShareActivity_ViewBinding(InviteShareActivity target) {
        // The one-argument constructor searches the activity's decor view, which holds the whole
        // content layout.
        this(target, target.getWindow().getDecorView());
    }

    public InviteShareActivity_ViewBinding(InviteShareActivity target, View source) {
        this.target = target;
        // Each lookup throws if the view is missing or has the wrong type, and names the field in
        // the message. Both fields are therefore non-null once construction succeeds.
        target.tvRule= Utils.findRequiredViewAsType(source, R.id.tv_invite_share_rule,"field 'tvRule'", TextView.class);
        target.imgInvite=Utils.findRequiredViewAsType(source, R.id.img_invite_share_invite_btn,"field 'imgInvite'", ImageView.class);
    }

    @Override
    public void unbind() {
        InviteShareActivity target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tvRule = null;
        target.imgInvite=null;
    }
}
