/*
 * Passes an invite code string unchanged, with no check, to the single model built around the
 * given view.
 */
package com.brivadex.qm.my.presenter;

import com.brivadex.qm.my.model.InviteCodeModel;
import com.brivadex.qm.my.view.InviteCodePhoneView;

public class InviteCodePresenter {
    InviteCodeModel inviteCodeModel;

    public InviteCodePresenter(InviteCodePhoneView inviteCodePhoneView) {
        inviteCodeModel = new InviteCodeModel(inviteCodePhoneView);
    }

    public void inviteCode(String inviteCode) {
        inviteCodeModel.inviteCode(inviteCode);
    }
}
