/*
 * Binds PrivacySetActivity's views: it fills three clickable rows, three labels and three icons
 * from the layout, and sends row clicks to the activity's onClick. unbind undoes this in the
 * reverse direction. It nulls the activity's fields, then removes the three click listeners, so
 * the views no longer keep the activity reachable through the listeners.
 */
package com.brivadex.qm.my.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivadex.qm.R;

public class PrivacySetActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind; unbind uses it to detect a repeated
   * call.
   */
  private PrivacySetActivity target;

  /**
   * The three clickable rows are kept here so that unbind can clear their listeners after the
   * activity's fields have been nulled.
   */
  private View view7f0a0001;
  private View view7f0a0002;
  private View view7f0a0003;

  public PrivacySetActivity_ViewBinding(PrivacySetActivity target) {
    // With no root given, the search starts from the window's decor view, so the layout must
    // already be set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  public PrivacySetActivity_ViewBinding(final PrivacySetActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description if the layout has no such id, so a renamed id
    // shows up as soon as the screen opens.
    view = Utils.findRequiredView(source, R.id.rlayout_privacy_set_all, "field 'rlayoutAll' and method 'onClick'");
    target.rlayoutAll = Utils.castView(view, R.id.rlayout_privacy_set_all, "field 'rlayoutAll'", RelativeLayout.class);
    view7f0a0001 = view;
    // The debouncing listener keeps quick repeat taps from each reaching onClick; all three rows
    // share the same target method, which must tell them apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlayout_privacy_set_attention, "field 'rlayoutAttention' and method 'onClick'");
    target.rlayoutAttention = Utils.castView(view, R.id.rlayout_privacy_set_attention, "field 'rlayoutAttention'", RelativeLayout.class);
    view7f0a0002 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlayout_privacy_set_fensi, "field 'rlayoutFensi' and method 'onClick'");
    target.rlayoutFensi = Utils.castView(view, R.id.rlayout_privacy_set_fensi, "field 'rlayoutFensi'", RelativeLayout.class);
    view7f0a0003 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Labels and icons are only looked up and cast; they get no listeners, so unbind only nulls
    // their fields.
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.tv_privacy_set_all, "field 'tvAll'", TextView.class);
    target.tvAttention = Utils.findRequiredViewAsType(source, R.id.tv_privacy_set_attention, "field 'tvAttention'", TextView.class);
    target.tvFensi = Utils.findRequiredViewAsType(source, R.id.tv_privacy_set_fensi, "field 'tvFensi'", TextView.class);
    target.imgAll = Utils.findRequiredViewAsType(source, R.id.img_privacy_set_all, "field 'imgAll'", ImageView.class);
    // imgLastYear is bound to the attention row's icon and imgLastMonth to the fensi row's icon,
    // matching the id strings given here.
    target.imgLastYear = Utils.findRequiredViewAsType(source, R.id.img_privacy_set_attention, "field 'imgLastYear'", ImageView.class);
    target.imgLastMonth = Utils.findRequiredViewAsType(source, R.id.img_privacy_set_fensi, "field 'imgLastMonth'", ImageView.class);
  }

  @Override
  public void unbind() {
    PrivacySetActivity target = this.target;
    // A second unbind throws because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlayoutAll = null;
    target.rlayoutAttention = null;
    target.rlayoutFensi = null;
    target.tvAll = null;
    target.tvAttention = null;
    target.tvFensi = null;
    target.imgAll = null;
    target.imgLastYear = null;
    target.imgLastMonth = null;

    // Detaching the listeners drops the anonymous classes that capture target, which would
    // otherwise keep the activity reachable from the views.
    view7f0a0001.setOnClickListener(null);
    view7f0a0001 = null;
    view7f0a0002.setOnClickListener(null);
    view7f0a0002 = null;
    view7f0a0003.setOnClickListener(null);
    view7f0a0003 = null;
  }
}
