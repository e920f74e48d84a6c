/*
 * Wires the delete and cancel labels of a DeleteDyWindow to its onClick through debouncing
 * listeners, keeping each view so unbind can detach them; no target field is assigned.
 */
package com.brivadex.qm.window;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivadex.qm.R;

public class DeleteDyWindow_ViewBinding implements Unbinder {
  private DeleteDyWindow target;

  private View delView;

  private View cancelView;

  public DeleteDyWindow_ViewBinding(final DeleteDyWindow target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks either id, naming onClick in the message.
    view = Utils.findRequiredView(source, R.id.tv_atten_dy_del, "method 'onClick'");
    delView = view;
    // The debouncer lets a double tap on delete reach onDelClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_atten_dy_cancel, "method 'onClick'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DeleteDyWindow target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    delView.setOnClickListener(null);
    delView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
