/*
 * Connects VideoFragment's refreshLayout and recyVideo fields to views in an inflated layout by
 * id, and fails when a view is missing or has another type. unbind sets both fields to null and
 * detaches the target, so a second call throws IllegalStateException.
 */
package com.brivadex.qm.pingan.ui.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.netease.nim.uikit.common.ui.ptr2.SuperSwipeRefreshLayout;
import com.brivadex.qm.R;

public class VideoFragment_ViewBinding implements Unbinder {
  private VideoFragment target;

  @UiThread
  public VideoFragment_ViewBinding(VideoFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_video_frag, "field 'refreshLayout'", SuperSwipeRefreshLayout.class);
    target.recyVideo = Utils.findRequiredViewAsType(source, R.id.recyclerview_video_life, "field 'recyVideo'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    VideoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyVideo = null;
  }
}
