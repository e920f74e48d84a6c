/*
 * Links an UploadPicTipWindow to its view tree. A single lookup serves both the tvIKnown field and
 * a debounced click listener that forwards to onClick, and unbind reverses both, throwing
 * IllegalStateException if called twice.
 */
package com.brivadex.qm.window;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivadex.qm.R;

public class UploadPicTipWindow_ViewBinding implements Unbinder {
  private UploadPicTipWindow target;

  private View iKnownView;

  public UploadPicTipWindow_ViewBinding(UploadPicTipWindow target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_win_upload_iknown, "field 'tvIKnown' and method 'onClick'");
    // castView reuses the view already found and fails if it is not a TextView, which avoids a
    // second lookup for the same id.
    target.tvIKnown = Utils.castView(view, R.id.tv_win_upload_iknown, "field 'tvIKnown'", TextView.class);
    iKnownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UploadPicTipWindow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvIKnown = null;

    iKnownView.setOnClickListener(null);
    iKnownView = null;
  }
}
