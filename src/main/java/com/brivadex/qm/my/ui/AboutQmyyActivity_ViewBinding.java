/*
 * Wires AboutQmyyActivity's views with ButterKnife helpers: the constructor looks up the QR image
 * and the label into the activity's fields, and attaches a debouncing listener to each of the five
 * rows that forwards the click to the activity's onClick. unbind undoes this, nulling the fields
 * and listeners so the activity and views can be released.
 */
package com.brivadex.qm.my.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivadex.qm.R;

public class AboutQmyyActivity_ViewBinding implements Unbinder {
  private AboutQmyyActivity target;

  private View shengmClickView;
  private View functionClickView;
  private View tousuClickView;
  private View privateClickView;
  private View aboutUsClickView;

  /**
   * The single-argument form searches the whole window through its decor view, so it must run
   * after the content view is set.
   */
  public AboutQmyyActivity_ViewBinding(AboutQmyyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AboutQmyyActivity_ViewBinding(final AboutQmyyActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired lookups throw when an id is missing or has the wrong type, naming the field
    // or method in the message.
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_about_qmyy_qrcode, "field 'imgIcon'", ImageView.class);
    target.tvUs = Utils.findRequiredViewAsType(source, R.id.tv_about_qmyy_dev, "field 'tvUs'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlayout_about_qmyy_shengm, "method 'onClick'");
    // Each row view is kept so that unbind can remove its listener later.
    shengmClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlayout_about_qmyy_function, "method 'onClick'");
    functionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlayout_about_qmyy_tousu, "method 'onClick'");
    tousuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlayout_about_qmyy_private, "method 'onClick'");
    privateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlayout_about_qmyy_aboutus, "method 'onClick'");
    aboutUsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AboutQmyyActivity target = this.target;
    // A second unbind call fails fast, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgIcon = null;
    target.tvUs = null;

    // Listeners are removed before the references are dropped, since each anonymous listener holds
    // the activity.
    shengmClickView.setOnClickListener(null);
    shengmClickView = null;
    functionClickView.setOnClickListener(null);
    functionClickView = null;
    tousuClickView.setOnClickListener(null);
    tousuClickView = null;
    privateClickView.setOnClickListener(null);
    privateClickView = null;
    aboutUsClickView.setOnClickListener(null);
    aboutUsClickView = null;
  }
}
