/*
 * Wires HelpCenterActivity to its layout. It stores the phone number TextView in tvTelTab and
 * gives six clickable views a debounced listener that calls the activity's onClick(View), which
 * switches on the view id. The six View fields exist only so unbind() can remove those listeners,
 * because the activity has no fields for them. unbind() clears everything and throws if it is
 * called a second time.
 */
package com.brivadex.qm.my.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivadex.qm.R;

public class HelpCenterActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind(), which marks this binding as used up.
   */
  private HelpCenterActivity target;

  private View qmyyView;
  private View pingandouView;
  private View howGetView;
  private View ruleView;
  private View howUseView;
  private View telView;

  public HelpCenterActivity_ViewBinding(HelpCenterActivity target) {
    // Searches the whole decor view, so setContentView must have run before this constructor. A
    // missing id makes the lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  public HelpCenterActivity_ViewBinding(final HelpCenterActivity target, View source) {
    this.target = target;

    View view;
    // tvTelTab only receives text. Clicks for the phone number are taken on the surrounding
    // layout_help_center_tel view.
    target.tvTelTab = Utils.findRequiredViewAsType(source, R.id.tv_help_center_tel, "field 'tvTelTab'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_help_center_what_qmyy, "method 'onClick'");
    qmyyView = view;
    // Every listener passes the clicked view on unchanged, so the id switch in onClick decides
    // between the five web pages and the dial dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_help_center_what_pingandou, "method 'onClick'");
    pingandouView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_help_center_how_get_pingandou, "method 'onClick'");
    howGetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_help_center_rule_of_pingandou, "method 'onClick'");
    ruleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_help_center__how_use_pingandou, "method 'onClick'");
    howUseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_help_center_tel, "method 'onClick'");
    telView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HelpCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping this field and every listener below leaves neither the activity nor the views
    // reachable from each other through this binding.
    target.tvTelTab = null;

    qmyyView.setOnClickListener(null);
    qmyyView = null;
    pingandouView.setOnClickListener(null);
    pingandouView = null;
    howGetView.setOnClickListener(null);
    howGetView = null;
    ruleView.setOnClickListener(null);
    ruleView = null;
    howUseView.setOnClickListener(null);
    howUseView = null;
    telView.setOnClickListener(null);
    telView = null;
  }
}
