/*
 * Binds and releases three views of a VideoHistoryFragment: the constructor looks each one up by
 * id in the given root view and assigns it to the fragment's field, and unbind clears those fields
 * again.
 */
package com.brivadex.qm.pingan.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.netease.nim.uikit.common.ui.ptr2.SuperSwipeRefreshLayout;
import com.brivadex.qm.R;

public class VideoHistoryFragment_ViewBinding implements Unbinder {
  private VideoHistoryFragment target;

  public VideoHistoryFragment_ViewBinding(VideoHistoryFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_video_frag, "field 'refreshLayout'", SuperSwipeRefreshLayout.class);
    target.recyVideo = Utils.findRequiredViewAsType(source, R.id.recyclerview_video, "field 'recyVideo'", RecyclerView.class);
    target.noResultView = Utils.findRequiredViewAsType(source, R.id.no_result, "field 'noResultView'", TextView.class);
  }

  @Override
  public void unbind() {
    VideoHistoryFragment target = this.target;
    // Unbind may run only once, because target is set to null on the first call and a second call
    // throws; nulling the fragment's fields stops it from holding on to the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyVideo = null;
    target.noResultView = null;
  }
}
