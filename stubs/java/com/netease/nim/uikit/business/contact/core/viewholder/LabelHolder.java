// Stand-in for the NetEase NIM UIKit section label row (com.netease.nim.uikit.business.contact.core.viewholder.LabelHolder).
package com.netease.nim.uikit.business.contact.core.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.netease.nim.uikit.business.contact.core.item.LabelItem;
import com.netease.nim.uikit.business.contact.core.model.ContactDataAdapter;

public class LabelHolder extends AbsContactViewHolder<LabelItem> {
    private TextView name;

    @Override
    public View inflate(LayoutInflater inflater) {
        // Built in code with fixed padding here; the UIKit label holder inflates a layout resource
        // instead.
        name = new TextView(inflater.getContext());
        name.setPadding(30, 10, 30, 10);
        return name;
    }

    @Override
    public void refresh(ContactDataAdapter adapter, int position, LabelItem item) {
        name.setText(item.getText());
    }
}
