/*
 * Fills in the two view fields of CinameBuyTicketWindow from a source view by id, and clears them
 * again on unbind. The constructor throws if an id is missing or has the wrong view type, and a
 * second unbind throws IllegalStateException.
 */
package com.brivadex.qm.window;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivadex.qm.R;

public class CinameBuyTicketWindow_ViewBinding implements Unbinder {
  private CinameBuyTicketWindow target;

  public CinameBuyTicketWindow_ViewBinding(CinameBuyTicketWindow target, View source) {
    this.target = target;

    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_wind_ciname_ticket_content, "field 'tvContent'", TextView.class);
    target.imgClose = Utils.findRequiredViewAsType(source, R.id.img_wind_ciname_ticket_close, "field 'imgClose'", ImageView.class);
  }

  @Override
  public void unbind() {
    CinameBuyTicketWindow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.imgClose = null;
  }
}
