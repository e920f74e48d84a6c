/*
 * Binds SchduleManDoAllActivity's view fields and click handler with ButterKnife. The constructor
 * finds the two RecyclerViews, the day TextView and the select-all CheckBox, failing if any is
 * missing, and sends clicks on the day label and the three action buttons to target.onClick
 * through DebouncingOnClickListener. unbind reverses this, clearing those four fields and every
 * listener, and throws if called twice.
 */
package com.brivadex.qm.business.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivadex.qm.R;

public class SchduleManDoAllActivity_ViewBinding implements Unbinder {
  private SchduleManDoAllActivity target;

  private View view7f090e15;

  private View view7f090d9e;

  private View view7f090d9c;

  private View view7f090d9d;

  public SchduleManDoAllActivity_ViewBinding(SchduleManDoAllActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public SchduleManDoAllActivity_ViewBinding(final SchduleManDoAllActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerType = Utils.findRequiredViewAsType(source, R.id.recyclerview_scene_schdule_mana_type, "field 'recyclerType'", RecyclerView.class);
    target.recyclerCon = Utils.findRequiredViewAsType(source, R.id.recyclerview_scene_schdule_mana_con, "field 'recyclerCon'", RecyclerView.class);
    // The day label is looked up once and serves both as the tvDay field and as a click source.
    view = Utils.findRequiredView(source, R.id.tv_title_sub_title, "field 'tvDay' and method 'onClick'");
    target.tvDay = Utils.castView(view, R.id.tv_title_sub_title, "field 'tvDay'", TextView.class);
    view7f090e15 = view;
    // DebouncingOnClickListener drops a click that arrives before the previous click's re-enable
    // has run, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.chbAll = Utils.findRequiredViewAsType(source, R.id.chb_schdule_mana_do_all, "field 'chbAll'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_shcdule_mana_do_open, "method 'onClick'");
    view7f090d9e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shcdule_mana_do_close, "method 'onClick'");
    view7f090d9c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shcdule_mana_do_doall, "method 'onClick'");
    view7f090d9d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    SchduleManDoAllActivity target = this.target;
    // Reads target into a local before clearing it, so the fields can still be reset after the
    // binding is marked cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerType = null;
    target.recyclerCon = null;
    target.tvDay = null;
    target.chbAll = null;

    // Each saved view loses its listener so it no longer refers back to the activity.
    view7f090e15.setOnClickListener(null);
    view7f090e15 = null;
    view7f090d9e.setOnClickListener(null);
    view7f090d9e = null;
    view7f090d9c.setOnClickListener(null);
    view7f090d9c = null;
    view7f090d9d.setOnClickListener(null);
    view7f090d9d = null;
  }
}
