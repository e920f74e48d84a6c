/*
 * Wires a SearchFriendListActivity to its views by looking each one up under a source view, then
 * releases them on unbind. The one-argument constructor uses the window's decor view as the source
 * and passes it to the two-argument constructor. That constructor fills four fields and sends
 * clicks on two views to the activity's onClick through debouncing listeners. Both clickable views
 * are kept in fields so unbind can detach their listeners later.
 */
package com.brivadex.qm.message.chat.main.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivadex.qm.R;

public class SearchFriendListActivity_ViewBinding implements Unbinder {
  private SearchFriendListActivity target;

  private View view7f090d78;

  private View view7f090d79;

  public SearchFriendListActivity_ViewBinding(SearchFriendListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchFriendListActivity_ViewBinding(final SearchFriendListActivity target, View source) {
    this.target = target;

    View view;
    target.etvContent = Utils.findRequiredViewAsType(source, R.id.etv_search_friend_list_con, "field 'etvContent'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_search_friend_list, "field 'recyclerView'", RecyclerView.class);
    target.layoutSearch = Utils.findRequiredViewAsType(source, R.id.layout_search_friend, "field 'layoutSearch'", LinearLayout.class);
    // The content text view is both a field and a click target, so it is found as a plain View
    // first and then cast for the field.
    view = Utils.findRequiredView(source, R.id.tv_search_friend_content, "field 'tvSearchContent' and method 'onClick'");
    target.tvSearchContent = Utils.castView(view, R.id.tv_search_friend_content, "field 'tvSearchContent'", TextView.class);
    view7f090d78 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The cancel view only gets a click listener and is not stored on the activity.
    view = Utils.findRequiredView(source, R.id.tv_search_friend_list_cancel, "method 'onClick'");
    view7f090d79 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SearchFriendListActivity target = this.target;
    // A second unbind call throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etvContent = null;
    target.recyclerView = null;
    target.layoutSearch = null;
    target.tvSearchContent = null;

    // Removing the listeners drops the anonymous listeners, which hold a reference to the
    // activity.
    view7f090d78.setOnClickListener(null);
    view7f090d78 = null;
    view7f090d79.setOnClickListener(null);
    view7f090d79 = null;
  }
}
