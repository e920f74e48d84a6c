/*
 * Connects SceneManaActivity to its layout. It finds the expandable list, the recycler and the
 * subtitle label, stores them in the activity's fields and sends clicks on the subtitle and the
 * two action views to onClick. unbind undoes this once, clearing the fields and all three click
 * listeners.
 */
package com.brivadex.qm.business.ui;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivadex.qm.R;

public class SceneManaActivity_ViewBinding implements Unbinder {
  private SceneManaActivity target;

  /**
   * Kept so unbind can remove its listener. This is the subtitle label, which is both a field and
   * a click source.
   */
  private View view7f090e15;

  /**
   * Kept for unbind; the site edit action, which has a handler but no field.
   */
  private View view7f090e74;

  /**
   * Kept for unbind; the batch schedule action.
   */
  private View view7f090e77;

  public SceneManaActivity_ViewBinding(SceneManaActivity target) {
    // Searches from the window's decor view, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  public SceneManaActivity_ViewBinding(final SceneManaActivity target, View source) {
    this.target = target;

    View view;
    target.expandListView = Utils.findRequiredViewAsType(source, R.id.expandlistview_scene_mana_type, "field 'expandListView'", ExpandableListView.class);
    target.recyclerViewCon = Utils.findRequiredViewAsType(source, R.id.recyclerview_scene_mana_con, "field 'recyclerViewCon'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_title_sub_title, "field 'tvDay' and method 'onClick'");
    target.tvDay = Utils.castView(view, R.id.tv_title_sub_title, "field 'tvDay'", TextView.class);
    view7f090e15 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvc_scene_mana_evenue_edit, "method 'onClick'");
    view7f090e74 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvc_scene_mana_schdule_all_do, "method 'onClick'");
    view7f090e77 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SceneManaActivity target = this.target;
    // A second unbind fails at once instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.expandListView = null;
    target.recyclerViewCon = null;
    target.tvDay = null;

    // Clearing the listeners releases the anonymous listeners' references to the activity.
    view7f090e15.setOnClickListener(null);
    view7f090e15 = null;
    view7f090e74.setOnClickListener(null);
    view7f090e74 = null;
    view7f090e77.setOnClickListener(null);
    view7f090e77 = null;
  }
}
