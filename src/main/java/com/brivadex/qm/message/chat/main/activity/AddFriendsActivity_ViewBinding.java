/*
 * Connects AddFriendsActivity to its layout. The account view is stored in tvAccount, and it and
 * the search, scan and contacts views each get a debouncing listener that forwards to the
 * activity's onClick. unbind clears tvAccount, detaches all four listeners, and throws if it is
 * called twice.
 */
package com.brivadex.qm.message.chat.main.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivadex.qm.R;

public class AddFriendsActivity_ViewBinding implements Unbinder {
  private AddFriendsActivity target;

  /**
   * Kept so unbind can detach listeners; of these four views, only the account view is also stored
   * on the activity.
   */
  private View view7f0909b1;

  private View view7f0907e6;

  private View view7f0909b3;

  private View view7f0909b2;

  public AddFriendsActivity_ViewBinding(AddFriendsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddFriendsActivity_ViewBinding(final AddFriendsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description if the layout lacks the id.
    view = Utils.findRequiredView(source, R.id.tv_add_friend_my_account, "field 'tvAccount' and method 'onClick'");
    target.tvAccount = Utils.castView(view, R.id.tv_add_friend_my_account, "field 'tvAccount'", TextView.class);
    view7f0909b1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlayout_msg_add_friend_search, "method 'onClick'");
    view7f0907e6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_friend_scan, "method 'onClick'");
    view7f0909b3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_friend_phone_contacts, "method 'onClick'");
    view7f0909b2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddFriendsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first is what lets a second call hit the exception above.
    this.target = null;

    target.tvAccount = null;

    view7f0909b1.setOnClickListener(null);
    view7f0909b1 = null;
    view7f0907e6.setOnClickListener(null);
    view7f0907e6 = null;
    view7f0909b3.setOnClickListener(null);
    view7f0909b3 = null;
    view7f0909b2.setOnClickListener(null);
    view7f0909b2 = null;
  }
}
