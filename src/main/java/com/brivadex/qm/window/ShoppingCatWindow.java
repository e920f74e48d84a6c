/*
 * Popup built on the window_add_good layout that binds its list view and attaches a ShopCatAdapter
 * with a vertical LinearLayoutManager; the adapter starts empty and setData leaves it untouched.
 */
package com.brivadex.qm.window;

import android.app.Activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivadex.qm.R;
import com.brivadex.qm.base.BaseWindow;
import com.brivadex.qm.booking.adapter.ShopCatAdapter;

public class ShoppingCatWindow extends BaseWindow {

    @BindView(R.id.recyclerview_window_add_good)
    RecyclerView recyclerView;
    ShopCatAdapter mAdapter;

    public ShoppingCatWindow(Activity context) {
        super(context, R.layout.window_add_good);
        // Binding reads views out of parent after the super constructor has run, and it must come
        // before initView, which dereferences recyclerView.
        ButterKnife.bind(this, parent);
        initView();
    }

    private void initView() {
        mAdapter = new ShopCatAdapter();
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void setData(Object data) {

    }
}
