/*
 * Connects a ConfirmGroupOrderActivity to its layout. The constructor looks up eight widgets by
 * resource id and stores them in the activity's fields. It then attaches click listeners to four
 * views, and all four forward to the activity's single onClick. Those four views are kept in
 * fields so that unbind can detach their listeners later. unbind clears the activity's widget
 * fields and the listener references; a second call throws IllegalStateException.
 */
package com.brivadex.qm.booking.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.brivadex.qm.R;

public class ConfirmGroupOrderActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind runs; null means the bindings were already cleared.
   */
  private ConfirmGroupOrderActivity target;

  /**
   * Kept only so that unbind can remove the listener from the reduce button.
   */
  private View view7f090307;

  private View view7f090304;

  private View view7f090306;

  private View view7f090a90;

  public ConfirmGroupOrderActivity_ViewBinding(ConfirmGroupOrderActivity target) {
    // Searches from the window's decor view, so it has to run after the activity's content view is
    // set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public ConfirmGroupOrderActivity_ViewBinding(final ConfirmGroupOrderActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view has the wrong
    // type; the quoted text names the field in that error.
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_confirm_group_icon, "field 'imgIcon'", RoundedImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_confirm_group_name, "field 'tvName'", TextView.class);
    target.tvIntro = Utils.findRequiredViewAsType(source, R.id.tv_confirm_group_intro, "field 'tvIntro'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_confirm_group_buy_count, "field 'tvCount'", TextView.class);
    target.tvSumPrice = Utils.findRequiredViewAsType(source, R.id.tv_confirm_group_sum, "field 'tvSumPrice'", TextView.class);
    target.chbSelect = Utils.findRequiredViewAsType(source, R.id.chb_confirm_group_dikou, "field 'chbSelect'", CheckBox.class);
    target.tvPays = Utils.findRequiredViewAsType(source, R.id.tv_confirm_group_pay, "field 'tvPays'", TextView.class);
    target.etvPhone = Utils.findRequiredViewAsType(source, R.id.etv_confirm_group_phone, "field 'etvPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_confirm_group_reduce, "method 'onClick'");
    view7f090307 = view;
    // A debouncing listener drops rapid repeat taps, so one tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_confirm_group_add, "method 'onClick'");
    view7f090304 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_confirm_group_order_clear, "method 'onClick'");
    view7f090306 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm_group_submit, "method 'onClick'");
    view7f090a90 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ConfirmGroupOrderActivity target = this.target;
    // Guards against a double unbind, which would otherwise hit null view references below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgIcon = null;
    target.tvName = null;
    target.tvIntro = null;
    target.tvCount = null;
    target.tvSumPrice = null;
    target.chbSelect = null;
    target.tvPays = null;
    target.etvPhone = null;

    // Removing the listeners drops the anonymous classes that capture the activity, so the views
    // no longer hold it.
    view7f090307.setOnClickListener(null);
    view7f090307 = null;
    view7f090304.setOnClickListener(null);
    view7f090304 = null;
    view7f090306.setOnClickListener(null);
    view7f090306 = null;
    view7f090a90.setOnClickListener(null);
    view7f090a90 = null;
  }
}
