/*
 * Connects EleRechargeAreaWindow to its layout: the constructor assigns recyclerView and puts a
 * click listener on the cancel view that forwards to the window's onClick, and unbind nulls the
 * field and removes that listener. view7f091187 keeps the cancel view so the listener can be
 * removed later. A missing id makes the constructor throw, and a second unbind throws
 * IllegalStateException.
 */
package com.brivadex.qm.window;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivadex.qm.R;

public class EleRechargeAreaWindow_ViewBinding implements Unbinder {
  private EleRechargeAreaWindow target;

  private View view7f091187;

  public EleRechargeAreaWindow_ViewBinding(final EleRechargeAreaWindow target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_ele_recharge_area, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_wind_ele_recharge_area_cancel, "method 'onClick'");
    view7f091187 = view;
    // Repeated clicks in quick succession are dropped, so a double tap does not call onClick
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    EleRechargeAreaWindow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    view7f091187.setOnClickListener(null);
    view7f091187 = null;
  }
}
