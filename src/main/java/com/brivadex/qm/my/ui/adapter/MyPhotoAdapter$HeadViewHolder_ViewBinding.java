/*
 * Binds the header row's views for MyPhotoAdapter.HeadViewHolder. The constructor looks up each
 * view in the inflated source by resource ID, checks its class and stores it in the holder's
 * field. unbind later sets all those fields back to null. The constructor must run before the
 * holder's fields are read, and unbind can succeed only once.
 */
package com.brivadex.qm.my.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.brivadex.qm.R;

public class MyPhotoAdapter$HeadViewHolder_ViewBinding implements Unbinder {
  private MyPhotoAdapter.HeadViewHolder target;

  public MyPhotoAdapter$HeadViewHolder_ViewBinding(MyPhotoAdapter.HeadViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field, if the ID is absent from the layout
    // or the view has another class. A layout change therefore fails here at bind time instead of
    // later.
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_person_icon, "field 'imgIcon'", RoundedImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_person_name, "field 'tvName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_person_location, "field 'tvAddress'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_person_gxqm, "field 'tvContent'", TextView.class);
    target.layoutChant = Utils.findRequiredViewAsType(source, R.id.layout_person_head_do, "field 'layoutChant'", LinearLayout.class);
    target.tvAttenCount = Utils.findRequiredViewAsType(source, R.id.tv_person_header_atten_sum, "field 'tvAttenCount'", TextView.class);
    target.tvFenSiCount = Utils.findRequiredViewAsType(source, R.id.tv_person_header_fensi_sum, "field 'tvFenSiCount'", TextView.class);
    target.tvZanCount = Utils.findRequiredViewAsType(source, R.id.tv_person_header_zan_sum, "field 'tvZanCount'", TextView.class);
  }

  @Override
  public void unbind() {
    MyPhotoAdapter.HeadViewHolder target = this.target;
    // A second unbind call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgIcon = null;
    target.tvName = null;
    target.tvAddress = null;
    target.tvContent = null;
    target.layoutChant = null;
    target.tvAttenCount = null;
    target.tvFenSiCount = null;
    target.tvZanCount = null;
  }
}
