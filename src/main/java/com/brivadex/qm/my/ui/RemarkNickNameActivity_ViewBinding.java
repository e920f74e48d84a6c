/*
 * Binds RemarkNickNameActivity's name field and routes the clear icon's clicks to its onClick,
 * implementing ButterKnife's Unbinder so both links can be released once.
 */
package com.brivadex.qm.my.ui;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivadex.qm.R;

public class RemarkNickNameActivity_ViewBinding implements Unbinder {
  private RemarkNickNameActivity target;

  private View view2131297030;

  public RemarkNickNameActivity_ViewBinding(RemarkNickNameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RemarkNickNameActivity_ViewBinding(final RemarkNickNameActivity target, View source) {
    this.target = target;

    View view;
    target.etvName = Utils.findRequiredViewAsType(source, R.id.etv_set_info_remark_nickname, "field 'etvName'", EditText.class);
    // The clear icon is bound only for its click, so no activity field receives it; it is kept
    // here solely for unbind.
    view = Utils.findRequiredView(source, R.id.img_set_info_remark_nickname_clear, "method 'onClick'");
    view2131297030 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RemarkNickNameActivity target = this.target;
    // Clearing target first makes a second unbind throw here rather than touch released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etvName = null;

    view2131297030.setOnClickListener(null);
    view2131297030 = null;
  }
}
