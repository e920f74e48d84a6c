/*
 * Binds UploadSFZActivity's title and two preview images and routes the save and both add clicks
 * to its onClick. The image fields are looked up with a type check. The three click targets have
 * no activity field and are kept here only so unbind can detach their debouncing listeners. unbind
 * clears the fields and listeners once, and throws on a second call.
 */
package com.brivadex.qm.my.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivadex.qm.R;

public class UploadSFZActivity_ViewBinding implements Unbinder {
  private UploadSFZActivity target;

  private View saveView;
  private View addZmView;
  private View addFmView;

  public UploadSFZActivity_ViewBinding(UploadSFZActivity target) {
    // Searches from the decor view, so the activity's content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public UploadSFZActivity_ViewBinding(final UploadSFZActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_upload_sfz_title, "field 'tvTitle'", TextView.class);
    target.imgZM = Utils.findRequiredViewAsType(source, R.id.img_upload_sfz_zm, "field 'imgZM'", ImageView.class);
    // The back-image field is bound to img_upload_sfz_bm, so the layout must use that id for the
    // second preview.
    target.imgFM = Utils.findRequiredViewAsType(source, R.id.img_upload_sfz_bm, "field 'imgFM'", ImageView.class);
    // The save button is wired to the same onClick as the add buttons; that method decides by view
    // id what each click does.
    view = Utils.findRequiredView(source, R.id.btn_upload_sfz_save, "method 'onClick'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_upload_sfz_add_zm, "method 'onClick'");
    addZmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_upload_sfz_add_fm, "method 'onClick'");
    addFmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UploadSFZActivity target = this.target;
    // The first unbind nulls target, so a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.imgZM = null;
    target.imgFM = null;

    // Each listener captures the activity, and clearing them drops those references from views
    // that could outlive it.
    saveView.setOnClickListener(null);
    saveView = null;
    addZmView.setOnClickListener(null);
    addZmView = null;
    addFmView.setOnClickListener(null);
    addFmView = null;
  }
}
