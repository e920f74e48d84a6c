/*
 * Wires DataInfoSettingActivity's layout to its fields. Each view is looked up by id in the given
 * root and stored in the matching field. The three clickable entries get debounced listeners that
 * pass the clicked view to the activity's onClick. unbind reverses this, clearing the fields and
 * listeners so the views no longer reach the activity.
 */
package com.brivadex.qm.message.chat.main;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivadex.qm.R;

public class DataInfoSettingActivity_ViewBinding implements Unbinder {
  private DataInfoSettingActivity target;

  private View tvRemarkView;
  private View tvDelFriendView;
  private View tvReportView;

  public DataInfoSettingActivity_ViewBinding(DataInfoSettingActivity target) {
    // The one-argument form uses the window's decor view as the search root, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public DataInfoSettingActivity_ViewBinding(final DataInfoSettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, citing this description, if the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.tv_data_setting_remark, "field 'tvRemark' and method 'onClick'");
    target.tvRemark = Utils.castView(view, R.id.tv_data_setting_remark, "field 'tvRemark'", TextView.class);
    tvRemarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_data_setting_del_friend, "field 'tvDelFriend' and method 'onClick'");
    target.tvDelFriend = Utils.castView(view, R.id.tv_data_setting_del_friend, "field 'tvDelFriend'", TextView.class);
    tvDelFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.aSwitch = Utils.findRequiredViewAsType(source, R.id.switch_data_setting_add_blacklist, "field 'aSwitch'", Switch.class);
    // The report entry has no field, only a click handler; its view is kept so unbind can detach
    // the listener.
    view = Utils.findRequiredView(source, R.id.tv_data_setting_tousu, "method 'onClick'");
    tvReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DataInfoSettingActivity target = this.target;
    // The target is cleared right after this check, so a second unbind call throws instead of
    // touching stale views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRemark = null;
    target.tvDelFriend = null;
    target.aSwitch = null;

    tvRemarkView.setOnClickListener(null);
    tvRemarkView = null;
    tvDelFriendView.setOnClickListener(null);
    tvDelFriendView = null;
    tvReportView.setOnClickListener(null);
    tvReportView = null;
  }
}
