/*
 * Connects MyFragment's views to their fields and sends clicks on twenty-two views to the
 * fragment's single onProClick handler. The constructor finds each view by id under source, casts
 * it when the field needs a specific type, and stores it on target. It also keeps its own
 * reference to each clickable view so unbind can later remove that view's listener. The binding
 * has a one-way life: it is created with a fragment and view, unbind is called once, and a second
 * unbind throws.
 */
package com.brivadex.qm.my;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.brivadex.qm.R;
import com.brivadex.qm.pingan.ui.view.BoldTextView;

/**
 * Holds the bound fragment and every view that received a click listener, so unbind can undo
 * exactly what the constructor set up.
 */
public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to spot a repeated call.
   */
  private MyFragment target;

  /**
   * Each of these twenty-two fields holds one clickable view, kept only so unbind can call
   * setOnClickListener(null) on it; two views with these ids would be found here.
   */
  private View tvLevelClick;
  private View rlayoutBeanRankClick;
  private View rlayoutPayClick;
  private View rlayutActionClick;
  private View rlayoutPhotoClick;
  private View rlayoutMerchantClick;
  private View rlayoutInviteCodeClick;
  private View rlayoutKaQuanClick;
  private View layoutBusiClick;
  private View rlayoutShopBusiClick;
  private View rlayoutManagerClick;
  private View layoutBeanPinandouClick;
  private View imgSettingClick;
  private View rlayoutInfoClick;
  private View rlayoutDyClick;
  private View rlayoutOrderClick;
  private View rlayoutInviteGifClick;
  private View btnInviteGiftClick;
  private View tvCardLayoutClick;
  private View rlayoutPerdayTaskClick;
  private View rlayoutMerchantHelpClick;
  private View imgHeaderQrcodeClick;

  /**
   * Every lookup is required: if any id is missing from source, the Utils call throws at once, and
   * the exception message names the field or method that wanted it. Binding then stops partway,
   * leaving the earlier fields set.
   */
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    // One local is reused for each view that needs both a field and a listener. The view is found
    // once, cast for the field, then stored and given a listener.
    View view;
    // This combines the lookup and the cast. A view of another class fails with an exception that
    // names 'imgIcon' rather than with a bare ClassCastException.
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_my_icon, "field 'imgIcon'", RoundedImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_my_name, "field 'tvName'", TextView.class);
    // The description names both the field and the handler, so an error for this id shows both
    // uses.
    view = Utils.findRequiredView(source, R.id.tv_my_level, "field 'tvLevel' and method 'onProClick'");
    // The cast is separate from the lookup because the same uncast View is also kept in
    // tvLevelClick below.
    target.tvLevel = Utils.castView(view, R.id.tv_my_level, "field 'tvLevel'", TextView.class);
    tvLevelClick = view;
    // DebouncingOnClickListener passes a click on to doClick only while its shared enabled flag is
    // set, and it re-enables after the main thread's queued work runs. A fast double tap, or taps
    // on two of these views in the same frame, therefore reaches onProClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All listeners send to the same method and pass the clicked view, so onProClick must tell
        // the sources apart, presumably by the view's id.
        target.onProClick(p0);
      }
    });
    target.tvSignature = Utils.findRequiredViewAsType(source, R.id.tv_my_descript, "field 'tvSignature'", TextView.class);
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_my_integral_count, "field 'tvIntegral'", TextView.class);
    // These two counts are looked up as the app's own BoldTextView, so the layout must declare
    // that class or a subclass at these ids.
    target.tvPointCount = Utils.findRequiredViewAsType(source, R.id.tv_my_bean_count, "field 'tvPointCount'", BoldTextView.class);
    target.tvCardCount = Utils.findRequiredViewAsType(source, R.id.tv_my_card_count, "field 'tvCardCount'", BoldTextView.class);
    target.tvWaitDoNum = Utils.findRequiredViewAsType(source, R.id.tv_my_shop_do_number, "field 'tvWaitDoNum'", TextView.class);
    // From here to rlayoutManager, each block follows tvLevel's pattern with a RelativeLayout
    // field. Changing an id or class here also means changing the matching null-out and listener
    // removal in unbind.
    view = Utils.findRequiredView(source, R.id.rlayout_bean_rank, "field 'rlayoutBeanRank' and method 'onProClick'");
    target.rlayoutBeanRank = Utils.castView(view, R.id.rlayout_bean_rank, "field 'rlayoutBeanRank'", RelativeLayout.class);
    rlayoutBeanRankClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlayout_my_pay, "field 'rlayoutPay' and method 'onProClick'");
    target.rlayoutPay = Utils.castView(view, R.id.rlayout_my_pay, "field 'rlayoutPay'", RelativeLayout.class);
    rlayoutPayClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlayout_my_action, "field 'rlayutAction' and method 'onProClick'");
    target.rlayutAction = Utils.castView(view, R.id.rlayout_my_action, "field 'rlayutAction'", RelativeLayout.class);
    rlayutActionClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlayout_my_photo, "field 'rlayoutPhoto' and method 'onProClick'");
    target.rlayoutPhoto = Utils.castView(view, R.id.rlayout_my_photo, "field 'rlayoutPhoto'", RelativeLayout.class);
    rlayoutPhotoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlayout_my_merchant_entry, "field 'rlayoutMerchant' and method 'onProClick'");
    target.rlayoutMerchant = Utils.castView(view, R.id.rlayout_my_merchant_entry, "field 'rlayoutMerchant'", RelativeLayout.class);
    rlayoutMerchantClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlayout_input_invite_code, "field 'rlayoutInviteCode' and method 'onProClick'");
    target.rlayoutInviteCode = Utils.castView(view, R.id.rlayout_input_invite_code, "field 'rlayoutInviteCode'", RelativeLayout.class);
    rlayoutInviteCodeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlayout_check_card, "field 'rlayoutKaQuan' and method 'onProClick'");
    target.rlayoutKaQuan = Utils.castView(view, R.id.rlayout_check_card, "field 'rlayoutKaQuan'", RelativeLayout.class);
    rlayoutKaQuanClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_my_business, "field 'layoutBusi' and method 'onProClick'");
    target.layoutBusi = Utils.castView(view, R.id.layout_my_business, "field 'layoutBusi'", RelativeLayout.class);
    layoutBusiClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlayout_my_shop_business, "field 'rlayoutShopBusi' and method 'onProClick'");
    target.rlayoutShopBusi = Utils.castView(view, R.id.rlayout_my_shop_business, "field 'rlayoutShopBusi'", RelativeLayout.class);
    rlayoutShopBusiClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlayout_my_merchant_manager_opera, "field 'rlayoutManager' and method 'onProClick'");
    target.rlayoutManager = Utils.castView(view, R.id.rlayout_my_merchant_manager_opera, "field 'rlayoutManager'", RelativeLayout.class);
    rlayoutManagerClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProClick(p0);
      }
    });
    // These two views are bound as plain View with no cast and no listener; only their reference
    // is stored.
    target.lineInviteCode = Utils.findRequiredView(source, R.id.line_my_invite_code, "field 'lineInviteCode'");
    target.lineKaquan = Utils.findRequiredView(source, R.id.line_my_kaquan, "field 'lineKaquan'");
    // From here on, views get a listener but no field on the fragment, so only this class holds
    // them. The description mentions only the method.
    view = Utils.findRequiredView(source, R.id.layout_my_bean_pinandou, "method 'onProClick'");
    layoutBeanPinandouClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_my_setting, "method 'onProClick'");
    imgSettingClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlayout_my_info, "method 'onProClick'");
    rlayoutInfoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlayout_my_dy, "method 'onProClick'");
    rlayoutDyClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlayout_my_order, "method 'onProClick'");
    rlayoutOrderClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlayout_input_invite_gif, "method 'onProClick'");
    rlayoutInviteGifClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_my_invite_gift, "method 'onProClick'");
    btnInviteGiftClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_card_layout, "method 'onProClick'");
    tvCardLayoutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlayout_my_head_perday_task, "method 'onProClick'");
    rlayoutPerdayTaskClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlayout_my_merchant_help_center, "method 'onProClick'");
    rlayoutMerchantHelpClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProClick(p0);
      }
    });
    // This is the last listener set up; its removal is also the last step of unbind.
    view = Utils.findRequiredView(source, R.id.img_my_header_qrcode, "method 'onProClick'");
    imgHeaderQrcodeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProClick(p0);
      }
    });
  }

  /**
   * Call once, when the fragment's view is being torn down. Afterwards the fragment's view fields
   * are null, so code that still reads them will hit NullPointerException.
   */
  @Override
  public void unbind() {
    // The field is copied to a local before being cleared, so the rest of the method can still
    // reach the fragment.
    MyFragment target = this.target;
    // A second call finds target already null and throws instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing before the field resets drops this binding's link to the fragment even if a later
    // step fails.
    this.target = null;

    // Only the twenty fields the constructor assigned are cleared; the listener-only views never
    // had fragment fields.
    target.imgIcon = null;
    target.tvName = null;
    target.tvLevel = null;
    target.tvSignature = null;
    target.tvIntegral = null;
    target.tvPointCount = null;
    target.tvCardCount = null;
    target.tvWaitDoNum = null;
    target.rlayoutBeanRank = null;
    target.rlayoutPay = null;
    target.rlayutAction = null;
    target.rlayoutPhoto = null;
    target.rlayoutMerchant = null;
    target.rlayoutInviteCode = null;
    target.rlayoutKaQuan = null;
    target.layoutBusi = null;
    target.rlayoutShopBusi = null;
    target.rlayoutManager = null;
    target.lineInviteCode = null;
    target.lineKaquan = null;

    // Each listener is detached before its reference is dropped. Otherwise the view would keep its
    // anonymous listener, and through it the fragment, alive, and a click after unbind would still
    // call onProClick.
    tvLevelClick.setOnClickListener(null);
    tvLevelClick = null;
    rlayoutBeanRankClick.setOnClickListener(null);
    rlayoutBeanRankClick = null;
    rlayoutPayClick.setOnClickListener(null);
    rlayoutPayClick = null;
    rlayutActionClick.setOnClickListener(null);
    rlayutActionClick = null;
    rlayoutPhotoClick.setOnClickListener(null);
    rlayoutPhotoClick = null;
    rlayoutMerchantClick.setOnClickListener(null);
    rlayoutMerchantClick = null;
    rlayoutInviteCodeClick.setOnClickListener(null);
    rlayoutInviteCodeClick = null;
    rlayoutKaQuanClick.setOnClickListener(null);
    rlayoutKaQuanClick = null;
    layoutBusiClick.setOnClickListener(null);
    layoutBusiClick = null;
    rlayoutShopBusiClick.setOnClickListener(null);
    rlayoutShopBusiClick = null;
    rlayoutManagerClick.setOnClickListener(null);
    rlayoutManagerClick = null;
    layoutBeanPinandouClick.setOnClickListener(null);
    layoutBeanPinandouClick = null;
    imgSettingClick.setOnClickListener(null);
    imgSettingClick = null;
    rlayoutInfoClick.setOnClickListener(null);
    rlayoutInfoClick = null;
    rlayoutDyClick.setOnClickListener(null);
    rlayoutDyClick = null;
    rlayoutOrderClick.setOnClickListener(null);
    rlayoutOrderClick = null;
    rlayoutInviteGifClick.setOnClickListener(null);
    rlayoutInviteGifClick = null;
    btnInviteGiftClick.setOnClickListener(null);
    btnInviteGiftClick = null;
    tvCardLayoutClick.setOnClickListener(null);
    tvCardLayoutClick = null;
    rlayoutPerdayTaskClick.setOnClickListener(null);
    rlayoutPerdayTaskClick = null;
    rlayoutMerchantHelpClick.setOnClickListener(null);
    rlayoutMerchantHelpClick = null;
    imgHeaderQrcodeClick.setOnClickListener(null);
    imgHeaderQrcodeClick = null;
  }
}
