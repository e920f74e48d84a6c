/*
 * Fills the view fields of the profile header holder, PersonAdapter.HeadViewHolder, from the
 * header layout, and clears them on unbind. It is constructed through ButterKnife.bind in the
 * holder constructor, which searches source for each id. unbind works once and throws
 * IllegalStateException if the bindings were already cleared.
 */
package com.brivadex.qm.my.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.brivadex.qm.R;

public class PersonAdapter$HeadViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind.
   */
  private PersonAdapter.HeadViewHolder target;

  @UiThread
  public PersonAdapter$HeadViewHolder_ViewBinding(PersonAdapter.HeadViewHolder target, View source) {
    this.target = target;

    // A missing id or a view of another class makes construction fail, and the quoted text names
    // the field in that message.
    target.layoutDoInfo = Utils.findRequiredViewAsType(source, R.id.layout_person_head_do, "field 'layoutDoInfo'", LinearLayout.class);
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_person_icon, "field 'imgIcon'", RoundedImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_person_name, "field 'tvName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_person_location, "field 'tvAddress'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_person_gxqm, "field 'tvContent'", TextView.class);
    target.tvAttenCount = Utils.findRequiredViewAsType(source, R.id.tv_person_header_atten_sum, "field 'tvAttenCount'", TextView.class);
    target.tvFenSiCount = Utils.findRequiredViewAsType(source, R.id.tv_person_header_fensi_sum, "field 'tvFenSiCount'", TextView.class);
    target.tvZanCount = Utils.findRequiredViewAsType(source, R.id.tv_person_header_zan_sum, "field 'tvZanCount'", TextView.class);
    target.tvAtten = Utils.findRequiredViewAsType(source, R.id.tv_person_header_atten, "field 'tvAtten'", TextView.class);
    target.tvPrivateMsg = Utils.findRequiredViewAsType(source, R.id.tv_person_header_send_msg, "field 'tvPrivateMsg'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonAdapter.HeadViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields so that a repeated unbind hits the check above.
    this.target = null;

    // The ten fields set in the constructor are cleared in the same order.
    target.layoutDoInfo = null;
    target.imgIcon = null;
    target.tvName = null;
    target.tvAddress = null;
    target.tvContent = null;
    target.tvAttenCount = null;
    target.tvFenSiCount = null;
    target.tvZanCount = null;
    target.tvAtten = null;
    target.tvPrivateMsg = null;
  }
}
