/*
 * Attaches ShopSettingActivity's click handler, with ButterKnife, to the eleven views named in its
 * @OnClick annotation. Each view is looked up as required and given a DebouncingOnClickListener
 * that forwards to target.onClick. The views are kept in fields only so unbind can detach their
 * listeners; no field of the activity is assigned. A second unbind call throws.
 */
package com.brivadex.qm.business.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivadex.qm.R;

public class ShopSettingActivity_ViewBinding implements Unbinder {
  private ShopSettingActivity target;

  private View view7f09084f;

  private View view7f09084c;

  private View view7f09084e;

  private View view7f09084a;

  private View view7f090850;

  private View view7f090851;

  private View view7f09084d;

  private View view7f09084b;

  private View view7f090ddf;

  private View view7f090dde;

  private View view7f090de0;

  public ShopSettingActivity_ViewBinding(ShopSettingActivity target) {
    // Uses the window's decor view as the root, so this must run after the activity has set its
    // content view.
    this(target, target.getWindow().getDecorView());
  }

  public ShopSettingActivity_ViewBinding(final ShopSettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when an id is missing, so the layout must contain all eleven views,
    // including those that onClick does not handle.
    view = Utils.findRequiredView(source, R.id.rlayout_shop_setting_shop_name, "method 'onClick'");
    view7f09084f = view;
    // Debouncing drops a click that arrives before the previous click's re-enable has run, so a
    // double tap opens one screen rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The remaining rows follow the same pattern: look up, remember the view, forward debounced
    // clicks to onClick.
    view = Utils.findRequiredView(source, R.id.rlayout_shop_setting_category, "method 'onClick'");
    view7f09084c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlayout_shop_setting_shop_icon, "method 'onClick'");
    view7f09084e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlayout_shop_setting_business_status, "method 'onClick'");
    view7f09084a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlayout_shop_setting_shop_notice, "method 'onClick'");
    view7f090850 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlayout_shop_setting_shop_phone, "method 'onClick'");
    view7f090851 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlayout_shop_setting_shop_address, "method 'onClick'");
    view7f09084d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlayout_shop_setting_business_time, "method 'onClick'");
    view7f09084b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shop_setting_business_zhiz, "method 'onClick'");
    view7f090ddf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shop_setting_agreement, "method 'onClick'");
    view7f090dde = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shop_setting_mana_rule, "method 'onClick'");
    view7f090de0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // target is checked and cleared first, so a repeated unbind fails before touching views whose
    // fields are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Detaches the listeners in binding order; each view field is nulled so this object no longer
    // holds the views.
    view7f09084f.setOnClickListener(null);
    view7f09084f = null;
    view7f09084c.setOnClickListener(null);
    view7f09084c = null;
    view7f09084e.setOnClickListener(null);
    view7f09084e = null;
    view7f09084a.setOnClickListener(null);
    view7f09084a = null;
    view7f090850.setOnClickListener(null);
    view7f090850 = null;
    view7f090851.setOnClickListener(null);
    view7f090851 = null;
    view7f09084d.setOnClickListener(null);
    view7f09084d = null;
    view7f09084b.setOnClickListener(null);
    view7f09084b = null;
    view7f090ddf.setOnClickListener(null);
    view7f090ddf = null;
    view7f090dde.setOnClickListener(null);
    view7f090dde = null;
    view7f090de0.setOnClickListener(null);
    view7f090de0 = null;
  }
}
