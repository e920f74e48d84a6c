/*
 * Connects AddFriendInfoActivity to its layout. The constructor finds each required view by id,
 * stores most of them in the activity's fields, and attaches debouncing listeners that all forward
 * to the activity's single onClick. unbind reverses this by nulling those fields and detaching
 * every listener, and it can be called only once.
 */
package com.brivadex.qm.message.chat.main.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.brivadex.qm.R;

public class AddFriendInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value means the bindings were already released.
   */
  private AddFriendInfoActivity target;

  /**
   * These five view references exist so unbind can detach their listeners; the posts and remark
   * views have no field on the activity, so this is their only handle.
   */
  private View view7f0902e1;

  private View view7f090511;

  private View view7f090510;

  private View view7f090e34;

  private View view7f090e33;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set.
   */
  public AddFriendInfoActivity_ViewBinding(AddFriendInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddFriendInfoActivity_ViewBinding(final AddFriendInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description when the layout lacks the id, so a missing view
    // shows up at bind time rather than on first use.
    view = Utils.findRequiredView(source, R.id.img_add_friend_info_icon, "field 'imgIcon' and method 'onClick'");
    target.imgIcon = Utils.castView(view, R.id.img_add_friend_info_icon, "field 'imgIcon'", RoundedImageView.class);
    view7f0902e1 = view;
    // Every listener here routes into the activity's one onClick, which tells the views apart by
    // their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views are only stored; they get no click handler.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_add_friend_info_name, "field 'tvName'", TextView.class);
    target.tvQmNo = Utils.findRequiredViewAsType(source, R.id.tv_user_home_qm_no, "field 'tvQmNo'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_add_friend_info_location, "field 'tvLocation'", TextView.class);
    target.tvSignture = Utils.findRequiredViewAsType(source, R.id.tv_add_friend_info_signture, "field 'tvSignture'", TextView.class);
    target.imgMenu = Utils.findRequiredViewAsType(source, R.id.img_title_menu, "field 'imgMenu'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_user_home_send, "field 'layoutSend' and method 'onClick'");
    target.layoutSend = Utils.castView(view, R.id.layout_user_home_send, "field 'layoutSend'", LinearLayout.class);
    view7f090511 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_user_home_add_friend, "field 'layoutAddFriend' and method 'onClick'");
    target.layoutAddFriend = Utils.castView(view, R.id.layout_user_home_add_friend, "field 'layoutAddFriend'", LinearLayout.class);
    view7f090510 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Needed only for clicks, so the posts and remark views are not assigned to any activity
    // field.
    view = Utils.findRequiredView(source, R.id.tv_user_home_square_dy, "method 'onClick'");
    view7f090e34 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_home_remark, "method 'onClick'");
    view7f090e33 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddFriendInfoActivity target = this.target;
    // A repeated unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgIcon = null;
    target.tvName = null;
    target.tvQmNo = null;
    target.tvLocation = null;
    target.tvSignture = null;
    target.imgMenu = null;
    target.layoutSend = null;
    target.layoutAddFriend = null;

    // Clearing each listener drops its reference to the activity.
    view7f0902e1.setOnClickListener(null);
    view7f0902e1 = null;
    view7f090511.setOnClickListener(null);
    view7f090511 = null;
    view7f090510.setOnClickListener(null);
    view7f090510 = null;
    view7f090e34.setOnClickListener(null);
    view7f090e34 = null;
    view7f090e33.setOnClickListener(null);
    view7f090e33 = null;
  }
}
