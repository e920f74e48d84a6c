/*
 * Connects PublishDyActivity's view fields and click handling to its inflated layout. The
 * constructor looks up each view by id and assigns it to the matching field, then wires the
 * publish button and the location row to the activity's onClick through debouncing listeners.
 * unbind undoes this by nulling the fields and removing both listeners; it may run only once,
 * because a second call finds target already cleared and throws.
 */
package com.brivadex.qm.explore.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivadex.qm.R;

public class PublishDyActivity_ViewBinding implements Unbinder {
  private PublishDyActivity target;

  private View view7f090ced;

  private View view7f090821;

  public PublishDyActivity_ViewBinding(PublishDyActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public PublishDyActivity_ViewBinding(final PublishDyActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: a missing id or a view of the wrong type fails with a message
    // naming the field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_publish_dy_pic, "field 'recyclerView'", RecyclerView.class);
    target.etvContent = Utils.findRequiredViewAsType(source, R.id.etv_publish_dy_content, "field 'etvContent'", EditText.class);
    target.tvLoaction = Utils.findRequiredViewAsType(source, R.id.tv_publish_dy_location, "field 'tvLoaction'", TextView.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radiog_pblish_dy_power, "field 'radioGroup'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.tv_publish_dy, "method 'onClick'");
    // The view is kept so that unbind can remove its listener later.
    view7f090ced = view;
    // The debouncing listener filters out rapid repeat clicks before calling onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlayout_publish_dy_locaiton, "method 'onClick'");
    view7f090821 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    PublishDyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later unbind call hits the check above.
    this.target = null;

    target.recyclerView = null;
    target.etvContent = null;
    target.tvLoaction = null;
    target.radioGroup = null;

    view7f090ced.setOnClickListener(null);
    view7f090ced = null;
    view7f090821.setOnClickListener(null);
    view7f090821 = null;
  }
}
