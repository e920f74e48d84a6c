/*
 * Wires the sign-up screen's views into a ShoperSignUpActivity and routes its clicks to the
 * activity's onClick. The constructor looks up each required view under the source root and
 * assigns it to the matching activity field. For the five clickable views it installs a debouncing
 * listener and keeps the view in a private field so the listener can be removed later. unbind
 * reverses this by clearing every activity field and detaching all five listeners, and it may be
 * called only once per binding.
 */
package com.brivadex.qm.my.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivadex.qm.R;

public class ShoperSignUpActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a second unbind call is detected.
   */
  private ShoperSignUpActivity target;

  /**
   * Views that received click listeners, kept only so unbind can detach them; the agreement view
   * has no activity field, so agreementView is its only reference here.
   */
  private View tvTypeView;
  private View tvTypeChildView;
  private View tvLocationView;
  private View tvSignUpView;
  private View agreementView;

  public ShoperSignUpActivity_ViewBinding(ShoperSignUpActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity layout; the
    // content view must already be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public ShoperSignUpActivity_ViewBinding(final ShoperSignUpActivity target, View source) {
    this.target = target;

    // A required lookup throws if the id is absent or the view is not of the given class; the
    // quoted text names the member in that error message.
    target.etvName = Utils.findRequiredViewAsType(source, R.id.etv_shoper_signup_name, "field 'etvName'", EditText.class);
    target.etvPhone = Utils.findRequiredViewAsType(source, R.id.etv_shoper_signup_phone, "field 'etvPhone'", EditText.class);
    target.etvIntro = Utils.findRequiredViewAsType(source, R.id.etv_shoper_signup_intro, "field 'etvIntro'", EditText.class);
    View view;
    // Views that are both fields and click targets are found once as a plain View so that one
    // reference can be cast into the field and also stored for unbind.
    view = Utils.findRequiredView(source, R.id.tv_shoper_signup_type, "field 'tvType' and method 'onClick'");
    target.tvType = Utils.castView(view, R.id.tv_shoper_signup_type, "field 'tvType'", TextView.class);
    tvTypeView = view;
    // Every click handler here calls the same target.onClick, so that method must branch on the
    // view id; the debouncing listener drops a rapid repeat click that arrives before the first
    // has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shoper_signup_type_child, "field 'tvTypeChild' and method 'onClick'");
    target.tvTypeChild = Utils.castView(view, R.id.tv_shoper_signup_type_child, "field 'tvTypeChild'", TextView.class);
    tvTypeChildView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shoper_signup_location, "field 'tvLocation' and method 'onClick'");
    target.tvLocation = Utils.castView(view, R.id.tv_shoper_signup_location, "field 'tvLocation'", TextView.class);
    tvLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etvStreet = Utils.findRequiredViewAsType(source, R.id.etv_shoper_signup_street, "field 'etvStreet'", EditText.class);
    target.etvDes = Utils.findRequiredViewAsType(source, R.id.etv_shoper_signup_des, "field 'etvDes'", EditText.class);
    target.layoutTypeChild = Utils.findRequiredViewAsType(source, R.id.layout_shoper_signup_child, "field 'layoutTypeChild'", LinearLayout.class);
    target.chbAgree = Utils.findRequiredViewAsType(source, R.id.chb_shoper_signup_agree, "field 'chbAgree'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.btn_shoper_signup, "field 'tvSignUp' and method 'onClick'");
    target.tvSignUp = Utils.castView(view, R.id.btn_shoper_signup, "field 'tvSignUp'", TextView.class);
    tvSignUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_shoper_signup_status, "field 'tvStatus'", TextView.class);
    target.imgStatus = Utils.findRequiredViewAsType(source, R.id.img_shoper_signup_status, "field 'imgStatus'", ImageView.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_shoper_signup_reason, "field 'tvReason'", TextView.class);
    target.layoutSignAgree = Utils.findRequiredViewAsType(source, R.id.layout_signup_aagree, "field 'layoutSignAgree'", LinearLayout.class);
    target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layout_signup_content, "field 'layoutContent'", LinearLayout.class);
    target.layoutStatus = Utils.findRequiredViewAsType(source, R.id.layout_signup_status, "field 'layoutStatus'", LinearLayout.class);
    // The agreement text gets only a click handler and no field, so the activity can react to it
    // but holds no reference to it.
    view = Utils.findRequiredView(source, R.id.tv_shoper_signup_agreement, "method 'onClick'");
    agreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShoperSignUpActivity target = this.target;
    // target is nulled just below, so a second unbind fails here instead of clearing an already
    // released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etvName = null;
    target.etvPhone = null;
    target.etvIntro = null;
    target.tvType = null;
    target.tvTypeChild = null;
    target.tvLocation = null;
    target.etvStreet = null;
    target.etvDes = null;
    target.layoutTypeChild = null;
    target.chbAgree = null;
    target.tvSignUp = null;
    target.tvStatus = null;
    target.imgStatus = null;
    target.tvReason = null;
    target.layoutSignAgree = null;
    target.layoutContent = null;
    target.layoutStatus = null;

    // Removing each listener drops the link from the view back to the activity, because every
    // listener captures target.
    tvTypeView.setOnClickListener(null);
    tvTypeView = null;
    tvTypeChildView.setOnClickListener(null);
    tvTypeChildView = null;
    tvLocationView.setOnClickListener(null);
    tvLocationView = null;
    tvSignUpView.setOnClickListener(null);
    tvSignUpView = null;
    agreementView.setOnClickListener(null);
    agreementView = null;
  }
}
