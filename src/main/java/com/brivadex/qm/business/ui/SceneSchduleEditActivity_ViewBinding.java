/*
 * Connects SceneSchduleEditActivity to its layout. The constructor fills the activity's seven view
 * fields by required lookups and wires the save view to the activity's onClick through a
 * debouncing listener. unbind clears those fields, removes the save listener and drops the target
 * reference.
 */
package com.brivadex.qm.business.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivadex.qm.R;

public class SceneSchduleEditActivity_ViewBinding implements Unbinder {
  private SceneSchduleEditActivity target;

  private View viewSave;

  /**
   * With this constructor, the window's decor view serves as the root for every lookup.
   */
  public SceneSchduleEditActivity_ViewBinding(SceneSchduleEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SceneSchduleEditActivity_ViewBinding(final SceneSchduleEditActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails if the id is missing or the view has another type; the quoted text
    // names the field in that error.
    target.tvSchduleName = Utils.findRequiredViewAsType(source, R.id.tv_scene_schdule_edit_name, "field 'tvSchduleName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_scene_schdule_edit_time, "field 'tvTime'", TextView.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radiog_scene_schdule_edit, "field 'radioGroup'", RadioGroup.class);
    target.radioOpen = Utils.findRequiredViewAsType(source, R.id.radiob_scene_schdule_edit_open, "field 'radioOpen'", RadioButton.class);
    target.radioClose = Utils.findRequiredViewAsType(source, R.id.radiob_scene_schdule_edit_close, "field 'radioClose'", RadioButton.class);
    target.etvPrice = Utils.findRequiredViewAsType(source, R.id.etv_scene_schdule_eidt_price, "field 'etvPrice'", EditText.class);
    target.layoutTime = Utils.findRequiredViewAsType(source, R.id.layout_scene_shcdule_eidt_time, "field 'layoutTime'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_scene_schdule_edit_save, "method 'onClick'");
    viewSave = view;
    // The save view is kept in viewSave so that unbind can remove this listener later.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SceneSchduleEditActivity target = this.target;
    // A second call to unbind throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSchduleName = null;
    target.tvTime = null;
    target.radioGroup = null;
    target.radioOpen = null;
    target.radioClose = null;
    target.etvPrice = null;
    target.layoutTime = null;

    viewSave.setOnClickListener(null);
    viewSave = null;
  }
}
