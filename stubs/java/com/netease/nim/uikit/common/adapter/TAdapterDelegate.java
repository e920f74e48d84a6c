// Stand-in for the NetEase NIM UIKit list-adapter delegate (com.netease.nim.uikit.common.adapter.TAdapterDelegate).
package com.netease.nim.uikit.common.adapter;

public interface TAdapterDelegate {
    int getViewTypeCount();

    Class<? extends TViewHolder> viewHolderAtPosition(int position);

    boolean enabled(int position);
}
