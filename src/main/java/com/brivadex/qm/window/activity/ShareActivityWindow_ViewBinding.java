/*
 * Binds ShareActivityWindow's three view fields and sends clicks from nine views to its single
 * onClick method. The constructor finds each view by id and fails if one is missing. It attaches a
 * DebouncingOnClickListener that passes the clicked view on, so onClick can switch on its id. The
 * clickable views are kept in fields so that unbind can detach every listener and drop the views,
 * along with clearing the activity's fields.
 */
package com.brivadex.qm.window.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivadex.qm.R;

/**
 * Bind: 分享页面
 */

public class ShareActivityWindow_ViewBinding implements Unbinder {
  private ShareActivityWindow target;

  /**
   * Held only so that unbind can remove the listener set on it.
   */
  private View viewWechat;
  private View viewWechatMoments;
  private View viewWeibo;
  private View viewCopy;
  private View viewMore;
  private View viewCancel;
  private View viewWindow;
  private View viewSportLayout;
  private View viewShequLayout;

  @UiThread
  public ShareActivityWindow_ViewBinding(ShareActivityWindow target) {
    // Looks up the ids within the activity's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareActivityWindow_ViewBinding(final ShareActivityWindow target, View source) {
    this.target = target;

    target.layoutLi = Utils.findRequiredViewAsType(source, R.id.layout_share_list, "field 'layoutLi'", LinearLayout.class);
    target.layoutInfo = Utils.findRequiredViewAsType(source, R.id.layout_share_info, "field 'layoutInfo'", LinearLayout.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    // The description names the method, so a missing view reports which handler needed it.
    viewWechat = Utils.findRequiredView(source, R.id.tv_share_wechat, "method 'onClick'");
    // ButterKnife's debouncing listener drops clicks that arrive before it re-enables itself on
    // the main thread after a handled click, so a quick double tap does not share or navigate
    // twice.
    viewWechat.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    viewWechatMoments = Utils.findRequiredView(source, R.id.tv_share_wechat_moments, "method 'onClick'");
    viewWechatMoments.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    viewWeibo = Utils.findRequiredView(source, R.id.tv_share_weibo, "method 'onClick'");
    viewWeibo.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    viewCopy = Utils.findRequiredView(source, R.id.tv_share_copy, "method 'onClick'");
    viewCopy.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    viewMore = Utils.findRequiredView(source, R.id.tv_share_more, "method 'onClick'");
    viewMore.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    viewCancel = Utils.findRequiredView(source, R.id.tv_share_cancel, "method 'onClick'");
    viewCancel.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    viewWindow = Utils.findRequiredView(source, R.id.view_window_share, "method 'onClick'");
    viewWindow.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The sport and community rows go through the same onClick as the share buttons.
    viewSportLayout = Utils.findRequiredView(source, R.id.rlayout_share_to_sport, "method 'onClick'");
    viewSportLayout.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    viewShequLayout = Utils.findRequiredView(source, R.id.rlayout_share_to_shequ, "method 'onClick'");
    viewShequLayout.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShareActivityWindow target = this.target;
    // Clearing target first makes a second unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutLi = null;
    target.layoutInfo = null;
    target.tvTip = null;

    // Listeners are removed before the references are dropped, so these views no longer call back
    // into the destroyed activity.
    viewWechat.setOnClickListener(null);
    viewWechat = null;
    viewWechatMoments.setOnClickListener(null);
    viewWechatMoments = null;
    viewWeibo.setOnClickListener(null);
    viewWeibo = null;
    viewCopy.setOnClickListener(null);
    viewCopy = null;
    viewMore.setOnClickListener(null);
    viewMore = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewWindow.setOnClickListener(null);
    viewWindow = null;
    viewSportLayout.setOnClickListener(null);
    viewSportLayout = null;
    viewShequLayout.setOnClickListener(null);
    viewShequLayout = null;
  }
}
