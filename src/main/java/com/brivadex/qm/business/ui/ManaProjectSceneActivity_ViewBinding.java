/*
 * Connects ManaProjectSceneActivity's annotated fields and its click handler to views in its
 * layout, and detaches them again in unbind. The constructor looks up the list and the select-all
 * box by id. It routes clicks on the delete control to the activity's onClick through a
 * DebouncingOnClickListener, which drops a repeated click that arrives before the first has been
 * handled.
 */
package com.brivadex.qm.business.ui;

import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivadex.qm.R;

public class ManaProjectSceneActivity_ViewBinding implements Unbinder {
  private ManaProjectSceneActivity target;

  private View viewDelete;

  public ManaProjectSceneActivity_ViewBinding(ManaProjectSceneActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set
    // when binding.
    this(target, target.getWindow().getDecorView());
  }

  public ManaProjectSceneActivity_ViewBinding(final ManaProjectSceneActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_scene_mana_pro, "field 'recyclerView'", RecyclerView.class);
    target.chbAll = Utils.findRequiredViewAsType(source, R.id.chb_schdule_mana_doall_all, "field 'chbAll'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_shcdule_mana_doall_del, "method 'onClick'");
    viewDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ManaProjectSceneActivity target = this.target;
    // A second unbind throws rather than running on cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.chbAll = null;

    viewDelete.setOnClickListener(null);
    viewDelete = null;
  }
}
