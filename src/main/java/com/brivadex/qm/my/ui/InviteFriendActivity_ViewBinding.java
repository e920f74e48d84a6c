/*
 * Binds the invite activity's seven view fields from its layout and routes taps on the invite
 * button to onClick, then undoes both in unbind. Each lookup throws if the id is missing or the
 * view has the wrong type, and the message names the field.
 */
package com.brivadex.qm.my.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivadex.qm.R;

public class InviteFriendActivity_ViewBinding implements Unbinder {
    private InviteFriendActivity target;
    /**
     * Held so unbind can detach the click listener.
     */
    private View inviteView;

    public InviteFriendActivity_ViewBinding(InviteFriendActivity target) {
        // Searches the window's decor view, which contains the whole content layout.
        this(target, target.getWindow().getDecorView());
    }

    public InviteFriendActivity_ViewBinding(InviteFriendActivity target, View source) {
        this.target = target;
        target.tvTip1 = Utils.findRequiredViewAsType(source, R.id.tv_invite_friend_invi_2, "field 'tvTip1'", TextView.class);
        target.tvTip2 = Utils.findRequiredViewAsType(source, R.id.tv_invite_friend_invi_3, "field 'tvTip2'", TextView.class);
        target.imgQrCode = Utils.findRequiredViewAsType(source, R.id.img_invite_friend_qrcode, "field 'imgQrCode'", ImageView.class);
        target.rlayoutMain = Utils.findRequiredViewAsType(source, R.id.rlayout_invite_friend_main, "field 'rlayoutMain'", RelativeLayout.class);
        target.imgInviteBg = Utils.findRequiredViewAsType(source, R.id.img_invite_friend_invite_bg, "field 'imgInviteBg'", ImageView.class);
        View view;
        // The invite button is looked up once and serves both the tvInviteBtn field and the click
        // handler.
        view = Utils.findRequiredView(source, R.id.tv_invite_friend_invite, "field 'tvInviteBtn' and method 'onClick'");
        target.tvInviteBtn = Utils.castView(view, R.id.tv_invite_friend_invite, "field 'tvInviteBtn'", TextView.class);
        inviteView = view;
        // The debouncing listener drops rapid repeat taps, so one burst of taps opens the share
        // screen once.
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_invite_firend_bottom, "field 'layoutBottom'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        InviteFriendActivity target = this.target;
        // The first call clears target, so a second call throws here.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.tvTip1 = null;
        target.tvTip2 = null;
        target.imgQrCode = null;
        target.rlayoutMain = null;
        target.imgInviteBg = null;
        target.tvInviteBtn = null;
        target.layoutBottom = null;

        // Removing the listener drops the anonymous class's hold on the activity.
        inviteView.setOnClickListener(null);
        inviteView = null;
    }

}
