/*
 * Connects PlaceCreateActivity to its layout. The constructor finds each required view, stores it
 * in the activity's fields and sends clicks on the time label and the save button to onClick.
 * unbind undoes this once, clearing the fields and both click listeners.
 */
package com.brivadex.qm.business.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivadex.qm.R;

public class PlaceCreateActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value means the bindings were already released.
   */
  private PlaceCreateActivity target;

  /**
   * Kept only so unbind can remove the click listener of the time label.
   */
  private View view7f090d62;

  /**
   * Kept for the same reason for the save button, which has a click handler but no field.
   */
  private View view7f090d65;

  public PlaceCreateActivity_ViewBinding(PlaceCreateActivity target) {
    // Uses the window's decor view as the root to search from, so any view in the activity's
    // layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  public PlaceCreateActivity_ViewBinding(final PlaceCreateActivity target, View source) {
    this.target = target;

    View view;
    target.imgCate = Utils.findRequiredViewAsType(source, R.id.img_scene_place_create_select_cate, "field 'imgCate'", ImageView.class);
    // Found once and used both as the tvDiyTime field and as a click source; castView checks that
    // it is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_scene_place_create_diytime, "field 'tvDiyTime' and method 'onClick'");
    target.tvDiyTime = Utils.castView(view, R.id.tv_scene_place_create_diytime, "field 'tvDiyTime'", TextView.class);
    view7f090d62 = view;
    // The debouncing listener drops rapid repeat clicks before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvCateName = Utils.findRequiredViewAsType(source, R.id.tv_scene_place_create_pro, "field 'tvCateName'", TextView.class);
    target.etvVenueName = Utils.findRequiredViewAsType(source, R.id.tv_scene_place_create_name, "field 'etvVenueName'", EditText.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radiog_scene_place_create_status, "field 'radioGroup'", RadioGroup.class);
    target.etvPrice = Utils.findRequiredViewAsType(source, R.id.etv_scene_place_create_price, "field 'etvPrice'", EditText.class);
    target.radioOpen = Utils.findRequiredViewAsType(source, R.id.radiob_scene_place_create_open, "field 'radioOpen'", RadioButton.class);
    target.radioClose = Utils.findRequiredViewAsType(source, R.id.radiob_scene_place_create_close, "field 'radioClose'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.tv_scene_place_create_save, "method 'onClick'");
    view7f090d65 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    PlaceCreateActivity target = this.target;
    // A second unbind fails at once instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgCate = null;
    target.tvDiyTime = null;
    target.tvCateName = null;
    target.etvVenueName = null;
    target.radioGroup = null;
    target.etvPrice = null;
    target.radioOpen = null;
    target.radioClose = null;

    // Removing the listeners drops their references to the activity.
    view7f090d62.setOnClickListener(null);
    view7f090d62 = null;
    view7f090d65.setOnClickListener(null);
    view7f090d65 = null;
  }
}
