/*
 * Binds ShopInfoAttributeWindow's views and clicks. The constructor finds each required view by
 * id, casts it and stores it in the window's field. Clicks on the shopping text, the reduce view
 * and the add view are routed to the window's onClick. The three clickable views are also kept
 * here so that unbind can detach their listeners and drop every reference; unbind works only once.
 */
package com.brivadex.qm.window;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivadex.qm.R;

public class ShopInfoAttributeWindow_ViewBinding implements Unbinder {
  private ShopInfoAttributeWindow target;

  /**
   * This field and the next two are held only so unbind can remove the listeners from the three
   * clickable views.
   */
  private View view7f090e6e;

  private View view7f0903e1;

  private View view7f0903e0;

  public ShopInfoAttributeWindow_ViewBinding(final ShopInfoAttributeWindow target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is missing from source, so
    // the layout must contain each of these views.
    target.tvGoodName = Utils.findRequiredViewAsType(source, R.id.tv_wind_shop_info_attri_name, "field 'tvGoodName'", TextView.class);
    target.imgClose = Utils.findRequiredViewAsType(source, R.id.img_shop_info_attribute_close, "field 'imgClose'", ImageView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_shop_info_attribute_price, "field 'tvPrice'", TextView.class);
    target.layoutAttribute = Utils.findRequiredViewAsType(source, R.id.layout_shop_info_attribute_content, "field 'layoutAttribute'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_wind_shop_info_shopping, "field 'tvAddInShop' and method 'onClick'");
    target.tvAddInShop = Utils.castView(view, R.id.tv_wind_shop_info_shopping, "field 'tvAddInShop'", TextView.class);
    view7f090e6e = view;
    // The debounced listener drops a click that arrives before the previous click's re-enable has
    // run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layoutShopping = Utils.findRequiredViewAsType(source, R.id.layout_wind_shop_info_shopping, "field 'layoutShopping'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_wind_shop_info_reduce, "field 'imgReduce' and method 'onClick'");
    target.imgReduce = Utils.castView(view, R.id.img_wind_shop_info_reduce, "field 'imgReduce'", ImageView.class);
    view7f0903e1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_wind_shop_info_add, "field 'imgAdd' and method 'onClick'");
    target.imgAdd = Utils.castView(view, R.id.img_wind_shop_info_add, "field 'imgAdd'", ImageView.class);
    view7f0903e0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_wind_shop_info_count, "field 'tvCount'", TextView.class);
  }

  @Override
  public void unbind() {
    ShopInfoAttributeWindow target = this.target;
    // A second call throws, because target is cleared first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGoodName = null;
    target.imgClose = null;
    target.tvPrice = null;
    target.layoutAttribute = null;
    target.tvAddInShop = null;
    target.layoutShopping = null;
    target.imgReduce = null;
    target.imgAdd = null;
    target.tvCount = null;

    // Detaching the listeners stops later clicks from reaching the released window.
    view7f090e6e.setOnClickListener(null);
    view7f090e6e = null;
    view7f0903e1.setOnClickListener(null);
    view7f0903e1 = null;
    view7f0903e0.setOnClickListener(null);
    view7f0903e0 = null;
  }
}
