/*
 * Connects SceneManaDoAllActivity to its layout. The constructor looks up the recycler view and
 * the select-all checkbox and stores them in the activity's fields, then wires the subtitle, open,
 * close and delete views to the activity's onClick through debouncing listeners. References to
 * those four views are kept so that unbind can detach the listeners and clear every field it set.
 */
package com.brivadex.qm.business.ui;

import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivadex.qm.R;

public class SceneManaDoAllActivity_ViewBinding implements Unbinder {
  private SceneManaDoAllActivity target;

  private View viewTitleSubTitle;

  private View viewOpen;

  private View viewClose;

  private View viewDel;

  /**
   * With this constructor, the window's decor view serves as the root for every lookup.
   */
  public SceneManaDoAllActivity_ViewBinding(SceneManaDoAllActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SceneManaDoAllActivity_ViewBinding(final SceneManaDoAllActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails if the id is missing or the view has another type; the quoted text
    // names the field in that error.
    target.recyclerDoAll = Utils.findRequiredViewAsType(source, R.id.recyclerview_scene_mana_doall, "field 'recyclerDoAll'", RecyclerView.class);
    target.chbAll = Utils.findRequiredViewAsType(source, R.id.chb_schdule_mana_doall_all, "field 'chbAll'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_title_sub_title, "method 'onClick'");
    viewTitleSubTitle = view;
    // The four clickable views all route to the single onClick method, which tells them apart by
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shcdule_mana_doall_open, "method 'onClick'");
    viewOpen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shcdule_mana_doall_close, "method 'onClick'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shcdule_mana_doall_del, "method 'onClick'");
    viewDel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SceneManaDoAllActivity target = this.target;
    // A second call to unbind throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerDoAll = null;
    target.chbAll = null;

    viewTitleSubTitle.setOnClickListener(null);
    viewTitleSubTitle = null;
    viewOpen.setOnClickListener(null);
    viewOpen = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
    viewDel.setOnClickListener(null);
    viewDel = null;
  }
}
