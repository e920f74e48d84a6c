/*
 * Binds SelectMenuWindow to its layout. The cancel and confirm text views are stored as fields and
 * also get click listeners, the list is stored as a field only, and the outside view gets a
 * listener only. Every listener forwards to the window's onClick. unbind clears the three fields
 * and the three listeners, and throws if it is called again.
 */
package com.brivadex.qm.window;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivadex.qm.R;
import com.brivadex.qm.widget.MaxHeightRecyclerView;

public class SelectMenuWindow_ViewBinding implements Unbinder {
  private SelectMenuWindow target;

  private View view7f090e5b;

  private View view7f090e5d;

  private View view7f090ecf;

  public SelectMenuWindow_ViewBinding(SelectMenuWindow target, View source) {
    this.target = target;

    View view;
    // One lookup serves both uses: the view is found once and then cast to TextView for the field,
    // so a wrong type fails with the field named in the message.
    view = Utils.findRequiredView(source, R.id.tv_wind_acti_menu_cancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_wind_acti_menu_cancel, "field 'tvCancel'", TextView.class);
    view7f090e5b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wind_acti_menu_sure, "field 'tvSure' and method 'onClick'");
    target.tvSure = Utils.castView(view, R.id.tv_wind_acti_menu_sure, "field 'tvSure'", TextView.class);
    view7f090e5d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_wind_select_menu, "field 'recyclerView'", MaxHeightRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.view_wind_select_menu, "method 'onClick'");
    view7f090ecf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SelectMenuWindow target = this.target;
    // A second unbind throws here because the first already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCancel = null;
    target.tvSure = null;
    target.recyclerView = null;

    view7f090e5b.setOnClickListener(null);
    view7f090e5b = null;
    view7f090e5d.setOnClickListener(null);
    view7f090e5d = null;
    view7f090ecf.setOnClickListener(null);
    view7f090ecf = null;
  }
}
