/*
 * Shows a popup window whose text view renders an HTML tip string, with inline images fetched
 * through HtmlImageGetter. The base class inflates the layout into parent, the constructor binds
 * the views to it and then wires the close listeners, so setTipContent works only on a constructed
 * window. Tapping the close icon or anywhere on the root view hides the popup, and setData has no
 * effect here.
 */
package com.brivadex.qm.window;

import android.app.Activity;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.nim.uikit.common.util.string.StringUtil;
import com.brivadex.qm.R;
import com.brivadex.qm.base.BaseWindow;
import com.brivadex.qm.util.HtmlImageGetter;

public class CinameBuyTicketWindow extends BaseWindow {
    @BindView(R.id.tv_wind_ciname_ticket_content)
    TextView tvContent;
    @BindView(R.id.img_wind_ciname_ticket_close)
    ImageView imgClose;

    public CinameBuyTicketWindow(Activity activity) {
        super(activity, R.layout.window_ciname_buy_ticket);
        // Binding must come before initView, because initView sets listeners on imgClose, which is
        // null until bound.
        ButterKnife.bind(this,parent);
        initView();
    }

    private void initView() {

        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
            }
        });

        // The whole root view also closes the popup, so a tap anywhere dismisses it.
        parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
            }
        });

    }

    @Override
    public void setData(Object entity) {

    }

    public void setTipContent(String tipContent){
        // A null or empty tip leaves the text that is already shown unchanged.
        if(!StringUtil.isEmpty(tipContent)){

            HtmlImageGetter htmlImageGetter = new HtmlImageGetter(mContext,tvContent);
            Spanned spanned = null;
            // The overload that takes a mode flag exists only from API 24, so older devices use
            // the form without a flag.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                spanned = Html.fromHtml(tipContent, Html.FROM_HTML_MODE_COMPACT, htmlImageGetter, null);
            } else {
                spanned = Html.fromHtml(tipContent, htmlImageGetter, null);
            }

            tvContent.setText(spanned);
        }
    }
}
