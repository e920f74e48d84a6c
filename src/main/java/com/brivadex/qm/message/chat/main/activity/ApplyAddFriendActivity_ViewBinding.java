/*
 * Binds two views of the apply-add-friend screen to the activity's fields by view id, and unbind
 * clears them. Both constructors end in the two-argument one, and unbind may run only once.
 */
package com.brivadex.qm.message.chat.main.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivadex.qm.R;

public class ApplyAddFriendActivity_ViewBinding implements Unbinder {
  private ApplyAddFriendActivity target;

  public ApplyAddFriendActivity_ViewBinding(ApplyAddFriendActivity target) {
    // Without an explicit source view, the window's decor view is searched, so the ids can sit
    // anywhere in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  public ApplyAddFriendActivity_ViewBinding(ApplyAddFriendActivity target, View source) {
    this.target = target;

    target.etvAddInfo = Utils.findRequiredViewAsType(source, R.id.etv_apply_add_friend_info, "field 'etvAddInfo'", EditText.class);
    target.tvSend = Utils.findRequiredViewAsType(source, R.id.tv_sub_title_send, "field 'tvSend'", TextView.class);
  }

  @Override
  public void unbind() {
    ApplyAddFriendActivity target = this.target;
    // Clearing target first makes a second unbind call throw instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etvAddInfo = null;
    target.tvSend = null;
  }
}
