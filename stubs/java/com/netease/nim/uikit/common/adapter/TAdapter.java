// Stand-in for the NetEase NIM UIKit list adapter (com.netease.nim.uikit.common.adapter.TAdapter).
package com.netease.nim.uikit.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/** Each row is drawn by the TViewHolder class the delegate names for its position; the holder is the row's tag. */
public class TAdapter<T> extends BaseAdapter {
    protected final Context context;
    private final List<T> items;
    private final TAdapterDelegate delegate;
    private final LayoutInflater inflater;

    public TAdapter(Context context, List<T> items, TAdapterDelegate delegate) {
        this.context = context;
        this.items = items;
        this.delegate = delegate;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return position >= 0 && position < getCount() ? items.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * getItemViewType is not overridden, so every row reports type 0 and only the holder-class
     * check in getView decides reuse; the UIKit adapter gives each holder class its own view type.
     */
    @Override
    public int getViewTypeCount() {
        return Math.max(1, delegate.getViewTypeCount());
    }

    @Override
    public boolean isEnabled(int position) {
        return delegate.enabled(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TViewHolder holder;
        if (convertView == null || !(convertView.getTag() instanceof TViewHolder)
                || convertView.getTag().getClass() != delegate.viewHolderAtPosition(position)) {
            try {
                holder = delegate.viewHolderAtPosition(position).newInstance();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            holder.setContext(context);
            holder.setAdapter(this);
            convertView = holder.getView(inflater);
            convertView.setTag(holder);
        } else {
            holder = (TViewHolder) convertView.getTag();
        }
        holder.setPosition(position);
        holder.refresh(getItem(position));
        return convertView;
    }
}
