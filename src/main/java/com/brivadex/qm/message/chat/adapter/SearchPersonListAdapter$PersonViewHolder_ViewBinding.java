/*
 * Connects the avatar and name views of one search-result row to
 * SearchPersonListAdapter.PersonViewHolder. The constructor finds each view by id and type,
 * failing if either is missing. unbind() clears both fields and rejects a second call.
 */
package com.brivadex.qm.message.chat.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.brivadex.qm.R;

public class SearchPersonListAdapter$PersonViewHolder_ViewBinding implements Unbinder {
  private SearchPersonListAdapter.PersonViewHolder target;

  public SearchPersonListAdapter$PersonViewHolder_ViewBinding(
      SearchPersonListAdapter.PersonViewHolder target, View source) {
    this.target = target;

    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_search_perosn_icon, "field 'imgIcon'", RoundedImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_search_person_name, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchPersonListAdapter.PersonViewHolder target = this.target;
    // Clearing this.target before the fields makes a repeated unbind throw instead of silently
    // succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgIcon = null;
    target.tvName = null;
  }
}
