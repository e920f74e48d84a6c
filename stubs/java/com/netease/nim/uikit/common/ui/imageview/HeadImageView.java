// Stand-in for the NetEase NIM UIKit avatar view (com.netease.nim.uikit.common.ui.imageview.HeadImageView).
package com.netease.nim.uikit.common.ui.imageview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class HeadImageView extends AppCompatImageView {

    public HeadImageView(Context context) {
        super(context);
    }

    public HeadImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the image at url, cut to a circle; an empty url leaves the view as it is. */
    public void loadAvatar(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Glide.with(getContext()).load(url).apply(RequestOptions.circleCropTransform()).into(this);
    }

    public void loadTeamIconByTeamUrl(String url) {
        loadAvatar(url);
    }
}
