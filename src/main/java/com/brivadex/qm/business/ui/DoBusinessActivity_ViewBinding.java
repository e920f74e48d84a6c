/*
 * Binds DoBusinessActivity's two TextView fields and routes taps on two views to its onClick
 * method, finding each view under a root view. The constructor has to run before the activity
 * reads those fields. unbind reverses every step and can run only once.
 */
package com.brivadex.qm.business.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivadex.qm.R;

public class DoBusinessActivity_ViewBinding implements Unbinder {
  private DoBusinessActivity target;

  /**
   * Kept only so that unbind can detach the click listeners set on these views.
   */
  private View tvDoBusinessView;
  private View imgEditTimeView;

  public DoBusinessActivity_ViewBinding(DoBusinessActivity target) {
    // With no root given, lookups start from the window's decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public DoBusinessActivity_ViewBinding(final DoBusinessActivity target, View source) {
    this.target = target;

    View view;
    target.tvShopStatus = Utils.findRequiredViewAsType(source, R.id.tv_business_home_status, "field 'tvShopStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_business_home_do, "field 'tvDoBusiness' and method 'onClick'");
    target.tvDoBusiness = Utils.castView(view, R.id.tv_business_home_do, "field 'tvDoBusiness'", TextView.class);
    tvDoBusinessView = view;
    // Both listeners are debounced and pass the tapped view on, so onClick tells them apart by its
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_business_home_edit_time, "method 'onClick'");
    imgEditTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DoBusinessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of nulling fields again.
    this.target = null;

    target.tvShopStatus = null;
    target.tvDoBusiness = null;

    tvDoBusinessView.setOnClickListener(null);
    tvDoBusinessView = null;
    imgEditTimeView.setOnClickListener(null);
    imgEditTimeView = null;
  }
}
