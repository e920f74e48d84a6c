/*
 * Connects PersonInfoActivity's six display fields and eight clickable rows to views under a root
 * view. The constructor assigns each required view and gives each row a debounced listener that
 * forwards to target.onClick. unbind clears the fields and removes those listeners, and it may run
 * only once.
 */
package com.brivadex.qm.my.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.brivadex.qm.R;

public class PersonInfoActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private PersonInfoActivity target;

  /**
   * The eight row views are kept only so unbind can take their listeners off; the activity has no
   * fields for them.
   */
  private View rlayoutHeaderView;

  private View rlayoutNameView;

  private View rlayoutQrcodeView;

  private View rlayoutSexView;

  private View rlayoutAreaView;

  private View rlayoutSignView;

  private View rlayoutFavView;

  private View rlayoutAddressView;

  public PersonInfoActivity_ViewBinding(PersonInfoActivity target) {
    // The decor view is used as the search root, so this constructor needs the activity's content
    // view to be set already.
    this(target, target.getWindow().getDecorView());
  }

  public PersonInfoActivity_ViewBinding(final PersonInfoActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a type mismatch throws at once with the field name in the message.
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_person_info_icon, "field 'imgIcon'", RoundedImageView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_my_info_area, "field 'tvArea'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_my_info_sex, "field 'tvSex'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_my_info_name, "field 'tvName'", TextView.class);
    target.tvSignature = Utils.findRequiredViewAsType(source, R.id.tv_my_info_signature, "field 'tvSignature'", TextView.class);
    target.tvPhoneNum = Utils.findRequiredViewAsType(source, R.id.tv_my_info_phone, "field 'tvPhoneNum'", TextView.class);
    // Row ids here must match the ids in the activity's @OnClick list, since onClick dispatches on
    // view.getId().
    view = Utils.findRequiredView(source, R.id.rlayout_my_info_header, "method 'onClick'");
    rlayoutHeaderView = view;
    // Debouncing filters out fast repeat taps, which would otherwise start the same editor
    // activity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlayout_my_info_name, "method 'onClick'");
    rlayoutNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlayout_my_info_qrcode, "method 'onClick'");
    rlayoutQrcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlayout_my_info_sex, "method 'onClick'");
    rlayoutSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlayout_my_info_area, "method 'onClick'");
    rlayoutAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlayout_my_info_gexingqianm, "method 'onClick'");
    rlayoutSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlayout_my_info_fav, "method 'onClick'");
    rlayoutFavView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlayout_my_info_address, "method 'onClick'");
    rlayoutAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Order matters: target is read and cleared first, then the fields are nulled and the listeners
   * removed.
   */
  @Override
  public void unbind() {
    PersonInfoActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgIcon = null;
    target.tvArea = null;
    target.tvSex = null;
    target.tvName = null;
    target.tvSignature = null;
    target.tvPhoneNum = null;

    // Each listener captures target, so taking it off the row view is what releases the activity
    // from the view tree.
    rlayoutHeaderView.setOnClickListener(null);
    rlayoutHeaderView = null;
    rlayoutNameView.setOnClickListener(null);
    rlayoutNameView = null;
    rlayoutQrcodeView.setOnClickListener(null);
    rlayoutQrcodeView = null;
    rlayoutSexView.setOnClickListener(null);
    rlayoutSexView = null;
    rlayoutAreaView.setOnClickListener(null);
    rlayoutAreaView = null;
    rlayoutSignView.setOnClickListener(null);
    rlayoutSignView = null;
    rlayoutFavView.setOnClickListener(null);
    rlayoutFavView = null;
    rlayoutAddressView.setOnClickListener(null);
    rlayoutAddressView = null;
  }
}
