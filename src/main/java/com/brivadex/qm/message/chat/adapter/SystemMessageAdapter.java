/*
 * Extends the NIM TAdapter list adapter for system messages so each row's view holder receives a
 * shared SystemMessageListener. Views are still built by TAdapter and its delegate. getView then
 * reads the holder from the view tag and assigns the listener.
 */
package com.brivadex.qm.message.chat.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.netease.nim.uikit.common.adapter.TAdapter;
import com.netease.nim.uikit.common.adapter.TAdapterDelegate;
import com.brivadex.qm.message.chat.main.viewholder.SystemMessageViewHolder;

import java.util.List;

public class SystemMessageAdapter extends TAdapter {
    private SystemMessageViewHolder.SystemMessageListener systemMessageListener;

    public SystemMessageAdapter(Context context, List<?> data, TAdapterDelegate delegate, SystemMessageViewHolder.SystemMessageListener systemMessageListener) {
        super(context, data, delegate);
        this.systemMessageListener = systemMessageListener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view =  super.getView(position, convertView, parent);
        if (systemMessageListener != null) {
            // This runs on every getView, reused rows included, so each row gets the listener. The
            // cast assumes every row's tag is a SystemMessageViewHolder.
            SystemMessageViewHolder viewHolder = (SystemMessageViewHolder) view.getTag();
            viewHolder.setListener(systemMessageListener);
        }
        return view;
    }
}
