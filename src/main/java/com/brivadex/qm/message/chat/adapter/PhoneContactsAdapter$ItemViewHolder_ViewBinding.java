/*
 * Connects one phone-contact row's nine views to the fields of PhoneContactsAdapter.ItemViewHolder
 * and later releases them. The constructor looks up each view by id in the source view, checks its
 * type and stores it in the holder. unbind() drops the holder and nulls every field; it may run
 * only once per binding object.
 */
package com.brivadex.qm.message.chat.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.brivadex.qm.R;

public class PhoneContactsAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private PhoneContactsAdapter.ItemViewHolder target;

  /**
   * Each lookup throws if the id is missing from source or the view has another type, and the
   * quoted field name appears in the error. A layout without any one of these nine views therefore
   * fails here, not later when the row is filled.
   */
  public PhoneContactsAdapter$ItemViewHolder_ViewBinding(PhoneContactsAdapter.ItemViewHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_item_phone_contact_title, "field 'tvTitle'", TextView.class);
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_item_phone_contact_icon, "field 'imgIcon'", RoundedImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_item_phone_contact_name, "field 'tvName'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_item_phone_contact_remark, "field 'tvRemark'", TextView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_item_phone_contact_nickname, "field 'tvNickName'", TextView.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_item_phone_contact_add, "field 'tvAdd'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_item_phone_contact_status, "field 'tvStatus'", TextView.class);
    target.tvInvite = Utils.findRequiredViewAsType(source, R.id.tv_item_phone_contact_invite, "field 'tvInvite'", TextView.class);
    target.rlayoutInfo = Utils.findRequiredViewAsType(source, R.id.rlayout_phone_contact_user_info, "field 'rlayoutInfo'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // The holder is read and this.target is cleared before the fields are nulled, so a second
    // unbind throws instead of touching a holder that has already been released.
    PhoneContactsAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.imgIcon = null;
    target.tvName = null;
    target.tvRemark = null;
    target.tvNickName = null;
    target.tvAdd = null;
    target.tvStatus = null;
    target.tvInvite = null;
    target.rlayoutInfo = null;
  }
}
