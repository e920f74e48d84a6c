/*
 * Connects the activity's view fields and click handling to its layout. The constructor finds each
 * view by id, casts it to the field's type, and routes clicks on the card type, bind button,
 * photo, agreement and clear views to the activity's single onClick. Views that carry listeners
 * are also held here so unbind can detach them. unbind nulls the activity's view fields and may
 * run only once.
 */
package com.brivadex.qm.my.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivadex.qm.R;

public class BindBankCardActivity_ViewBinding implements Unbinder {
  private BindBankCardActivity target;

  private View tvCardTypeClickView;
  private View btnBindClickView;
  private View takePhotoClickView;
  private View userAgreementClickView;
  private View clearClickView;

  public BindBankCardActivity_ViewBinding(BindBankCardActivity target) {
    // Uses the window's decor view as the search root, so binding must happen after the content
    // view is set.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredView throws when an id is missing from the layout, so a renamed view fails at
   * binding rather than later as a null field.
   */
  public BindBankCardActivity_ViewBinding(final BindBankCardActivity target, View source) {
    this.target = target;

    View view;
    target.etvName = Utils.findRequiredViewAsType(source, R.id.etv_bind_card_name, "field 'etvName'", EditText.class);
    // This view is both a field and a click target, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.tv_bind_card_type, "field 'tvCardType' and method 'onClick'");
    target.tvCardType = Utils.castView(view, R.id.tv_bind_card_type, "field 'tvCardType'", TextView.class);
    tvCardTypeClickView = view;
    // Clicks go through ButterKnife's debouncing listener, which ignores rapid repeat clicks
    // before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etvNumber = Utils.findRequiredViewAsType(source, R.id.etv_bind_card_number, "field 'etvNumber'", EditText.class);
    target.etvPhone = Utils.findRequiredViewAsType(source, R.id.etv_bind_card_phone, "field 'etvPhone'", EditText.class);
    target.etvIndetityId = Utils.findRequiredViewAsType(source, R.id.etv_bind_card_identity_id, "field 'etvIndetityId'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_bind_card_bind, "field 'btnBind' and method 'onClick'");
    target.btnBind = Utils.castView(view, R.id.btn_bind_card_bind, "field 'btnBind'", Button.class);
    btnBindClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layoutIdentity = Utils.findRequiredViewAsType(source, R.id.layout_bind_card_identity, "field 'layoutIdentity'", LinearLayout.class);
    target.layoutName = Utils.findRequiredViewAsType(source, R.id.layout_bind_card_name, "field 'layoutName'", LinearLayout.class);
    target.viewLine = Utils.findRequiredView(source, R.id.layout_bind_card_name_l, "field 'viewLine'");
    target.layoutViladity = Utils.findRequiredViewAsType(source, R.id.layout_bind_card_validity, "field 'layoutViladity'", LinearLayout.class);
    target.layoutCvv2 = Utils.findRequiredViewAsType(source, R.id.layout_bind_card_cvv2, "field 'layoutCvv2'", LinearLayout.class);
    target.etvCvv2 = Utils.findRequiredViewAsType(source, R.id.etv_bind_card_cvv2, "field 'etvCvv2'", EditText.class);
    target.etvValidity = Utils.findRequiredViewAsType(source, R.id.etv_bind_card_validity, "field 'etvValidity'", EditText.class);
    // These three views have handlers but no activity fields, so they are kept only in the
    // click-view fields for unbinding.
    view = Utils.findRequiredView(source, R.id.layout_bind_bank_take_photo, "method 'onClick'");
    takePhotoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bind_card_user_agreement, "method 'onClick'");
    userAgreementClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_bind_card_clear, "method 'onClick'");
    clearClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BindBankCardActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etvName = null;
    target.tvCardType = null;
    target.etvNumber = null;
    target.etvPhone = null;
    target.etvIndetityId = null;
    target.btnBind = null;
    target.layoutIdentity = null;
    target.layoutName = null;
    target.viewLine = null;
    target.layoutViladity = null;
    target.layoutCvv2 = null;
    target.etvCvv2 = null;
    target.etvValidity = null;

    // Listeners are detached so these views no longer reach the activity through their click
    // handlers.
    tvCardTypeClickView.setOnClickListener(null);
    tvCardTypeClickView = null;
    btnBindClickView.setOnClickListener(null);
    btnBindClickView = null;
    takePhotoClickView.setOnClickListener(null);
    takePhotoClickView = null;
    userAgreementClickView.setOnClickListener(null);
    userAgreementClickView = null;
    clearClickView.setOnClickListener(null);
    clearClickView = null;
  }
}
