// Stand-in for the NetEase NIM UIKit list row holder (com.netease.nim.uikit.common.adapter.TViewHolder).
package com.netease.nim.uikit.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

public abstract class TViewHolder {
    protected Context context;
    protected View view;
    protected TAdapter adapter;
    protected int position;

    protected abstract int getResId();

    /** Looks up the row's views once the row is inflated. */
    protected abstract void inflate();

    /** Shows item in the row. */
    protected abstract void refresh(Object item);

    public View getView(LayoutInflater inflater) {
        view = inflater.inflate(getResId(), null);
        inflate();
        return view;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setAdapter(TAdapter adapter) {
        this.adapter = adapter;
    }

    public TAdapter getAdapter() {
        return adapter;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    @SuppressWarnings("unchecked")
    protected <T extends View> T findView(int resId) {
        return (T) view.findViewById(resId);
    }
}
