/*
 * Connects a BusinessManagerActivity to its views: seven views are stored into the activity's
 * fields, and eight views get click listeners that all forward to the activity's single
 * onClick(View). The two-argument constructor does every lookup under the given root view. It
 * keeps each clickable view in a private field so that unbind can later detach its listener. The
 * one-argument constructor uses the activity window's decor view as that root. unbind clears
 * fields and listeners and may run only once per instance; a second call throws
 * IllegalStateException.
 */
package com.brivadex.qm.business.ui;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivadex.qm.R;
import com.brivadex.qm.widget.ExpandLayoutView;

public class BusinessManagerActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and reset to null by unbind, which uses the null value to detect a
   * repeated call.
   */
  private BusinessManagerActivity target;

  /**
   * Each of these eight fields holds one clickable view found in the constructor, kept only so
   * unbind can remove the listener from that exact view.
   */
  private View view7f080333;

  private View view7f0800cf;

  private View view7f080506;

  private View view7f08050b;

  private View view7f080508;

  private View view7f0804fa;

  private View view7f0804ef;

  private View view7f0804ee;

  public BusinessManagerActivity_ViewBinding(BusinessManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BusinessManagerActivity_ViewBinding(final BusinessManagerActivity target, View source) {
    this.target = target;

    View view;
    // tvShopName is both a field and a click source, so it is found once with findRequiredView,
    // then cast to TextView for the field and reused for the listener; the description string
    // names both uses in the error raised when the id is absent.
    view = Utils.findRequiredView(source, R.id.tv_merchant_shop_name, "field 'tvShopName' and method 'onClick'");
    target.tvShopName = Utils.castView(view, R.id.tv_merchant_shop_name, "field 'tvShopName'", TextView.class);
    view7f080333 = view;
    // Every listener here forwards to the same target.onClick, so the activity must tell sources
    // apart by view id; the debouncing base class filters a quick repeated click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Field-only views use findRequiredViewAsType, which looks up and casts in one step and keeps
    // no extra reference, since they carry no listener.
    target.imgShopNameTab = Utils.findRequiredViewAsType(source, R.id.tv_merchant_shop_tab, "field 'imgShopNameTab'", ImageView.class);
    target.tvShopStatus = Utils.findRequiredViewAsType(source, R.id.tv_busi_mana_status, "field 'tvShopStatus'", TextView.class);
    target.tvIncome = Utils.findRequiredViewAsType(source, R.id.tv_merchant_recome, "field 'tvIncome'", TextView.class);
    target.tvOrderCount = Utils.findRequiredViewAsType(source, R.id.tv_merchant_order_count, "field 'tvOrderCount'", TextView.class);
    target.expandLayoutView = Utils.findRequiredViewAsType(source, R.id.expandlayoutview_busi_mana, "field 'expandLayoutView'", ExpandLayoutView.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.grid_busi_mana, "field 'gridView'", GridView.class);
    // From here on the views are bound for clicks only, so no target field is set.
    view = Utils.findRequiredView(source, R.id.layout_busi_mana_status, "method 'onClick'");
    view7f0800cf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_busi_mana_edit, "method 'onClick'");
    view7f080506 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_busi_mana_scan, "method 'onClick'");
    view7f08050b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_busi_mana_money, "method 'onClick'");
    view7f080508 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_busi_mana_account, "method 'onClick'");
    view7f0804fa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_busi_mana_order_count, "method 'onClick'");
    view7f0804ef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_busi_mana_income, "method 'onClick'");
    view7f0804ee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read and this.target cleared before any other work, so a second unbind call
    // fails at the null check instead of touching cleared state.
    BusinessManagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvShopName = null;
    target.imgShopNameTab = null;
    target.tvShopStatus = null;
    target.tvIncome = null;
    target.tvOrderCount = null;
    target.expandLayoutView = null;
    target.gridView = null;

    // Each anonymous listener holds the activity, so clearing the listener drops that link from
    // the view.
    view7f080333.setOnClickListener(null);
    view7f080333 = null;
    view7f0800cf.setOnClickListener(null);
    view7f0800cf = null;
    view7f080506.setOnClickListener(null);
    view7f080506 = null;
    view7f08050b.setOnClickListener(null);
    view7f08050b = null;
    view7f080508.setOnClickListener(null);
    view7f080508 = null;
    view7f0804fa.setOnClickListener(null);
    view7f0804fa = null;
    view7f0804ef.setOnClickListener(null);
    view7f0804ef = null;
    view7f0804ee.setOnClickListener(null);
    view7f0804ee = null;
  }
}
