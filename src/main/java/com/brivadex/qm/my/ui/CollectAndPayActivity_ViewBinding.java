/*
 * Connects CollectAndPayActivity to its layout. The constructor looks up each view by id under a
 * root view, stores four views into the activity's fields and routes clicks on seven views to the
 * activity's onClick. unbind later undoes all of this. The one-argument constructor uses the
 * window's decor view as the root, so the activity's content view must already be set. Each
 * clickable view is also kept in a private field so unbind can detach its listener, and unbind may
 * run only once.
 */
package com.brivadex.qm.my.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivadex.qm.R;

public class CollectAndPayActivity_ViewBinding implements Unbinder {
  private CollectAndPayActivity target;

  private View imgTxCodeView;
  private View rlayoutLinQianView;
  private View imgMoreView;
  private View tvQrCodeView;
  private View tvGroupView;
  private View tvOpenVoiceRemindView;
  private View tvCancelView;

  public CollectAndPayActivity_ViewBinding(CollectAndPayActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  public CollectAndPayActivity_ViewBinding(final CollectAndPayActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description when the id is absent, so every listed id must
    // exist in the layout.
    view = Utils.findRequiredView(source, R.id.img_collect_pay_txcode, "field 'imgTxCode' and method 'onClick'");
    target.imgTxCode = Utils.castView(view, R.id.img_collect_pay_txcode, "field 'imgTxCode'", ImageView.class);
    imgTxCodeView = view;
    // The debouncing listener drops clicks that arrive before the main thread's next pass after an
    // accepted click, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // imgQrCode and rlayoutOpenVoice get typed lookups without listeners, so no view reference is
    // kept for them here.
    target.imgQrCode = Utils.findRequiredViewAsType(source, R.id.img_collect_pay_qrcode, "field 'imgQrCode'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rlayout_collect_pay_style, "field 'rlayoutLinQian' and method 'onClick'");
    target.rlayoutLinQian = Utils.castView(view, R.id.rlayout_collect_pay_style, "field 'rlayoutLinQian'", RelativeLayout.class);
    rlayoutLinQianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlayoutOpenVoice = Utils.findRequiredViewAsType(source, R.id.rlayout_collect_and_pay_more, "field 'rlayoutOpenVoice'", RelativeLayout.class);
    // These five views have no matching field in the activity; they are stored here only so unbind
    // can remove their listeners.
    view = Utils.findRequiredView(source, R.id.img_collect_pay_more, "method 'onClick'");
    imgMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_collect_pay_qrcode, "method 'onClick'");
    tvQrCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_collect_pay_group, "method 'onClick'");
    tvGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_collect_and_pay_open_voice_remind, "method 'onClick'");
    tvOpenVoiceRemindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_collect_and_pay_cancel, "method 'onClick'");
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CollectAndPayActivity target = this.target;
    // A second call throws here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the remaining steps so that a repeat call hits the check above,
    // while the local copy is still used below.
    this.target = null;

    target.imgTxCode = null;
    target.imgQrCode = null;
    target.rlayoutLinQian = null;
    target.rlayoutOpenVoice = null;

    // Detaching each listener drops the anonymous listener objects, which reach the activity
    // through target, from the views.
    imgTxCodeView.setOnClickListener(null);
    imgTxCodeView = null;
    rlayoutLinQianView.setOnClickListener(null);
    rlayoutLinQianView = null;
    imgMoreView.setOnClickListener(null);
    imgMoreView = null;
    tvQrCodeView.setOnClickListener(null);
    tvQrCodeView = null;
    tvGroupView.setOnClickListener(null);
    tvGroupView = null;
    tvOpenVoiceRemindView.setOnClickListener(null);
    tvOpenVoiceRemindView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
