/*
 * The header for the horizontal refresh layout. Each call to getView builds a new vertical,
 * centered layout with a spinner above the loading_wait text, using the context given at
 * construction rather than the parent's.
 */
package com.brivadex.qm.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.brivadex.qm.R;

import xiao.free.horizontalrefreshlayout.RefreshHeader;

/**
 * 横向刷新的头部：转圈加“加载中”
 */
public class HLoadingRefreshHeader implements RefreshHeader {

    private final Context context;

    public HLoadingRefreshHeader(Context context) {
        this.context = context;
    }

    @Override
    public View getView(ViewGroup parent) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.addView(new ProgressBar(context));
        TextView tv = new TextView(context);
        tv.setText(R.string.loading_wait);
        layout.addView(tv);
        return layout;
    }
}
