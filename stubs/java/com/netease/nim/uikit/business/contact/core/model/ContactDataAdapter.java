// Stand-in for the NetEase NIM UIKit contact-list adapter (com.netease.nim.uikit.business.contact.core.model.ContactDataAdapter).
package com.netease.nim.uikit.business.contact.core.model;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.netease.nim.uikit.business.contact.core.item.AbsContactItem;
import com.netease.nim.uikit.business.contact.core.provider.ContactDataProvider;
import com.netease.nim.uikit.business.contact.core.query.TextQuery;
import com.netease.nim.uikit.business.contact.core.viewholder.AbsContactViewHolder;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Rows come from the provider for the last query; each item type is drawn by the holder class registered for it. */
public class ContactDataAdapter extends BaseAdapter {
    private final Context context;
    private final ContactDataProvider provider;
    private final Map<Integer, Class<? extends AbsContactViewHolder<? extends AbsContactItem>>> holders =
            new LinkedHashMap<>();
    private final List<AbsContactItem> items = new ArrayList<>();

    /** groupStrategy: how rows are grouped; rows stay in the provider's order when it is null. */
    public ContactDataAdapter(Context context, Object groupStrategy, ContactDataProvider provider) {
        // The groupStrategy argument is ignored in this stub, so rows are never grouped, whereas
        // the UIKit adapter groups the provider's rows with the strategy it is given.
        this.context = context;
        this.provider = provider;
    }

    public void addViewHolder(int itemType, Class<? extends AbsContactViewHolder<? extends AbsContactItem>> clazz) {
        holders.put(itemType, clazz);
    }

    public void query(TextQuery query) {
        items.clear();
        items.addAll(provider.provide(query));
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return position >= 0 && position < items.size() ? items.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return Math.max(1, holders.size());
    }

    @Override
    public int getItemViewType(int position) {
        int type = items.get(position).getItemType();
        int index = 0;
        for (Integer key : holders.keySet()) {
            if (key == type) {
                return index;
            }
            index++;
        }
        return 0;
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public View getView(int position, View convertView, ViewGroup parent) {
        AbsContactItem item = items.get(position);
        AbsContactViewHolder holder;
        if (convertView == null || !(convertView.getTag() instanceof AbsContactViewHolder)) {
            try {
                holder = holders.get(item.getItemType()).newInstance();
            } catch (Exception e) {
                throw new IllegalStateException("no holder for item type " + item.getItemType(), e);
            }
            convertView = holder.create(context);
            convertView.setTag(holder);
        } else {
            holder = (AbsContactViewHolder) convertView.getTag();
        }
        holder.refresh(this, position, item);
        return convertView;
    }
}
