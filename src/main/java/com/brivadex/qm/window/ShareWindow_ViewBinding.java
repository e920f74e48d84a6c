/*
 * Connects ShareWindow to its layout. Nine view fields are looked up and assigned, and eight views
 * get debouncing click listeners that forward to ShareWindow.onClick, each clickable view also
 * kept in a private field here. unbind runs once: it nulls the window's view fields and then
 * detaches and drops every stored listener. After that, target is null and a further call throws
 * IllegalStateException.
 */
package com.brivadex.qm.window;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivadex.qm.R;

public class ShareWindow_ViewBinding implements Unbinder {
  private ShareWindow target;

  /**
   * Each stored view is kept only so unbind can detach its listener, even where the window holds
   * the same view in a field.
   */
  private View viewWechat;

  private View viewMoments;

  private View viewWeibo;

  private View viewCopy;

  private View viewMore;

  private View viewWindowShare;

  private View viewCancel;

  private View viewShareToSport;

  public ShareWindow_ViewBinding(final ShareWindow target, View source) {
    this.target = target;

    View view;
    target.layoutLi = Utils.findRequiredViewAsType(source, R.id.layout_share_list, "field 'layoutLi'", LinearLayout.class);
    target.layoutInfo = Utils.findRequiredViewAsType(source, R.id.layout_share_info, "field 'layoutInfo'", LinearLayout.class);
    // The view serves as both a field and a click source, so it is looked up once and its type is
    // checked separately by castView. The description string names both uses in any error message.
    view = Utils.findRequiredView(source, R.id.tv_share_wechat, "field 'tvWechatFriend' and method 'onClick'");
    target.tvWechatFriend = Utils.castView(view, R.id.tv_share_wechat, "field 'tvWechatFriend'", TextView.class);
    viewWechat = view;
    // The debouncing listener drops further taps until the first one has been processed, so a
    // quick double tap does not start two shares.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share_wechat_moments, "field 'tvmoments' and method 'onClick'");
    target.tvmoments = Utils.castView(view, R.id.tv_share_wechat_moments, "field 'tvmoments'", TextView.class);
    viewMoments = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share_weibo, "field 'tvWeibo' and method 'onClick'");
    target.tvWeibo = Utils.castView(view, R.id.tv_share_weibo, "field 'tvWeibo'", TextView.class);
    viewWeibo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share_copy, "field 'tvCopy' and method 'onClick'");
    target.tvCopy = Utils.castView(view, R.id.tv_share_copy, "field 'tvCopy'", TextView.class);
    viewCopy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share_more, "field 'tvMore' and method 'onClick'");
    target.tvMore = Utils.castView(view, R.id.tv_share_more, "field 'tvMore'", TextView.class);
    viewMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share_cancel, "field 'tvCancle' and method 'onClick'");
    target.tvCancle = Utils.castView(view, R.id.tv_share_cancel, "field 'tvCancle'", TextView.class);
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tvTip is only displayed and never clicked, so it is looked up by type with no listener.
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    // The background view and the sport entry get listeners but no window field, so these private
    // references are the only way unbind can reach them.
    view = Utils.findRequiredView(source, R.id.view_window_share, "method 'onClick'");
    viewWindowShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This entry is required even when the list section is hidden, so every layout variant must
    // contain it.
    view = Utils.findRequiredView(source, R.id.rlayout_share_to_sport, "method 'onClick'");
    viewShareToSport = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target and nulling the field first makes a second unbind fail fast rather than
    // repeating the cleanup.
    ShareWindow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The window's view fields are cleared before the listeners, so no callback can reach a
    // half-unbound window through these fields.
    target.layoutLi = null;
    target.layoutInfo = null;
    target.tvWechatFriend = null;
    target.tvmoments = null;
    target.tvWeibo = null;
    target.tvCopy = null;
    target.tvMore = null;
    target.tvCancle = null;
    target.tvTip = null;

    // Removing each listener stops the views from holding anonymous listeners that still reference
    // the window after unbind.
    viewWechat.setOnClickListener(null);
    viewWechat = null;
    viewMoments.setOnClickListener(null);
    viewMoments = null;
    viewWeibo.setOnClickListener(null);
    viewWeibo = null;
    viewCopy.setOnClickListener(null);
    viewCopy = null;
    viewMore.setOnClickListener(null);
    viewMore = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewWindowShare.setOnClickListener(null);
    viewWindowShare = null;
    viewShareToSport.setOnClickListener(null);
    viewShareToSport = null;
  }
}
