/*
 * Binds a PhotoViewActivity to its views with ButterKnife. Given the activity and a root view, it
 * looks up the required views, assigns them to the activity's fields and routes clicks on six
 * views to the activity's onClick; unbind undoes this. The one-argument constructor uses the
 * window's decor view as the root. Each clickable view is also kept in a field of its own so that
 * unbind can detach its listener.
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
import com.brivadex.qm.widget.ViewPagerFixed;

public class PhotoViewActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private PhotoViewActivity target;

  private View view7f090382;

  private View view7f090814;

  private View view7f090c85;

  private View view7f090c83;

  private View view7f090c87;

  private View view7f090c86;

  public PhotoViewActivity_ViewBinding(PhotoViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredView fails when an id is missing from source, and the quoted text names the field
   * or method for the error message. Each DebouncingOnClickListener passes the click to doClick,
   * which forwards the clicked view to target.onClick, where its id picks the case.
   */
  public PhotoViewActivity_ViewBinding(final PhotoViewActivity target, View source) {
    this.target = target;

    View view;
    // imgDelete and rlayoutLong are both bound fields and click targets, so each is found untyped,
    // cast to its type, then given a listener.
    view = Utils.findRequiredView(source, R.id.img_photo_view_delete, "field 'imgDelete' and method 'onClick'");
    target.imgDelete = Utils.castView(view, R.id.img_photo_view_delete, "field 'imgDelete'", ImageView.class);
    view7f090382 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views get no listener, so the typed lookup is all they need.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager_photo, "field 'viewPager'", ViewPagerFixed.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_photo_view_count, "field 'tvCount'", TextView.class);
    target.rlayoutDel = Utils.findRequiredViewAsType(source, R.id.rlayout_photo_view_del, "field 'rlayoutDel'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rlayout_photo_view_long, "field 'rlayoutLong' and method 'onClick'");
    target.rlayoutLong = Utils.castView(view, R.id.rlayout_photo_view_long, "field 'rlayoutLong'", RelativeLayout.class);
    view7f090814 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining four ids are click targets only; no activity field holds them.
    view = Utils.findRequiredView(source, R.id.tv_photo_view_del, "method 'onClick'");
    view7f090c85 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_photo_view_cancel, "method 'onClick'");
    view7f090c83 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_photo_view_save, "method 'onClick'");
    view7f090c87 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_photo_view_long_cancel, "method 'onClick'");
    view7f090c86 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PhotoViewActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgDelete = null;
    target.viewPager = null;
    target.tvCount = null;
    target.rlayoutDel = null;
    target.rlayoutLong = null;

    // Listeners are cleared so the views no longer call into the activity.
    view7f090382.setOnClickListener(null);
    view7f090382 = null;
    view7f090814.setOnClickListener(null);
    view7f090814 = null;
    view7f090c85.setOnClickListener(null);
    view7f090c85 = null;
    view7f090c83.setOnClickListener(null);
    view7f090c83 = null;
    view7f090c87.setOnClickListener(null);
    view7f090c87 = null;
    view7f090c86.setOnClickListener(null);
    view7f090c86 = null;
  }
}
