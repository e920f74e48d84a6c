/*
 * Wires a SelectBankCardWindow to its inflated layout: the constructor finds the title text, the
 * list and two clickable views inside source and stores them on the window, sending both clicks to
 * the window's single onClick. unbind reverses this once, clearing the window's fields and
 * detaching both listeners so the views stop holding the window.
 */
package com.brivadex.qm.window;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivadex.qm.R;

public class SelectBankCardWindow_ViewBinding implements Unbinder {
  private SelectBankCardWindow target;

  private View view7f0903af;

  private View view7f090eb8;

  public SelectBankCardWindow_ViewBinding(SelectBankCardWindow target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is absent from source or the view has another type, and
    // the quoted text names the member in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_select_bank_title, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_select_bank, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_select_bank_close, "method 'onClick'");
    view7f0903af = view;
    // DebouncingOnClickListener drops a click that comes right after another, so a fast double tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_marg_recharge_card, "method 'onClick'");
    view7f090eb8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SelectBankCardWindow target = this.target;
    // Clearing target first marks the binding as spent, so a second unbind fails here and never
    // reaches the view fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.recyclerView = null;

    view7f0903af.setOnClickListener(null);
    view7f0903af = null;
    view7f090eb8.setOnClickListener(null);
    view7f090eb8 = null;
  }
}
