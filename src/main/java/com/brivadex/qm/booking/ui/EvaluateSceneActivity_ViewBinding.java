/*
 * Wires EvaluateSceneActivity's fields to views found by id under a root view. Utils throws if a
 * required view is missing or has the wrong type. Clicks on the add-picture image go through a
 * debouncing listener to the activity's onClick. unbind nulls the fields and removes the listener,
 * and a second call throws.
 */
package com.brivadex.qm.booking.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivadex.qm.R;

public class EvaluateSceneActivity_ViewBinding implements Unbinder {
  private EvaluateSceneActivity target;

  private View imgPicView;

  public EvaluateSceneActivity_ViewBinding(EvaluateSceneActivity target) {
    // The one-argument form uses the window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  public EvaluateSceneActivity_ViewBinding(final EvaluateSceneActivity target, View source) {
    this.target = target;

    View view;
    target.etvContent = Utils.findRequiredViewAsType(source, R.id.etv_evaluate_content, "field 'etvContent'", EditText.class);
    target.btnEvaluate = Utils.findRequiredViewAsType(source, R.id.btn_evaluate_order_submit, "field 'btnEvaluate'", Button.class);
    // One lookup serves both the imgPic field and the click binding, so the same view is cast and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.img_evaluate_add_pic, "field 'imgPic' and method 'onClick'");
    target.imgPic = Utils.castView(view, R.id.img_evaluate_add_pic, "field 'imgPic'", ImageView.class);
    // Kept so unbind can detach the listener after the activity's fields are cleared.
    imgPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EvaluateSceneActivity target = this.target;
    // target doubles as the "still bound" flag, so repeated unbinding fails fast rather than
    // touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etvContent = null;
    target.btnEvaluate = null;
    target.imgPic = null;

    imgPicView.setOnClickListener(null);
    imgPicView = null;
  }
}
